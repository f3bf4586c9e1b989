/*
 * Read-only shop details with name, address and the salesman's name and mobile number, all
 * strings.
 */
package com.ixrilor.shopkeeper.activity.main.model;

public class ShopInfo {
    private String name;
    private String address;
    private String salesman_name;
    private String salesman_mobile;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSalesman_name() {
        return salesman_name;
    }

    public String getSalesman_mobile() {
        return salesman_mobile;
    }
}
