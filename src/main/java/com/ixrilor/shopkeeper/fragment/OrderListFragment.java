/*
 * Fills a ListView with orders from one network request made while the view is created: load
 * builds the form parameters, and the ListRequest answers this fragment through onSuccess or
 * onFailure. Rows and clicks both read the same orders list, so a click's position maps straight
 * to the tapped order.
 */
package com.ixrilor.shopkeeper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrilor.shopkeeper.R;
import com.ixrilor.shopkeeper.module.ReserveInfo;
import com.ixrilor.shopkeeper.net.ApiRequest;
import com.ixrilor.shopkeeper.network.ListRequest;
import com.ixrilor.shopkeeper.reserve.ReserveDetailActivity;
import com.ixrilor.shopkeeper.util.PrefsUtil;
import com.ixrilor.shopkeeper.util.ToastUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The station's orders of the status in the "status" argument; a row opens the order's detail.
 */
public class OrderListFragment extends Fragment implements ApiRequest.Listener<List<ReserveInfo>> {

    /**
     * Final and handed to the ArrayAdapter by reference, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private final List<ReserveInfo> orders = new ArrayList<>();
    private ArrayAdapter<ReserveInfo> adapter;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        ListView listView = (ListView) view.findViewById(R.id.lv_orders);
        adapter = new ArrayAdapter<ReserveInfo>(getActivity(), R.layout.item_reserve_order, R.id.tv_order_number, orders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView recycles or inflates item_reserve_order and fills tv_order_number
                // from the item's toString, which the lines below then overwrite.
                View row = super.getView(position, convertView, parent);
                ReserveInfo order = getItem(position);
                ((TextView) row.findViewById(R.id.tv_order_number)).setText(order.getOrdernumber());
                ((TextView) row.findViewById(R.id.tv_deliver_time)).setText("送货日期：" + order.getDelivertime());
                ((TextView) row.findViewById(R.id.tv_total_price)).setText("￥" + order.getSummoney());
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                startActivity(new Intent(getActivity(), ReserveDetailActivity.class).putExtra("reserve_id", orders.get(position).getId()));
            }
        });
        load();
        return view;
    }

    private void load() {
        ListRequest<ReserveInfo> request = new ListRequest<>(getActivity(), ReserveInfo.class);
        request.callback = this;
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("version", "v1"));
        params.add(new BasicNameValuePair("station_id", PrefsUtil.getString("shop_id")));
        // getArguments() must hold an int under "status"; without arguments this throws, and a
        // missing key sends 0.
        params.add(new BasicNameValuePair("status", String.valueOf(getArguments().getInt("status"))));
        // The tag differs per status, e.g. status 2 gives OrderListFragment_2, so requests for
        // different statuses can be told apart.
        request.start("https://api.example/stationorder/getStationOrderList", params, "OrderListFragment_" + getArguments().getInt("status"));
    }

    @Override
    public void onSuccess(List<ReserveInfo> result) {
        orders.clear();
        orders.addAll(result);
        adapter.notifyDataSetChanged();
        // The empty view appears only after a successful load returns no rows; a failure leaves
        // both the list and the empty view as they were.
        emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String message) {
        // The answer can arrive after the fragment is detached, when getActivity() is null, so the
        // toast is skipped then.
        if (getActivity() != null) {
            ToastUtil.show(getActivity(), message);
        }
    }
}
