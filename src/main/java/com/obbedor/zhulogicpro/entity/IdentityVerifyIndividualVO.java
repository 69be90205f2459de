/*
 * Individual verification state. Status and reason can only be read, the list of ArtisticWorks can
 * be read and written, and a channel string can only be written. Here the channel is a String,
 * whereas the company form uses an int.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;
import java.util.List;

public class IdentityVerifyIndividualVO implements Serializable {

    private int status;
    private List<ArtisticWorks> works;
    private String channel;
    private String reason;

    public int getStatus() {
        return status;
    }

    public List<ArtisticWorks> getWorks() {
        return works;
    }

    public void setWorks(List<ArtisticWorks> works) {
        this.works = works;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getReason() {
        return reason;
    }
}
