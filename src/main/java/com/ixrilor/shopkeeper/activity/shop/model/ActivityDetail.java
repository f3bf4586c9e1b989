/*
 * Serializable holder for one activity: id, type and status labels, status id, syday, start, end
 * and created times, and its list of ActivityRule. Every field is a string except rules. Java
 * serialization succeeds only because ActivityRule is also Serializable.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

import java.io.Serializable;
import java.util.List;

public class ActivityDetail implements Serializable {
    private String activityid;
    private String type_label;
    private String status_id;
    private String status_label;
    private String syday;
    private String startdatetime;
    private String enddatetime;
    private String createdtime;
    private List<ActivityRule> rules;

    public String getActivityid() {
        return activityid;
    }

    public String getType_label() {
        return type_label;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getSyday() {
        return syday;
    }

    public String getStartdatetime() {
        return startdatetime;
    }

    public String getEnddatetime() {
        return enddatetime;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public List<ActivityRule> getRules() {
        return rules;
    }
}
