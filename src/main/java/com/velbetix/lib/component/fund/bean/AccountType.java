/*
 * Marker annotation kept only in source, dropped at compile time.
 */
package com.velbetix.lib.component.fund.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccountType {
}
