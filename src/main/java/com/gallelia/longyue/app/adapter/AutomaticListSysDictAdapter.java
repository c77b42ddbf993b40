/*
 * Shows each checklist item as one checkbox row using the item_check layout.
 */
package com.gallelia.longyue.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.listener.CustomOnItemClick;
import com.gallelia.longyue.app.model.AutomaticListSysDictModel;

import java.util.List;

/**
 * Return-car checklist rows, ticked when the item was checked.
 */
public class AutomaticListSysDictAdapter extends BaseRecyclerAdapter<AutomaticListSysDictModel> {
    public AutomaticListSysDictAdapter(Context mContext, List<AutomaticListSysDictModel> list, CustomOnItemClick listener) {
        super(mContext, list, R.layout.item_check, listener);
    }

    @Override
    protected void bind(View view, AutomaticListSysDictModel item) {
        // The item_check layout's root must itself be a CheckBox, since the row view is cast
        // directly.
        CheckBox check = (CheckBox) view;
        check.setText(item.getName());
        // The tick follows getIsLost: true ticks and false clears, so a recycled row never keeps
        // an old state.
        check.setChecked(item.getIsLost());
    }
}
