/*
 * Callback for a brand join-in submission, reporting its result string and integer progress.
 */
package com.ixrilor.shopkeeper.activity.brand.view;

import com.ixrilor.shopkeeper.base.BaseView;

public interface BrandJoinInView extends BaseView {

    void submitBrandJoinInSuccess(String result);
    void submitProgress(int progress);

}
