/*
 * Shows travel tab entries as single text rows with an icon, using the item_today layout.
 */
package com.gallelia.longyue.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.listener.CustomOnItemClick;
import com.gallelia.longyue.app.model.TodayModel;

import java.util.List;

/**
 * Travel tab rows: an icon and a name.
 */
public class ToadyDealAdapter extends BaseRecyclerAdapter<TodayModel> {
    public ToadyDealAdapter(Context mContext, List<TodayModel> list, CustomOnItemClick listener) {
        super(mContext, list, R.layout.item_today, listener);
    }

    @Override
    protected void bind(View view, TodayModel item) {
        // item_today's root must be a TextView, since the row is cast directly.
        TextView name = (TextView) view;
        name.setText(item.getName());
        // The icon resource is drawn to the left of the text; the zeros leave the other sides
        // without drawables.
        name.setCompoundDrawablesWithIntrinsicBounds(item.getImgId(), 0, 0, 0);
    }
}
