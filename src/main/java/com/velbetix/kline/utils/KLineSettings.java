/*
 * Applies chart settings to one KLineView: candle width, rise and fall colors, time format and
 * line style, price decimals, a watermark image, and main-chart and sub-chart indicators. Most
 * values come from or go to shared persisted stores, so a choice saved elsewhere takes effect the
 * next time the matching setter here runs. Indicator setup goes in two steps. First a name becomes
 * an indicator type plus a list of period-and-color parameters, built from the stored per-line
 * show flags. Then that pair is pushed into the view and the view is redrawn. The type-only
 * lookups at the end map the same names without reading stored settings.
 */
package com.velbetix.kline.utils;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velbetix.kline.IndicatorType;
import com.velbetix.kline.KLineAttribute;
import com.velbetix.kline.KLineView;
import com.velbetix.kline.bean.IndicatorParams;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexBRARShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexCCIShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexDMAShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexEMVShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexKDJShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexMACDShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexMTMShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexOBVShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexPSYShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexROCShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexRSIShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexTRIXShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexVRShared;
import com.velbetix.kline.utils.indexshared.IndexIndexSharedUtils.IndexWRShared;
import com.velbetix.kline.utils.indexshared.KlineIndexSharedUtils;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.NumberFormatUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 配置控制
 */
public class KLineSettings {


    /**
     * The single view every method configures; it is fixed by the constructor, and getAttribute()
     * yields the settings object each call changes.
     */
    private  KLineView kLineView ;

    /**
     * No null check is made here; every public method dereferences the view, so a null argument
     * fails only on first use.
     */
    public KLineSettings(KLineView kLineView) {
        this.kLineView = kLineView;
    }



    /**
     * 读取保存的币种计价{@link SharedStatusUtils#readKLineDirection()}
     * @return
     */
    public boolean readKLineDirection(){
        // Pure pass-through to the shared store; nothing in this class caches the direction.
        return SharedStatusUtils.readKLineDirection();

    }

    /**
     * 保存币种计价
     * {@link SharedStatusUtils#saveKLineDirection(boolean)}
     * @param b
     */
    public void saveKLineDirection(boolean b){
        SharedStatusUtils.saveKLineDirection(b);
    }

    //保存k线宽度
    public void saveKLineWidth(){
        // Persists whatever candle width the attribute holds right now, so a width change must
        // already be applied to the attribute before this call for it to be remembered.
        SharedStatusUtils.saveKLineWidth(kLineView.getAttribute().candleWidth);
    }

    /**
     * 设置k线样式
     * @param stampType 时间戳type
     */
    public void setKLineStyle(int stampType){
        KLineAttribute attribute = kLineView.getAttribute();
        attribute.setTimeInterval(stampType);
        // The date format is chosen by range. Any value below 10 gives month, day, hour and
        // minute, and exactly 12 adds seconds. 10, 11 and anything above 12 show the full date.
        // For example, 5 gives "MM-dd HH:mm", 12 gives "MM-dd HH:mm:ss" and 15 gives "yyyy-MM-dd".
        if (stampType < 10) {
            attribute.setDateFormat("MM-dd HH:mm");
        }
        else if(stampType==12){
            attribute.setDateFormat("MM-dd HH:mm:ss");
        }
        else {
            attribute.setDateFormat("yyyy-MM-dd");
        }

        // Only values below 1 switch to the time line. So 0 draws TIMELINE with "MM-dd HH:mm",
        // while 1 through 9 share that format but draw candles.
        if(stampType <1 ){ //分时线
            kLineView.setKLineStyle(KLineView.Style.TIMELINE);
        }
        else{
            kLineView.setKLineStyle(KLineView.Style.CANDLE);
        }
        // The redraw comes after both the format and the style are set, so the chart is never
        // drawn with one updated and the other stale.
        kLineView.notifyDataSetChanged();
    }


    /**
     * 设置k线宽度
     */
    public void setKLineWidth(){
        // Copies the stored width into the attribute field. Unlike the indicator setters, this
        // calls no notifyDataSetChanged, so the width is used only when the view next draws.
        kLineView.getAttribute().candleWidth=SharedStatusUtils.readKLineWidth();
    }


    /**
     * 设置k线涨跌
     */
    public void setLocalRiseFallColor(){
        // Colors are read from the resource manager at call time; as with setKLineWidth, nothing
        // here asks the view to redraw.
        kLineView.getAttribute().setRiseFallColor(KResManager.INSTANCE.getKRiseColor(),KResManager.INSTANCE.getKFallColor());
    }


