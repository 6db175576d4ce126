/*
 * A LitePal row that caches the JSON result of an API command, keyed by the unique cmd column,
 * with a freshness window measured from construction time. isCacheValid checks that window, and
 * saveOrUpdateAsync upserts the row on the cmd key.
 */
package com.velbetix.lib.db;

import java.util.concurrent.TimeUnit;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.SaveCallback;

/**
 * API结果缓存Bean
 */
public class ApiCacheBean extends org.litepal.crud.LitePalSupport {

    /**
     * 命令
     */
    @Column(nullable = false, unique = true)
    public String cmd;
    /**
     * 更新时间
     */
    public long lastUpdateTime;

    /**
     * 缓存有效时长，小于0为永久缓存
     */
    public long maxAge;

    /**
     * 缓存的JSON
     */
    @Column(nullable = false)
    public String json;


    public ApiCacheBean(String cmd, String json) {
        // With no maxAge given, the cache lives for one day (86,400,000 ms).
        this(cmd, json, TimeUnit.DAYS.toMillis(1));
    }

    public ApiCacheBean(String cmd, String json, long maxAge) {
        this.cmd = cmd;
        this.json = json;
        this.maxAge = maxAge;
        // The window starts when the bean is built, not when it is saved.
        this.lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * 缓存是否仍然有效
     */
    public boolean isCacheValid() {
        long now = System.currentTimeMillis();
        if (maxAge < 0) {//永久缓存
            return true;
        }
        // For example, lastUpdateTime 1,000 and maxAge 500 are valid while now is below 1,500. At
        // exactly 1,500 the cache counts as expired.
        return (lastUpdateTime + maxAge) > now;
    }

    public void saveOrUpdateAsync() {
        // Updates the row whose cmd matches, or inserts a new one. The callback ignores the
        // success flag.
        saveOrUpdateAsync("cmd=?", cmd).listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {

            }
        });
    }
}
