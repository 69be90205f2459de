/*
 * Request holding only a project id, which can be set but is never read back here.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class InquiryListRequestVO implements Serializable {

    private int projectId;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
