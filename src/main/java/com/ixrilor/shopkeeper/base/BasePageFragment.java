/*
 * Base for pages that build their view through the subclass's setFragmentView, bind ButterKnife
 * fields to it, then call initView and setListener in that order; setUserVisibleHint records
 * visibility in isVisible and calls lazyLoad whenever the page becomes visible.
 */
package com.ixrilor.shopkeeper.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 懒加载的 Fragment：可见时调用 lazyLoad()
 */
public abstract class BasePageFragment extends Fragment {

    protected boolean isVisible;

    private Toast toast;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = setFragmentView(inflater, container);
        ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // lazyLoad runs on every switch to visible, not only the first, and the hint can arrive
        // before onCreateView, so subclasses must not assume their views exist.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public abstract View setFragmentView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void setListener();

    protected abstract void lazyLoad();

    public void showToast(String string) {
        if (getActivity() == null) {
            return;
        }
        // One Toast is reused, so a quick series of messages replaces the shown text instead of
        // queueing several toasts.
        if (toast == null) {
            toast = Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT);
        } else {
            toast.setText(string);
        }
        toast.show();
    }
}
