/*
 * Read-only holder for one day's turnover: day, day_id, income and expend, all strings, so the
 * amounts must be parsed before any arithmetic.
 */
package com.ixrilor.shopkeeper.activity.shop.model;

public class DayTurnoverDetail {
    private String day;
    private String day_id;
    private String income;
    private String expend;

    public String getDay() {
        return day;
    }

    public String getDay_id() {
        return day_id;
    }

    public String getIncome() {
        return income;
    }

    public String getExpend() {
        return expend;
    }
}
