// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): what a refresh layout
// hands its header when the header is set up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
