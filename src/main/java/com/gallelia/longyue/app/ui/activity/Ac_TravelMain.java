/*
 * Launcher screen with three rental and travel tabs held as fragments that are shown or hidden in
 * place. It also has entries for messages and the member area. On start it reads a last known
 * location, or 0, 0 without one or without permission, and sends it with the app configuration
 * request. The reply is stored in shared preferences.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.InitAppModel;
import com.gallelia.longyue.app.persenter.impl.HomePresenterImpl;
import com.gallelia.longyue.app.ui.fragment.Frg_LongRental;
import com.gallelia.longyue.app.ui.fragment.Frg_ShortRental;
import com.gallelia.longyue.app.ui.fragment.Frg_Travel;

/**
 * The launcher: the short-rental, long-rental and travel tabs, the message entry and the member
 * entry. On open it fetches the app configuration and stores it.
 */
public class Ac_TravelMain extends BaseActivity {

    /**
     * The only request this activity sends, so onSuccess does not check the id.
     */
    private static final int INIT_APP_ACTION = 10001;

    @BindView(R.id.tv_tab_short)
    TextView tv_tab_short;

    @BindView(R.id.tv_tab_long)
    TextView tv_tab_long;

    @BindView(R.id.tv_tab_travel)
    TextView tv_tab_travel;

    /**
     * Indexed like the tab views in showTab: 0 short rental, 1 long rental, 2 travel.
     */
    Fragment[] fragments;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_travel_main;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.app_name));
        fragments = new Fragment[]{new Frg_ShortRental(), new Frg_LongRental(), new Frg_Travel()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the fragment manager already holds the tagged fragments, so those
            // are reused instead of adding duplicates.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.fl_content, fragments[i], "tab" + i).hide(fragments[i]);
            }
        }
        // Commits synchronously so that all fragments are added before showTab's own transaction
        // shows one of them.
        transaction.commitNow();
        showTab(0);
        // Stays 0, 0 when no enabled provider has a last fix or when location permission is
        // missing.
        double lat = 0, lon = 0;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Takes the first enabled provider that has a non-null last known fix; no new fix is
            // requested.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    lat = location.getLatitude();
                    lon = location.getLongitude();
                    break;
                }
            }
        } catch (SecurityException e) {
            // no location permission: 0, 0
        }
        new HomePresenterImpl(this).initAppConfig(INIT_APP_ACTION, lat, lon);
    }

    /**
     * Shows exactly one fragment, hides the other two, and colours the selected tab green and the
     * rest grey.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TextView[] tabs = {tv_tab_short, tv_tab_long, tv_tab_travel};
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == index ? R.color.green_63 : R.color.color_c33));
        }
        transaction.commitNow();
    }

    @OnClick({R.id.tv_tab_short, R.id.tv_tab_long, R.id.tv_tab_travel, R.id.tv_message, R.id.tv_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_short:
                showTab(0);
                break;
            case R.id.tv_tab_long:
                showTab(1);
                break;
            case R.id.tv_tab_travel:
                showTab(2);
                break;
            case R.id.tv_message:
                startActivity(new Intent(mContext, Ac_Message.class));
                break;
            case R.id.tv_member:
                // With no stored memberNo the member entry goes to login instead of the personal
                // center.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo"))) {
                    Intent intent = new Intent(mContext, Ac_Login.class);
                    intent.putExtra("type", 10086);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, Ac_PersonalCenter.class));
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        InitAppModel initAppModel = (InitAppModel) model.getData();
        // Stores the whole configuration under "initAppModel" and the callCommissioner value as
        // its own string for readers that need only that.
        SharedPreferencesUtil.putPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "initAppModel", initAppModel);
        SharedPreferencesUtil.putString("com.gallelia.longyue", "callCommissioner", initAppModel.getCallCommissioner());
    }
}
