/*
 * Persists K-line indicator settings in three SharedPreferences files, one per nested class: four
 * MA periods with visibility flags, four EMA periods with flags, and one BOLL period with a flag.
 * Each setter writes one key and commits at once. Each getter reads with a hard-coded default, so
 * a missing key and a reset both yield the defaults. Each reset clears its whole file rather than
 * single keys.
 */
package com.velbetix.kline.utils.indexshared;

import android.content.SharedPreferences;

public class KlineIndexSharedUtils {

    //----------------------------------------------KLINE_MA-----------------------------------------------------

    /**
     * K线界面指标MA的四个值
     * 默认5，10，30，60
     */
    public static class KlineMAShared extends BaseIndexSharedUtils {
        /**
         * File name for the MA settings; changing it would leave values already stored under the
         * old name unread.
         */
        private static final String DB_KLINE_MA = "DA_KLINE_MA";

        /**
         * Period keys, one per line slot; the IS_SHOW keys below hold each slot's visibility
         * separately.
         */
        private static final String KEY_KLINE_MA1 = "KEY_KLINE_MA1";
        private static final String KEY_KLINE_MA2 = "KEY_KLINE_MA2";
        private static final String KEY_KLINE_MA3 = "KEY_KLINE_MA3";
        private static final String KEY_KLINE_MA4 = "KEY_KLINE_MA4";
        private static final String KEY_KLINE_MA1_IS_SHOW = "KEY_KLINE_MA1_IS_SHOW";
        private static final String KEY_KLINE_MA2_IS_SHOW = "KEY_KLINE_MA2_IS_SHOW";
        private static final String KEY_KLINE_MA3_IS_SHOW = "KEY_KLINE_MA3_IS_SHOW";
        private static final String KEY_KLINE_MA4_IS_SHOW = "KEY_KLINE_MA4_IS_SHOW";

        /**
         * Overloads the base method with this class's file name fixed, so the unqualified calls
         * below always reach the MA file.
         */
        private static SharedPreferences getSP(){
            return BaseIndexSharedUtils.getSP(DB_KLINE_MA);
        }

        /**
         * Each call returns a fresh Editor, and the setters commit it at once, blocking until the
         * write finishes.
         */
        private static SharedPreferences.Editor getEd(){
            return BaseIndexSharedUtils.getEd(DB_KLINE_MA);
        }

        public static void setKLineMa1(int value){
            getEd().putInt(KEY_KLINE_MA1, value).commit();
        }

        public static int getKLineMa1(){
            // Defaults to 5 when unset or after resetKlineMA; the other slots default to 10, 30
            // and 60.
            return getSP().getInt(KEY_KLINE_MA1, 5);
        }

