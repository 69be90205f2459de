/*
 * Carries one order's full detail as a tree of values. Scalar fields hold the code, ids, statuses,
 * times and totals, and lists of nested records hold stages, items, modifications, receipts,
 * additions, diary entries and files. Most fields have only getters, so nothing here assigns them
 * and they stay 0, false or null until deserialization or reflection fills them; show is the one
 * outer field with a setter. Getters return the stored references, so changing a returned list
 * changes this order. The nested classes are static, so each can be built, stored and serialized
 * without an OrderVO.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an order walks every non-null field, so each referenced object must itself
 * be Serializable, or writing fails with NotSerializableException. That includes list elements of
 * types declared elsewhere, such as Trace or CoverFile. With no serialVersionUID declared, the JVM
 * derives one from the class shape, so adding, removing or retyping a field stops older serialized
 * copies from being read.
 */
public class OrderVO implements Serializable {

    private String code;
    private long approachTime;
    private List<Trace> traceList;
    private String receiveAddress;
    private String deliveryAddress;
    /**
     * Shares the DiarysBean type with otherMatterList, so entries in both lists have the same
     * fields, and confirmed can be changed in either list.
     */
    private List<DiarysBean> orderTrackList;
    private int roleId;
    private int id;
    private PayInfo payInfomation;
    /**
     * The only field of the outer class with a setter, so it is the one value callers can change
     * after loading; setShow(!isShow()) flips it.
     */
    private boolean show;
    private boolean collaboration;
    private String orderAdmin;
    private String partner;
    /**
     * createTime and the other time fields are raw longs; no unit conversion or formatting happens
     * in this class.
     */
    private long createTime;
    private String projectName;
    private DescribeResponseVOBean describeResponseVO;
    private boolean showCancelButton;
    private int stateId;
    private int deliveryStatus;
    private int existConfirmItems;
    private List<CoverFile> coverFile;
    private int totalNum;
    /**
     * A double, so amounts carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004. This
     * matters when comparing totals for equality or showing them without formatting.
     */
    private double totalPrice;
    /**
     * A separate reference from orderStageList and activeStage. Nothing here keeps the three in
     * step, so currentStage need not be one of the listed stages.
     */
    private OrderStageListBean currentStage;
    private List<OrderModifyListBean> orderModifyList;
    private Address userDeliveryAddress;
    /**
     * Elements are OrderMatter objects, which expose no setters, so their type, content and
     * unconfirmedNum cannot be changed through them.
     */
    private List<OrderMatter> orderMattersList;
    private String authName;
    private String comment;
    private List<OrderStageListBean> orderStageList;
    private int activeStage;
    private boolean hasContract;
    private List<AttachmentFile> attachmentFileList;
    private List<ItemListBean> itemList;
    private CalculatePriceResponseVOBean calculatePriceResponseVO;
    private int detailStatus;
    private long expirationTime;
    private long deliveryTime;
    private Invoice orderInvoice;
    private ServiceCostRecordBean serviceCostRecord;
    private List<OrderTypeProduct> itemAreaList;
    private List<DiarysBean> otherMatterList;
    /**
     * Boxed Integers, so an element may be null, and unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> confirmedModifyIds;
    private List<OrderReceiveListBean> orderReceiveList;
    private List<OrderAdditionResponseVOBean> additionList;

    public String getCode() {
        return code;
    }

    public long getApproachTime() {
        return approachTime;
    }

    public List<Trace> getTraceList() {
        return traceList;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public List<DiarysBean> getOrderTrackList() {
        return orderTrackList;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getId() {
        return id;
    }

    public PayInfo getPayInfomation() {
        return payInfomation;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isCollaboration() {
        return collaboration;
    }

    public String getOrderAdmin() {
        return orderAdmin;
    }

    public String getPartner() {
        return partner;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public DescribeResponseVOBean getDescribeResponseVO() {
        return describeResponseVO;
    }

    public boolean isShowCancelButton() {
        return showCancelButton;
    }

    public int getStateId() {
        return stateId;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public int getExistConfirmItems() {
        return existConfirmItems;
    }

    public List<CoverFile> getCoverFile() {
        return coverFile;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public OrderStageListBean getCurrentStage() {
        return currentStage;
    }

    public List<OrderModifyListBean> getOrderModifyList() {
        return orderModifyList;
    }

    public Address getUserDeliveryAddress() {
        return userDeliveryAddress;
    }

    public List<OrderMatter> getOrderMattersList() {
        return orderMattersList;
    }

    public String getAuthName() {
        return authName;
    }

    public String getComment() {
        return comment;
    }

    public List<OrderStageListBean> getOrderStageList() {
        return orderStageList;
    }

    public int getActiveStage() {
        return activeStage;
    }

    public boolean isHasContract() {
        return hasContract;
    }

    public List<AttachmentFile> getAttachmentFileList() {
        return attachmentFileList;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public CalculatePriceResponseVOBean getCalculatePriceResponseVO() {
        return calculatePriceResponseVO;
    }

    public int getDetailStatus() {
        return detailStatus;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public Invoice getOrderInvoice() {
        return orderInvoice;
    }

    public ServiceCostRecordBean getServiceCostRecord() {
        return serviceCostRecord;
    }

    public List<OrderTypeProduct> getItemAreaList() {
        return itemAreaList;
    }

    public List<DiarysBean> getOtherMatterList() {
        return otherMatterList;
    }

    public List<Integer> getConfirmedModifyIds() {
        return confirmedModifyIds;
    }

    public List<OrderReceiveListBean> getOrderReceiveList() {
        return orderReceiveList;
    }

    public List<OrderAdditionResponseVOBean> getAdditionList() {
        return additionList;
    }

    /**
     * Read-only price breakdown. Nothing here computes totalPrice from the other amounts, so it is
     * stored on its own, and no relation between productsPrice, serviceCost, taxCost, the
     * discounts and paidMoney is enforced.
     */
    public static class CalculatePriceResponseVOBean implements Serializable {
        private double deduceFee;
        /**
         * Points are whole ints, while every money amount in this bean is a double.
         */
        private int usedPoints;
        private double additionAmount;
        private double productsPrice;
        private double serviceCost;
        private double taxCost;
        private double promotionCodeDiscountAmount;
        private double businessDiscount;
        private double changePrice;
        private double totalPrice;
        private int applyDiscount;
        private double paidMoney;
        private int willEarnPoints;

