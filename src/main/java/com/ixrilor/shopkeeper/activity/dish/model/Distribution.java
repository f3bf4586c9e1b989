/*
 * Read-only delivery details of a contact name, phone and address, plus a DeliverType entry for
 * each store.
 */
package com.ixrilor.shopkeeper.activity.dish.model;

import java.util.List;

public class Distribution {
    private String linkman;
    private String mobile;
    private String address;
    private List<DeliverType> delivertype;

    public String getLinkman() {
        return linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public List<DeliverType> getDelivertype() {
        return delivertype;
    }
}
