/*
 * Builds each screen's view tree in code: a vertical column with the title bar on top and the
 * subclass layout under it. It then binds the views and hands over to initView. It also offers a
 * toast, a reused progress dialog, keyboard hiding and the title bar setup, and gives empty
 * BaseView callbacks so subclasses override only the replies they need.
 */
package com.gallelia.longyue.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.toolbar.ToolbarOptions;

/**
 * Base of every screen: a title bar (shown once initTitle is called) above the layout from
 * getContentViewId, the bound views, then initView(). The view callbacks do nothing by default.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Points at this activity, for code that needs a context or an activity.
     */
    protected Activity mContext;

    private View titleBar;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated with attachToRoot false and then added, so it is the first child and stays
        // above the content.
        titleBar = getLayoutInflater().inflate(R.layout.title_bar, root, false);
        root.addView(titleBar);
        // Inflating into root attaches the subclass layout as the next child, below the title bar.
        getLayoutInflater().inflate(getContentViewId(savedInstanceState), root);
        setContentView(root);
        // Binding must follow setContentView so the views exist, and initView comes after so the
        // bound fields are already set.
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getContentViewId(Bundle savedInstanceState);

    public abstract void initView();

    public void initTitle(String title) {
        initTitle(new ToolbarOptions(new ToolbarOptions.Builder().titleText(title)));
    }

    /** Shows the title bar: back (leftMenuOnClick, else Back), the title and the right image. */
    public void initTitle(ToolbarOptions options) {
        titleBar.setVisibility(View.VISIBLE);
        ((TextView) titleBar.findViewById(R.id.title_bar_title)).setText(options.titleText);
        titleBar.findViewById(R.id.title_bar_back).setOnClickListener(options.leftMenuOnClick != null
                ? options.leftMenuOnClick : v -> onBackPressed());
        // Zero means no image resource; the right view is then left untouched.
        if (options.rightMenuImage != 0) {
            ImageView right = titleBar.findViewById(R.id.title_bar_right);
            right.setImageResource(options.rightMenuImage);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(options.rightMenuOnClick);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        // Created once and reused, so repeated calls update the message of the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideSoftKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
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
    protected void onDestroy() {
        // Dismissing before the activity goes away keeps a showing dialog from outliving its
        // window.
        closeProgressDialog();
        super.onDestroy();
    }
}
