/*
 * Holds one entry's display values as strings, plus a download flag and an int open value. Setters
 * store their argument unchanged and getters return it as is, with no validation or derived
 * values.
 */
package com.ixrilor.shopkeeper.module;

public class MenuInfo {
    private String amount;
    private String image;
    /**
     * Read through isDownLoad() and written through setIsDownLoad(), so code that matches
     * accessors by name must use these two names.
     */
    private boolean isDownLoad;
    private String menu_id;
    private String money;
    private String name;
    private String status;
    /**
     * Starts at 0 until setOpen is called, so unlike the string fields it is never null.
     */
    private int open = 0;

    public String getAmount() {
        return amount;
    }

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

    public int getOpen() {
        return open;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDownLoad(boolean isDownLoad) {
        this.isDownLoad = isDownLoad;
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

    public void setOpen(int open) {
        this.open = open;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
