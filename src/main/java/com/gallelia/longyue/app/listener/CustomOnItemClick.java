/*
 * Callback for a click on a list row: the clicked view and its position.
 */
package com.gallelia.longyue.app.listener;

import android.view.View;

public interface CustomOnItemClick {
    void onClick(View v, int position);
}
