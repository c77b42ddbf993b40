/*
 * Shows a paged list of TraveGuidesModel items in a RecyclerView with pull-to-refresh and
 * load-more. Refresh resets to page 1 and load-more advances the page. Both gestures call the
 * presenter's queryTourList with the same action code and the dictId taken from the arguments.
 * Results come back through onSuccess and onError. These read isRefresh and mPageNo, as set by
 * whichever gesture started the request, to decide whether to replace or append, and to stop
 * load-more once a page has fewer than ten items.
 */
package com.gallelia.longyue.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseFragment;
import com.gallelia.longyue.app.adapter.ScenicSpotAdapter;
import com.gallelia.longyue.app.listener.CustomOnItemClick;
import com.gallelia.longyue.app.model.CreateOrderBean;
import com.gallelia.longyue.app.model.TraveGuidesModel;
import com.gallelia.longyue.app.persenter.impl.CarInfoPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class Frg_ScenicSpot extends BaseFragment {


    @BindView(R.id.rcy_car)
    RecyclerView rcy_scenic_spot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新控件
    @BindView(R.id.tv_empty)
    TextView tv_empty;


    CarInfoPresenterImpl carInfoPresenter;
    ScenicSpotAdapter scenicSpotAdapter;
    /**
     * Page number sent with each query; it starts at 1 and every refresh resets it to 1.
     */
    int mPageNo=1;
    /**
     * Tells onSuccess whether to replace the list (true) or append to it (false).
     */
    boolean isRefresh=true;//刷新
    List<TraveGuidesModel> carModels=new ArrayList<>();
    /**
     * Action code passed to queryTourList and checked in onSuccess, so results of other types
     * leave the list alone.
     */
    public static final int CAR_ACTION=10001;
    CreateOrderBean createOrderBean;

    String dictId, memberNo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding dictId; getArguments returns null
        // when none were set, and this line would then throw.
        dictId = getArguments().getString("dictId");
        createOrderBean = (CreateOrderBean)getArguments().getSerializable("orderBean");
    }
    @Override
    public void initView() {
        carInfoPresenter = new CarInfoPresenterImpl(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.longyue","memberNo");
        scenicSpotAdapter = new ScenicSpotAdapter(mContext, carModels, R.layout.item_scenic_spot, onItemClick);
        rcy_scenic_spot.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_scenic_spot.setAdapter(scenicSpotAdapter);
        // Load-more is switched back on here because an earlier short page may have turned it off.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            showProgressDialog();
            isRefresh=true;
            mPageNo=1;
            mRefreshLayout.setEnableLoadMore(true);
            carInfoPresenter.queryTourList(CAR_ACTION, dictId, String.valueOf(mPageNo));
        });

        // The page number is raised before the request is sent; onError undoes it if the request
        // fails.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh=false;
            mPageNo=mPageNo+1;
            carInfoPresenter.queryTourList(CAR_ACTION, dictId, String.valueOf(mPageNo));
        });
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.car_list_fragment;
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh fires the refresh listener set in initView, so the first page loads the
        // first time lazyLoad runs.
        mRefreshLayout.autoRefresh();
    }
    @Override
    public void onSuccess(BaseListModel model, int type) {
        super.onSuccess(model, type);
        // Both finish calls run whichever gesture started the request, so the header or footer
        // animation always stops.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        closeProgressDialog();
        if (type==CAR_ACTION){
            tv_empty.setVisibility(View.GONE);
            if (isRefresh){
                carModels=model.getData();
                scenicSpotAdapter.setListData(carModels);
                // A page shorter than ten items, for example 7, is treated as the last one, and
                // load-more is turned off.
                if (carModels.size()<10){
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }else{
                // Appends the new page and hands the whole list back to the adapter.
                carModels.addAll(model.getData());
                scenicSpotAdapter.setListData(carModels);
                if (model.getData()==null||model.getData().size()<10){
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }
    @Override
    public void onError(int code, String message, int type) {
        super.onError(code, message, type);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Code 3 on page 1 is shown as an empty list: items are cleared and tv_empty appears. On
        // later pages, items already loaded stay.
        if (code==3&&mPageNo==1){
            carModels.clear();
            scenicSpotAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        }
        // A failed load-more goes back a page, so the next pull asks for the same page again.
        if (!isRefresh){
            mPageNo=mPageNo-1;
        }
    }

    CustomOnItemClick onItemClick = (view, position) -> {

    };

}
