// Stand-in for the Aliyun HTTPDNS SDK (not served by any registry): which address families a
// resolution asks for.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4, v6, both
}
