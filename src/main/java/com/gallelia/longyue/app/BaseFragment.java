/*
 * Gives each tab page its view from getContentViewId, binds it, runs initView, and defers data
 * loading to lazyLoad until the page is both resumed and not hidden. The loaded flag makes that
 * happen once per view. The toast and progress helpers forward to the host activity.
 */
package com.gallelia.longyue.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;

/**
 * Base of the tab pages: inflates getContentViewId, binds, calls initView(), and calls lazyLoad()
 * the first time the page is shown. The view callbacks do nothing by default.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * getClass gives the subclass, so the tag is the concrete page's name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    private boolean loaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(savedInstanceState), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public abstract int getContentViewId(Bundle savedInstanceState);

    public abstract void initView();

    /** Runs once, when the page is first shown. */
    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        showLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showLoad();
    }

    /**
     * Checked from both onResume and onHiddenChanged because a page can become visible either way;
     * for example, a page added hidden skips the load on resume and loads when it is shown.
     */
    private void showLoad() {
        if (!loaded && isResumed() && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    /**
     * The host must be a BaseActivity and the fragment attached, or the cast or call fails.
     */
    public void showToast(String message) {
        ((BaseActivity) getActivity()).showToast(message);
    }

    public void showProgressDialog() {
        ((BaseActivity) getActivity()).showProgressDialog();
    }

    public void closeProgressDialog() {
        ((BaseActivity) getActivity()).closeProgressDialog();
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
    }

    @Override
    public void onSuccess(BaseListModel model, int requestId) {
    }

    @Override
    public void onError(int code, String message, int requestId) {
    }

    @Override
    public void onFileSuccess(BaseModel model, int requestId) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view so a recreated view loads its data again.
        loaded = false;
    }
}
