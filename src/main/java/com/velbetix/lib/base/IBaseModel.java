/*
 * Marker interface for model types; declares no members.
 */
package com.velbetix.lib.base;

public interface IBaseModel {

}
