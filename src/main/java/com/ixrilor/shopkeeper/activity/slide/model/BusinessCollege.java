/*
 * Holds one business-college entry that Gson builds from a JSON array: a type name string and its
 * list of Videoessay items, read and written through plain getters and setters.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

import java.util.List;

/**
 * 营商学院
 */
public class BusinessCollege {

    private String vetypename;

    private List<Videoessay> videoessays;

    public String getVetypename() {
        return vetypename;
    }

    public void setVetypename(String vetypename) {
        this.vetypename = vetypename;
    }

    public List<Videoessay> getVideoessays() {
        return videoessays;
    }

    public void setVideoessays(List<Videoessay> videoessays) {
        this.videoessays = videoessays;
    }
}
