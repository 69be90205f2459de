/*
 * Groups an order's OrderData items with three long timestamps for material, disk and drawing, an
 * int drawing status, and two confirmation button flags for color and material. Every member is a
 * plain accessor. The flags and dates are stored as set and are not derived from the OrderData
 * list.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class OrderMaterial {

    /**
     * These longs default to 0, so a date that was never set reads as 0.
     */
    private long materialDate;

    private long diskDate;

    private long drawingDate;

    private int drawingStatus;

    /**
     * This stays null until set, and its setter keeps the passed list reference.
     */
    private List<OrderData> orderDataList;

    public boolean isColorConfirmedButton() {
        return colorConfirmedButton;
    }

    public void setColorConfirmedButton(boolean colorConfirmedButton) {
        this.colorConfirmedButton = colorConfirmedButton;
    }

    public boolean isMaterialConfirmedButton() {
        return materialConfirmedButton;
    }

    public void setMaterialConfirmedButton(boolean materialConfirmedButton) {
        this.materialConfirmedButton = materialConfirmedButton;
    }

    /**
     * These fields are declared below their accessors, which Java allows because fields are
     * visible throughout the class body.
     */
    private boolean colorConfirmedButton;

    private boolean materialConfirmedButton;

    public List<OrderData> getOrderDataList() {
        return orderDataList;
    }

    public void setOrderDataList(List<OrderData> orderDataList) {
        this.orderDataList = orderDataList;
    }

    public long getMaterialDate() {
        return materialDate;
    }

    public void setMaterialDate(long materialDate) {
        this.materialDate = materialDate;
    }

    public long getDiskDate() {
        return diskDate;
    }

    public void setDiskDate(long diskDate) {
        this.diskDate = diskDate;
    }

    public long getDrawingDate() {
        return drawingDate;
    }

    public void setDrawingDate(long drawingDate) {
        this.drawingDate = drawingDate;
    }

    public int getDrawingStatus() {
        return drawingStatus;
    }

    public void setDrawingStatus(int drawingStatus) {
        this.drawingStatus = drawingStatus;
    }
}
