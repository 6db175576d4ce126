/*
 * Lists MA, EMA, BOLL and CLOSE, each with a display string and an integer index; CLOSE carries
 * "M" as its string. getFlagByIndex scans values() in order and returns MA when no index matches.
 */
package com.velbetix.kline.widget.kline.flag;

public enum KlineIndexFlag {
    MA("MA", 0),
    EMA("EMA", 1),
    BOLL("BOLL", 2),
    CLOSE("M", 3);

    private String value;
    private int index;

    KlineIndexFlag(String value, int index) {
        this.value = value;
        this.index = index;
    }

    public static KlineIndexFlag getFlagByIndex(int index) {
        for (KlineIndexFlag f : KlineIndexFlag.values()) {
            if (f.getIndex() == index) {
                return f;
            }
        }
        return MA;
    }

    /**
     * 根据value获取KlineIndexFlag，未找到时返回MA
     */
    public static KlineIndexFlag getFlagByValue(String value) {
        for (KlineIndexFlag f : KlineIndexFlag.values()) {
            if (f.getValue().equals(value)) {
                return f;
            }
        }
        return MA;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The index is mutable on the shared constant, so changing it changes getFlagByIndex results
     * for all callers; when indexes are equal, the earlier constant wins.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }
}
