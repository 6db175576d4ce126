/*
 * Receives push callbacks from the Alibaba Cloud push SDK and logs each one, acting on only two of
 * them. When a notification arrives, it refreshes the unread-news count and records a show event.
 * When a notification is opened, it parses the extra JSON into a string map and records a click
 * event. It then routes the user by the map's "url" or "type" entry, falling back to the news
 * dialog on the main screen. Both reports go through trackPushEvent, which reports only when all
 * five expected keys are present.
 */
package com.velbetix.push.ali;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.LogUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.eventbus.MainTabChangeEvent;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.manager.NewsUnreadManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.utils.TradeUtils;
import com.velbetix.push.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 阿里云推送通知
 */
public class AliMessageReceiver extends MessageReceiver {

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> map) {
        LogUtils.d("AliMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + map);
        // The unread request runs before tracking and outside the try, so it happens even when the
        // extras are missing or incomplete.
        NewsUnreadManager.INSTANCE.request();
        try {
            //展示
            trackPushEvent(context, title, map, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show selects the report: true when a notification is displayed, false when one is opened;
     * both reports get the same derived values.
     */
    private void trackPushEvent(Context context, String title, Map<String, String> extraMap, boolean show) {
        if (extraMap == null) {
            //非标准数据格式，不打点。
            return;
        }
        //catalogue_id：类目ID、alert_type_one/alert_type_two：两种类型、startAt：开始时间、expiredAt：过期时间
        boolean containsCatalogueId = extraMap.containsKey("catalogue_id");
        boolean containsAlertTypeOne = extraMap.containsKey("alert_type_one");
        boolean containsAlertTypeTwo = extraMap.containsKey("alert_type_two");
        boolean containsStartAt = extraMap.containsKey("startAt");
        boolean containsExpiredAt = extraMap.containsKey("expiredAt");

        //所有参数都存在，才打点。
        if (!containsCatalogueId || !containsAlertTypeOne || !containsAlertTypeTwo || !containsStartAt || !containsExpiredAt) {
            return;
        }

        try {

            String catalogueId = extraMap.get("catalogue_id");
            String alertTypeOne = extraMap.get("alert_type_one");
            String alertTypeTwo = extraMap.get("alert_type_two");
            String startAt = extraMap.get("startAt");
            String expiredAt = extraMap.get("expiredAt");
            String alertType;
            // Both non-empty alert types are joined with '#', so "a" and "b" give "a#b". If only
            // one is non-empty it is used alone, and if neither is, an empty string is sent.
            if (!TextUtils.isEmpty(alertTypeOne) && !TextUtils.isEmpty(alertTypeTwo)) {
                alertType = alertTypeOne + "#" + alertTypeTwo;
            } else if (!TextUtils.isEmpty(alertTypeOne)) {
                alertType = alertTypeOne;
            } else if (!TextUtils.isEmpty(alertTypeTwo)) {
                alertType = alertTypeTwo;
            } else {
                alertType = "";
            }
            String accountUserID = AccountManager.getInstance().getAccountUserID();
            if (show) {
                ShenCeUtils.trackShowPush(
                        context,
                        catalogueId,
                        alertType,
                        accountUserID,
                        title,
                        startAt,
                        expiredAt
                );
            } else {
                ShenCeUtils.trackClickPush(
                        context,
                        catalogueId,
                        alertType,
                        accountUserID,
                        title,
                        startAt,
                        expiredAt
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extra) {
        LogUtils.d("AliMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extra:" + extra);
        // Starting from an empty map means a failed JSON parse still leaves a map that has no
        // "url" or "type", which ends at the news-dialog fallback.
        Map extraMap = new HashMap();

        try {
            extraMap = GsonUtils.getGson().fromJson(extra, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        processActiveMessage(context,title,extraMap);

    }

    /**
     * The click is tracked first, then a non-empty "url" takes priority over "type". A "type" of
     * "5" opens the news dialog at index 1 and any other type at index 0. A map with neither
     * entry, or an exception on the way, also ends at index 0.
     */
    private void processActiveMessage(Context context, String title, Map<String, String> extraMap) {
        try {
            //点击
            trackPushEvent(context, title, extraMap, false);
            //打点完成后处理 跳转
            if (extraMap.containsKey("url")) {
                String url = extraMap.get("url");
                if (!TextUtils.isEmpty(url)) {
                    handleClickEvdnt(context, url);
                    return;
                }
            }
            if (extraMap.containsKey("type")) {
                boolean isAdvice = TextUtils.equals(extraMap.get("type"), "5");
                jumpToNewsDialog(isAdvice ? 1 : 0);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jumpToNewsDialog(0);
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.d("AliMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);

    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.d("AliMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);

    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        LogUtils.d("AliMessageReceiver", "onNotificationRemoved");

    }

    @Override
    public boolean showNotificationNow(Context context, Map<String, String> map) {
        LogUtils.d("AliMessageReceiver", "showNotificationNow, map: " + map);
        return super.showNotificationNow(context, map);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.d("AliMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());

    }

    private void handleClickEvdnt(Context context, String url) {
        if (url.startsWith("http")) {
            Router.getAccountService().startWebActivity(context, url);
        } else if (url.startsWith("ktxtab://")) {
            String[] split = url.split("tabIndex=");
            if (split != null && split.length >= 2) {
                if (!NumberUtils.isNumber(split[1])) {
                    return;
                }
                // The main screen starts before the version check, so a user outside professional
                // mode still lands there but only sees a toast and no tab switch.
                Router.getAppService().startMainActivity(context);
                if (!SharedStatusUtils.isProfession()) {
                    ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                    return;
                }
                MainTabChangeEvent event = new MainTabChangeEvent();
                // BigDecimal accepts decimal text that passed isNumber, and intValue drops the
                // fraction, so "2.7" selects tab 2.
                event.setTab(new BigDecimal(split[1]).intValue());
                event.setType(TradeEnumType.AccountType.TOKEN);
                event.setTrackFromPage(ShenCeUtils.TrackPage.PUSH_PAGE);
                TradeUtils.switchPage(event);
            }
        } else {
            NewsUnreadManager.INSTANCE.checkUrlAndGo(context, url);
        }
    }

    private void jumpToNewsDialog(int index) {
        Router.getAppService().startMainActivityAndOpenNewsDialog(BaseApplication.instance, index);
    }
}
