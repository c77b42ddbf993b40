/*
 * Shows the installed name and version, asks the server for the newest version and, if its code is
 * higher, downloads it. initView reads the installed versionCode before starting the check, and
 * onSuccess needs that value. The download result comes back through onFileSuccess, while a
 * failure of either request ends in a toast.
 */
package com.gallelia.longyue.app.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ailen.core.network.model.BaseModel;
import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseActivity;
import com.gallelia.longyue.app.model.VersionUpdate;
import com.gallelia.longyue.app.persenter.impl.UpdatePresenterImpl;

/**
 * The app's name and version, and the newest version; a newer one is fetched into the app's
 * files folder.
 */
public class Ac_AboutUs extends BaseActivity {

    private static final int CHECK_VERSION_ACTION = 10001;
    private static final int DOWNLOAD_ACTION = 10002;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_new_version)
    TextView tv_new_version;

    UpdatePresenterImpl updatePresenter;

    int versionCode;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_about_us;
    }

    @Override
    public void initView() {
        initTitle("关于我们");
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Kept for onSuccess: for example, a server code of 12 against an installed 10 starts
            // a download, while 10 or lower shows the up-to-date text.
            versionCode = info.versionCode;
            tv_version.setText(getString(R.string.app_name) + " " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always found; the catch only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
        updatePresenter = new UpdatePresenterImpl(this);
        updatePresenter.checkVersion(CHECK_VERSION_ACTION);
    }

    @Override
    public void onSuccess(BaseModel model, int requestId) {
        VersionUpdate version = (VersionUpdate) model.getData();
        if (version.getVersionCode() > versionCode) {
            tv_new_version.setText("发现新版本 " + version.getVersionName() + "，正在下载...");
            String url = version.getDownloadUrl();
            // The file name is the text after the last slash, e.g. a/b/app.apk gives app.apk; with
            // no slash, lastIndexOf gives -1 and the whole URL is used.
            updatePresenter.fileDownload(DOWNLOAD_ACTION, url, getFilesDir().getPath(), url.substring(url.lastIndexOf('/') + 1));
        } else {
            tv_new_version.setText("已是最新版本 " + version.getVersionName());
        }
    }

    @Override
    public void onFileSuccess(BaseModel model, int requestId) {
        tv_new_version.setText("新版本已下载：" + model.getData());
    }

    @Override
    public void onError(int code, String message, int requestId) {
        showToast(message);
    }
}
