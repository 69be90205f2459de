/*
 * Tree node for coded options. Each entry has an id, a code, a type and a display label, may hold
 * child entries of the same class, and carries a selection flag. Code and type can be set but have
 * no getters.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class Dictionary implements Serializable {

    private int id;
    private String code;
    private String type;
    private String label;
    private List<Dictionary> children;
    private boolean select;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setChildren(List<Dictionary> children) {
        this.children = children;
    }

    public List<Dictionary> getChildren() {
        return children;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Named setIsSelect, not setSelect, so it does not pair with isSelect by bean naming; callers
     * must use this exact name.
     */
    public void setIsSelect(boolean select) {
        this.select = select;
    }
}
