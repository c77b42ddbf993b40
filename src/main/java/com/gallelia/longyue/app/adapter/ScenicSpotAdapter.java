/*
 * Shows tour guides as rows of picture, name and summary, using a layout chosen by the caller.
 */
package com.gallelia.longyue.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.listener.CustomOnItemClick;
import com.gallelia.longyue.app.model.TraveGuidesModel;
import com.gallelia.longyue.app.utils.PicassoUtils;

import java.util.List;

/**
 * Tour rows: picture, name and summary.
 */
public class ScenicSpotAdapter extends BaseRecyclerAdapter<TraveGuidesModel> {
    /**
     * The layout given must contain tv_name, tv_summary and img_pic, which bind looks up in each
     * row.
     */
    public ScenicSpotAdapter(Context mContext, List<TraveGuidesModel> list, int layoutRes, CustomOnItemClick listener) {
        super(mContext, list, layoutRes, listener);
    }

    @Override
    protected void bind(View view, TraveGuidesModel item) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getTourName());
        ((TextView) view.findViewById(R.id.tv_summary)).setText(item.getSummary());
        // Image loading is left to PicassoUtils.loadHearImg, which gets the row's image view, the
        // context and the tour image value.
        PicassoUtils.loadHearImg((ImageView) view.findViewById(R.id.img_pic), mContext, item.getTourImg());
    }
}
