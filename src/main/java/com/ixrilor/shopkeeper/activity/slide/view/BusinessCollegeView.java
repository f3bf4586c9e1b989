/*
 * Single callback through which a presenter delivers a loaded list of BusinessCollege entries to
 * its screen.
 */
package com.ixrilor.shopkeeper.activity.slide.view;

import com.ixrilor.shopkeeper.activity.slide.model.BusinessCollege;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface BusinessCollegeView extends BaseView {
    void getBusinessCollegeSuccess(List<BusinessCollege> list);

}