        public double getDeduceFee() {
            return deduceFee;
        }

        public int getUsedPoints() {
            return usedPoints;
        }

        public double getAdditionAmount() {
            return additionAmount;
        }

        public double getProductsPrice() {
            return productsPrice;
        }

        public double getServiceCost() {
            return serviceCost;
        }

        public double getTaxCost() {
            return taxCost;
        }

        public double getPromotionCodeDiscountAmount() {
            return promotionCodeDiscountAmount;
        }

        public double getBusinessDiscount() {
            return businessDiscount;
        }

        public double getChangePrice() {
            return changePrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public int getApplyDiscount() {
            return applyDiscount;
        }

        public double getPaidMoney() {
            return paidMoney;
        }

        public int getWillEarnPoints() {
            return willEarnPoints;
        }
    }

    /**
     * Read-only title, subtitle and text; the image is held only as an int id.
     */
    public static class DescribeResponseVOBean implements Serializable {
        private String smallTitle;
        private String title;
        private String content;
        private int imageId;

        public String getSmallTitle() {
            return smallTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getImageId() {
            return imageId;
        }
    }

    /**
     * One diary entry. confirmed is the only field with a setter, so callers may change it in
     * place while every other field keeps what was loaded. Several flags are ints (confirmed,
     * showExtraAmount, showExpirationTime, cancel), while showButton is a boolean.
     */
    public static class DiarysBean implements Serializable {
        private int confirmed;
        private int id;
        private String content;
        private long showTime;
        /**
         * An int flag kept apart from extraAmount, so extraAmount holds its value whatever this
         * flag is. The same holds for showExpirationTime and expirationTime.
         */
        private int showExtraAmount;
        private double extraAmount;
        private int type;
        private int status;
        /**
         * A single CoverFile, separate from the coverFiles list below; either may be null.
         */
        private CoverFile certificateFile;
        private List<CoverFile> coverFiles;
        private boolean showButton;
        private int showExpirationTime;
        private long expirationTime;
        private int cancel;

        public void setConfirmed(int confirmed) {
            this.confirmed = confirmed;
        }

        public int getConfirmed() {
            return confirmed;
        }

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getShowTime() {
            return showTime;
        }

        public int getShowExtraAmount() {
            return showExtraAmount;
        }

        public double getExtraAmount() {
            return extraAmount;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public CoverFile getCertificateFile() {
            return certificateFile;
        }

        public List<CoverFile> getCoverFiles() {
            return coverFiles;
        }

        public boolean isShowButton() {
            return showButton;
        }

        public int getShowExpirationTime() {
            return showExpirationTime;
        }

        public long getExpirationTime() {
            return expirationTime;
        }

        public int getCancel() {
            return cancel;
        }
    }

