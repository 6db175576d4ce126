/*
 * Holds one candle of chart data: a long date plus open, high, low, close and volume as floats, in
 * public mutable fields.
 */
package com.velbetix.kline.model;

public class RawDataItem {
    public long Date;
    public float Open;
    public float High;
    public float Low;
    public float Close;
    public float Volume;

    public RawDataItem(long date, float Open, float High, float Low, float Close, float Volume) {
        this.Date = date;
        this.Open = Open;
        this.High = High;
        this.Low = Low;
        this.Close = Close;
        this.Volume = Volume;
    }
}
