/*
 * The detail of one quality feedback: order id, product, batch, problem, status label and solve as
 * strings, plus imgs, a List<String> in the same shape QualityFeedbackDetailAdapter takes for its
 * grid, all read through getters only.
 */
package com.ixrilor.shopkeeper.activity.slide.model;

import java.util.List;

public class QualityFeedbackDetail {
    private String order_id;
    private String product;
    private String batch;
    private String problem;
    private String status_label;
    private String solve;
    private List<String> imgs;

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct() {
        return product;
    }

    public String getBatch() {
        return batch;
    }

    public String getProblem() {
        return problem;
    }

    public String getStatus_label() {
        return status_label;
    }

    public String getSolve() {
        return solve;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
