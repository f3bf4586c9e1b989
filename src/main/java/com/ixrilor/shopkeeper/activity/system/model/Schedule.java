/*
 * Carries one application's progress as plain strings with getters only: who applied (mobile,
 * name, linkman), its status id and label, a mark, where the shop is, and a set of image fields.
 * Nothing here converts or checks a value, so even ids stay text.
 */
package com.ixrilor.shopkeeper.activity.system.model;

/**
 * 入驻申请进度（v2progress）
 */
public class Schedule {
    private String shopapply_id;
    private String mobile;
    private String sys_mobile;
    private String status_id;
    private String status_label;
    private String mark;
    private String name;
    private String linkman;
    /**
     * City and area are each stored as an id plus a name, matching the id and name pair that the
     * City and Area models carry.
     */
    private String city_id;
    private String city_name;
    private String area_id;
    private String area_name;
    private String address;
    /**
     * From here down each field holds one string per image slot rather than a list, so every slot
     * has at most one value.
     */
    private String business_img;
    private String food_img;
    /**
     * The getters keep this capitalisation, as in getIDcard_front, so any code that maps by field
     * or getter name must match it exactly.
     */
    private String IDcard_front;
    private String IDcard_back;
    private String IDcard_body_photo;
    private String IDcard_body_photo_back;
    private String IDcard_bl_body;
    private String bank_card_photo;
    private String facade_img;

    public String getShopapply_id() {
        return shopapply_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSys_mobile() {
        return sys_mobile;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness_img() {
        return business_img;
    }

    public String getFood_img() {
        return food_img;
    }

    public String getIDcard_front() {
        return IDcard_front;
    }

    public String getIDcard_back() {
        return IDcard_back;
    }

    public String getIDcard_body_photo() {
        return IDcard_body_photo;
    }

    public String getIDcard_body_photo_back() {
        return IDcard_body_photo_back;
    }

    public String getIDcard_bl_body() {
        return IDcard_bl_body;
    }

    public String getBank_card_photo() {
        return bank_card_photo;
    }

    public String getFacade_img() {
        return facade_img;
    }
}