    /**
     * 设置主图指标
     * @param key
     */
    public void setMainIndicator(String key){
        // The info lookup runs synchronously inside accept, so the view is updated and redrawn
        // before this method returns. An unknown key still reaches the view, as NULL_MAIN with a
        // null list.
        this.getMainIndicatorInfo(key).accept((type, list) -> {
            kLineView.setMainIndicator(type, list);
            kLineView.notifyDataSetChanged();
        });
    }


    /**
     * 获取主图指标
     * @param name 指标名
     * @return
     */
    public Consumer<BiConsumer<IndicatorType,List<IndicatorParams>>> getMainIndicatorInfo(String name){
        // Wraps the private two-argument overload in a deferred Consumer. Nothing is read from
        // stored settings until accept runs, so each accept sees the current flags and periods.
        // The inner call resolves to the private overload by its second argument.
        return  consumer -> getMainIndicatorInfo(name, consumer);
    }


    /**
     * 获取副图指标
     * @param name 指标名
     * @return
     */
    public Consumer<BiConsumer<IndicatorType,List<IndicatorParams>>> getOtherIndicatorInfo(String name){
       // Same deferral as the main-chart variant: the stored sub-chart settings are read each time
       // accept runs, not when this Consumer is created.
       return  consumer -> getOtherIndicatorInfo(name, consumer);
    }


    /**
     * 设置副图指标
     *
     */
    public void setOtherIndicator(String key){

        // Mirrors setMainIndicator; an unknown key reaches the view as NULL_OTHER with a null
        // list.
        this.getOtherIndicatorInfo(key).accept((type, list) -> {
            kLineView.setOtherIndicator(type, list);
            kLineView.notifyDataSetChanged();
        });
    }

    /**
     * Main-view-only charts draw no volume panel and drop the EMV, VR and OBV sub-charts.
     */
    public void showMainViewOnly(boolean b) {
        // Forwards the flag to the attribute only; no redraw is requested here.
        kLineView.getAttribute().showMainViewOnly(b);
    }

    /**
     * 设置小数位
     * @param pair
     */
    public void setPriceFraction(String pair){
        // A null or empty pair leaves the current price format in place rather than clearing it.
        if (TextUtils.isEmpty(pair)) {
            return ;
        }
        String baseToken = PairUtils.getSymbol(pair);
        String countToken = PairUtils.getCurrency(pair);
        // Both parts must come out of the pair non-empty; if either is empty, the old format also
        // stays.
        if (TextUtils.isEmpty(baseToken) || TextUtils.isEmpty(countToken)) {
            return ;
        }
        // The digit count comes from the product instance for this pair, queried with its two
        // tokens.
        int fraction = IProduct.getInstance(pair).getPriceDigits(baseToken, countToken);
        DecimalFormat mDecimalFormat= NumberFormatUtils.createDecimalFormat();
        mDecimalFormat.setGroupingUsed(false);
        // Setting the minimum and maximum to the same count pins the decimals. With fraction 2, a
        // price of 1234.5 prints with exactly two decimals, and with grouping off it has no
        // thousands separator.
        mDecimalFormat.setMaximumFractionDigits(fraction);
        mDecimalFormat.setMinimumFractionDigits(fraction);
        kLineView.getAttribute().setPriceFormat(mDecimalFormat);
    }

//    水印
    public void setWaterMark(int resId) {
        // Posted to the view's queue so the chart bounds are read after layout, when the kline
        // rectangle has its real size.
        kLineView.post(()->{
            RectF rectF = new RectF();
            kLineView.getAttribute().getChartBounds(KLineAttribute.RECT_KLINE,rectF);
            // The image's top margin is half the kline area's height plus 14dp. For example, a
            // 600px-high area at density 3 gives 300 + 42 = 342px.
            int top = (int) ( (rectF.bottom-rectF.top)/2 + ScreenUtils.dp2px(BaseApplication.instance,14.0F));

            // The cast needs the chart to sit in a ViewGroup, and the FrameLayout.LayoutParams
            // cast below needs that parent to hand out FrameLayout params.
            ViewGroup parent = (ViewGroup) kLineView.getParent();
            // Index 0 is where this method inserts the watermark, so any ImageView there is taken
            // as the existing watermark and only moved. The resId passed on such a call is not
            // applied to it.
            View iv = parent.getChildAt(0);
            if(iv instanceof ImageView){
                ((FrameLayout.LayoutParams) iv.getLayoutParams()).topMargin = top;
                // Changing the margin object in place needs requestLayout before the new position
                // is measured and drawn.
                iv.requestLayout();
            }else{
                // No watermark yet, so a wrap-content ImageView is built and centered horizontally
                // at the computed margin.
                iv = new ImageView(parent.getContext());
                FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mParams.topMargin = top;
                mParams.gravity = Gravity.CENTER_HORIZONTAL;
                iv.setLayoutParams(mParams);
                ((ImageView)iv).setImageResource(resId);
                // Inserting at index 0 lets the next call find it. In a FrameLayout the first
                // child is drawn first, so the image sits behind the chart.
                parent.addView(iv,0);
            }
        });
    }


