// Stand-in for QMUI's message dialog (served only as QMUI 2.x, an AndroidX build whose dialogs need
// its own theme): title, message and up to three actions on a plain platform dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class QMUIDialog extends AlertDialog {
    QMUIDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder {
        /** The first action is the negative button, the second the positive, the third the neutral. */
        private static final int[] BUTTONS = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};
        private final QMUIDialog dialog;
        private int actions;

        public MessageDialogBuilder(Context context) {
            dialog = new QMUIDialog(context);
        }

        public MessageDialogBuilder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public MessageDialogBuilder addAction(String text, QMUIDialogAction.ActionListener listener) {
            int index = actions++;
            dialog.setButton(BUTTONS[index], text, (d, which) -> listener.onClick(dialog, index));
            return this;
        }

        public QMUIDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
