/*
 * Lists projects by name for a picker, highlighting those whose isSelect flag is set;
 * setProjectListVOS passes a new list to SelectTextAdapter through setItems.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;

import com.obbedor.zhulogicpro.entity.ProjectListVO;

import java.util.List;

/**
 * The projects of the project popup, the chosen one highlighted.
 */
public class SelectProjectAdapter extends SelectTextAdapter<ProjectListVO> {

    public SelectProjectAdapter(Context context, List<ProjectListVO> projectListVOS) {
        super(context, projectListVOS);
    }

    public void setProjectListVOS(List<ProjectListVO> projectListVOS) {
        setItems(projectListVOS);
    }

    @Override
    String getText(ProjectListVO item) {
        return item.getProjectName();
    }

    @Override
    boolean isSelect(ProjectListVO item) {
        // The caller marks the chosen project's flag before handing the list over.
        return item.isSelect();
    }
}
