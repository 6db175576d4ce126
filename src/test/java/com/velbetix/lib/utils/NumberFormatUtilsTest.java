/*
 * Pins the text that the NumberFormatUtils, DataUtils and BigDecimalUtils helpers give for fixed
 * inputs. It covers grouping under a foreign default locale, truncating versus rounding helpers,
 * volume abbreviation by size, and what each helper gives back for text that is not a number. It
 * runs as plain JUnit with no Android runner.
 */
package com.velbetix.lib.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;

/** Prices, amounts and volumes as the screens print them. */
public class NumberFormatUtilsTest {

    @Test
    public void separatorsStayEnglishWhateverTheDeviceLanguage() {
        // The default locale is global to the JVM, so it is restored in finally for the tests that
        // run after this one.
        Locale device = Locale.getDefault();
        // Germany groups with "." and marks decimals with ",", so a formatter following the
        // default locale would give "1.234.567,89".
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1,234,567.89", NumberFormatUtils.thousandNoZero("1234567.891", 2));
            assertEquals("1,234.50", NumberFormatUtils.thousandHaveZeroWithScale2("1234.5"));
            assertEquals("1234.50", NumberFormatUtils.formatdot("1234.5", 2));
            assertEquals("1,234.50", NumberFormatUtils.formatLeast2dot("1234.5"));
            assertEquals("12.3%", NumberFormatUtils.percent("0.12345", 1));
            assertEquals("1,234.56", DataUtils.formatThousand("1234.5678", 2, false));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void amountsAreCutDownAndOnlyTheHalfUpHelpersRound() {
        assertEquals("1.2345", NumberFormatUtils.format4Down("1.23456"));
        // 1.999 gives 1.99, not 2.00: the extra digit is dropped.
        assertEquals("1.99", NumberFormatUtils.format("1.999", "#0.00"));
        assertEquals("1,234.56", NumberFormatUtils.formatDecimalGrouping2Down("1234.567"));
        // 1234.561 becomes 1,234.57 although half-up would give .56, so any remainder raises the
        // last digit.
        assertEquals("1,234.57", NumberFormatUtils.formatDecimalGrouping2Up("1234.561"));
        assertEquals("1,234.56", DataUtils.formatThousandDown("1234.56789", 2));
        assertEquals("1.2346", NumberFormatUtils.format4HalfUp("1.23456"));
        // The double 2.345 is stored slightly below 2.345, so 2.35 is reached only if rounding
        // works from its decimal text.
        assertEquals("2.35", NumberFormatUtils.formatHalfUp(2.345, 2));
        // 2/3 is cut at eight digits (…66, not …67), and division by zero gives ZERO instead of
        // throwing.
        assertEquals(new BigDecimal("0.66666666"), BigDecimalUtils.INSTANCE.divBigDecimalSafe("2", "3"));
        assertEquals(BigDecimal.ZERO, BigDecimalUtils.INSTANCE.divBigDecimalSafe("2", "0"));
        // 1.209 is cut to 1.20, then the trailing zero is dropped.
        assertEquals("1.2", BigDecimalUtils.INSTANCE.formatFraction(new BigDecimal("1.209"), 2));
    }

    @Test
    public void volumesAreAbbreviatedByTier() {
        assertEquals("5.12345", NumberFormatUtils.formatNumber("5.123456"));
        assertEquals("99.9999", NumberFormatUtils.formatNumber("99.99999"));
        // Below 100 at most six significant digits stay, cut (99.99999 gives 99.9999); at 100 the
        // fraction is dropped.
        assertEquals("100", NumberFormatUtils.formatNumber("100.0001"));
        // 12345.6 / 1000 = 12.3456, cut to 12.34, not rounded to 12.35.
        assertEquals("12.34K", NumberFormatUtils.formatNumber("12345.6"));
        assertEquals("1.23M", NumberFormatUtils.formatNumber("1234567"));
        assertEquals("2.5B", NumberFormatUtils.formatNumber("2500000000"));
        assertEquals("-1.23M", NumberFormatUtils.formatNumberUseUnit(-1234567, 2));
        // 万 is 10^4 and 亿 is 10^8: 56789 gives 5.6789, cut to 5.67.
        assertEquals("5.67万", NumberFormatUtils.formatNumberForChinese("56789"));
        assertEquals("1.23亿", NumberFormatUtils.formatNumberForChinese("123456789"));
    }

    @Test
    public void textThatIsNoNumberFallsBackAsEachHelperSays() {
        assertEquals("--", NumberFormatUtils.thousandNoZero("--", 2));
        assertEquals("0", NumberFormatUtils.thousandNoZero("0.000", 2));
        assertEquals("0", NumberFormatUtils.format4Down("--"));
        // The fallbacks differ: "--" gives "--", "0", "" or "0.0" depending on the helper.
        assertEquals("", NumberFormatUtils.percent("--", 2));
        assertEquals("0.0", NumberFormatUtils.formatNumber("--"));
        assertEquals(BigDecimal.ZERO, NumberFormatUtils.getBigDecimalSafe(null));
        assertEquals("12.5", NumberFormatUtils.clearNumberZero("12.500"));
        assertEquals("3", NumberFormatUtils.clearNumberZero("3.000"));
        assertEquals("0", NumberFormatUtils.clearZero("--"));
    }
}
