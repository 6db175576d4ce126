/*
 * Stores a depth-data message in the inherited msg field. It then notifies the observers
 * registered on this subject.
 */
package com.velbetix.lib.observer.observer;

import com.velbetix.lib.eventbus.TransDepthDatas;
import com.velbetix.lib.observer.observer.base.BaseSubject;

import io.reactivex.annotations.NonNull;

/**
 * Description:  深度数据Subject
 */
public class DepthDataSub extends BaseSubject {

    public void postMsg(@NonNull TransDepthDatas msg) {
        this.msg = msg;
        notifyObservers();
    }
}
