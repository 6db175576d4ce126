/*
 * Lazily creates one shared instance of each of four subjects, using double-checked locking on
 * volatile static fields. All four share a single ReentrantLock. getSubject maps catalog numbers
 * onto two of these singletons, and the typed getters reach all four. Each getter returns the same
 * instance on every call after the first.
 */
package com.velbetix.lib.observer.observer.base;

import com.velbetix.lib.observer.observer.DepthDataSub;
import com.velbetix.lib.observer.observer.LoginSub;
import com.velbetix.lib.observer.observer.RefreshTransSub;
import com.velbetix.lib.observer.observer.TransTypeChangeSub;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SubjectFactory {
    /**
     * volatile lets the unlocked first null check see a fully constructed instance that another
     * thread published.
     */
    private static volatile RefreshTransSub refreshTransSub;
    private static volatile LoginSub loginSub;
    private static volatile DepthDataSub depthDataSub;
    private static volatile TransTypeChangeSub transTypeChangeSub;
    //所有单例共用的锁
    private static final Lock LOCK = new ReentrantLock();

    /**
     * 根据目录编号获取Subject,未知编号返回null
     */
    public static Subject getSubject(int subject) {
        Subject specialSubject = null;
        // Only SUBJECT_REFRESHTRANS and SUBJECT_DEPTH_DATA are mapped; any other number, including
        // SUBJECT_KLINE_PAIR_CHANGE, yields null.
        switch (subject) {
            case SubjectCatalog.SUBJECT_REFRESHTRANS:
                specialSubject = getRefreshTransSub();
                break;
            case SubjectCatalog.SUBJECT_DEPTH_DATA:
                specialSubject = initDepthDatas();
                break;
        }
        return specialSubject;
    }

    private static RefreshTransSub initRefreshTrans() {
        // The outer check skips the lock once the instance exists. The inner check stops a second
        // instance when another thread created one while this thread waited for the lock. The
        // other three init methods follow the same steps.
        if (refreshTransSub == null) {
            Lock lock = LOCK;
            lock.lock();
            if (refreshTransSub == null) {
                refreshTransSub = new RefreshTransSub();
            }
            lock.unlock();
        }
        return refreshTransSub;
    }

    public static RefreshTransSub getRefreshTransSub() {
        return initRefreshTrans();
    }

    private static LoginSub initLoginSub() {
        if (loginSub == null) {
            Lock lock = LOCK;
            lock.lock();
            if (loginSub == null) {
                loginSub = new LoginSub();
            }
            lock.unlock();
        }
        return loginSub;
    }

    public static LoginSub getLoginSub() {
        return initLoginSub();
    }

    private static DepthDataSub initDepthDatas() {
        if (depthDataSub == null) {
            Lock lock = LOCK;
            lock.lock();
            if (depthDataSub == null) {
                depthDataSub = new DepthDataSub();
            }
            lock.unlock();
        }
        return depthDataSub;
    }

    public static DepthDataSub getDepthDataSub() {
        return initDepthDatas();
    }


    private static TransTypeChangeSub initTransTypeChangeSub() {
        if (transTypeChangeSub == null) {
            Lock lock = LOCK;
            lock.lock();
            if (transTypeChangeSub == null) {
                transTypeChangeSub = new TransTypeChangeSub();
            }
            lock.unlock();
        }
        return transTypeChangeSub;
    }

    public static TransTypeChangeSub getTransTypeChangeSub() {
        return initTransTypeChangeSub();
    }

}