    /**
     * Builds the main-chart type and parameter list for a name and hands them to the consumer
     * exactly once; the colors are fetched on every call. The cases differ when nothing is
     * enabled. BOLL still passes BOLL_MAIN with an empty list. MA and EMA fall back to NULL_MAIN
     * with null, as do unknown names. A null name throws NullPointerException from the string
     * switch.
     */
    private void getMainIndicatorInfo(String name, BiConsumer<IndicatorType,List<IndicatorParams>> consumer){
        int color1 = KResManager.INSTANCE.getKLineIndicator1();
        int color2 = KResManager.INSTANCE.getKLineIndicator2();
        int color3 = KResManager.INSTANCE.getKLineIndicator3();
        int color4 = KResManager.INSTANCE.getKLineIndicator4();

        IndicatorType indicatorType;
        switch (name){
            case "BOLL":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                // When BOLL is shown, the list always has three entries: the stored period with
                // color1, then the fixed values 2 and 0 with color2 and color3.
                if(KlineIndexSharedUtils.KlineBOLLShared.getKLineBollIsShow()){
                    //open
                    int pm = KlineIndexSharedUtils.KlineBOLLShared.getKLineBoll();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                    indicatorParams.add(new IndicatorParams(2,color2));
                    indicatorParams.add(new IndicatorParams(0,color3));
                }
                indicatorType = IndicatorType.BOLL_MAIN;
                consumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "MA" :{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                // Unlike BOLL and the sub-charts, all four MA lines are always added, each with
                // its own show flag, so list positions stay tied to the four slots. couldOpen ORs
                // the flags to tell whether any line is visible.
                boolean couldOpen = false ;
                boolean isOpen1 = KlineIndexSharedUtils.KlineMAShared.getKLineMa1IsShow();
                int pm1 =KlineIndexSharedUtils.KlineMAShared.getKLineMa1() ;
                indicatorParams.add(new IndicatorParams(pm1,color1,isOpen1));
                couldOpen = couldOpen | isOpen1;
                boolean isOpen2 = KlineIndexSharedUtils.KlineMAShared.getKLineMa2IsShow();
                int pm2 =KlineIndexSharedUtils.KlineMAShared.getKLineMa2() ;
                indicatorParams.add(new IndicatorParams(pm2,color2,isOpen2));
                couldOpen = couldOpen | isOpen2;

                boolean isOpen3 = KlineIndexSharedUtils.KlineMAShared.getKLineMa3IsShow();
                int pm3 =KlineIndexSharedUtils.KlineMAShared.getKLineMa3() ;
                indicatorParams.add(new IndicatorParams(pm3,color3,isOpen3));
                couldOpen = couldOpen | isOpen3;
                boolean isOpen4 = KlineIndexSharedUtils.KlineMAShared.getKLineMa4IsShow();
                int pm4 =KlineIndexSharedUtils.KlineMAShared.getKLineMa4() ;
                indicatorParams.add(new IndicatorParams(pm4,color4,isOpen4));
                couldOpen = couldOpen | isOpen4;

                indicatorType = IndicatorType.MA_MAIN;
                // For example, if only MA2 is shown, couldOpen is true and the view gets all four
                // entries with only the second marked shown. If all four are hidden, it gets
                // NULL_MAIN and null instead of MA_MAIN.
                if(couldOpen){
                    consumer.accept(indicatorType, indicatorParams);
                }
                else{
                    consumer.accept(IndicatorType.NULL_MAIN, null);
                }
            }
            break;
            case "EMA" :{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                // Same four-slot pattern as MA, reading the EMA store instead.
                boolean couldOpen = false ;
                boolean isOpen1 = KlineIndexSharedUtils.KlineEMAShared.getKLineEMa1IsShow();
                int pm1 =KlineIndexSharedUtils.KlineEMAShared.getKLineEMa1() ;
                indicatorParams.add(new IndicatorParams(pm1,color1,isOpen1));
                couldOpen = couldOpen | isOpen1;
                boolean isOpen2 = KlineIndexSharedUtils.KlineEMAShared.getKLineEMa2IsShow();
                int pm2 =KlineIndexSharedUtils.KlineEMAShared.getKLineEMa2() ;
                indicatorParams.add(new IndicatorParams(pm2,color2,isOpen2));
                couldOpen = couldOpen | isOpen2;

                boolean isOpen3 = KlineIndexSharedUtils.KlineEMAShared.getKLineEMa3IsShow();
                int pm3 =KlineIndexSharedUtils.KlineEMAShared.getKLineEMa3() ;
                indicatorParams.add(new IndicatorParams(pm3,color3,isOpen3));
                couldOpen = couldOpen | isOpen3;
                boolean isOpen4 = KlineIndexSharedUtils.KlineEMAShared.getKLineEMa4IsShow();
                int pm4 =KlineIndexSharedUtils.KlineEMAShared.getKLineEMa4() ;
                indicatorParams.add(new IndicatorParams(pm4,color4,isOpen4));
                couldOpen = couldOpen | isOpen4;

                indicatorType = IndicatorType.EMA_MAIN;
                if(couldOpen){
                    consumer.accept(indicatorType, indicatorParams);
                }
                else{
                    consumer.accept(IndicatorType.NULL_MAIN, null);
                }
            }
            break;
            default:{
                // Unknown names, including an empty string, clear the main chart with a null list,
                // so consumers must accept null.
                consumer.accept(IndicatorType.NULL_MAIN, null);
            }
            break;
        }
    }


