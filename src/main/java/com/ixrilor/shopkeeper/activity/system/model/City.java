/*
 * A city's id and name plus its list of Area entries, so areas nest under their city.
 */
package com.ixrilor.shopkeeper.activity.system.model;

import java.util.List;

public class City {
    private String id;
    private String name;
    private List<Area> area;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Area> getArea() {
        return area;
    }
}
