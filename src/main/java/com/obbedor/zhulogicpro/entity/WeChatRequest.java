/*
 * Holds icon and headimgurl strings plus two separate fields, unionid and unionId, that differ
 * only in case. setUnionid and setUnionId write different fields. Only unionid and icon have
 * getters; headimgurl and unionId can be set but not read here.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class WeChatRequest implements Serializable {

    private String unionid;
    private String icon;
    private String headimgurl;
    private String unionId;

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
