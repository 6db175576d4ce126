/*
 * Marker interface for presenters, marked deprecated; declares no members.
 */
package com.velbetix.lib.base;

@Deprecated
public interface IBasePresenter {
}
