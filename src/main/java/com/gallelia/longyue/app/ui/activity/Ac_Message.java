/*
 * Shows the member's messages in a list that pages 10 at a time, with pull-to-refresh and
 * load-more. initView sets up the presenter, adapter and refresh listeners, then starts the first
 * load. Each listener sets mPageNo and isRefresh before calling getData. The onSuccess and onError
 * callbacks then read those same fields to decide whether to replace or append the list, when to
 * stop paging, and whether to roll the page back. Tapping an item opens a web view on its memo,
 * marks it read locally and requests its details.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.adapter.MessageAdapter;
import com.gallelia.longyue.app.listener.CustomOnClick;
import com.gallelia.longyue.app.model.MessageModel;
import com.gallelia.longyue.app.persenter.impl.MessagePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class Ac_Message extends BaseActivity{
    /**
     * Request code for the list call; onSuccess and onError act only when it comes back.
     */
    public static final int MESSAGE_ACTION = 10001;

    /**
     * Request code for the details call fired on a tap; onSuccess here only handles
     * MESSAGE_ACTION.
     */
    public static final int MESSAGE_DETAILS_ACTION = 10002;

    @BindView(R.id.rcy_message)
    RecyclerView rcy_message;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    MessagePresenterImpl messagePresenter;

    MessageAdapter messageAdapter;

    String memberNo;

    /**
     * Shared with the adapter. A refresh replaces it with the response list and a load-more
     * appends to it. The click handler indexes it by adapter position, so it must match what the
     * adapter shows.
     */
    List<MessageModel> messageModels = new ArrayList<>();

    /**
     * One-based page number sent with each request.
     */
    int mPageNo =1;
    /**
     * Set by the listener that started the request, so onSuccess knows whether to replace or
     * append.
     */
    boolean isRefresh = true;

    @Override
    public int getContentViewId(final Bundle savedInstanceState) {
        return R.layout.ac_message;
    }

    @Override
    public void initView() {
        initTitle(getResources().getString(R.string.message_center));

        messagePresenter = new MessagePresenterImpl(this);
        memberNo = SharedPreferencesUtil.getString("com.gallelia.longyue","memberNo");
        messageAdapter = new MessageAdapter(mContext,messageModels,R.layout.item_message,customOnClick);
        rcy_message.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_message.setAdapter(messageAdapter);

        // Resets to page 1 and re-enables load-more, which a short earlier page may have turned
        // off.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });

        // Advances the page before asking for it.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            mPageNo += 1;
            getData();
        });
        // Fires the refresh listener, so the first load takes the same path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    public void getData(){
        // The page size "10" must match the size-below-10 checks in onSuccess; page 3 sends "3"
        // and "10".
        messagePresenter.getMessageList(MESSAGE_ACTION,memberNo,String.valueOf(mPageNo),"10");
    }


    @Override
    public void onSuccess(BaseListModel model, int requestCode) {
        super.onSuccess(model, requestCode);
        // Both are ended because this callback cannot tell which gesture started the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (requestCode == MESSAGE_ACTION){
            tv_empty.setVisibility(View.GONE);
            if (isRefresh){
                messageModels = model.getData();
                messageAdapter.setListData(messageModels);
                // A first page of fewer than 10 items is the last one; 7 items turns load-more off
                // until the next refresh.
                if (messageModels.size()<10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }else {
                // load more
                messageModels.addAll(model.getData());
                messageAdapter.setListData(messageModels);
                // The same end-of-data rule applies to appended pages; a null data list also stops
                // paging.
                if (model.getData() == null || model.getData().size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }

        }
    }

    @Override
    public void onError(int code, String message, int action) {
        super.onError(code, message, action);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // The empty text is shown only for error code 3 on the first page.
        if (code == 3 && mPageNo == 1){
            tv_empty.setVisibility(View.VISIBLE);
        }
        // A failed load-more goes back a page, so the next pull asks for the same page again.
        if (!isRefresh && action == MESSAGE_ACTION) {
            mPageNo -= 1;
        }
    }

    CustomOnClick customOnClick = new CustomOnClick() {
        @Override
        public void onClick(String object, int position) {
            Intent intent = new Intent(mContext,Ac_WebView.class);
            intent.putExtra("url",messageModels.get(position).getMemo());
            intent.putExtra("title","消息详情");
            mContext.startActivity(intent);
            // The read flag is set and redrawn locally before the details call, so it shows at
            // once.
            messageModels.get(position).setReadStatus(1);
            messageAdapter.notifyDataSetChanged();
            messagePresenter.getMessageDetails(MESSAGE_DETAILS_ACTION,messageModels.get(position).getMessageId());
        }
    };

}
