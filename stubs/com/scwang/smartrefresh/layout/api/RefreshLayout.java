// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): only what the app calls.
package com.scwang.smartrefresh.layout.api;

/** The layout a refresh or load-more listener is called with. */
public interface RefreshLayout {
}
