/*
 * Carries a target project id and a list of user/project id pairs. Both are filled through setters
 * only, and with no getters nothing in this file reads them back.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectCopyVO implements Serializable {

    private int targetProjectId;
    private List<UserProjectTeam> userProjectTeam;

    public void setTargetProjectId(int targetProjectId) {
        this.targetProjectId = targetProjectId;
    }

    public void setUserProjectTeam(List<UserProjectTeam> userProjectTeam) {
        this.userProjectTeam = userProjectTeam;
    }

    /**
     * Each entry pairs a user id with a project id, filled by setters only. An unset id stays 0.
     */
    public static class UserProjectTeam implements Serializable {
        private int userId;
        private int projectId;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }
    }
}
