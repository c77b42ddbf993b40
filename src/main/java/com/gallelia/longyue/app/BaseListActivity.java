package com.gallelia.longyue.app;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.adapter.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of the member's records, ten a page: page 1 on open and on pull to refresh, the
 * next page on load more, a short page ends load-more, and code 3 on page 1 shows the empty view.
 * Each row is the text of rowText.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    @BindView(R.id.rcy_list)
    RecyclerView rcy_list;

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    protected List<T> list = new ArrayList<>();

    protected BaseRecyclerAdapter<T> adapter;

    protected String memberNo;

    int mPageNo = 1;

    boolean isRefresh = true;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_list;
    }

    @Override
    public void initView() {
        memberNo = SharedPreferencesUtil.getString("com.gallelia.longyue", "memberNo");
        adapter = new BaseRecyclerAdapter<T>(mContext, list, R.layout.item_text, (view, position) -> onItemClick(list.get(position))) {
            @Override
            protected void bind(View view, T item) {
                ((TextView) view).setText(rowText(item));
            }
        };
        rcy_list.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_list.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            requestPage(String.valueOf(mPageNo));
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            mPageNo += 1;
            requestPage(String.valueOf(mPageNo));
        });
        mRefreshLayout.autoRefresh();
    }

    /** Asks the presenter for one page; its reply comes back to onSuccess(BaseListModel). */
    protected abstract void requestPage(String pageNo);

    protected abstract String rowText(T item);

    protected void onItemClick(T item) {
    }

    @Override
    public void onSuccess(BaseListModel model, int requestId) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        tv_empty.setVisibility(View.GONE);
        List<T> data = model.getData();
        if (isRefresh) {
            list.clear();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
        if (data.size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onError(int code, String message, int requestId) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (code == 3 && mPageNo == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            showToast(message);
        }
        // A failed load-more goes back a page, so the next pull asks for the same page again.
        if (!isRefresh) {
            mPageNo -= 1;
        }
    }
}
