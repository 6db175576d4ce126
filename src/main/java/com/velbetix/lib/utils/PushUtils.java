/*
 * Keeps the device's push alias and alert tags in the push SDK in step with the values stored
 * through SharedStatusUtils. Each CloudPushService call reports back through a CommonCallback.
 * Where an old binding must go first, the new bind or add is issued only from the remove or unbind
 * success callback, so the two steps run in order. The stored alias and tags change only in
 * success callbacks. Tag changes go through setAlertTags into setTag, addTags, delTags and
 * cleanTags, each of which works from the stored tag set.
 */
package com.velbetix.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.shared.SharedStatusUtils;

import java.util.HashSet;
import java.util.Set;

public class PushUtils {
    /**
     * Task number that both setAlertTags overloads pass down.
     */
    public static final int ALERT_TAGS_SEQUENC = 1;
    private static int aliasNum = 0;

    /**
     * Selects the change setAlertTags makes: replace, merge in, remove, or unbind everything
     * stored.
     */
    public enum TagType {
        SET,
        ADD,
        DEL,
        CLEAN
    }

    /**
     * The alias is the user id joined by an underscore to the current language tag. With no stored
     * alias, or the same one, it is added directly; otherwise the existing alias is removed first
     * and the new one added only after removal succeeds.
     */
    public static void setAlias(Context context, long userId) {
        aliasNum++;
        final String realAlias = userId + "_" + LanguageUtils.getLanguageForTag();
        String currentAlias = SharedStatusUtils.getAliPushAlias();
        if (TextUtils.isEmpty(currentAlias) || realAlias.equals(currentAlias)) {
            try {
                // The stored alias is updated only when the add succeeds; exceptions thrown while
                // issuing the call are printed and swallowed.
                PushServiceFactory.getCloudPushService().addAlias(realAlias, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        MyLog.debug("add alias " + realAlias + " success\n");
                        SharedStatusUtils.setAliPushAlias(realAlias);
                        debugListAliPushAlias();
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        MyLog.debug("add alias " + realAlias + " failed." + "errorCode: " + s + ", errorMsg:" + s1+"\n");
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            try {
                // removeAlias gets a null alias; on success the stored alias is cleared before the
                // nested add, so a failed add leaves it empty.
                PushServiceFactory.getCloudPushService().removeAlias(null, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        MyLog.debug("remove alias success\n");
                        SharedStatusUtils.setAliPushAlias("");
                        try {
                            PushServiceFactory.getCloudPushService().addAlias(realAlias, new CommonCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    MyLog.debug("add alias " + realAlias + " success\n");
                                    SharedStatusUtils.setAliPushAlias(realAlias);
                                    debugListAliPushAlias();
                                }

                                @Override
                                public void onFailed(String s, String s1) {
                                    MyLog.debug("add alias " + realAlias + " failed." + "errorCode: " + s + ", errorMsg:" + s1+"\n");
                                }
                            });
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        MyLog.debug("remove alias failed." + "errorCode: " + s + ", errorMsg:" + s1+"\n");
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears the stored alias only when the removal succeeds.
     */
    public static void delAlias(Context context) {
        try {
            PushServiceFactory.getCloudPushService().removeAlias(null, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    MyLog.debug("remove alias success\n");
                    SharedStatusUtils.setAliPushAlias("");
                    debugListAliPushAlias();
                }

                @Override
                public void onFailed(String s, String s1) {
                    MyLog.debug("remove alias failed." + "errorCode: " + s + ", errorMsg:" + s1+"\n");
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Wraps tagData into a one-element set via getDBTags, then dispatches like the Set overload
     * with ALERT_TAGS_SEQUENC; CLEAN ignores the tags.
     */
    public static void setAlertTags(TagType type, Context context, String tagData) {
        final Set<String> tags = getDBTags(tagData);
        switch (type) {
            case SET:
                setTag(context, ALERT_TAGS_SEQUENC, tags);
                break;
            case ADD:
                addTags(context, ALERT_TAGS_SEQUENC, tags);
                break;
            case DEL:
                delTags(context, ALERT_TAGS_SEQUENC, tags);
                break;
            case CLEAN:
                cleanTags(context, ALERT_TAGS_SEQUENC);
                break;
        }
    }

    public static void setAlertTags(TagType type, Context context, Set<String> tags) {
        switch (type) {
            case SET:
                setTag(context, ALERT_TAGS_SEQUENC, tags);
                break;
            case ADD:
                addTags(context, ALERT_TAGS_SEQUENC, tags);
                break;
            case DEL:
                delTags(context, ALERT_TAGS_SEQUENC, tags);
                break;
            case CLEAN:
                cleanTags(context, ALERT_TAGS_SEQUENC);
                break;
        }
    }

    /**
     * If tags are stored and differ from tags, they are unbound first and tags bound only after
     * that succeeds, with the stored set emptied in between. Otherwise, including when the stored
     * set equals tags, tags are bound directly.
     */
    public static void setTag(Context context, int taskNo, final Set<String> tags) {
        final Set<String> pushTags = SharedStatusUtils.getAliPushTags();
        // 判断上次存的tag是否相同
        if (!pushTags.isEmpty() && !tags.equals(pushTags)) {
            // 先解绑之前的tag
            try {
                PushServiceFactory.getCloudPushService().unbindTag(CloudPushService.DEVICE_TARGET, pushTags.toArray(new String[0]), null, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        MyLog.debug("unbind tag " + String.valueOf(pushTags) + " success\n");
                        SharedStatusUtils.setAliPushTags(new HashSet<String>());
                        try {
                            PushServiceFactory.getCloudPushService().bindTag(CloudPushService.DEVICE_TARGET, tags.toArray(new String[0]), null, new CommonCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    MyLog.debug("bind tag " + String.valueOf(tags) + " success\n");
                                    SharedStatusUtils.setAliPushTags(tags);
                                    debugListAliPushTags();
                                }

                                @Override
                                public void onFailed(String s, String s1) {
                                    MyLog.debug("bind tag " + String.valueOf(tags) + " failed." + "errorCode: " + s + ", errorMsg:" + s1+"\n");
                                }
                            });
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        MyLog.debug("unbind tag " + String.valueOf(pushTags) + " failed." + "errorCode: " + s + ", errorMsg:" + s1+"\n");
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                PushServiceFactory.getCloudPushService().bindTag(CloudPushService.DEVICE_TARGET, tags.toArray(new String[0]), null, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        MyLog.debug("bind tag " + String.valueOf(tags) + " success\n");
                        // Stored tags are replaced only on a successful bind; a failure leaves
                        // them as they were.
                        SharedStatusUtils.setAliPushTags(tags);
                        debugListAliPushTags();
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        MyLog.debug("bind tag " + String.valueOf(tags) + " failed." + "errorCode: " + s + ", errorMsg:" + s1+"\n");
                    }
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void cleanTags(Context context, int taskNo) {
        final Set<String> pushTags = SharedStatusUtils.getAliPushTags();
        // With nothing stored there is nothing to unbind, so no service call is made.
        if (pushTags.isEmpty()) {
            return;
        }
        try {
            PushServiceFactory.getCloudPushService().unbindTag(CloudPushService.DEVICE_TARGET, pushTags.toArray(new String[0]), null, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    MyLog.debug("unbind tag " + String.valueOf(pushTags) + " success\n");
                    // On success the stored set becomes empty; on failure it is left as it was.
                    SharedStatusUtils.setAliPushTags(new HashSet<String>());
                    debugListAliPushTags();
                }

                @Override
                public void onFailed(String s, String s1) {
                    MyLog.debug("unbind tag " + String.valueOf(pushTags) + " failed." + "errorCode: " + s + ", errorMsg:" + s1+"\n");
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Merges tagsData into the set read from storage and hands the union to setTag, which compares
     * it with the stored tags to choose between rebinding and a direct bind; duplicates collapse
     * in the Set.
     */
    public static void addTags(Context context, int taskNo, final Set<String> tagsData) {
        Set<String> pushTags = SharedStatusUtils.getAliPushTags();
        pushTags.addAll(tagsData);
        setTag(context, taskNo, pushTags);
    }

    /**
     * Removes tagsData from the stored set; when nothing remains it unbinds everything through
     * cleanTags instead of binding an empty set.
     */
    public static void delTags(Context context, int taskNo, final Set<String> tagsData) {
        Set<String> pushTags = SharedStatusUtils.getAliPushTags();
        pushTags.removeAll(tagsData);
        if (!pushTags.isEmpty()) {
            setTag(context, taskNo, pushTags);
        } else {
            cleanTags(context, taskNo);
        }
    }

    /**
     * Wraps one string as a single-element HashSet; a null tagData yields a set holding null.
     */
    public static Set<String> getDBTags(String tagData) {

        final Set<String> result = new HashSet<>();
        result.add(tagData);
        return result;
    }

    private static void debugListAliPushAlias() {

    }

    private static void debugListAliPushTags() {

    }
}
