/*
 * Wraps one Calendar, reading, setting or shifting its fields and formatting it with a
 * SimpleDateFormat pattern. Every method acts on that same calendar, so setters and addDate
 * accumulate in call order and later getters see their combined effect.
 */
package com.velbetix.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期代理类
 */
public class DateProxy {
    private Calendar calendar;

    public DateProxy(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
    }

    public DateProxy(String date, String format) {
        calendar = Calendar.getInstance();
        try {
            // A parse failure only prints the stack trace and leaves the calendar at the current
            // time.
            calendar.setTime(new SimpleDateFormat(format).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public DateProxy(Calendar calendar) {
        Calendar.getInstance();
        // The passed Calendar itself is kept, so changes made here also show on the caller's
        // object.
        this.calendar = calendar;
    }

    public void addDate(int day) {
        calendar.add(Calendar.DATE, day);
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public int getDay() {
        return calendar.get(Calendar.DATE);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getMonth() {
        // Months are zero-based: January is 0.
        return calendar.get(Calendar.MONTH);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public void setDay(int day) {
        calendar.set(Calendar.DAY_OF_MONTH, day);
    }

    public void setHour(int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public void setMinute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
    }

    public void setMonth(int month) {
        calendar.set(Calendar.MONTH, month);
    }

    public void setYear(int year) {
        calendar.set(Calendar.YEAR, year);
    }

    public String getDate(String format) {
        return new SimpleDateFormat(format).format(calendar.getTime());
    }
}
