/*
 * Resolves host names to IP addresses through the HttpDns library, behind a lazily created,
 * double-checked singleton. initDomainResolve sets up the service only when a feature switch is
 * on: it enables HTTPS lookups and cached and expired-IP reuse, and pre-resolves the hosts taken
 * from HttpServerManager's domain set. getHttpDns repeats that setup whenever the service is still
 * null. getIP uses the service to turn a host name into InetAddress objects, and returns null when
 * the switch is off or no address comes back.
 */
package com.velbetix.lib.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.alibaba.sdk.android.httpdns.RequestIpType;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.FunctionSwitchManager;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.network.domain.HttpServerManager;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * HTTPDNS 管理器
 * 1、初始化注册
 * 2、通过url,返回解析IP集合
 * 3、域名数组注册
 */
public class HttpDNSManager {

    private HttpDnsService mHttpDnsService;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static HttpDNSManager mHttpDNSManager;

    public static HttpDNSManager getInstance() {
        if (mHttpDNSManager == null) {
            synchronized (HttpDNSManager.class) {
                if (mHttpDNSManager == null) {
                    mHttpDNSManager = new HttpDNSManager();
                }
            }
        }
        return mHttpDNSManager;
    }
    /**
     * 初始化域名解析
     */
    public void initDomainResolve() {
        /**
         * 功能开关未打开时不启用HttpDNS
         */
        if (!FunctionSwitchManager.Companion.getInstance().isAliHttpDNSFunctionOpen()){
            return;
        }
        String accountId; // 必填：须填写自己的账户ID。
        accountId = "YOUR_HTTPDNS_ACCOUNT_ID";
        HttpDnsService service =
                HttpDns.getService(BaseApplication.instance, accountId);
        mHttpDnsService = service;
        //使用HTTPS请求解析
        mHttpDnsService.setHTTPSRequestEnabled(true);
        //网络环境发生变化时，重新设置预解析
        mHttpDnsService.setPreResolveAfterNetworkChanged(true);
        //可批量预解析
        mHttpDnsService.setPreResolveHosts(getDomains(), RequestIpType.both);
        //超时设置
        mHttpDnsService.setTimeoutInterval(10 * 1000);
        //是否打开过期IP功能
        mHttpDnsService.setExpiredIPEnabled(true);
        //是否打开本地缓存功能
        mHttpDnsService.setCachedIPEnabled(true);
    }

    /**
     * 获取域名
     * @return  域名
     */
    private ArrayList<String> getDomains() {
        // Each entry is parsed as a URL and only its host part is kept, dropping scheme, port and
        // path. Entries that fail to parse are logged and skipped, so the list can be shorter than
        // the set.
        Set<String> domains = HttpServerManager.getInstance().domainSet;
        ArrayList<String> strings = new ArrayList<>();
        for(String item : domains) {
            try {
                URL url = new URL(item);
                strings.add(url.getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return strings;
    }
    private static void logResult(String formattedStr) {
        MyLog.info("HttpDns==resultILogger:" +formattedStr);
    }

    public HttpDnsService getHttpDns() {
        // Lazily retries setup; if the switch is still off, the field stays null and callers get
        // null.
        if (mHttpDnsService == null) {
            initDomainResolve();
        }
        return mHttpDnsService;
    }

    @Nullable
    public List<InetAddress> getIP(String hostName) {
        if (getHttpDns() == null){
            return null;
        }
        //注：当要获取IPv6地址时需使用 getIpv6ByHostAsync，具体参考文档。
        String ip = getHttpDns().getIpByHostAsync(hostName);
        if (!TextUtils.isEmpty(ip)) {
            try {
                // Because ip is a literal address, getAllByName only parses it and does not run a
                // DNS query.
                InetAddress[] addresses = InetAddress.getAllByName(ip);
                return getIpList(addresses);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        // Reached when the single lookup is empty or fails to parse. Unparsable entries are
        // skipped, so a non-empty ips array can still produce an empty list, which is returned
        // rather than null.
        String[] ips =  getHttpDns().getIpsByHostAsync(hostName);
        if (ips != null && ips.length > 0) {
            List<InetAddress> list = new ArrayList<>();
            for (String i : ips) {
                InetAddress inetAddress = null;
                try {
                    inetAddress = InetAddress.getByName(i);
                    list.add(inetAddress);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }

            }
            return list;
        }
        return null;
    }

    private List<InetAddress> getIpList(InetAddress[] InetAddress) {
        // Null or empty input maps to null, which getIP passes on to its caller.
        if (InetAddress == null || InetAddress.length <= 0){
            return null;
        }
        List<InetAddress> list = new ArrayList<>();
        for (InetAddress inetAddress : InetAddress) {
            list.add(inetAddress);
        }
        return list;
    }
}
