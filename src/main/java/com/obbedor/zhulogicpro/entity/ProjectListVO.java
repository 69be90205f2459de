/*
 * Holds a project name and id with a select flag. Only the select flag can be changed after
 * creation, and it starts false.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ProjectListVO implements Serializable {

    private String projectName;
    private boolean select;
    private int projectId;

    public String getProjectName() {
        return projectName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public int getProjectId() {
        return projectId;
    }
}
