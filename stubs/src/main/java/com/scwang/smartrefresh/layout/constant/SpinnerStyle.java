// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): how a header moves
// while the content is pulled (the stand-in slides it in with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
