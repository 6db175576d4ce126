/*
 * Keeps the latest order-book snapshot for each instrument in memory and turns it into depth-chart
 * points and fixed-length price-level lists. Snapshots arrive through putAllDeepDataInBackground,
 * which replaces both sides of the instrument in depthDataPool on the deep-data executor.
 * getDeepChartDataInBackground builds chart data on that same executor and posts the result to the
 * main thread. The list getters read the pool on the caller's thread. They merge prices into
 * buckets at a given scale, sum the volumes, flag levels that have a pending order, compute each
 * level's share of the largest volume, and pad the list with nulls to the requested size.
 */
package com.velbetix.lib.websocketnew.pushmanager;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.data.Entry;
import com.velbetix.apibooster.data.bean.DepthDataWrapper;
import com.velbetix.lib.common.java8.Action;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.datasrc.DataContextApplication;
import com.velbetix.lib.model.DeepChartBean;
import com.velbetix.lib.model.DepthBean;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang.math.NumberUtils;

public class DeepDataManager {
    /**
     * Upper bound on the levels per side drawn in the depth chart.
     */
    private static final int COUNTS_DEPTH = 50;


    /**
     * Lazily created single instance; see getInstance.
     */
    private static DeepDataManager manager;

    /**
     * Maps each instrument to its "asks" and "bids" price-to-volume maps. Asks are ordered by
     * comparatorUp and bids by comparatorDown, so iteration starts at the best price on each side.
     */
    private final HashMap<String, HashMap<String, TreeMap<String, String>>> depthDataPool = new HashMap<>();

    private DeepDataManager() {
    }


    /**
     * Orders price strings by numeric value, lowest first. Only identical strings compare as 0, so
     * "1" and "1.0" stay separate keys: their difference is 0, which is not above 0, so the result
     * is -1.
     */
    private final Comparator<String> comparatorUp = (o1, o2) -> {
        if (o1.equals(o2))
            return 0;
        return Double.parseDouble(o1) - Double.parseDouble(o2) > 0 ? 1 : -1;
    };
    /**
     * Mirror of comparatorUp, highest price first, used for bids.
     */
    private final Comparator<String> comparatorDown = (o1, o2) -> {
        if (o1.equals(o2))
            return 0;
        return Double.parseDouble(o1) - Double.parseDouble(o2) > 0 ? -1 : 1;
    };


