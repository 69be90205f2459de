/*
 * Holds the response for a project team share code: company name, user name, two share links and a
 * validity time, matching the keys and sample types listed in the field comment. It is a plain
 * holder with getters and setters only.
 */
package com.obbedor.zhulogicpro.entity;

public class ProjectTeamShareCodeResponseVO {

    /**
     * companyName : string
     * shareAddressUrl : string
     * shareUrl : string
     * userName : string
     * validTime : 0
     */

    private String companyName;
    private String shareAddressUrl;
    private String shareUrl;
    private String userName;
    /**
     * A long, so it is 0 when never set, the same value the sample above shows.
     */
    private long validTime;


    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getShareAddressUrl() {
        return shareAddressUrl;
    }

    public void setShareAddressUrl(String shareAddressUrl) {
        this.shareAddressUrl = shareAddressUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
