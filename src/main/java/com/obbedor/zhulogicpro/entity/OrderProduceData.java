/*
 * Holds the scheduling view of one order as plain mutable data. It stores order-level confirmation
 * flags, a list of drawings and a list of items, and each item carries its own fabric and color
 * choices, opened flags and change records. Every member is a field with a getter and setter and
 * no logic, so nothing here validates, derives or keeps fields in step; whoever fills an instance
 * decides every value. Getters hand back the very list or object they store, so changes made
 * through a returned list show up in the instance. Unset boolean fields read false, int and long
 * fields read 0, and references read null.
 */
package com.obbedor.zhulogicpro.entity;

import java.util.List;

/**
 *
 * 介绍：订单——排单数据-Entity
 */

public class OrderProduceData {
    /**
     * Stored apart from drawConfirmed, allConfirmed and the per-item flags; setting one never
     * changes another, so a caller that wants them in agreement must set each. For example,
     * allConfirmed can read true while both others read false if it was set that way.
     */
    private boolean materialsConfirmed;
    private boolean drawConfirmed;
    private boolean allConfirmed;
    /**
     * Null until setItems is called, so code iterating it must check for null as well as for an
     * empty list.
     */
    private List<ItemsBean> items;

    public boolean isMaterialsConfirmed() {
        return materialsConfirmed;
    }

    public void setMaterialsConfirmed(boolean materialsConfirmed) {
        this.materialsConfirmed = materialsConfirmed;
    }

    /**
     * Declared among the accessors but belongs with the other fields. Each entry describes one
     * drawing with its own confirmed flag, which is independent of drawConfirmed.
     */
    private List<OrderDrawingResponseVOBean> drawings;

    public List<OrderDrawingResponseVOBean> getDrawings() {
        return drawings;
    }

    public void setDrawings(List<OrderDrawingResponseVOBean> drawings) {
        this.drawings = drawings;
    }

    public boolean isAllConfirmed() {
        return allConfirmed;
    }

    public void setAllConfirmed(boolean allConfirmed) {
        this.allConfirmed = allConfirmed;
    }

    public boolean isDrawConfirmed() {
        return drawConfirmed;
    }

    public void setDrawConfirmed(boolean drawConfirmed) {
        this.drawConfirmed = drawConfirmed;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }


    /**
     * One entry of the drawings list: an area string, a confirmed flag, a creation time, a drawing
     * file id with a separate file object, an id and a name.
     */
    public static class OrderDrawingResponseVOBean {

        private String area;
        private boolean confirmed;
        /**
         * Kept as a long, unlike the int ids, so values above Integer.MAX_VALUE fit without
         * overflow.
         */
        private long createTime;
        /**
         * Nothing here ties this id to the object held in fileResponseVO; both are set separately.
         */
        private int drawingFileId;
        private CoverFile fileResponseVO;
        private int id;
        private String name;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        public void setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getDrawingFileId() {
            return drawingFileId;
        }

        public void setDrawingFileId(int drawingFileId) {
            this.drawingFileId = drawingFileId;
        }

        public CoverFile getFileResponseVO() {
            return fileResponseVO;
        }

