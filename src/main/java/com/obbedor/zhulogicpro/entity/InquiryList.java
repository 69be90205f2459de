/*
 * Full read-only view of one inquiry. It covers identity fields (id, project id, role id, location
 * id, code, name), state fields (status, valid, quoting, two fabric flags) and counts (num,
 * quotedNum). Money is split into product price, service cost, tax cost and total price. It has no
 * setters.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class InquiryList implements Serializable {

    private int roleId;
    private String name;
    private String code;
    private long createTime;
    private int status;
    private int valid;
    private boolean quoting;
    private boolean showFabricButton;
    private boolean inquiryHasFabric;
    /**
     * All money fields are doubles. This class does not check that the total equals product price
     * plus service and tax costs.
     */
    private double totalPrice;
    private int locationId;
    private int quotedNum;
    private double productPrice;
    private double serviceCost;
    private double taxCost;
    /**
     * Reuses the nested ServiceCostRecordBean from OrderVO, so any change to that type changes
     * this field too. Java serialization also needs that type to be serializable.
     */
    private OrderVO.ServiceCostRecordBean serviceCostRecord;
    private int id;
    private String projectAdditionalDesc;
    private int projectType;
    private int projectId;
    private int num;

    public int getRoleId() {
        return roleId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public int getValid() {
        return valid;
    }

    public boolean isQuoting() {
        return quoting;
    }

    public boolean isShowFabricButton() {
        return showFabricButton;
    }

    public boolean isInquiryHasFabric() {
        return inquiryHasFabric;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getQuotedNum() {
        return quotedNum;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getServiceCost() {
        return serviceCost;
    }

    public double getTaxCost() {
        return taxCost;
    }

    public OrderVO.ServiceCostRecordBean getServiceCostRecord() {
        return serviceCostRecord;
    }

    public int getId() {
        return id;
    }

    public String getProjectAdditionalDesc() {
        return projectAdditionalDesc;
    }

    public int getProjectType() {
        return projectType;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getNum() {
        return num;
    }
}
