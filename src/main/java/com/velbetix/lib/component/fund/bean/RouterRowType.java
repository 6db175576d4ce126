/*
 * Marker annotation with no members, kept only in source code.
 */
package com.velbetix.lib.component.fund.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RouterRowType {
}
