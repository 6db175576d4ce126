/*
 * Lower and upper bounds for the period parameters of each technical indicator, as one MIN/MAX
 * pair per parameter, grouped by indicator. Because they are public static final int constants,
 * Java inlines them into the classes that read them. After a value changes, those classes must be
 * recompiled to see it.
 */
package com.velbetix.kline.config;

public class IndexMAMValue {
    //RSI
    public static final int RSI_N1_MIN = 2;
    /**
     * The three RSI periods share a minimum of 2, while the maximum widens from 120 to 250 to 500
     * across N1, N2 and N3.
     */
    public static final int RSI_N1_MAX = 120;

    public static final int RSI_N2_MIN = 2;
    public static final int RSI_N2_MAX = 250;

    public static final int RSI_N3_MIN = 2;
    public static final int RSI_N3_MAX = 500;

    //WR
    public static final int WR_N_MIN = 2;
    public static final int WR_N_MAX = 100;

    public static final int WR_M_MIN = 2;
    public static final int WR_M_MAX = 100;

    //KDJ
    public static final int KDJ_N_MIN = 2;
    public static final int KDJ_N_MAX = 90;

    public static final int KDJ_M_MIN = 2;
    public static final int KDJ_M_MAX = 30;

    //EMA
    public static final int EMA_MIN = 2;
    /**
     * EMA and MA allow the widest range in this class, from 2 up to 1000.
     */
    public static final int EMA_MAX = 1000;

    //MA
    public static final int MA_MIN = 2;
    public static final int MA_MAX = 1000;

    //MACD
    public static final int MACD_MIN = 2;
    /**
     * A single MACD pair bounds every MACD period alike.
     */
    public static final int MACD_MAX = 200;

    //DMA
    public static final int DMA_N1_MIN = 2;
    public static final int DMA_N1_MAX = 60;

    public static final int DMA_N2_MIN = 2;
    public static final int DMA_N2_MAX = 250;

    public static final int DMA_M3_MIN = 2;
    /**
     * This pair is named M3 where the two before it are N1 and N2.
     */
    public static final int DMA_M3_MAX = 100;

    //PSY
    public static final int PSY_N_MIN = 2;
    public static final int PSY_N_MAX = 100;

    public static final int PSY_M_MIN = 2;
    public static final int PSY_M_MAX = 100;

    //TRIX
    public static final int TRIX_N_MIN = 2;
    public static final int TRIX_N_MAX = 100;

    public static final int TRIX_M_MIN = 2;
    public static final int TRIX_M_MAX = 100;

    //VR
    public static final int VR_N_MIN = 2;
    public static final int VR_N_MAX = 100;

    public static final int VR_M_MIN = 2; //MAVR
    public static final int VR_M_MAX = 100;

    //OBV
    public static final int OBV_MM_MIN = 2;
    public static final int OBV_MM_MAX = 100;

    //CCI
    public static final int CCI_MIN = 1;
    /**
     * CCI is the only parameter here whose minimum is 1.
     */
    public static final int CCI_MAX = 100;

    //DMI
    public static final int DMI_N_MIN = 2;
    public static final int DMI_N_MAX = 90;
    public static final int DMI_MM_MIN = 2; //m
    /**
     * The DMI N range reaches 90, while its MM range stops at 60.
     */
    public static final int DMI_MM_MAX = 60;

    //EMV
    public static final int EMV_M_MIN = 2;
    public static final int EMV_M_MAX = 60;
    public static final int EMV_N_MIN = 2;
    public static final int EMV_N_MAX = 90;
    
    //BRAR
    public static final int BRAR_N_MIN = 2;
    public static final int BRAR_N_MAX = 120;
    
    //ROC
    public static final int ROC_M_MIN = 2;
    public static final int ROC_M_MAX = 60;
    public static final int ROC_N_MIN = 2;
    /**
     * ROC and MTM use identical bounds: M runs from 2 to 60 and N from 2 to 120.
     */
    public static final int ROC_N_MAX = 120;
    
    //MTM
    public static final int MTM_M_MIN = 2;
    public static final int MTM_M_MAX = 60;
    public static final int MTM_N_MIN = 2;
    public static final int MTM_N_MAX = 120;
    
    //STOCHRSI
    public static final int STOCHRSI_NM_MIN = 3;
    /**
     * The STOCHRSI NM minimum of 3 is the only lower bound above 2 in this class.
     */
    public static final int STOCHRSI_NM_MAX = 100;
    public static final int STOCHRSI_P_MIN = 2;
    public static final int STOCHRSI_P_MAX = 50;
    
    //BOLL
    public static final int BOLL_MIN = 2;
    /**
     * BOLL has a single pair, from 2 to 120.
     */
    public static final int BOLL_MAX = 120;
}
