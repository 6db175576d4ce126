/*
 * Holds the app's API domain, its host, a shortened first domain and a share domain as volatile
 * in-memory values backed by SharedStatusUtils, and each getter falls back to a fixed default when
 * nothing is stored. requestDynamicDomain polls the address/getInfo endpoint on a timer and passes
 * each result to saveDynamicDomain(bean). That method stores either a single host and share, which
 * updates the in-memory fields, or whole lists, which go to MMKV as JSON arrays under hostsKey and
 * sharesKey. getHosts, getShares and getShareUrlList read those arrays back.
 */
package com.velbetix.lib.network.domain;

import android.text.TextUtils;

import com.velbetix.lib.bean.DynamicDomainBean;
import com.velbetix.lib.common.utils.MMKVManager;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.config.ServerUrls;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.network.rx.RxJavaUtils;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.device.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class DynamicDomain {
    private static final String hostsKey = "hostsKey";
    private static final String sharesKey = "sharesKey";

    private DynamicDomain() {
    }

    public static String UPLOAD_HOST = "";


    private static volatile String sDynamicDomain;
    private static volatile String sDynamicDomainHost;
    private static volatile String sDynamicFirstDomain;
    private static volatile String sDynamicShareDomain;

    /**
     * The first call loads the value from storage. After that the field is returned directly, so a
     * default set here stays in memory until saveDynamicDomain replaces it.
     */
    public static String getDynamicDomain() {
        if (!TextUtils.isEmpty(sDynamicDomain)) {
            return sDynamicDomain;
        }
        sDynamicDomain = SharedStatusUtils.getDynamicDomain();
        if (TextUtils.isEmpty(sDynamicDomain)) {
            sDynamicDomain = "https://www.exchange.example";
        }

        return sDynamicDomain;
    }

    /**
     * Both branches that return a stored or cached host also load sDynamicDomain as a side effect.
     * The default host has no scheme, unlike the default domain.
     */
    public static String getDynamicDomainHost() {
        if (!TextUtils.isEmpty(sDynamicDomainHost)) {
            getDynamicDomain();
            return sDynamicDomainHost;
        }
        sDynamicDomainHost = SharedStatusUtils.getDynamicDomainHost();
        if (TextUtils.isEmpty(sDynamicDomainHost)) {
            sDynamicDomainHost = "www.exchange.example";
        } else {
            getDynamicDomain();
        }

        return sDynamicDomainHost;
    }

    public static String getDynamicFirstDomain() {
        if (!TextUtils.isEmpty(sDynamicFirstDomain)) {
            return sDynamicFirstDomain;
        }

        sDynamicFirstDomain = SharedStatusUtils.getDynamicFirstDomain();
        if (TextUtils.isEmpty(sDynamicFirstDomain)) {
            sDynamicFirstDomain = "www.exchange.example";
        }
        return sDynamicFirstDomain;
    }

    public static String getDynamicShareDomain() {
        if (!TextUtils.isEmpty(sDynamicShareDomain)) {
            return sDynamicShareDomain;
        }

        sDynamicShareDomain = SharedStatusUtils.getDynamicShareDomain();
        if (TextUtils.isEmpty(sDynamicShareDomain)) {
            sDynamicShareDomain = "https://www.exchange.example";
        }
        return sDynamicShareDomain;
    }

    private static String getFirstDomainFromDomain(String domain) {
        try {
            if (TextUtils.isEmpty(domain)) {
                return domain;
            }
            URI uri = new URI(domain);
            String host = uri.getHost();
            int firstIndex = host.indexOf('.');
            int secondIndex = host.lastIndexOf('.');
            if (firstIndex == secondIndex) {
                return host;
            }
            return host.substring(firstIndex + 1);
        } catch (Exception e) {
            e.printStackTrace();
            return domain;
        }

    }

    /**
     * The running poll timer, kept so that a second requestDynamicDomain call can stop the first
     * one.
     */
    private static Disposable mIntervalDisposable;

    /**
     * Returns null when nothing is stored or the stored text is not a valid JSON array.
     */
    public static JSONArray getHosts() {

        String jsonString = MMKVManager.Companion.getInstance().decodeString(hostsKey);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * Never returns null. On a parse failure the list may hold the entries read before the error.
     */
    public static ArrayList<String> getShareUrlList() {
        String jsonString = MMKVManager.Companion.getInstance().decodeString(sharesKey);
        ArrayList<String> shareList = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    shareList.add(jsonArray.getString(i));
                }
                return shareList;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return shareList;
    }

    public static JSONArray getShares() {

        String jsonString = MMKVManager.Companion.getInstance().decodeString(sharesKey);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * The in-flight address/getInfo request, disposed on each tick so that an older response
     * cannot be saved after a newer request has started.
     */
    private static Disposable mRequestDisposable;

    public static void requestDynamicDomain() {

        // Stops any earlier poller first, so repeated calls do not run several timers at once.
        RxJavaUtils.dispose(mIntervalDisposable);
        // Poll the domain info every 30 seconds, starting immediately
        mIntervalDisposable = Observable.interval(0, 30, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                RxJavaUtils.dispose(mRequestDisposable);
                // The request sends the device id, the account name and the current API URL.
                HashMap map = new HashMap<>();
                map.put("device_id", DeviceUtils.getDeviceId());
                map.put("account", SharedStatusUtils.getAccountName());
                map.put("domain", ServerUrls.getHttpApiUrl(null));
                mRequestDisposable = RxHttpV3.publicPost("address/getInfo", map, DynamicDomainBean.ResultBean.class, null).subscribe(new Consumer<BaseModelBeanV3<DynamicDomainBean.ResultBean>>() {
                    @Override
                    public void accept(BaseModelBeanV3<DynamicDomainBean.ResultBean> o) throws Exception {
                        // o.getResult() may be null; saveDynamicDomain(bean) returns early in that
                        // case.
                        saveDynamicDomain(o.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged. Because they are handled inside this tick's
                        // subscription, the interval keeps firing.
                        MyLog.info(throwable.getMessage());
                    }
                });
            }
        });
    }

    public static void saveDynamicDomain(DynamicDomainBean.ResultBean bean) {
        MyLog.info("saveDynamicDomain==bean=" + bean);
        if (bean == null) {
            return;
        }
        ArrayList<String> hosts = bean.hosts;
        ArrayList<String> shares = bean.shares;
        // A non-empty list takes precedence over the single field. The list path writes only to
        // MMKV and leaves sDynamicDomain and the other fields unchanged.
        if (hosts == null || hosts.size() == 0) {
            saveDynamicDomain(bean.host);
        } else {
            saveHosts(hosts);
        }

        if (shares == null || shares.size() == 0) {
            saveDynamicShareDomain(bean.share);
        } else {
            saveShares(shares);
        }
        MyLog.info("saveDynamicDomain", "sDynamicDomainHost", sDynamicDomainHost,
                "sDynamicDomain", sDynamicDomain,
                "sDynamicFirstDomain", sDynamicFirstDomain,
                "sDynamicShareDomain", sDynamicShareDomain);
    }

    /**
     * Skips empty input and values equal to the current field, including a default set by the
     * getter, so such a value is never persisted.
     */
    public static void saveDynamicShareDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        if (domain.equals(sDynamicShareDomain)) {
            return;
        }
        sDynamicShareDomain = domain;
        SharedStatusUtils.setDynamicShareDomain(sDynamicShareDomain);
    }

    /**
     * Each entry is trimmed, and storage is rewritten only when the serialized array differs from
     * what is stored.
     */
    private static void saveHosts(ArrayList<String> hosts) {
        if (hosts == null || hosts.size() == 0) {
            MMKVManager.Companion.getInstance().encodeString(hostsKey, "");
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (String host : hosts) {
            jsonArray.put(host.trim());
        }
        String hostString = MMKVManager.Companion.getInstance().decodeString(hostsKey);
        if (!TextUtils.equals(jsonArray.toString(), hostString)) {
            MMKVManager.Companion.getInstance().encodeString(hostsKey, jsonArray.toString());
        }

    }

    /**
     * Unlike saveHosts, empty input leaves the stored list untouched instead of clearing it.
     */
    private static void saveShares(ArrayList<String> shares) {
        if (shares == null || shares.size() <= 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (String host : shares) {
            jsonArray.put(host.trim());
        }
        String sharesString = MMKVManager.Companion.getInstance().decodeString(sharesKey);
        if (!TextUtils.equals(jsonArray.toString(), sharesString)) {
            MMKVManager.Companion.getInstance().encodeString(sharesKey, jsonArray.toString());
        }

    }

    public static void saveDynamicDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        if (domain.equals(sDynamicDomain)) {
            return;
        }
        sDynamicDomain = domain;
        // The domain is persisted before it is parsed, so a string that does not parse as a URI is
        // still stored even though the host is not updated.
        SharedStatusUtils.setDynamicDomain(sDynamicDomain);

        String host = "";
        try {
            URI uri = new URI(sDynamicDomain);
            host = uri.getHost();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(host)) {
            return;
        }

        if (host.equals(sDynamicDomainHost)) {
            return;
        }

        sDynamicDomainHost = host;
        SharedStatusUtils.setDynamicDomainHost(sDynamicDomainHost);

        String firstDomain = getFirstDomainFromDomain(sDynamicDomain);
        if (TextUtils.isEmpty(firstDomain)) {
            return;
        }

        if (firstDomain.equals(sDynamicFirstDomain)) {
            return;
        }

        sDynamicFirstDomain = firstDomain;
        SharedStatusUtils.setDynamicFirstDomain(sDynamicFirstDomain);
    }

}
