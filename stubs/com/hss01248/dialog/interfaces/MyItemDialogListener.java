// Stand-in for DialogUtil by hss01248 (com.hss01248.dialog, not served): only what the app calls.
package com.hss01248.dialog.interfaces;

public abstract class MyItemDialogListener {
    public abstract void onItemClick(CharSequence text, int position);
}
