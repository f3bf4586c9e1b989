/*
 * Holds an entry's image, id, money and name strings together with a selection flag that starts
 * false.
 */
package com.ixrilor.shopkeeper.module;

public class UnMenuInfo {
    private String image;
    /**
     * Read with isCheck() and written with setIsCheck(); the flag is not tied to any other field
     * and is not reset by the setters.
     */
    private boolean isCheck;
    private String menu_id;
    private String money;
    private String name;
    
    public String getImage() {
        return image;
    }
    
    public String getMenu_id() {
        return menu_id;
    }
    
    public String getMoney() {
        return money;
    }
    
    public String getName() {
        return name;
    }
    
    public boolean isCheck() {
        return isCheck;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
    
    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }
    
    public void setMoney(String money) {
        this.money = money;
    }
    
    public void setName(String name) {
        this.name = name;
    }
}
