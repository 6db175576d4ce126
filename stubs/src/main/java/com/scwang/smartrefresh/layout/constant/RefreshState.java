// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): the states a
// SmartRefreshLayout passes through, reported to its header.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish, PullUpToLoad, Loading
}
