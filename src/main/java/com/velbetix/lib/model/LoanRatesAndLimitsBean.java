package com.velbetix.lib.model;

/**
 * Borrowing rates and limits of margin loans; the result is not read field by field.
 */
public class LoanRatesAndLimitsBean {

    public static class ResultBean {
    }
}
