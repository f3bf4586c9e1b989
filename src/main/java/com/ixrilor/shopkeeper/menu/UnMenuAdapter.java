/*
 * Binds dishes that can be added. Which dishes are picked lives twice: in each UnMenuInfo's check
 * flag, which the checkbox shows, and in the owner's selectedIds, which the tap handler keeps in
 * step with it.
 */
package com.ixrilor.shopkeeper.menu;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.module.UnMenuInfo;
import com.ixrilor.shopkeeper.util.BaseListAdapter;

import java.util.List;

/**
 * The dishes that can be added; a tap picks a dish or puts it back.
 */
class UnMenuAdapter extends BaseListAdapter<UnMenuInfo> {

    private final AddMenuActivity owner;

    /**
     * owner holds selectedIds; activity serves the base class.
     */
    UnMenuAdapter(AddMenuActivity activity, AddMenuActivity owner, List<UnMenuInfo> list) {
        super(activity, list);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_un_menu, parent, false);
        final UnMenuInfo info = getItem(position);
        ((SimpleDraweeView) view.findViewById(R.id.image_menu)).setImageURI(Uri.parse(info.getImage()));
        ((TextView) view.findViewById(R.id.text_menu_name)).setText(info.getName());
        ((TextView) view.findViewById(R.id.text_menu_money)).setText("￥" + info.getMoney());
        ((CheckBox) view.findViewById(R.id.check_menu)).setChecked(info.isCheck());
        // The whole row takes the tap; the checkbox only shows the flag.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first, and the new value decides whether the id is added or
                // removed, so both stay in step for each tap.
                info.setIsCheck(!info.isCheck());
                if (info.isCheck()) {
                    owner.selectedIds.add(info.getMenu_id());
                } else {
                    owner.selectedIds.remove(info.getMenu_id());
                }
                // Rebinds the rows so the checkbox shows the new flag.
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
