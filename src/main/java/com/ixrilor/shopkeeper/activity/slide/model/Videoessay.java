/*
 * A title, a cover and an art_url, each a string that has only a getter.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

public class Videoessay {
    private String title;
    private String cover;
    private String art_url;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getArt_url() {
        return art_url;
    }
}
