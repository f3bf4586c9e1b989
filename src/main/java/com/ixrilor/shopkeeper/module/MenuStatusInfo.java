/*
 * Gson target for a sell-status reply; only getters, no setters.
 */
package com.ixrilor.shopkeeper.module;

public class MenuStatusInfo {

    private String menu_id;
    private String status;

    public String getMenu_id() {
        return menu_id;
    }

    public String getStatus() {
        return status;
    }
}
