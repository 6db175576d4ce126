/*
 * Lets a view supply an RxLifecycle transformer that binds streams to its lifecycle.
 */
package com.velbetix.lib.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface IBaseView {

    <T> LifecycleTransformer<T> bindLifecycle();
}