    /**
     * One order line with a quantity num, a stored price and a nested product. No method here
     * derives a total from num and price, so any line total must be computed outside this bean.
     */
    public static class ItemListBean implements Serializable {
        private int num;
        private int id;
        /**
         * May be null; reading its name or specs needs a null check first.
         */
        private ProductBean product;
        private int newPlus;
        private double price;
        private int modifyStatus;
        private int afterSaleStatus;

        public int getNum() {
            return num;
        }

        public int getId() {
            return id;
        }

        public ProductBean getProduct() {
            return product;
        }

        public int getNewPlus() {
            return newPlus;
        }

        public double getPrice() {
            return price;
        }

        public int getModifyStatus() {
            return modifyStatus;
        }

        public int getAfterSaleStatus() {
            return afterSaleStatus;
        }

        /**
         * A static class nested two levels deep, referenced as OrderVO.ItemListBean.ProductBean;
         * it keeps no link to the item or order that holds it.
         */
        public static class ProductBean implements Serializable {
            private String name;
            private String code;
            private List<SpecsBean> specs;
            private CoverFile coverFile;
            private int status;
            private int id;
            private String remark;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public CoverFile getCoverFile() {
                return coverFile;
            }

            public int getStatus() {
                return status;
            }

            public int getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * A different class from ProductVO.SpecsBean despite the same simple name, and both
             * sit in the same package. References must use the full nesting to pick the right one.
             */
            public static class SpecsBean implements Serializable {
                private String size;
                private String material;
                private List<ProductFabrics> productFabrics;
                /**
                 * Stored independently of fabric and productFabrics, so true here does not
                 * guarantee that either of them is non-null.
                 */
                private boolean hasFabric;
                private String fabric;
                private int id;
                private int stockStatus;
                private String color;

                public String getSize() {
                    return size;
                }

                public String getMaterial() {
                    return material;
                }

                public List<ProductFabrics> getProductFabrics() {
                    return productFabrics;
                }

                public boolean isHasFabric() {
                    return hasFabric;
                }

                public String getFabric() {
                    return fabric;
                }

                public int getId() {
                    return id;
                }

                public int getStockStatus() {
                    return stockStatus;
                }

                public String getColor() {
                    return color;
                }
            }
        }
    }

    /**
     * One addition: a text comment with a double amount. Nothing here sums these amounts into the
     * additionAmount fields of the other beans.
     */
    public static class OrderAdditionResponseVOBean implements Serializable {
        private String comment;
        private double amount;

        public String getComment() {
            return comment;
        }

        public double getAmount() {
            return amount;
        }
    }

    /**
     * One modification line with its own qty and totalPrice. totalPrice is stored rather than
     * computed, so it need not equal qty times any price.
     */
    public static class OrderModifyListBean implements Serializable {
        private int confirmed;
        private int id;
        private String name;
        private String code;
        private int qty;
        private double totalPrice;

        public int getConfirmed() {
            return confirmed;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getQty() {
            return qty;
        }

        public double getTotalPrice() {
            return totalPrice;
        }
    }

    /**
     * One received payment record. offline and status are plain ints with no checked range, and
     * applyTime is a long.
     */
    public static class OrderReceiveListBean implements Serializable {
        private int type;
        private String title;
        private String paymentChannelDisplay;
        private int offline;
        private String remitCode;
        private String accountName;
        private long applyTime;
        private int status;
        private double actualAmount;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPaymentChannelDisplay() {
            return paymentChannelDisplay;
        }

        public int getOffline() {
            return offline;
        }

        public String getRemitCode() {
            return remitCode;
        }

        public String getAccountName() {
            return accountName;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public int getStatus() {
            return status;
        }

        public double getActualAmount() {
            return actualAmount;
        }
    }

    /**
     * One payment stage with four separate double amounts (payAmount, paymentAmount, actualAmount,
     * additionAmount). None is derived from another here, so they can disagree.
     */
    public static class OrderStageListBean implements Serializable {
        private String stgTitle;
        private double payAmount;
        private int stgNo;
        private int paymentState;
        private double paymentAmount;
        private double actualAmount;
        private double additionAmount;
        private String comment;

        public String getStgTitle() {
            return stgTitle;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public int getStgNo() {
            return stgNo;
        }

        public int getPaymentState() {
            return paymentState;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public double getAdditionAmount() {
            return additionAmount;
        }

        public String getComment() {
            return comment;
        }
    }

    /**
     * Wraps a single display string and nothing else.
     */
    public static class ServiceCostRecordBean implements Serializable {
        private String display;

        public String getDisplay() {
            return display;
        }
    }
}
