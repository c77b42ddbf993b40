// Stand-in for the UnionPay plugin's entry (a billing service; not served). It asks for the
// plugin's pay screen; nothing here answers, so the payment stays unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;

    /** Asks the plugin to pay the order tn; the result comes back in onActivityResult as "pay_result". */
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage("com.unionpay.uppay")
                .putExtra("tn", tn).putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
