/*
 * Stores a message that refreshes transferable assets in the inherited msg field. It then notifies
 * the observers registered on this subject.
 */
package com.velbetix.lib.observer.observer;

import com.velbetix.lib.eventbus.MainEventMsg;
import com.velbetix.lib.observer.observer.base.BaseSubject;

import io.reactivex.annotations.NonNull;

/**
 * Description:  刷新划转可用资产Subject
 */
public class RefreshTransSub extends BaseSubject {

    public void postMsg(@NonNull MainEventMsg msg) {
        this.msg = msg;
        notifyObservers();
    }
}
