/*
 * Plain holder for a list of Province objects, read and replaced through getter and setter.
 */
package ixrilor.com.pickerview.model;

import java.util.List;

public class Country {
    private List<Province> citylist;

    public List<Province> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<Province> citylist) {
        this.citylist = citylist;
    }
}
