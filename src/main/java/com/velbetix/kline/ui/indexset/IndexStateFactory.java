/*
 * Maps an indicator flag to the pair of string resource ids, a name and a description, that an
 * IndexStateModel carries. getIndexState handles IndexFlag values and getKlineIndexState handles
 * KlineIndexFlag values. Both start from a default text id and replace it only when a case
 * matches. Callers get a fresh model on each call.
 */
package com.velbetix.kline.ui.indexset;

import com.velbetix.kline.R;
import com.velbetix.kline.ui.indexset.model.IndexStateModel;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.kline.widget.kline.flag.KlineIndexFlag;

public class IndexStateFactory {

    /**
     * Each case ends with break, so one pair is chosen. For example, KDJ yields
     * (bkl_index_kdj_name, bkl_index_kdj_content).
     */
    public static IndexStateModel getIndexState(IndexFlag indexFlag) {

        // Both ids start at the default text, so a flag with no case still gets a usable pair.
        int textNameResId = R.string.bcm_default_show_text;
        int textContentResId = R.string.bcm_default_show_text;

        // Switching on a null enum throws NullPointerException, so callers must pass a flag.
        switch (indexFlag) {
            case MACD:
                textNameResId = R.string.bkl_index_macd_name;
                textContentResId = R.string.bkl_index_macd_content;
                break;
            case KDJ:
                textNameResId = R.string.bkl_index_kdj_name;
                textContentResId = R.string.bkl_index_kdj_content;
                break;
            case RSI:
                textNameResId = R.string.bkl_index_rsi_name;
                textContentResId = R.string.bkl_index_rsi_content;
                break;
            case OBV:
                textNameResId = R.string.bkl_index_obv_name;
                textContentResId = R.string.bkl_index_obv_content;
                break;
            case DMA:
                textNameResId = R.string.bkl_index_dma_name;
                textContentResId = R.string.bkl_index_dma_content;
                break;
            case TRIX:
                textNameResId = R.string.bkl_index_trix_name;
                textContentResId = R.string.bkl_index_trix_content;
                break;
            case VR:
                textNameResId = R.string.bkl_index_vr_name;
                textContentResId = R.string.bkl_index_vr_content;
                break;
            case BRAR:
                textNameResId = R.string.bkl_index_brar_name;
                textContentResId = R.string.bkl_index_brar_content;
                break;
            case EMV:
                textNameResId = R.string.bkl_index_emv_name;
                textContentResId = R.string.bkl_index_emv_content;
                break;
            case WR:
                textNameResId = R.string.bkl_index_wr_name;
                textContentResId = R.string.bkl_index_wr_content;
                break;
            case ROC:
                textNameResId = R.string.bkl_index_roc_name;
                textContentResId = R.string.bkl_index_roc_content;
                break;
            case MTM:
                textNameResId = R.string.bkl_index_mtm_name;
                textContentResId = R.string.bkl_index_mtm_content;
                break;
            case PSY:
                textNameResId = R.string.bkl_index_psy_name;
                textContentResId = R.string.bkl_index_psy_content;
                break;
            case CCI:
                textNameResId = R.string.bkl_index_cci_name;
                textContentResId = R.string.bkl_index_cci_content;
                break;
        }
        // A new model is built on each call, so changing it through its setters affects no other
        // caller.
        return new IndexStateModel(textNameResId, textContentResId);
    }


    /**
     * Uses the same scheme for KlineIndexFlag, with cases only for MA, EMA and BOLL. For example,
     * BOLL gives (bkl_index_boll_name, bkl_index_boll_content).
     */
    public static IndexStateModel getKlineIndexState(KlineIndexFlag indexFlag) {

        int textNameResId = R.string.bcm_default_show_text;
        int textContentResId = R.string.bcm_default_show_text;

        // Any other KlineIndexFlag value matches no case and returns the default pair; a null flag
        // throws NullPointerException.
        switch (indexFlag) {
            case MA:
                textNameResId = R.string.bkl_index_ma_name;
                textContentResId = R.string.bkl_index_ma_content;
                break;
            case EMA:
                textNameResId = R.string.bkl_index_ema_name;
                textContentResId = R.string.bkl_index_ema_content;
                break;
            case BOLL:
                textNameResId = R.string.bkl_index_boll_name;
                textContentResId = R.string.bkl_index_boll_content;
                break;
        }

        // Every model returned here holds valid resource ids, either matched or default.
        return new IndexStateModel(textNameResId, textContentResId);
    }

}
