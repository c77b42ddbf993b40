/*
 * Shows travel guides by hosting one Frg_ScenicSpot in fl_content. It passes the guide label as
 * "dictId" and an empty order bean as "orderBean".
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.CreateOrderBean;
import com.gallelia.longyue.app.ui.fragment.Frg_ScenicSpot;

/**
 * Travel guides: the tours of the guide label, in one Frg_ScenicSpot.
 */
public class Ac_TravelGuides extends BaseActivity {

    /** The tour label (LabelType) of the guides. */
    public static final String GUIDE_LABEL = "1";

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_travel_guides;
    }

    @Override
    public void initView() {
        initTitle("旅游攻略");
        Bundle arguments = new Bundle();
        arguments.putString("dictId", GUIDE_LABEL);
        // A new CreateOrderBean is passed in, since this screen starts from no order.
        arguments.putSerializable("orderBean", new CreateOrderBean());
        Frg_ScenicSpot fragment = new Frg_ScenicSpot();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }
}
