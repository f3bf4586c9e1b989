/*
 * Holder of a single string field s, which getS returns as it is stored.
 */
package ixrilor.com.pickerview.model;

public class District {
    private String s;

    public String getS() {
        return s;
    }
}
