/*
 * Empty marker interface that BasePresenter implements; it declares no methods.
 */
package com.velbetix.lib.mvp.presenter;

public interface IBasePresenter {
}
