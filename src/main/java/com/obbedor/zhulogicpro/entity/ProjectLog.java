/*
 * Holds one log entry: its creation time as a long and as display text, the actor's real name, the
 * action, the content and a list of attached files. Only the open flag has a setter. The rest keep
 * their defaults unless code that writes private fields, such as deserialization, fills them.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProjectLog implements Serializable {

    private String createTimeDisplay;
    private long createTime;
    private String realName;
    private String action;
    private String content;
    private boolean open;
    private List<LogFileBeanX> logFile;

    public String getCreateTimeDisplay() {
        return createTimeDisplay;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes show up in this entry.
     * Returns null when the field was never filled.
     */
    public List<LogFileBeanX> getLogFile() {
        return logFile;
    }

    public static class LogFileBeanX implements Serializable {
        private int groupNum;
        private CoverFile logFile;

        public int getGroupNum() {
            return groupNum;
        }

        public CoverFile getLogFile() {
            return logFile;
        }
    }
}
