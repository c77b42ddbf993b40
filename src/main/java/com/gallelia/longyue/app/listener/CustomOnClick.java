package com.gallelia.longyue.app.listener;

public interface CustomOnClick {
    /** A row was tapped; object identifies the row's item. */
    void onClick(String object, int position);
}
