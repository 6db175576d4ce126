/*
 * Schedules push-tag changes on the main thread four seconds later. It uses shared status to
 * remember a tag added while the user was not logged in, so that tag can be removed after login.
 */
package com.velbetix.lib.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.PushUtils;

import java.util.HashSet;
import java.util.Set;

public class PushTagManager {

    /**
     * 去掉在没登录前添加上的推送注册tag
     */
    public static void removePushUnregisterTagAfterLogin(){
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The flag is set before the delete, so updatePushTag runs after this point take the
            // logged-in branch.
            SharedStatusUtils.setIsHaveLoggedIn(true);
            String pushUnregisterTag = SharedStatusUtils.getPushUnregisterTag();
            if(!TextUtils.isEmpty(pushUnregisterTag)){
                Set<String> tags = new HashSet<>();
                tags.add(pushUnregisterTag);
                PushUtils.delTags(BaseApplication.instance, 2000, tags);
            }
        },4000);
    }

    public static void updatePushTag(Set<String> tags,String tag){
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            BaseApplication context = BaseApplication.instance;
            boolean isHaveLoggedIn = SharedStatusUtils.getIsHaveLoggedIn();
            if(isHaveLoggedIn){
                PushUtils.setAlertTags(PushUtils.TagType.SET,context, tags);
            }else {
                // For example, tag "en" becomes "en_unregister". It is added to the caller's set
                // and stored for removal after login.
                String s = tag + "_unregister";
                tags.add(s);
                PushUtils.setAlertTags(PushUtils.TagType.SET, context, tags);
                SharedStatusUtils.setPushUnregisterTag(s);
            }
        },4000);
    }

}
