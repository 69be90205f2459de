/*
 * Carries the detail of one product: name, code, stock status, a share URL, a collected flag,
 * cover, real and part files, detail sections and a list of specs. Only specs, and each spec's
 * selected flag and specFile, can be changed. getSpecs returns the stored ArrayList, so adding or
 * removing through it alters this object directly.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductVO implements Serializable {

    private String name;
    private String code;
    private int stockStatus;
    private CoverFile coverFile;
    private String shareUrl;
    private boolean collected;
    private List<DetailPageResponseVOSBean> detailPageResponseVOS;
    /**
     * Declared as ArrayList rather than List, so setSpecs accepts only that class, not other List
     * implementations such as the one returned by Arrays.asList.
     */
    private ArrayList<SpecsBean> specs;
    private CoverFile realFile;
    private List<CoverFile> partFiles;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isCollected() {
        return collected;
    }

    public List<DetailPageResponseVOSBean> getDetailPageResponseVOS() {
        return detailPageResponseVOS;
    }

    public ArrayList<SpecsBean> getSpecs() {
        return specs;
    }

    public void setSpecs(ArrayList<SpecsBean> specs) {
        this.specs = specs;
    }

    public CoverFile getRealFile() {
        return realFile;
    }

    public List<CoverFile> getPartFiles() {
        return partFiles;
    }

    public static class DetailPageResponseVOSBean implements Serializable {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Not the same class as OrderVO.ItemListBean.ProductBean.SpecsBean. selected is a plain
     * per-instance flag, and nothing here clears it on sibling specs when one is set true.
     */
    public static class SpecsBean implements Serializable {
        private String color;
        private String size;
        private String material;
        private boolean selected;
        private CoverFile specFile;
        private int stockStatus;
        private int id;

        public String getColor() {
            return color;
        }

        public String getSize() {
            return size;
        }

        public String getMaterial() {
            return material;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSpecFile(CoverFile specFile) {
            this.specFile = specFile;
        }

        public CoverFile getSpecFile() {
            return specFile;
        }

        public int getStockStatus() {
            return stockStatus;
        }

        public int getId() {
            return id;
        }
    }
}
