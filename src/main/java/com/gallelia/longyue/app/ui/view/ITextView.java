/*
 * A TextView subclass that adds only the two-argument constructor that layout inflation calls.
 */
package com.gallelia.longyue.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The order-confirm screen's explanation text.
 */
public class ITextView extends TextView {
    public ITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