        public void setFileResponseVO(CoverFile fileResponseVO) {
            this.fileResponseVO = fileResponseVO;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One order item within the scheduling view. It wraps the item itself, an
     * OrderVO.ItemListBean, with its color and fabric selections, confirmation flags, counts of
     * unconfirmed entries, three opened flags and a change record.
     */
    public static class ItemsBean {

        private boolean fabricConfirmed;
        private boolean colorConfirmed;
        private ChangeRecordBean changeRecord;
        /**
         * setItem stores the passed object without copying it, so edits made to that object
         * elsewhere are visible here.
         */
        private OrderVO.ItemListBean item;

        public int getFabricNotConfirmedNum() {
            return fabricNotConfirmedNum;
        }

        public void setFabricNotConfirmedNum(int fabricNotConfirmedNum) {
            this.fabricNotConfirmedNum = fabricNotConfirmedNum;
        }

        public int getColorNotConfirmedNum() {
            return colorNotConfirmedNum;
        }

        public void setColorNotConfirmedNum(int colorNotConfirmedNum) {
            this.colorNotConfirmedNum = colorNotConfirmedNum;
        }

        /**
         * These counts are stored values, not derived from the colors or fabrics lists, and
         * toggling a ColorsBean's confirmed flag leaves them unchanged until a setter is called.
         * For example, with three fabrics of which one is confirmed, fabricNotConfirmedNum reads 2
         * only if a caller set it to 2; otherwise it stays at its last value or 0.
         */
        private int fabricNotConfirmedNum;
        private int colorNotConfirmedNum;
        /**
         * colors and fabrics share the ColorsBean type, so one entry class describes both kinds of
         * selection; the list a bean sits in, not the bean, tells which kind it is.
         */
        private List<ColorsBean> colors;
        private List<ColorsBean> fabrics;

        public boolean isColorOpened() {
            return colorOpened;
        }

        public void setColorOpened(boolean colorOpened) {
            this.colorOpened = colorOpened;
        }

        public boolean isMaterialOpened() {
            return materialOpened;
        }

        public void setMaterialOpened(boolean materialOpened) {
            this.materialOpened = materialOpened;
        }

        public boolean isDrawOpened() {
            return drawOpened;
        }

        public void setDrawOpened(boolean drawOpened) {
            this.drawOpened = drawOpened;
        }

        /**
         * Three independent flags, false by default, with no link to the confirmed flags or the
         * lists.
         */
        private boolean colorOpened;
        private boolean materialOpened;
        private boolean drawOpened;

        public boolean isFabricConfirmed() {
            return fabricConfirmed;
        }

        public void setFabricConfirmed(boolean fabricConfirmed) {
            this.fabricConfirmed = fabricConfirmed;
        }

        public boolean isColorConfirmed() {
            return colorConfirmed;
        }

        public void setColorConfirmed(boolean colorConfirmed) {
            this.colorConfirmed = colorConfirmed;
        }

        public ChangeRecordBean getChangeRecord() {
            return changeRecord;
        }

        public void setChangeRecord(ChangeRecordBean changeRecord) {
            this.changeRecord = changeRecord;
        }

        public OrderVO.ItemListBean getItem() {
            return item;
        }

        public void setItem(OrderVO.ItemListBean item) {
            this.item = item;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }

        public List<ColorsBean> getFabrics() {
            return fabrics;
        }

        public void setFabrics(List<ColorsBean> fabrics) {
            this.fabrics = fabrics;
        }

        /**
         * Groups three lists of the same RecordBean type, one each for disk, drawing and material
         * changes; any of them is null if never set.
         */
        public static class ChangeRecordBean {
            private List<RecordBean> diskRecord;
            private List<RecordBean> drawingRecord;
            private List<RecordBean> materialRecord;

            public List<RecordBean> getDiskRecord() {
                return diskRecord;
            }

            public void setDiskRecord(List<RecordBean> diskRecord) {
                this.diskRecord = diskRecord;
            }

            public List<RecordBean> getDrawingRecord() {
                return drawingRecord;
            }

            public void setDrawingRecord(List<RecordBean> drawingRecord) {
                this.drawingRecord = drawingRecord;
            }

            public List<RecordBean> getMaterialRecord() {
                return materialRecord;
            }

            public void setMaterialRecord(List<RecordBean> materialRecord) {
                this.materialRecord = materialRecord;
            }

            public static class RecordBean {
            }
        }

        /**
         * One selected color or fabric entry: a numeric id, code, name, position and nature
         * strings, a confirmed flag, a customerProvide flag and two file references, imageFile and
         * partFile.
         */
        public static class ColorsBean {
            private int id;
            private String code;
            private boolean confirmed;
            private boolean customerProvide;
            private CoverFile imageFile;
            private String name;
            private String position;
            private String nature;

            public CoverFile getPartFile() {
                return partFile;
            }

            public void setPartFile(CoverFile partFile) {
                this.partFile = partFile;
            }

            private CoverFile partFile;

            public String getNature() {
                return nature;
            }

            public void setNature(String nature) {
                this.nature = nature;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public boolean isConfirmed() {
                return confirmed;
            }

            public void setConfirmed(boolean confirmed) {
                this.confirmed = confirmed;
            }

            public boolean isCustomerProvide() {
                return customerProvide;
            }

            public void setCustomerProvide(boolean customerProvide) {
                this.customerProvide = customerProvide;
            }

            public CoverFile getImageFile() {
                return imageFile;
            }

            public void setImageFile(CoverFile imageFile) {
                this.imageFile = imageFile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }

    }
}
