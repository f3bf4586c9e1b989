/*
 * Single callback through which a presenter delivers a loaded list of Record entries to its
 * screen.
 */
package com.ixrilor.shopkeeper.activity.slide.view;

import com.ixrilor.shopkeeper.activity.slide.model.Record;
import com.ixrilor.shopkeeper.base.BaseView;

import java.util.List;

public interface PresentRecordView extends BaseView {
    void getPresentRecordSuccess(List<Record> list);

}
