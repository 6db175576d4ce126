/*
 * Server response codes that the app compares against. Most are strings, but CODE_3237 and
 * CODE_3239 are ints, so comparisons must use the matching type.
 */
package com.velbetix.lib.config;

public interface SpecialCode {
    String CODE_DEFAULT = "-1";
    String CODE_1001 = "1001";

    String CODE_2003 = "2003";
    String CODE_2004 = "2004";

    String CODE_2011 = "2011";
    String CODE_2013 = "2013";
    String CODE_2014 = "2014";
    String CODE_2015 = "2015";
    String CODE_2024 = "2024";
    String CODE_2085 = "2085";
    String CODE_2104 = "2104";
    String CODE_25523 = "25523";

    String CODE_2096 = "2096";
    String CODE_2098 = "2098";
    String CODE_2215 ="2215" ;

    int CODE_3237=3237;
    int CODE_3239=3239;
}
