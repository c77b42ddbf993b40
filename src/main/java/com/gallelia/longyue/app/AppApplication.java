/*
 * Keeps a static reference to the running application and initializes the utility library and
 * SharedPreferencesUtil before any screen starts; getInstance is null until onCreate runs.
 */
package com.gallelia.longyue.app;

import android.app.Application;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.blankj.utilcode.util.Utils;

public class AppApplication extends Application {
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        SharedPreferencesUtil.init(this);
    }
}
