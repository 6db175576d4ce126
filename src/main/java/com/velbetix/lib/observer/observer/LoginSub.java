/*
 * Stores a login message in the inherited msg field and notifies observers. Any Exception thrown
 * during notification is printed and sent to CrashReportManager instead of reaching the caller.
 */
package com.velbetix.lib.observer.observer;

import com.velbetix.lib.bugly.CrashReportManager;
import com.velbetix.lib.eventbus.LoginMsg;
import com.velbetix.lib.observer.observer.base.BaseSubject;

import io.reactivex.annotations.NonNull;

/**
 * Description:  登录Subject
 */
public class LoginSub extends BaseSubject {

    public void postMsg(@NonNull LoginMsg msg) {
        this.msg = msg;
        try {
            notifyObservers();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.report(e);
        }
    }
}
