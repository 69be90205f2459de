/*
 * Holds one group of points history: a display time string and a list of RecordListBean entries.
 * Each entry records one points change with its ids, a change type code and its display text, the
 * changed amount, and a creation time kept both as a long and as display text. All members are
 * plain accessors and nothing is computed.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

//积分列表
public class MyIntegral {

   private String createTimeDisplay;

   /**
    * This stays null until set, so code iterating it should check for null first.
    */
   private List<RecordListBean> recordList;

    public String getCreateTimeDisplay() {
        return createTimeDisplay;
    }

    public void setCreateTimeDisplay(String createTimeDisplay) {
        this.createTimeDisplay = createTimeDisplay;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * It is a static nested class, so instances are created without an enclosing MyIntegral.
     */
    public static class RecordListBean {

        private int id;
        private int pointId;
        private String changeType;
        private String changeTypeDisplay;
        private int changePoint;
        /**
         * The long time and its display string are stored separately, and setting one does not
         * update the other.
         */
        private long createTime;
        private String createTimeDisplay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPointId() {
            return pointId;
        }

        public void setPointId(int pointId) {
            this.pointId = pointId;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getChangeTypeDisplay() {
            return changeTypeDisplay;
        }

        public void setChangeTypeDisplay(String changeTypeDisplay) {
            this.changeTypeDisplay = changeTypeDisplay;
        }

        public int getChangePoint() {
            return changePoint;
        }

        public void setChangePoint(int changePoint) {
            this.changePoint = changePoint;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeDisplay() {
            return createTimeDisplay;
        }

        public void setCreateTimeDisplay(String createTimeDisplay) {
            this.createTimeDisplay = createTimeDisplay;
        }
    }
}