    /**
     * Sub-chart counterpart: for each known name, every enabled period is appended in slot order.
     * Each entry keeps the color of its slot rather than one matching its list position. Disabled
     * slots are dropped, so the list may be shorter than the slot count or empty, yet the
     * indicator type is still sent. Only unknown names give NULL_OTHER with null.
     */
    private void getOtherIndicatorInfo(String name, BiConsumer<IndicatorType,List<IndicatorParams>> indicatorParamsConsumer){
        int color1 = KResManager.INSTANCE.getKLineIndicator1();
        int color2 = KResManager.INSTANCE.getKLineIndicator2();
        int color3 = KResManager.INSTANCE.getKLineIndicator3();
        int color4 = KResManager.INSTANCE.getKLineIndicator4();

        IndicatorType indicatorType;
        switch (name){
            case "VR":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                // For example, with N1 hidden and N2 shown, the list holds one entry carrying N2's
                // period and color2.
                if(IndexVRShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexVRShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexVRShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexVRShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                indicatorType = IndicatorType.VR;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "WR":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexWRShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexWRShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexWRShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexWRShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                indicatorType = IndicatorType.WR;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            // CCI reads one slot, as do OBV and BRAR below, so their lists hold zero or one entry.
            case "CCI":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexCCIShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexCCIShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                indicatorType = IndicatorType.CCI;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "DMA":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexDMAShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexDMAShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexDMAShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexDMAShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                if(IndexDMAShared.getIndexN3IsShow()){
                    //open
                    int pm = IndexDMAShared.getIndexN3();
                    indicatorParams.add(new IndicatorParams(pm,color3));
                }



                indicatorType = IndicatorType.DMA;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "EMV":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexEMVShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexEMVShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexEMVShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexEMVShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                indicatorType = IndicatorType.EMV;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "KDJ":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                // KDJ's slots are N, M1 and M2, colored color1 to color3 in that order.
                if(IndexKDJShared.getIndexNIsShow()){
                    //open
                    int pm = IndexKDJShared.getIndexN();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexKDJShared.getIndexM1IsShow()){
                    //open
                    int pm = IndexKDJShared.getIndexM1();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                if(IndexKDJShared.getIndexM2IsShow()){
                    //open
                    int pm = IndexKDJShared.getIndexM2();
                    indicatorParams.add(new IndicatorParams(pm,color3));
                }
                indicatorType = IndicatorType.KDJ;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "MTM":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexMTMShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexMTMShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexMTMShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexMTMShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                indicatorType = IndicatorType.MTM;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "OBV":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexOBVShared.getIndexNIsShow()){
                    //open
                    int pm = IndexOBVShared.getIndexN();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                indicatorType = IndicatorType.OBV;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "PSY":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexPSYShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexPSYShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexPSYShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexPSYShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                indicatorType = IndicatorType.PSY;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "ROC":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexROCShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexROCShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexROCShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexROCShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                indicatorType = IndicatorType.ROC;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "RSI":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexRSIShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexRSIShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexRSIShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexRSIShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                if(IndexRSIShared.getIndexN3IsShow()){
                    //open
                    int pm = IndexRSIShared.getIndexN3();
                    indicatorParams.add(new IndicatorParams(pm,color3));
                }
                indicatorType = IndicatorType.RSI;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "BRAR":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexBRARShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexBRARShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                indicatorType = IndicatorType.BRAR;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "MACD":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                // MACD uses its short, long and M periods in that order. With the short period
                // hidden, the long one comes first in the list but keeps color2.
                if(IndexMACDShared.getIndexMACDShortIsShow()){
                    //开启
                    int pm = IndexMACDShared.getIndexMACDShort();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexMACDShared.getIndexMACDLongIsShow()){
                    //开启
                    int pm = IndexMACDShared.getIndexMACDLong();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }
                if(IndexMACDShared.getIndexMACDMIsShow()){
                    //开启
                    int pm = IndexMACDShared.getIndexMACDM();
                    indicatorParams.add(new IndicatorParams(pm,color3));
                }
                indicatorType = IndicatorType.MACD;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            case "TRIX":{
                List<IndicatorParams> indicatorParams = new ArrayList<>();
                if(IndexTRIXShared.getIndexN1IsShow()){
                    //open
                    int pm = IndexTRIXShared.getIndexN1();
                    indicatorParams.add(new IndicatorParams(pm,color1));
                }
                if(IndexTRIXShared.getIndexN2IsShow()){
                    //open
                    int pm = IndexTRIXShared.getIndexN2();
                    indicatorParams.add(new IndicatorParams(pm,color2));
                }

                indicatorType = IndicatorType.TRIX;
                indicatorParamsConsumer.accept(indicatorType, indicatorParams);
            }
            break;
            default:{
                // Unknown names clear the sub-chart with a null list.
                indicatorParamsConsumer.accept(IndicatorType.NULL_OTHER, null);
            }
            break;
        }
    }



    /**
     * Maps a name to its main-chart type without reading stored settings, so it returns MA_MAIN
     * even when every MA line is hidden, where getMainIndicatorInfo would give NULL_MAIN. Matching
     * is case-sensitive; any other name gives NULL_MAIN.
     */
    public IndicatorType getMainIndicatorType(String name){
        switch (name)
        {
            case "MA":
                return IndicatorType.MA_MAIN;
            case "EMA":
                return IndicatorType.EMA_MAIN;
            case "BOLL":
                return IndicatorType.BOLL_MAIN;
            default://关闭
                return IndicatorType.NULL_MAIN;
        }
    }

    /**
     * Covers the same fourteen names as getOtherIndicatorInfo but returns only the type, whatever
     * periods are enabled; unmatched names give NULL_OTHER.
     */
    public IndicatorType getOtherIndicatorType(String name){
        switch (name)
        {
            case "VR":
                return IndicatorType.VR;
            case "CCI":
                return IndicatorType.CCI;
            case "DMA":
                return IndicatorType.DMA;
            case "KDJ":
                return IndicatorType.KDJ;
            case "MTM":
                return IndicatorType.MTM;
            case "OBV":
                return IndicatorType.OBV;
            case "PSY":
                return IndicatorType.PSY;
            case "ROC":
                return IndicatorType.ROC;
            case "RSI":
                return IndicatorType.RSI;
            case "BRAR":
                return IndicatorType.BRAR;
            case "MACD":
                return IndicatorType.MACD;
            case "EMV":
                return IndicatorType.EMV;
            case "WR":
                return IndicatorType.WR;
            case "TRIX":
                return IndicatorType.TRIX;

            default://关闭
                return IndicatorType.NULL_OTHER;
        }
    }

    /**
     * Returns the same view the constructor received.
     */
    public KLineView getkLineView() {
        return kLineView;
    }
}
