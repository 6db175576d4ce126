/*
 * Declares the marker annotation LockType, which has no members and is dropped after compilation.
 */
package com.velbetix.lib.component.account;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LockType {

}
