/*
 * Binds each dish row and hands its three buttons to static actions of MenuManageActivity, passing
 * the dish id or the MenuInfo itself. The adapter never edits a dish, so a row changes only when
 * the list is bound again.
 */
package com.ixrilor.shopkeeper.menu;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.module.MenuInfo;
import com.ixrilor.shopkeeper.util.BaseListAdapter;
import com.ixrilor.shopkeeper.util.ConfirmDialog;

import java.util.List;

/**
 * A dish of the category: its picture, price and amount, selling on or off ("1" on sale), its
 * stock dialog and deleting it after a confirmation.
 */
class MenuAdapter extends BaseListAdapter<MenuInfo> {

    /**
     * Receives the row actions; the activity given to the superclass is only used for inflating
     * rows.
     */
    private final MenuManageActivity owner;

    MenuAdapter(MenuManageActivity activity, MenuManageActivity owner, List<MenuInfo> list) {
        super(activity, list);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every bind resets each text and listener, so a reused row keeps nothing from its earlier
        // dish.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_menu_manage, parent, false);
        final MenuInfo info = getItem(position);
        // Captured when the row is bound, so the listeners below act on that value; a null status
        // counts as off sale.
        final boolean onSale = "1".equals(info.getStatus());
        ((SimpleDraweeView) view.findViewById(R.id.image_menu)).setImageURI(Uri.parse(info.getImage()));
        ((TextView) view.findViewById(R.id.text_menu_name)).setText(info.getName());
        ((TextView) view.findViewById(R.id.text_menu_money)).setText("￥" + info.getMoney());
        ((TextView) view.findViewById(R.id.text_menu_amount)).setText("库存：" + info.getAmount() + (onSale ? "" : "（已停售）"));
        TextView status = (TextView) view.findViewById(R.id.text_status);
        // The label names the action, not the state: a dish on sale offers "停售".
        status.setText(onSale ? "停售" : "开售");
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite code, e.g. status "1" sends "0"; until the row is bound
                // again, another tap sends the same code.
                MenuManageActivity.updateSellStatus(owner, info.getMenu_id(), onSale ? "0" : "1");
            }
        });
        view.findViewById(R.id.text_stock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuManageActivity.showStockDialog(owner, info);
            }
        });
        view.findViewById(R.id.text_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener ignores which, so deleteMenu runs whenever ConfirmDialog calls it
                // back.
                new ConfirmDialog(owner, "删除菜品", "确定删除" + info.getName() + "？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MenuManageActivity.deleteMenu(owner, info.getMenu_id());
                    }
                }).show();
            }
        });
        return view;
    }
}
