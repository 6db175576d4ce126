/*
 * Empty marker class with no fields or methods; only its type carries meaning.
 */
package com.velbetix.fund.bean.eventbus;

public class NeedQueryIsCollateralEvent {

}
