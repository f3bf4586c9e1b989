/*
 * Holder of a string n and a list of District values a, each getter returning the field as it is
 * stored.
 */
package ixrilor.com.pickerview.model;

import java.util.List;

public class City {
    private String n;
    private List<District> a;

    public String getN() {
        return n;
    }

    public List<District> getA() {
        return a;
    }
}
