/*
 * Shows the return-car checklist from the cached InitAppModel and lets the user mark items by
 * tapping them. A tap flips the item's isLost flag and hands the list back to the adapter. The
 * next button scans every item and finishes with RESULT_OK only when none has getIsLost false.
 * Otherwise it shows a toast and keeps the screen open.
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.AppApplication;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.adapter.AutomaticListSysDictAdapter;
import com.gallelia.longyue.app.listener.CustomOnItemClick;
import com.gallelia.longyue.app.model.AutomaticListSysDictModel;
import com.gallelia.longyue.app.model.InitAppModel;

import java.util.ArrayList;
import java.util.List;

public class Ac_ReturnCarCheck extends BaseActivity {
    @BindView(R.id.rec_check)
    RecyclerView rec_check;
    String orderNo;
    List<AutomaticListSysDictModel> automaticListSysDict = new ArrayList<>();
    InitAppModel initAppModel;
    AutomaticListSysDictAdapter automaticListSysDictAdapter;
    boolean isCheck;
    /**
     * The position indexes automaticListSysDict, which initView sets to the same list it gives the
     * adapter, so the flag is flipped on the row that was tapped.
     */
    CustomOnItemClick customOnItemClick = new CustomOnItemClick() {
        @Override
        public void onClick(View v, int position) {
            automaticListSysDict.get(position).setIsLost(!automaticListSysDict.get(position).getIsLost());
            // The adapter is handed the whole list again rather than a single changed row.
            automaticListSysDictAdapter.setListData(automaticListSysDict);
        }
    };

    @OnClick(R.id.btn_next)
    public void onNext() {
        // isCheck starts true and is cleared by any item whose getIsLost is false. An empty list,
        // such as the initial ArrayList when no InitAppModel is cached, leaves it true, so the
        // screen finishes at once with RESULT_OK.
        isCheck=true;
        for (int i=0;i<automaticListSysDict.size();i++){
            if (!automaticListSysDict.get(i).getIsLost()){
                isCheck=false;
            }
        }
        if (!isCheck){
            showToast("请认真做好各项检查！");
            return;
        }
        // The result is set before finish so the calling activity receives RESULT_OK. No data
        // intent is attached.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void initView() {
        initTitle("还车检查");
        orderNo = getIntent().getStringExtra("orderNo");
        // The checklist comes from the cached InitAppModel. When that is absent, no layout manager
        // or adapter is attached and the checklist stays empty.
        initAppModel = (InitAppModel) SharedPreferencesUtil.getPreferences(AppApplication.getInstance(), "com.gallelia.longyue", "initAppModel");
        if (initAppModel != null) {
            automaticListSysDict = initAppModel.getAutomaticListSysDict();
            automaticListSysDictAdapter = new AutomaticListSysDictAdapter(mContext, automaticListSysDict, customOnItemClick);
            rec_check.setLayoutManager(new LinearLayoutManager(mContext));
            rec_check.setAdapter(automaticListSysDictAdapter);
        }
    }
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_return_car_check;
    }
}