    /**
     * Sums two volume strings as BigDecimal, truncates to 12 decimals and strips trailing zeros;
     * for example, "1.50" and "2.5" give "4".
     */
    private String addVolume(String volume, String v) {
        return BigDecimalUtils.INSTANCE.getBigDecimalSafe(volume)
                .add(BigDecimalUtils.INSTANCE.getBigDecimalSafe(v))
                .setScale(12, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros()
                .toPlainString();
    }

    /**
     * Builds chart data from up to COUNTS_DEPTH levels per side. Returns a bean of nulls when the
     * instrument or either side is missing.
     */
    private DeepChartBean getDeepChartData(String instrument) {
        if (depthDataPool.get(instrument) == null)
            return new DeepChartBean(null, null, null);


        TreeMap<String, String> ask = depthDataPool.get(instrument).get("asks");

        TreeMap<String, String> bid = depthDataPool.get(instrument).get("bids");

        if (ask == null || bid == null) {
            return new DeepChartBean(null, null, null);
        }

        List<String> markers = new ArrayList<>();

        ArrayList<Entry> rightDataSets = new ArrayList<>();
        ArrayList<Entry> markPoints = new ArrayList<>();

        // Bids come highest first. Each entry's x is the volume summed over the levels before it,
        // and y counts down from max - 1. With bid volumes 1, 2, 3 the entries are (0, 2), (1, 1),
        // (3, 0).
        int max = Math.min(bid.size(), COUNTS_DEPTH);
        int index = 0;
        float leftValue = 0;
        for (String key : bid.keySet()) {
            if (index >= max) {
                break;
            }

            markPoints.add(new Entry(leftValue, max - 1 - index, 0));
            leftValue += Double.parseDouble(bid.get(key));

            markers.add(NumberFormatUtils.clearZero(key));

            index++;
        }
        // Reversed so the price labels run from the lowest included bid up to the best bid, with
        // the ask labels following in ascending order.
        Collections.reverse(markers);

        int askMax = Math.min(ask.size(), COUNTS_DEPTH);

        float rightValue = 0;

        index = 0;
        // Asks come lowest first, and x is again the volume summed before the level. The third
        // Entry argument tags the side: 0 for bids and 1 for asks.
        for (String key : ask.keySet()) {
            if (index >= askMax) {
                break;
            }
            // 卖盘排在买盘之后
            rightDataSets.add(new Entry(rightValue, max + index, 1));
            rightValue += Double.parseDouble(ask.get(key));

            markers.add(NumberFormatUtils.clearZero("" + key));

            index++;
        }
        return new DeepChartBean(markers, rightDataSets, markPoints);
    }

    /**
     * Checks again inside the class lock before creating, so concurrent first calls create only
     * one instance.
     */
    public static DeepDataManager getInstance() {
        if (manager == null) {
            synchronized (DeepDataManager.class) {
                if (manager == null) {
                    manager = new DeepDataManager();
                }
            }
        }
        return manager;
    }

    /**
     * Each call rebuilds the instrument's sides from the snapshot instead of merging into them.
     * Every snapshot keeps every non-null entry on both sides. Duplicate
     * prices keep the later volume. Exceptions are printed and swallowed.
     */
    private void putAllDeepData(String instrument, DepthDataWrapper depthDataWrapper, Action action) {
        if (instrument == null || depthDataWrapper == null)
            return;
        try {
            // Both sides are copied into DepthBean lists before the pool is touched.
            List<DepthBean> askDataList = new ArrayList<>();

            for (DepthDataWrapper.DepthData ask : depthDataWrapper.getAsks()) {
                DepthBean b = new DepthBean();
                b.setPrice(ask.getPrice());
                b.setVolume(ask.getVolume());
                askDataList.add(b);
            }

            List<DepthBean> bidDataList = new ArrayList<>();
            for (DepthDataWrapper.DepthData bid : depthDataWrapper.getBids()) {
                DepthBean b = new DepthBean();
                b.setPrice(bid.getPrice());
                b.setVolume(bid.getVolume());
                bidDataList.add(b);
            }
            HashMap<String, TreeMap<String, String>> map = depthDataPool.get(instrument);
            // First snapshot for this instrument: fresh side maps are built with the side-specific
            // comparators.
            if (map == null) {
                map = new HashMap<>();
                TreeMap<String, String> newTreeMapUp = new TreeMap<>(comparatorUp);
                TreeMap<String, String> newTreeMapDown = new TreeMap<>(comparatorDown);
                for (DepthBean a : askDataList) {
                    newTreeMapUp.put(a.getPrice(), a.getVolume());
                }
                for (DepthBean b : bidDataList) {
                    newTreeMapDown.put(b.getPrice(), b.getVolume());
                }
                map.put("asks", newTreeMapUp);
                map.put("bids", newTreeMapDown);
            } else {
                TreeMap<String, String> asks = map.get("asks");
                TreeMap<String, String> bids = map.get("bids");

                // Existing side maps are cleared in place rather than replaced, so any other
                // reference to them sees the new contents.
                if (asks == null) {
                    asks = new TreeMap<>(comparatorUp);
                } else {
                    asks.clear();
                }

                if (bids == null) {
                    bids = new TreeMap<>(comparatorDown);
                } else {
                    bids.clear();
                }

                for (DepthBean asksData : askDataList) {
                    if (null == asksData) {
                        continue;
                    } else {
                        asks.put(asksData.getPrice(), asksData.getVolume());
                    }
                }

                for (DepthBean bidsData : bidDataList) {
                    if (null == bidsData) {
                        continue;
                    } else {
                        bids.put(bidsData.getPrice(), bidsData.getVolume());
                    }
                }

                map.put("asks", asks);
                map.put("bids", bids);
            }

            // Needed for the new-map case; for an instrument already present, it stores the same
            // map again.
            depthDataPool.put(instrument, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts one side into display levels using the base-coin pending-order lookup and is called
     * from getBaseCoinList. Each raw price goes through DataUtils.downDouble for bids or upDouble
     * for asks at priceScale. Raw prices that map to the same string merge into one bean whose
     * volumes are summed with addVolume; e.g. two prices that both map to "100.1", with volumes
     * "1" and "2", become one level of "3".
     */
    @NonNull
    private List<DepthBean> transToBaseCoinDepthBeans(int priceScale, int volumeScale, int maxSize, boolean isAdapterNull, TreeMap<String, String> sourceDatas, boolean isBid) {
        TreeMap<String, DepthBean> tackedDepths = new TreeMap<>(isBid ? comparatorDown : comparatorUp);
        for (String price : sourceDatas.keySet()) {
            String newPrice;
            if (isBid) {
                newPrice = DataUtils.downDouble(price, priceScale);
            } else {
                newPrice = DataUtils.upDouble(price, priceScale);
            }

            String volume = sourceDatas.get(price);

            DepthBean newBean = tackedDepths.get(newPrice);

            if (newBean == null) {
                newBean = new DepthBean(newPrice, volume);
                tackedDepths.put(newPrice, newBean);
            } else {
                newBean.setVolume(addVolume(newBean.getVolume(), volume));
            }

            // The pending check uses the raw price, so a bucket is flagged if any price merged
            // into it has a pending order.
            boolean pendCoinPrice = DataContextApplication.getInstance().hasCCoinPend(price + "", isBid);
            if (pendCoinPrice) {
                newBean.setHasPend(true);
            }
        }

        // 生成分档数据的实际值
        List<DepthBean> listData = new ArrayList<>();
        float maxAsk = 0;
        Set<String> set = tackedDepths.keySet();
        for (String price : set) {
            // Levels are taken best price first and stop at maxSize; with maxSize 0 the result
            // stays empty.
            if (listData.size() == maxSize) {
                break;
            }
            DepthBean depthBean = tackedDepths.get(price);
            depthBean.setPrice(price);
            // Only numeric volumes set num and can raise the maximum.
            if (NumberUtils.isNumber(depthBean.getVolume())) {
                depthBean.setNum(Float.parseFloat(depthBean.getVolume()));
                maxAsk = Math.max(maxAsk, depthBean.getNum());
            }
            depthBean.setVolume(depthBean.getVolume());
            listData.add(depthBean);
        }

        // 生成分档数据的百分比
        for (DepthBean item : listData) {
            // Percent is the level's volume divided by the largest one, e.g. volumes 2, 4, 1 give
            // 0.5, 1.0, 0.25. When no volume is above zero, percent is not set, which avoids
            // dividing by zero.
            if (maxAsk > 0) {
                item.setPercent(item.getNum() / maxAsk);
            }
        }

        // 占位，使数据达到maxSize个长度
        int count = listData.size();
        // Example: maxSize 5 with 3 levels appends 2 nulls.
        if (count < maxSize) {
            for (int i = 0; i < maxSize - count; i++) {
                listData.add(null);
            }
        }

        // Reversing puts the null padding first and the best price last.
        if (isAdapterNull) {
            Collections.reverse(listData);
        }

        return listData;
    }

    /**
     * Follows the same bucketing, summing, percent and padding steps as transToBaseCoinDepthBeans;
     * only the pending-order lookup differs, using hasCPend. Called from getUCoinList.
     */
    @NonNull
    private List<DepthBean> transToUCoinDepthBeans(int priceScale, int volumeScale, int maxSize, boolean isAdapterNull, TreeMap<String, String> sourceDatas, boolean isBid) {
        TreeMap<String, DepthBean> tackedDepths = new TreeMap<>(isBid ? comparatorDown : comparatorUp);
        for (String price : sourceDatas.keySet()) {
            String newPrice;
            if (isBid) {
                newPrice = DataUtils.downDouble(price, priceScale);
            } else {
                newPrice = DataUtils.upDouble(price, priceScale);
            }

            String volume = sourceDatas.get(price);

            DepthBean newBean = tackedDepths.get(newPrice);

            if (newBean == null) {
                newBean = new DepthBean(newPrice, volume);
                tackedDepths.put(newPrice, newBean);
            } else {
                newBean.setVolume(addVolume(newBean.getVolume(), volume));
            }

            boolean pendCoinPrice = DataContextApplication.getInstance().hasCPend(price + "", isBid);
            if (pendCoinPrice) {
                newBean.setHasPend(true);
            }
        }

        // 生成分档数据的实际值
        List<DepthBean> listData = new ArrayList<>();
        float maxAsk = 0;
        Set<String> set = tackedDepths.keySet();
        for (String price : set) {
            if (listData.size() == maxSize) {
                break;
            }
            DepthBean depthBean = tackedDepths.get(price);
            depthBean.setPrice(price + "");
            if (NumberUtils.isNumber(depthBean.getVolume())) {
                depthBean.setNum(Float.parseFloat(depthBean.getVolume()));
                maxAsk = Math.max(maxAsk, depthBean.getNum());
            }
            depthBean.setVolume(depthBean.getVolume());
            listData.add(depthBean);
        }
        // 生成分档数据的百分比
        for (DepthBean item : listData) {
            if (maxAsk > 0) {
                item.setPercent(item.getNum() / maxAsk);
            }
        }

        // 占位，使数据达到maxSize个长度
        int count = listData.size();
        if (count < maxSize) {
            for (int i = 0; i < maxSize - count; i++) {
                listData.add(null);
            }
        }

        if (isAdapterNull) {
            Collections.reverse(listData);
        }
        return listData;
    }

    /**
     * Takes a caller-supplied PendCheck instead of the application lookup and picks the side with
     * isBid directly. A missing instrument or side returns an empty list without padding. Volumes
     * are parsed as double; a parse failure is printed, and the level then gets no percent.
     */
    public List<DepthBean> getAskListNew(String instrument, int scale, int maxSize, boolean isAdapterNull, boolean isBid, PendCheck pendCheck) {

        List<DepthBean> list = new ArrayList<>();

        String key = isBid ? "bids" : "asks";

        HashMap<String, TreeMap<String, String>> map = depthDataPool.get(instrument);

        if (map == null)
            return list;

        TreeMap<String, String> sourceDatas = map.get(key);

        if (sourceDatas == null)
            return list;

        TreeMap<String, DepthBean> tackedDepths = new TreeMap<>(isBid ? comparatorDown : comparatorUp);
        for (String price : sourceDatas.keySet()) {
            String newPrice;
            if (isBid) {
                newPrice = DataUtils.downDouble(price, scale);
            } else {
                newPrice = DataUtils.upDouble(price, scale);
            }

            String volume = sourceDatas.get(price);

            DepthBean newBean = tackedDepths.get(newPrice);

            if (newBean == null) {
                // Here the scale is also passed to the bean constructor, unlike in the two private
                // converters.
                newBean = new DepthBean(newPrice, volume, scale);
                tackedDepths.put(newPrice, newBean);
            } else {
                newBean.setVolume(addVolume(newBean.getVolume(), volume));
            }

            // A null pendCheck leaves every level unflagged; the check receives the raw price
            // before bucketing.
            if (pendCheck != null && pendCheck.isPendPrice(price, isBid)) {
                newBean.setHasPend(true);
            }
        }

        double maxAsk = 0;
        Set<String> set = tackedDepths.keySet();
        for (String price : set) {
            if (list.size() == maxSize) {
                break;
            }
            DepthBean depthBean = tackedDepths.get(price);
            depthBean.setPrice(price + "");

            try {
                maxAsk = Math.max(maxAsk, Double.parseDouble(depthBean.getVolume()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            depthBean.setVolume(depthBean.getVolume());

            list.add(depthBean);
        }

        for (DepthBean item : list) {
            if (maxAsk > 0) {
                try {
                    item.setPercent((float) (Double.parseDouble(item.getVolume()) / maxAsk));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 占位，使数据达到maxSize个长度
        int count = list.size();
        if (count < maxSize) {
            for (int i = 0; i < maxSize - count; i++) {
                list.add(null);
            }
        }

        if (isAdapterNull) {
            Collections.reverse(list);
        }

        return list;
    }

    /**
     * Takes isAsk and inverts it into the converter's isBid. A missing instrument or side becomes
     * an empty TreeMap, so the result is still maxSize nulls.
     */
    public List<DepthBean> getBaseCoinList(String symbol, int priceScale, int volumeScale, int maxSize, boolean isAdapterNull, boolean isAsk) {
        TreeMap<String, String> sourceDatas;
        if (depthDataPool.get(symbol) == null) {
            sourceDatas = new TreeMap<>();
        } else {
            sourceDatas = depthDataPool.get(symbol).get(isAsk ? "asks" : "bids");
        }
        if (sourceDatas == null) {
            sourceDatas = new TreeMap<>();
        }
        return transToBaseCoinDepthBeans(priceScale, volumeScale, maxSize, isAdapterNull, sourceDatas, !isAsk);
    }

    /**
     * Builds the chart on the deep-data executor and hands it to the consumer on the main thread;
     * with a null consumer the data is built but not delivered.
     */
    public void getDeepChartDataInBackground(String instrument, Consumer<DeepChartBean> consumer) {
        ExecutorUtils.getProcessDeepDataSingleExecutor().execute(() -> {
            DeepChartBean data = getDeepChartData(instrument);
            if (consumer != null) {
                HandlerManager.getMainHandler().post(() -> consumer.accept(data));
            }
        });
    }

    /**
     * Same lookup as getBaseCoinList, routed to the converter that uses the other pending-order
     * check.
     */
    public List<DepthBean> getUCoinList(String symbol, int priceScale, int volumeScale, int maxSize, boolean isAdapterNull, boolean isAsk) {
        TreeMap<String, String> sourceDatas;
        if (depthDataPool.get(symbol) == null) {
            sourceDatas = new TreeMap<>();
        } else {
            sourceDatas = depthDataPool.get(symbol).get(isAsk ? "asks" : "bids");
        }
        if (sourceDatas == null) {
            sourceDatas = new TreeMap<>();
        }
        return transToUCoinDepthBeans(priceScale, volumeScale, maxSize, isAdapterNull, sourceDatas, !isAsk);
    }

    /**
     * Runs on the same executor that getDeepChartDataInBackground uses; the action argument is
     * passed through to putAllDeepData.
     */
    public void putAllDeepDataInBackground(String instrument, DepthDataWrapper entity, Action action) {
        ExecutorUtils.getProcessDeepDataSingleExecutor().execute(() -> {
            putAllDeepData(instrument, entity, action);
        });
    }

    /**
     * Used by getAskListNew to flag levels; it receives the unbucketed price and the side it
     * belongs to.
     */
    public interface PendCheck {
        // 判断该价格是否有挂单
        boolean isPendPrice(String price, Boolean isBid);
    }
}
