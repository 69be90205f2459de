/*
 * Collects several content sections: five lists of Advertisement, one list of Product, a list of
 * URL strings and a single Advertisement, all set and read through plain accessors. It extends
 * BaseBean and is Serializable, so Java serialization of a filled object requires Advertisement,
 * Product and the list implementations used to be serializable too.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class HomeData extends BaseBean implements Serializable {


    /**
     * Each list field stays null until its setter runs, and the getters return the stored list
     * itself, so a caller that may read before setting must handle null.
     */
    private List<Advertisement> bannerShowResponseVOList;
    private List<Advertisement> designerShowResponseVOList;
    private List<Product> productResponseVOList;

    private List<Advertisement> activityFieldResponseVOList;
    private List<Advertisement> designTrendsResponseVOList;
    private List<Advertisement> practicalItemsResponseVOList;
    /**
     * Plain strings; nothing here checks that they are well-formed URLs.
     */
    private List<String> urlList;
    /**
     * A single Advertisement rather than a list, null until setServiceShowPage is called.
     */
    private Advertisement serviceShowPage;

    public Advertisement getServiceShowPage() {
        return serviceShowPage;
    }

    public void setServiceShowPage(Advertisement serviceShowPage) {
        this.serviceShowPage = serviceShowPage;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public List<Advertisement> getBannerShowResponseVOList() {
        return bannerShowResponseVOList;
    }

    public void setBannerShowResponseVOList(List<Advertisement> bannerShowResponseVOList) {
        this.bannerShowResponseVOList = bannerShowResponseVOList;
    }

    public List<Advertisement> getDesignerShowResponseVOList() {
        return designerShowResponseVOList;
    }

    public void setDesignerShowResponseVOList(List<Advertisement> designerShowResponseVOList) {
        this.designerShowResponseVOList = designerShowResponseVOList;
    }

    public List<Product> getProductResponseVOList() {
        return productResponseVOList;
    }

    public void setProductResponseVOList(List<Product> productResponseVOList) {
        this.productResponseVOList = productResponseVOList;
    }

    public List<Advertisement> getActivityFieldResponseVOList() {
        return activityFieldResponseVOList;
    }

    public void setActivityFieldResponseVOList(List<Advertisement> activityFieldResponseVOList) {
        this.activityFieldResponseVOList = activityFieldResponseVOList;
    }

    public List<Advertisement> getDesignTrendsResponseVOList() {
        return designTrendsResponseVOList;
    }

    public void setDesignTrendsResponseVOList(List<Advertisement> designTrendsResponseVOList) {
        this.designTrendsResponseVOList = designTrendsResponseVOList;
    }

    public List<Advertisement> getPracticalItemsResponseVOList() {
        return practicalItemsResponseVOList;
    }

    public void setPracticalItemsResponseVOList(List<Advertisement> practicalItemsResponseVOList) {
        this.practicalItemsResponseVOList = practicalItemsResponseVOList;
    }
}
