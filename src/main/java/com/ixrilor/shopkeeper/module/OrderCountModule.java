/*
 * Holds three counts as strings, for completed, new and not-completed items. Nothing ties them
 * together, so the class neither checks nor computes that they add up, and turning them into
 * numbers is the caller's job.
 */
package com.ixrilor.shopkeeper.module;

public class OrderCountModule {
    private String completed_num;
    private String new_num;
    private String not_complete_num;

    public String getCompleted_num() {
        return completed_num;
    }

    public String getNew_num() {
        return new_num;
    }

    public String getNot_complete_num() {
        return not_complete_num;
    }

    public void setCompleted_num(String completed_num) {
        this.completed_num = completed_num;
    }

    public void setNew_num(String new_num) {
        this.new_num = new_num;
    }

    public void setNot_complete_num(String not_complete_num) {
        this.not_complete_num = not_complete_num;
    }
}
