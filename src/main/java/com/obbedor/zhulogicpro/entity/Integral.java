/*
 * Records one points change: an id, a point id, a change type with its display text, the change
 * amount and a creation time.
 */
package com.obbedor.zhulogicpro.entity;

/**
 * 积分
 */

public class Integral {

    private int id;
    private int pointId;
    private String changeType;

    private String changeTypeDisplay;
    /**
     * An int, so a negative value can be stored; nothing in this class checks the sign.
     */
    private int changePoint;
    /**
     * A long, so it can hold millisecond timestamps beyond the int range; this class does not fix
     * their unit.
     */
    private long createTime;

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
}
