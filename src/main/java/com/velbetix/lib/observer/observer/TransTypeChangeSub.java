/*
 * Stores a message about a change of transfer type in the inherited msg field. It then notifies
 * the observers registered on this subject.
 */
package com.velbetix.lib.observer.observer;

import com.velbetix.lib.eventbus.TransTypeMsg;
import com.velbetix.lib.observer.observer.base.BaseSubject;

import io.reactivex.annotations.NonNull;

/**
 * Description:  选择划转类型Subject
 */
public class TransTypeChangeSub extends BaseSubject {

    public void postMsg(@NonNull TransTypeMsg msg) {
        this.msg = msg;
        notifyObservers();
    }
}
