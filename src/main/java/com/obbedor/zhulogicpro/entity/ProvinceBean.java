/*
 * Wraps a status code and a message with a list of Province objects and three nested string lists.
 * Each list is one level deeper than the last: pList is flat, cList is a list of lists, and dList
 * is a list of lists of lists. The message can be set but has no getter.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable {

    private int status_code;
    private String message;
    private List<Province> provinces;
    private List<List<String>> cList;
    private List<List<List<String>>> dList;
    private List<String> pList;

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    public void setcList(List<List<String>> cList) {
        this.cList = cList;
    }

    public List<List<String>> getcList() {
        return cList;
    }

    public void setdList(List<List<List<String>>> dList) {
        this.dList = dList;
    }

    public List<List<List<String>>> getdList() {
        return dList;
    }

    public void setpList(List<String> pList) {
        this.pList = pList;
    }

    public List<String> getpList() {
        return pList;
    }
}
