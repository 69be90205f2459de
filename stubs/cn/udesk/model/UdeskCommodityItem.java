// Stand-in for Udesk customer service (not served by any registry here): the commodity card sent into a chat.
package cn.udesk.model;

public class UdeskCommodityItem {

    private String title;
    private String subTitle;
    private String commodityUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }
}
