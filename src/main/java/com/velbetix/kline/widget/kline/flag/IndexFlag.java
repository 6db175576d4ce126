/*
 * Lists the MACD-to-CCI indicator choices plus CLOSE, each pairing a display string with an
 * integer index; CLOSE uses "I" as its string. Both static lookups scan values() in declaration
 * order, return the first match, and fall back to MACD for an unknown index or string.
 */
package com.velbetix.kline.widget.kline.flag;

public enum IndexFlag {
    MACD("MACD", 0),
    KDJ("KDJ", 1),
    RSI("RSI", 2),
    OBV("OBV", 3),
    DMA("DMA", 4),
    TRIX("TRIX", 5),
    VR("VR", 6),
    BRAR("BRAR", 7),
    EMV("EMV", 8),
    WR("WR", 9),
    ROC("ROC", 10),
    MTM("MTM", 11),
    PSY("PSY", 12),
    CCI("CCI", 13),
    CLOSE("I", 14);

    private int index;
    private String value;

    IndexFlag(String value, int index) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The index is mutable on the single shared constant, so changing it changes what
     * getFlagByIndex matches for all callers; two constants with equal indexes resolve to the
     * earlier one.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public static IndexFlag getFlagByIndex(int index) {
        for (IndexFlag f : IndexFlag.values()) {
            if (f.getIndex() == index) {
                return f;
            }
        }
        return MACD;
    }

    public static IndexFlag getFlagByValue(String value) {
        for (IndexFlag f : IndexFlag.values()) {
            if (f.getValue().equals(value)) {
                return f;
            }
        }
        return MACD;
    }
}
