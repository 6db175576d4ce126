/*
 * An empty BaseModelBean subclass that adds no fields or methods of its own.
 */
package com.velbetix.lib.model;

public class VeteranBean extends BaseModelBean {
}
