/*
 * Describes one product entry: name, material, size and origin; cover and avatar files; shape
 * parameter groups; resource, shape, release and entry ids; status; a collected flag; uploader
 * name; upload time; and a collection URL. Every field has a getter only. Values therefore come
 * from code that writes private fields, such as deserialization, and otherwise stay at their
 * defaults.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class TemporaryProduct implements Serializable {

    private String name;
    private String material;
    private CoverFile coverFile;
    /**
     * Each inner list is one group of ShapeParamSize entries. The getter returns the outer list
     * itself.
     */
    private List<List<ShapeParamSize>> shapeParamSizeList;
    private int resourceId;
    private int shapeId;
    private int id;
    private String origin;
    private String size;
    private int status;
    private boolean collected;
    private CoverFile avatarFile;
    private String username;
    /**
     * Stored as a long; this class fixes no unit for it.
     */
    private long uploadTime;
    private String collectionUrl;
    private int releaseId;

    public String getName() {
        return name;
    }

    public String getMaterial() {
        return material;
    }

    public CoverFile getCoverFile() {
        return coverFile;
    }

    public List<List<ShapeParamSize>> getShapeParamSizeList() {
        return shapeParamSizeList;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getShapeId() {
        return shapeId;
    }

    public int getId() {
        return id;
    }

    public String getOrigin() {
        return origin;
    }

    public String getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCollected() {
        return collected;
    }

    public CoverFile getAvatarFile() {
        return avatarFile;
    }

    public String getUsername() {
        return username;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public String getCollectionUrl() {
        return collectionUrl;
    }

    public int getReleaseId() {
        return releaseId;
    }
}
