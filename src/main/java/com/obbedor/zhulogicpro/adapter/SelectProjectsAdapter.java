/*
 * Shows projects as single text rows in a selection list. Each row shows the project name and is
 * highlighted when the project's own flag says so. SelectTextAdapter does the row work.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;

import com.obbedor.zhulogicpro.entity.SelectProject;

import java.util.List;

/**
 * The entries of the inquiry project popup, the chosen one highlighted.
 */
public class SelectProjectsAdapter extends SelectTextAdapter<SelectProject> {

    public SelectProjectsAdapter(Context context, List<SelectProject> projectListVOS) {
        super(context, projectListVOS);
    }

    /**
     * Swaps in the given list (not a copy) and redraws every row, so toggled select flags only
     * show after this call.
     */
    public void setProjectListVOS(List<SelectProject> projectListVOS) {
        setItems(projectListVOS);
    }

    @Override
    String getText(SelectProject item) {
        return item.getName();
    }

    @Override
    boolean isSelect(SelectProject item) {
        return item.isSelect();
    }
}
