/*
 * Shows a vertical RecyclerView with one fixed entry, an item named 攻略 with the icon_lvyou image,
 * and opens Ac_TravelGuides when that entry is tapped. initView builds the list. The click handler
 * finds the tapped item by position and chooses what to do from its name.
 */
package com.gallelia.longyue.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseFragment;
import com.gallelia.longyue.app.adapter.ToadyDealAdapter;
import com.gallelia.longyue.app.listener.CustomOnItemClick;
import com.gallelia.longyue.app.model.TodayModel;
import com.gallelia.longyue.app.ui.activity.Ac_TravelGuides;

import java.util.ArrayList;
import java.util.List;

//旅游出行
public class Frg_Travel extends BaseFragment {


    private ToadyDealAdapter toadyDealAdapter;
    @BindView(R.id.today_special_offer)
    RecyclerView today_special_offer;
    /**
     * Shared by the adapter and the click handler, which reads names from it by position.
     */
    List<TodayModel> todayModels=new ArrayList<>();

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        TodayModel todayModel=new TodayModel();
        todayModel.setName("攻略");
        todayModel.setImgId(R.mipmap.icon_lvyou);

        // This entry's name must match a case label in customOnItemClick, or tapping it does
        // nothing.
        todayModels.add(todayModel);

        toadyDealAdapter = new ToadyDealAdapter(mContext,todayModels,customOnItemClick);
        today_special_offer.setLayoutManager(linearLayoutManager);
        today_special_offer.setAdapter(toadyDealAdapter);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frg_travel;
    }

    @Override
    protected void lazyLoad() {
        // Nothing is loaded here because the list is fixed; it only writes a log line.
        Log.e(TAG,"执行");
    }

    CustomOnItemClick customOnItemClick = new CustomOnItemClick() {
        @Override
        public void onClick(View v, int position) {
            String name = todayModels.get(position).getName();
            // Names without a matching case are ignored, so each new entry needs its own case
            // here.
            switch (name){
                case "攻略":
                    startActivity(new Intent(mContext, Ac_TravelGuides.class));
                    break;
            }
        }
    };
}
