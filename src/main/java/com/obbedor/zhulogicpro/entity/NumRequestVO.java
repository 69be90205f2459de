/*
 * Pairs a quantity with a project item id. Both are ints defaulting to 0, and the setters do no
 * range checks.
 */
package com.obbedor.zhulogicpro.entity;

public class NumRequestVO {
    private int num;
    private int projectItemId;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getProjectItemId() {
        return projectItemId;
    }

    public void setProjectItemId(int projectItemId) {
        this.projectItemId = projectItemId;
    }
}
