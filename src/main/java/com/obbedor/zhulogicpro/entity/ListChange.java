/*
 * Read-only change list holding a name, a code, a creation time, a quantity, overview text and
 * drawing files. It also has a confirmed code and money fields for other discount, total amount
 * and total price. Items are grouped into ItemAreaListBean entries, each holding a list of
 * ItemListBean. ItemListBean extends OrderVO.ItemListBean with change data: a description, change
 * quantity, change unit price, quantity and original price.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ListChange implements Serializable {

    private String name;
    private String code;
    private long createTime;
    private int qty;
    private String overview;
    private List<CoverFile> drawingFiles;
    /**
     * An int, not a boolean, so it can hold more than two states. This class gives its values no
     * meaning.
     */
    private int confirmed;
    private double otherDiscount;
    private double totalAmount;
    private double totalPrice;
    private List<ItemAreaListBean> itemAreaList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getQty() {
        return qty;
    }

    public String getOverview() {
        return overview;
    }

    public List<CoverFile> getDrawingFiles() {
        return drawingFiles;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public double getOtherDiscount() {
        return otherDiscount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public List<ItemAreaListBean> getItemAreaList() {
        return itemAreaList;
    }

    public static class ItemAreaListBean implements Serializable {
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Inherits the fields and accessors of OrderVO.ItemListBean. Java serialization writes the
         * parent's fields only if that parent is Serializable. Otherwise, on reading, they are
         * rebuilt by the no-argument constructor of the first non-serializable superclass.
         */
        public static class ItemListBean extends OrderVO.ItemListBean {
            private String changeDesc;
            private int changeQtr;
            private double changeUnitPrice;
            private int qtr;
            private double originPrice;

            public String getChangeDesc() {
                return changeDesc;
            }

            public int getChangeQtr() {
                return changeQtr;
            }

            public double getChangeUnitPrice() {
                return changeUnitPrice;
            }

            public int getQtr() {
                return qtr;
            }

            public double getOriginPrice() {
                return originPrice;
            }
        }
    }
}
