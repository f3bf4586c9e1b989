/*
 * Receives the registration load data and city list, the shopapply_id returned by the registration
 * upload, and upload progress as a truncated percentage.
 */
package com.ixrilor.shopkeeper.activity.system.view;

import com.ixrilor.shopkeeper.activity.system.model.City;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface RegisterView extends BaseView{
    void getRegisterLoadInfoSuccess(String example,List<City> cityList);
    void registerSuccess(String shopapply_id);
    void submitProgress(int progress);
}
