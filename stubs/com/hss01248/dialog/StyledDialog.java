// Stand-in for DialogUtil by hss01248 (com.hss01248.dialog, not served): only what the app calls,
// on a plain platform dialog.
package com.hss01248.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

public class StyledDialog {
    private static Context context;

    /** The screen the dialogs are built on. */
    public static void init(Context c) {
        context = c;
    }

    /** A sheet of rows with a cancel button below; show() shows it and returns the dialog. */
    public static AlertDialog.Builder buildBottomItemDialog(List<? extends CharSequence> words, CharSequence bottomTxt,
                                                            MyItemDialogListener listener) {
        return new AlertDialog.Builder(context)
                .setItems(words.toArray(new CharSequence[0]), (dialog, which) -> listener.onItemClick(words.get(which), which))
                .setNegativeButton(bottomTxt, null);
    }
}