        public static void setKLineMa1IsShow(boolean isShow){
            // Visibility is stored apart from the period, so hiding a line keeps its period value.
            getEd().putBoolean(KEY_KLINE_MA1_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineMa1IsShow(){
            // Visibility defaults to true, so every line shows until it is hidden.
            return getSP().getBoolean(KEY_KLINE_MA1_IS_SHOW, true);
        }

        public static void setKLineMa2(int value){
            // No range check is made, so zero or negative periods are stored as given.
            getEd().putInt(KEY_KLINE_MA2, value).commit();
        }

        public static int getKLineMa2(){
            return getSP().getInt(KEY_KLINE_MA2, 10);
        }

        public static void setKLineMa2IsShow(boolean isShow){
            getEd().putBoolean(KEY_KLINE_MA2_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineMa2IsShow(){
            return getSP().getBoolean(KEY_KLINE_MA2_IS_SHOW, true);
        }

        public static void setKLineMa3(int value){
            getEd().putInt(KEY_KLINE_MA3, value).commit();
        }

        public static int getKLineMa3(){
            // The third MA slot defaults to 30, while the third EMA slot defaults to 20.
            return getSP().getInt(KEY_KLINE_MA3, 30);
        }

        public static void setKLineMa3IsShow(boolean isShow){
            getEd().putBoolean(KEY_KLINE_MA3_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineMa3IsShow(){
            return getSP().getBoolean(KEY_KLINE_MA3_IS_SHOW, true);
        }

        public static void setKLineMa4(int value){
            getEd().putInt(KEY_KLINE_MA4, value).commit();
        }

        public static int getKLineMa4(){
            return getSP().getInt(KEY_KLINE_MA4, 60);
        }

        public static void setKLineMa4IsShow(boolean isShow){
            getEd().putBoolean(KEY_KLINE_MA4_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineMa4IsShow(){
            return getSP().getBoolean(KEY_KLINE_MA4_IS_SHOW, true);
        }

        public static void resetKlineMA(){
            // Removes every MA key, periods and flags alike, so the getters fall back to 5, 10,
            // 30, 60 and true.
            clearShared(DB_KLINE_MA);
        }

    }

    //-----------------------------------------------KLINE_EMA-----------------------------------------------
    public static class KlineEMAShared extends BaseIndexSharedUtils {
        /**
         * Uses a separate file from MA, so resetting one indicator leaves the other's values
         * intact.
         */
        private static final String DB_KLINE_EMA = "DA_KLINE_EMA";

        private static final String KEY_KLINE_EMA1 = "KEY_KLINE_EMA1";
        private static final String KEY_KLINE_EMA2 = "KEY_KLINE_EMA2";
        private static final String KEY_KLINE_EMA3 = "KEY_KLINE_EMA3";
        private static final String KEY_KLINE_EMA4 = "KEY_KLINE_EMA4";
        private static final String KEY_KLINE_EMA1_IS_SHOW = "KEY_KLINE_EMA1_IS_SHOW";
        private static final String KEY_KLINE_EMA2_IS_SHOW = "KEY_KLINE_EMA2_IS_SHOW";
        private static final String KEY_KLINE_EMA3_IS_SHOW = "KEY_KLINE_EMA3_IS_SHOW";
        private static final String KEY_KLINE_EMA4_IS_SHOW = "KEY_KLINE_EMA4_IS_SHOW";

        /**
         * Same pattern as in KlineMAShared, bound to the EMA file.
         */
        private static SharedPreferences getSP(){
            return BaseIndexSharedUtils.getSP(DB_KLINE_EMA);
        }

        private static SharedPreferences.Editor getEd(){
            return BaseIndexSharedUtils.getEd(DB_KLINE_EMA);
        }

        public static void setKLineEMa1(int value){
            getEd().putInt(KEY_KLINE_EMA1, value).commit();
        }

        public static int getKLineEMa1(){
            // The four slots default to 5, 10, 20 and 60, each shown by default.
            return getSP().getInt(KEY_KLINE_EMA1, 5);
        }

        public static void setKLineEMa1IsShow(boolean isShow){
            // Each EMA flag is a separate key, so the slots hide independently.
            getEd().putBoolean(KEY_KLINE_EMA1_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineEMa1IsShow(){
            return getSP().getBoolean(KEY_KLINE_EMA1_IS_SHOW, true);
        }

        public static void setKLineEMa2(int value){
            getEd().putInt(KEY_KLINE_EMA2, value).commit();
        }

        public static int getKLineEMa2(){
            return getSP().getInt(KEY_KLINE_EMA2, 10);
        }

        public static void setKLineEMa2IsShow(boolean isShow){
            getEd().putBoolean(KEY_KLINE_EMA2_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineEMa2IsShow(){
            return getSP().getBoolean(KEY_KLINE_EMA2_IS_SHOW, true);
        }

        public static void setKLineEMa3(int value){
            getEd().putInt(KEY_KLINE_EMA3, value).commit();
        }

        public static int getKLineEMa3(){
            // This differs from the MA third default of 30.
            return getSP().getInt(KEY_KLINE_EMA3, 20);
        }

        public static void setKLineEMa3IsShow(boolean isShow){
            getEd().putBoolean(KEY_KLINE_EMA3_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineEMa3IsShow(){
            return getSP().getBoolean(KEY_KLINE_EMA3_IS_SHOW, true);
        }

        public static void setKLineEMa4(int value){
            getEd().putInt(KEY_KLINE_EMA4, value).commit();
        }

        public static int getKLineEMa4(){
            return getSP().getInt(KEY_KLINE_EMA4, 60);
        }

        public static void setKLineEMa4IsShow(boolean isShow){
            getEd().putBoolean(KEY_KLINE_EMA4_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineEMa4IsShow(){
            return getSP().getBoolean(KEY_KLINE_EMA4_IS_SHOW, true);
        }

        public static void resetKlineEMA(){
            // Clears every EMA key, restoring the 5, 10, 20, 60 defaults and setting all flags
            // back to true.
            clearShared(DB_KLINE_EMA);
        }
    }

    //----------------------------------------KLINE_BOLL------------------------------------------------

    /**
     * K线界面指标BOLL的值
     * 默认20
     */
    public static class KlineBOLLShared extends BaseIndexSharedUtils {
        /**
         * BOLL stores one period and one flag in its own file.
         */
        private static final String DB_KLINE_BOLL = "DA_KLINE_BOLL";

        private static final String KEY_KLINE_BOLL = "KEY_KLINE_BOLL";
        private static final String KEY_KLINE_BOLL_IS_SHOW = "KEY_KLINE_BOLL_IS_SHOW";

        private static SharedPreferences getSP(){
            return BaseIndexSharedUtils.getSP(DB_KLINE_BOLL);
        }

        private static SharedPreferences.Editor getEd(){
            return BaseIndexSharedUtils.getEd(DB_KLINE_BOLL);
        }

        /**
         * The setter is spelled BoLL while the getter is getKLineBoll; both use KEY_KLINE_BOLL.
         */
        public static void setKLineBoLL(int value){
            getEd().putInt(KEY_KLINE_BOLL, value).commit();
        }

        public static int getKLineBoll(){
            // The period defaults to 20 when unset or after resetKlineBOLL.
            return getSP().getInt(KEY_KLINE_BOLL, 20);
        }

        public static void setKLineBoLLIsShow(boolean isShow){
            // Visibility is kept apart from the period, so toggling it leaves the period
            // unchanged.
            getEd().putBoolean(KEY_KLINE_BOLL_IS_SHOW, isShow).commit();
        }

        public static boolean getKLineBollIsShow(){
            return getSP().getBoolean(KEY_KLINE_BOLL_IS_SHOW, true);
        }

        public static void resetKlineBOLL(){
            // Clears both BOLL keys, restoring period 20 and the visible flag.
            clearShared(DB_KLINE_BOLL);
        }
    }
}
