/*
 * Holds app-wide in-memory data behind one lazily created instance: exchange rates, tickers, event
 * messages, depth data, and several separate flag tables. The constructor fills the rate map from
 * the local database, and saveRoteMap either replaces it or reloads it. The flag tables share one
 * pair of helpers that normalize the id before every read and write, so each page's get, put and
 * clear methods act only on that page's own map. Getters return the live maps themselves, so
 * changes a caller makes are seen by every other caller.
 */
package com.velbetix.lib.datasrc;

import android.text.TextUtils;

import com.velbetix.lib.common.utils.MapUtils;
import com.velbetix.lib.db.RateBean;
import com.velbetix.lib.eventbus.BaseEventMsg;
import com.velbetix.lib.model.DepthModel;
import com.velbetix.lib.service.RateBeanService;
import com.velbetix.lib.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 应用全局数据存储
 */
public class DataContextApplication {

    private static final String TAG = "DataContextApplication";

    /**
     * Guards only the creation of the instance in getInstance; reads and writes on the maps do not
     * take this lock.
     */
    private static final ReentrantLock LOCK = new ReentrantLock();

    /**
     * Each flag map stores the last Boolean written for a normalized id; they are kept apart so
     * clearing one page's flags leaves the others intact.
     */
    private Map<String, Boolean> dots = new HashMap<>();

    private Map<String, Boolean> c_dots = new HashMap<>();
    private Map<String, Boolean> coin_c_dots = new HashMap<>();

    private Map<String, Boolean> dotsMargin = new HashMap<>();
    private Map<String, Boolean> dotsMarginCross = new HashMap<>();

    /**
     * 单例对象
     */
    private static DataContextApplication instance;
    /**
     * 汇率存储
     */
    private Map<String, String> roteMap = new HashMap<>();
    private Map<String, String> tickerMap = new HashMap<>();
    private Map<String, BaseEventMsg> enentTypeMap = new HashMap<>();
    private Map<String, DepthModel> depthDatas = new HashMap<>();

    /**
     * Construction reads the database, so the first getInstance call does that read while holding
     * LOCK.
     */
    private DataContextApplication() {
        // 初始化 汇率数据
        loadRoteByDb();
    }

    /**
     * Takes the lock on every call, so when several callers race on first use, only one instance
     * is built.
     */
    public static DataContextApplication getInstance() {
        ReentrantLock lock = LOCK;
        lock.lock();
        if (instance == null) {
            instance = new DataContextApplication();
        }
        lock.unlock();
        return instance;
    }

    public Map<String, Boolean> getCCoin_Dots() {
        return coin_c_dots;
    }

    public Map<String, Boolean> getDots() {
        return dots;
    }

    /**
     * Returns the same field as getDepthDatas; setDepthData and setDepthDatas likewise replace the
     * same reference.
     */
    public Map<String, DepthModel> getDepthData() {
        return depthDatas;
    }

    /**
     * 获取深度数据
     */
    public Map<String, DepthModel> getDepthDatas() {
        return depthDatas;
    }

    /**
     * 获取汇率存储
     */
    public Map<String, String> getRoteMap() {
        return roteMap;
    }

    public Map<String, String> getTickerMap() {
        return tickerMap;
    }

    /**
     * 获取事件状态汇总
     */
    public Map<String, BaseEventMsg> getEnentTypeMap() {
        return enentTypeMap;
    }

    public Map<String, Boolean> getC_Dots() {
        return c_dots;
    }

    /**
     * 检查标记表中是否存有与 isRemove 相同的状态
     *
     * @param siteId 站点id
     */
    private Boolean hasPend(Map<String, Boolean> pendMap, String siteId, Boolean isRemove) {
        if (TextUtils.isEmpty(siteId))
            return false;
        // Normalizing here and in putPend keeps ids looked up in the same form they were stored
        // in.
        siteId = NumberFormatUtils.clearNumberZero(siteId);
        Boolean b = pendMap.get(siteId);
        return b != null && !(b ^ isRemove);
    }

