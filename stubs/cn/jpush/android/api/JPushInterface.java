// Stand-in for JPush (a push service; no served artifact holds it): no device is registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The device's push registration id; empty, as nothing registers here. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
