/*
 * Turns a tap on a category row into the screen for its dishes.
 */
package com.ixrilor.shopkeeper.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrilor.shopkeeper.module.MenuClassInfo;

/**
 * Opens the dishes of the category tapped.
 */
class MenuClassItemClickListener implements AdapterView.OnItemClickListener {

    private final MenuClassActivity activity;

    MenuClassItemClickListener(MenuClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes menuClassList directly, so that list must hold the rows in the
        // order the adapter shows them.
        MenuClassInfo info = activity.menuClassList.get(position);
        // Category id and name travel as extras under these two keys.
        activity.startActivity(new Intent(activity, MenuManageActivity.class)
                .putExtra("menu_type_id", info.getMenutype_id()).putExtra("menu_type_name", info.getName()));
    }
}
