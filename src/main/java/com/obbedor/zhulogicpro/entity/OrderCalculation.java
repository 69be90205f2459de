/*
 * Holds an order's price breakdown: parts subtotal, service cost and rate, points used and the
 * amount they deduct, promo code discount, tax, business discount, total, payable amount, a
 * quantity, points to be earned, and a service cost record. No value is computed here; each getter
 * returns what was last set, so totals do not change when a part changes. The nested record
 * describes the service cost through its name, channel, volume, distance, people, work days, cost,
 * a custom flag, display text and a list of fees. Each fee has a name, code, type, amount and
 * three int flags.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

public class OrderCalculation {
    private double productPrice;//配件小计

    /**
     * The service cost is stored apart from productPrice and serviceRate, and nothing here derives
     * one from the others.
     */
    private double serviceCost;//服务费小计


    private double serviceRate;//服务费率

    /**
     * This holds a count of points, kept separate from deduceFee, which holds the money amount;
     * setting one does not change the other.
     */
    private int deducePoints;//本次使用积分

    private double deduceFee;//抵扣金额

    private double promotionCodeDiscount;//优惠码优惠金额

    private double taxCost;//税费

    private double businessDiscount;//商务折扣

    /**
     * The total and payable amounts are set independently. Nothing here subtracts deductions or
     * discounts, so whoever sets them must keep them consistent.
     */
    private double totalPrice;//总计

    /**
     * Like the other amounts, this is a double, so compare or display it with rounding rather than
     * exact equality.
     */
    private double payablePrice;//应付金额

    /**
     * This defaults to 0 when never set.
     */
    private int num;

    private int willEarnPoints; //本单可获得积分

    /**
     * This is null until set. Its own serviceCost field is separate from the outer serviceCost.
     */
    private ServiceCostRecordBean serviceCostRecord;

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(double serviceCost) {
        this.serviceCost = serviceCost;
    }

    public double getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(double serviceRate) {
        this.serviceRate = serviceRate;
    }

    public int getDeducePoints() {
        return deducePoints;
    }

    public void setDeducePoints(int deducePoints) {
        this.deducePoints = deducePoints;
    }

    public double getDeduceFee() {
        return deduceFee;
    }

    public void setDeduceFee(double deduceFee) {
        this.deduceFee = deduceFee;
    }

    public double getPromotionCodeDiscount() {
        return promotionCodeDiscount;
    }

    public void setPromotionCodeDiscount(double promotionCodeDiscount) {
        this.promotionCodeDiscount = promotionCodeDiscount;
    }

    public double getTaxCost() {
        return taxCost;
    }

    public void setTaxCost(double taxCost) {
        this.taxCost = taxCost;
    }

    public double getBusinessDiscount() {
        return businessDiscount;
    }

    public void setBusinessDiscount(double businessDiscount) {
        this.businessDiscount = businessDiscount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(double payablePrice) {
        this.payablePrice = payablePrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getWillEarnPoints() {
        return willEarnPoints;
    }

    public void setWillEarnPoints(int willEarnPoints) {
        this.willEarnPoints = willEarnPoints;
    }

    public ServiceCostRecordBean getServiceCostRecord() {
        return serviceCostRecord;
    }

    public void setServiceCostRecord(ServiceCostRecordBean serviceCostRecord) {
        this.serviceCostRecord = serviceCostRecord;
    }

    /**
     * It is a static nested class, so it is created without an OrderCalculation instance.
     */
    public static class ServiceCostRecordBean {

        private int id;
        private int channelId;
        private String name;
        private double packageVolume;
        private double distance;
        private int peopleNumber;
        private int workDays;
        private double serviceCost;
        /**
         * This is an int rather than a boolean, so any value is accepted; it defaults to 0.
         */
        private int custom;
        private String display;
        /**
         * This stays null until set, so check it before iterating.
         */
        private List<FeeListBean> feeList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPackageVolume() {
            return packageVolume;
        }

        public void setPackageVolume(double packageVolume) {
            this.packageVolume = packageVolume;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getPeopleNumber() {
            return peopleNumber;
        }

        public void setPeopleNumber(int peopleNumber) {
            this.peopleNumber = peopleNumber;
        }

        public int getWorkDays() {
            return workDays;
        }

        public void setWorkDays(int workDays) {
            this.workDays = workDays;
        }

        public double getServiceCost() {
            return serviceCost;
        }

        public void setServiceCost(double serviceCost) {
            this.serviceCost = serviceCost;
        }

        public int getCustom() {
            return custom;
        }

        public void setCustom(int custom) {
            this.custom = custom;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public List<FeeListBean> getFeeList() {
            return feeList;
        }

        public void setFeeList(List<FeeListBean> feeList) {
            this.feeList = feeList;
        }

        /**
         * It is a static nested class, so it can be created without a record instance.
         */
        public static class FeeListBean {

            private String name;
            private String code;
            private int type;
            private double fee;
            /**
             * These three flags are plain ints with no checks, so any value is stored as given.
             */
            private int calculate;
            private int contain;
            private int mutex;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public int getCalculate() {
                return calculate;
            }

            public void setCalculate(int calculate) {
                this.calculate = calculate;
            }

            public int getContain() {
                return contain;
            }

            public void setContain(int contain) {
                this.contain = contain;
            }

            public int getMutex() {
                return mutex;
            }

            public void setMutex(int mutex) {
                this.mutex = mutex;
            }
        }
    }
}
