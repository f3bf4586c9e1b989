/*
 * Gson target for a shop: id, name, address and logo, each a string read through a getter.
 */
package com.ixrilor.shopkeeper.module;

public class ShopInfo {

    private String station_id;
    private String name;
    private String address;
    private String logo;

    public String getStation_id() {
        return station_id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
