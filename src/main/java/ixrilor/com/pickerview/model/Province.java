/*
 * Holder of a string p and a list of City values c, each getter returning the field as it is
 * stored.
 */
package ixrilor.com.pickerview.model;

import java.util.List;

public class Province {
    private String p;
    private List<City> c;

    public String getP() {
        return p;
    }

    public List<City> getC() {
        return c;
    }
}
