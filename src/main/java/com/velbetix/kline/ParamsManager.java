/*
 * Keeps one shared map from indicator type to its list of IndicatorParams, filled with defaults
 * when the instance is first built. getInstance creates the instance lazily and returns that same
 * one afterwards. initDefaultParams pairs fixed numbers with entries of the period array for each
 * of eighteen types. getIndicatorParams and setIndicatorParams read and replace whole lists, and
 * callers share the stored list objects.
 */
package com.velbetix.kline;

import com.velbetix.kline.bean.IndicatorParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamsManager {

    /**
     * Stays null until the first getInstance call, and nothing in this class resets it.
     */
    private static ParamsManager instance;

    /**
     * Only the first call uses periodParams. Later calls return the existing instance, and any
     * array they pass has no effect.
     */
    public static ParamsManager getInstance(int[] periodParams) {
        if (instance == null) {
            instance = new ParamsManager(periodParams);
        }
        return instance;
    }

    /**
     * Each value is the whole list for its type. A type that has no entry yields null from get.
     */
    private final Map<IndicatorType, List<IndicatorParams>> paramsMap = new HashMap<>();

    private ParamsManager(int[] indicatorPeriod) {
        initDefaultParams(indicatorPeriod);
    }

    /**
     * Each list reads indicatorPeriod from index 0 upward in the order entries are added. The
     * array therefore needs at least four values, since MA_MAIN reads index 3. A shorter array
     * throws ArrayIndexOutOfBoundsException, and instance then stays null.
     */
    private void initDefaultParams(int[] indicatorPeriod) {

        // MA_MAIN
        List<IndicatorParams> maParams = new ArrayList<>();
        // With periods {1, 2, 3, 4}, MA_MAIN becomes (5, 1), (10, 2), (30, 3), (60, 4): each fixed
        // number is paired with the array entry at its own position.
        maParams.add(new IndicatorParams(5, indicatorPeriod[0]));
        maParams.add(new IndicatorParams(10, indicatorPeriod[1]));
        maParams.add(new IndicatorParams(30, indicatorPeriod[2]));
        maParams.add(new IndicatorParams(60, indicatorPeriod[3]));
        paramsMap.put(IndicatorType.MA_MAIN, maParams);

        // EMA_MAIN
        List<IndicatorParams> emaParams = new ArrayList<>();
        // EMA_MAIN reuses the same first three array entries that MA_MAIN read.
        emaParams.add(new IndicatorParams(5, indicatorPeriod[0]));
        emaParams.add(new IndicatorParams(10, indicatorPeriod[1]));
        emaParams.add(new IndicatorParams(20, indicatorPeriod[2]));
        paramsMap.put(IndicatorType.EMA_MAIN, emaParams);

        // BOLL_MAIN
        List<IndicatorParams> bollParams = new ArrayList<>();
        bollParams.add(new IndicatorParams(20, indicatorPeriod[0]));
        bollParams.add(new IndicatorParams(2, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.BOLL_MAIN, bollParams);

        // MA_VOLUME
        List<IndicatorParams> maVolParams = new ArrayList<>();
        maVolParams.add(new IndicatorParams(5, indicatorPeriod[0]));
        maVolParams.add(new IndicatorParams(10, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.MA_VOLUME, maVolParams);

        // MACD
        List<IndicatorParams> macdParams = new ArrayList<>();
        // Every type starts again at indicatorPeriod[0], so that one entry feeds the first params
        // of all eighteen types.
        macdParams.add(new IndicatorParams(12, indicatorPeriod[0]));
        macdParams.add(new IndicatorParams(26, indicatorPeriod[1]));
        macdParams.add(new IndicatorParams(9, indicatorPeriod[2]));
        paramsMap.put(IndicatorType.MACD, macdParams);

        // KDJ
        List<IndicatorParams> kdjParams = new ArrayList<>();
        // KDJ has the fixed number 3 twice. The two entries stay separate list items, told apart
        // only by position.
        kdjParams.add(new IndicatorParams(9, indicatorPeriod[0]));
        kdjParams.add(new IndicatorParams(3, indicatorPeriod[1]));
        kdjParams.add(new IndicatorParams(3, indicatorPeriod[2]));
        paramsMap.put(IndicatorType.KDJ, kdjParams);

        // PSY
        List<IndicatorParams> psyParams = new ArrayList<>();
        psyParams.add(new IndicatorParams(12, indicatorPeriod[0]));
        psyParams.add(new IndicatorParams(6, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.PSY, psyParams);

        // RSI
        List<IndicatorParams> rsiParams = new ArrayList<>();
        rsiParams.add(new IndicatorParams(6, indicatorPeriod[0]));
        rsiParams.add(new IndicatorParams(12, indicatorPeriod[1]));
        rsiParams.add(new IndicatorParams(24, indicatorPeriod[2]));
        paramsMap.put(IndicatorType.RSI, rsiParams);

        // WR
        List<IndicatorParams> wrParams = new ArrayList<>();
        wrParams.add(new IndicatorParams(10, indicatorPeriod[0]));
        wrParams.add(new IndicatorParams(6, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.WR, wrParams);
        //ROC
        List<IndicatorParams> rocParams = new ArrayList<>();
        rocParams.add(new IndicatorParams(12, indicatorPeriod[0]));
        rocParams.add(new IndicatorParams(6, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.ROC, rocParams);
        //OBV
        List<IndicatorParams> obvParams = new ArrayList<>();
        // OBV, CCI and BRAR get single-element lists that read only indicatorPeriod[0].
        obvParams.add(new IndicatorParams(30, indicatorPeriod[0]));
        paramsMap.put(IndicatorType.OBV, obvParams);
        //DMA
        List<IndicatorParams> dmaParams = new ArrayList<>();
        // DMA repeats the fixed number 10 at positions 0 and 2, and each copy is paired with a
        // different array entry.
        dmaParams.add(new IndicatorParams(10, indicatorPeriod[0]));
        dmaParams.add(new IndicatorParams(50, indicatorPeriod[1]));
        dmaParams.add(new IndicatorParams(10, indicatorPeriod[2]));
        paramsMap.put(IndicatorType.DMA, dmaParams);
        //CCI
        List<IndicatorParams> cciParams = new ArrayList<>();
        cciParams.add(new IndicatorParams(14, indicatorPeriod[0]));
        paramsMap.put(IndicatorType.CCI, cciParams);
        //VR
        List<IndicatorParams> vrParams = new ArrayList<>();
        vrParams.add(new IndicatorParams(26, indicatorPeriod[0]));
        vrParams.add(new IndicatorParams(6, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.VR, vrParams);
        //MTM
        List<IndicatorParams> mtmParams = new ArrayList<>();
        mtmParams.add(new IndicatorParams(12, indicatorPeriod[0]));
        mtmParams.add(new IndicatorParams(6, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.MTM, mtmParams);
        //TRIX
        List<IndicatorParams> trixParams = new ArrayList<>();
        trixParams.add(new IndicatorParams(12, indicatorPeriod[0]));
        trixParams.add(new IndicatorParams(9, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.TRIX, trixParams);
        //EMV
        List<IndicatorParams> emvParams = new ArrayList<>();
        emvParams.add(new IndicatorParams(14, indicatorPeriod[0]));
        emvParams.add(new IndicatorParams(9, indicatorPeriod[1]));
        paramsMap.put(IndicatorType.EMV, emvParams);
        //BRAR
        List<IndicatorParams> brarParams = new ArrayList<>();
        brarParams.add(new IndicatorParams(26, indicatorPeriod[0]));
        paramsMap.put(IndicatorType.BRAR, brarParams);
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by later callers.
     * Returns null for a type that was never put.
     */
    public List<IndicatorParams> getIndicatorParams(IndicatorType type) {
        return paramsMap.get(type);
    }

    /**
     * Replaces the whole list for the type, defaults included. The list is stored by reference,
     * and null is accepted as a value.
     */
    public void setIndicatorParams(IndicatorType type, List<IndicatorParams> params) {
        paramsMap.put(type, params);
    }
}
