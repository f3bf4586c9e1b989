/*
 * Holds a count, a type id and a name, all as strings, with a plain getter and setter for each and
 * no checks or conversion between them.
 */
package com.ixrilor.shopkeeper.module;

public class MenuClassInfo {
    /**
     * The count is kept as text, so any numeric use needs a parse by the caller.
     */
    private String count;
    private String menutype_id;
    private String name;
    
    public String getCount() {
        return count;
    }
    
    public String getMenutype_id() {
        return menutype_id;
    }
    
    public String getName() {
        return name;
    }
    
    public void setCount(String count) {
        this.count = count;
    }
    
    public void setMenutype_id(String menutype_id) {
        this.menutype_id = menutype_id;
    }
    
    public void setName(String name) {
        this.name = name;
    }
}
