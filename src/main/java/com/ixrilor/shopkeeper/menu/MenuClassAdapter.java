/*
 * Binds a category row to its name and dish count; rows are inflated from item_menu_class or
 * reused, and each bind sets both texts again, so a reused row shows only its current category.
 */
package com.ixrilor.shopkeeper.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.module.MenuClassInfo;
import com.ixrilor.shopkeeper.util.BaseListAdapter;

import java.util.List;

/**
 * A dish category with the number of its dishes.
 */
class MenuClassAdapter extends BaseListAdapter<MenuClassInfo> {

    MenuClassAdapter(MenuClassActivity activity, MenuClassActivity owner, List<MenuClassInfo> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_menu_class, parent, false);
        MenuClassInfo info = getItem(position);
        ((TextView) view.findViewById(R.id.text_name)).setText(info.getName());
        ((TextView) view.findViewById(R.id.text_count)).setText(info.getCount() + "个菜品");
        return view;
    }
}
