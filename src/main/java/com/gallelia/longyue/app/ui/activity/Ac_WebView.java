/*
 * Loads the page from the "url" extra into a WebView under the "title" extra. Links open inside
 * the same view.
 */
package com.gallelia.longyue.app.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;

/**
 * Shows the page of extra "url" under the title of extra "title".
 */
public class Ac_WebView extends BaseActivity {

    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_web_view;
    }

    @Override
    public void initView() {
        initTitle(getIntent().getStringExtra("title"));
        // With a plain WebViewClient set, tapped links load in this view instead of being handed
        // to another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
