package com.ixrilor.shopkeeper.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrilor.shopkeeper.util.ToastUtil;

import java.util.List;

/**
 * What the menu screens do with a list they load: the rows replace the old ones, the list or its
 * empty note shows, and a failure offers a retry while there is nothing to show.
 */
final class ListLoad {

    private ListLoad() {
    }

    static <T> void loaded(List<T> rows, List<T> result, BaseAdapter adapter, SwipeRefreshLayout top,
                           SwipeRefreshLayout bottom, ProgressBar progressBar, TextView retryButton) {
        rows.clear();
        rows.addAll(result);
        adapter.notifyDataSetChanged();
        ended(top, bottom, progressBar);
        retryButton.setVisibility(View.GONE);
        top.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        bottom.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    static void failed(List<?> rows, String message, SwipeRefreshLayout top, SwipeRefreshLayout bottom,
                       ProgressBar progressBar, TextView retryButton) {
        ended(top, bottom, progressBar);
        if (rows.isEmpty()) {
            top.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }
        ToastUtil.show(retryButton.getContext(), message);
    }

    private static void ended(SwipeRefreshLayout top, SwipeRefreshLayout bottom, ProgressBar progressBar) {
        top.setRefreshing(false);
        bottom.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }
}
