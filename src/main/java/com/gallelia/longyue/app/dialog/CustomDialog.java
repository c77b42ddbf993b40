/*
 * Shows a themed two-button prompt and reports which button was pressed to one listener, leaving
 * dismissal to it.
 */
package com.gallelia.longyue.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.gallelia.longyue.R;

/**
 * A prompt with a title, a message and two buttons; the listener learns which one was pressed.
 */
public class CustomDialog extends Dialog {

    public interface OnCloseListener {
        /** confirm is true for the confirm button, false for the cancel one. */
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * All four texts are fixed at construction and applied in onCreate, when the dialog is first
     * shown.
     */
    private final String content, title, cancelText, confirmText;
    private final OnCloseListener listener;

    public CustomDialog(Context context, int themeResId, String content, String title, String cancelText,
                        String confirmText, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog_custom must contain the four text views looked up below.
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView cancel = findViewById(R.id.tv_dialog_cancel);
        cancel.setText(cancelText);
        // Neither button dismisses the dialog here; the listener receives the dialog so it can
        // close it.
        cancel.setOnClickListener(v -> listener.onClick(this, false));
        TextView confirm = findViewById(R.id.tv_dialog_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> listener.onClick(this, true));
    }
}