    /**
     * 站点状态存储
     *
     * @param siteId 站点id
     */
    private void putPend(Map<String, Boolean> pendMap, String siteId, Boolean isRemove) {
        if (TextUtils.isEmpty(siteId))
            return;
        siteId = NumberFormatUtils.clearNumberZero(siteId);
        // Overwrites any earlier flag for the same normalized id, so only the latest state is
        // kept.
        pendMap.put(siteId, isRemove);
    }

    /**
     * 检查持币页站点状态
     *
     * @param siteId 站点id
     */
    public Boolean hasTokenPend(String siteId, Boolean isRemove) {
        return hasPend(dots, siteId, isRemove);
    }

    /**
     * 检查持币页站点是否存有任一状态
     *
     * @param siteId 站点id
     */
    public Boolean hasTokenPend(String siteId) {
        // True whenever any flag is stored for the id, whatever its value.
        return hasTokenPend(siteId, true) || hasTokenPend(siteId, false);
    }

    /**
     * 存储持币页站点状态
     */
    public void putTokenPend(String siteId, Boolean isRemove) {
        putPend(dots, siteId, isRemove);
    }

    public void clearPendMapToken(){
        dots.clear();
    }

    public void clearPendMapC(){
        c_dots.clear();
    }

    /**
     * C页站点状态检查
     */
    public Boolean hasCPend(String siteId, Boolean isRemove) {
        return hasPend(c_dots, siteId, isRemove);
    }

    /**
     * 存储C页站点状态
     */
    public void putCPend(String siteId, Boolean isRemove) {
        putPend(c_dots, siteId, isRemove);
    }

    public Boolean hasMarginPend(String siteId, Boolean isRemove) {
        return hasPend(dotsMargin, siteId, isRemove);
    }

    public void putMarginPend(String siteId, Boolean isRemove) {
        putPend(dotsMargin, siteId, isRemove);
    }

    public void clearPendMapMargin(){
        dotsMargin.clear();
    }

    public Boolean hasMarginCrossPend(String siteId, Boolean isRemove) {
        return hasPend(dotsMarginCross, siteId, isRemove);
    }

    public void putMarginPendCross(String siteId, Boolean isRemove) {
        putPend(dotsMarginCross, siteId, isRemove);
    }

    public void clearPendMapMarginCross(){
        dotsMarginCross.clear();
    }

    /**
     * C页币种状态检查
     */
    public Boolean hasCCoinPend(String token, Boolean isRemove) {
        return hasPend(coin_c_dots, token, isRemove);
    }

    /**
     * 存储C页币种状态
     */
    public void putCCoinPend(String token, Boolean isRemove) {
        putPend(coin_c_dots, token, isRemove);
    }

    public void clearPendMapCCoin(){
        coin_c_dots.clear();
    }

    /**
     * Swaps in a new map; references handed out earlier by getEnentTypeMap still point to the old
     * one.
     */
    public void setEnentTypeMap(ConcurrentMap<String, BaseEventMsg> enentTypeMap) {
        this.enentTypeMap = enentTypeMap;
    }

    public void setDepthDatas(Map<String, DepthModel> depthDatas) {
        this.depthDatas = depthDatas;
    }

    public void setDepthData(Map<String, DepthModel> depthDatas) {
        this.depthDatas = depthDatas;
    }

    /**
     * 加载手机缓存的汇率到内存中
     */
    public void loadRoteByDb() {
        // Adds each stored rate by symbol without clearing first, so entries not in the database
        // stay, and for a repeated symbol the last row wins.
        List<RateBean> rateBeanList = RateBeanService.findAll();
        for (RateBean rateBean : rateBeanList) {
            roteMap.put(rateBean.getSymbol(), rateBean.getPrice());
        }
    }

    /**
     * 保存汇率
     */
    public void saveRoteMap(Map<String, String> rotemap) {
        // Input that MapUtils reports as empty triggers a reload from the database; otherwise the
        // given map replaces the reference outright, dropping entries that existed only in the old
        // map.
        if (MapUtils.isEmpty(rotemap)) {
            // 加载本地数据
            loadRoteByDb();
        } else {
            // 保存至内存
            roteMap = rotemap;
        }
    }

}
