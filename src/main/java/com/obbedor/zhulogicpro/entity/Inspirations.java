/*
 * Read-only detail of an inspiration. It holds its file, description, origin, read count and
 * status, plus ownership and collected flags. It also has the collector's name, description and
 * avatar, login and favorite names, collection and share URLs, a creation time, its own avatar,
 * and a list of further Inspirations.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class Inspirations implements Serializable {

    private int id;
    /**
     * Boxed Integer, so it may be null. Unboxing it to an int while null throws
     * NullPointerException.
     */
    private Integer belongToWorks;
    private CoverFile inspirationFile;
    private String describe;
    private int readNum;
    private String collectorDescribe;
    private String origin;
    private boolean own;
    private int status;
    private String collector;
    private String favoriteName;
    private CoverFile collectorAvatarFile;
    private String loginName;
    private String collectionUrl;
    private String shareUrl;
    private long createTime;
    private boolean collected;
    /**
     * The list holds the same type, which makes the structure recursive. Java serialization
     * follows the list into each nested item in turn.
     */
    private List<Inspirations> otherInspirations;
    private CoverFile avatarFile;

    public int getId() {
        return id;
    }

    public Integer getBelongToWorks() {
        return belongToWorks;
    }

    public CoverFile getInspirationFile() {
        return inspirationFile;
    }

    public String getDescribe() {
        return describe;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getCollectorDescribe() {
        return collectorDescribe;
    }

    public String getOrigin() {
        return origin;
    }

    public boolean isOwn() {
        return own;
    }

    public int getStatus() {
        return status;
    }

    public String getCollector() {
        return collector;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public CoverFile getCollectorAvatarFile() {
        return collectorAvatarFile;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getCollectionUrl() {
        return collectionUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isCollected() {
        return collected;
    }

    public List<Inspirations> getOtherInspirations() {
        return otherInspirations;
    }

    public CoverFile getAvatarFile() {
        return avatarFile;
    }
}
