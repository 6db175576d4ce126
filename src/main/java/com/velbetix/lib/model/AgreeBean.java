/*
 * Declares no members; it is a distinct subtype of BaseModelBean only.
 */
package com.velbetix.lib.model;

public class AgreeBean extends BaseModelBean {

}
