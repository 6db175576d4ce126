package com.velbetix.lib.observer.observer.base;

/**
 * Description: 被观察者目录
 */
public interface SubjectCatalog {
    /**
     * These codes are read by SubjectFactory.getSubject. Only the first two map to a subject
     * there, and 3333 yields null.
     */
    int SUBJECT_REFRESHTRANS = 1111;//刷新用户划转后的资产
    int SUBJECT_DEPTH_DATA = 2222;//深度数据
    int SUBJECT_KLINE_PAIR_CHANGE = 3333;//K线交易对变化
}
