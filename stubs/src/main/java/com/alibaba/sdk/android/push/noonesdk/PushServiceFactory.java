// Stand-in for the Aliyun push SDK (not served by any registry): starts the push service
// and hands it out. The service has no server here: it keeps this device's id, aliases and tags in
// the app's preferences and answers each call through its callback on the main thread.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class PushServiceFactory {
    private static LocalPushService service;
    /** What the app is handed before init: a service not started, with no id, whose calls fail through their callbacks. */
    private static final LocalPushService UNSTARTED = new LocalPushService(null);

    private PushServiceFactory() {
    }

    /**
     * Only the application in the config is used; the app key and secret are never read here,
     * while the Aliyun SDK uses them to register the app with its server.
     */
    public static synchronized void init(PushInitConfig config) {
        if (service == null) {
            service = new LocalPushService(config.application);
        }
    }

    public static synchronized CloudPushService getCloudPushService() {
        return service != null ? service : UNSTARTED;
    }

    private static final class LocalPushService implements CloudPushService {
        private static final String ALIASES = "aliases";
        private static final String TAGS = "tags";
        private final Handler main = new Handler(Looper.getMainLooper());
        private final SharedPreferences prefs;
        private boolean registered;

        LocalPushService(Context context) {
            prefs = context == null ? null : context.getSharedPreferences("cloud_push_service", Context.MODE_PRIVATE);
        }

        private void answer(CommonCallback callback, boolean ok, String response) {
            if (callback != null) {
                main.post(() -> {
                    if (ok) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailed("NOT_REGISTERED", "register() has not succeeded yet");
                    }
                });
            }
        }

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            registered = prefs != null;
            answer(callback, registered, getDeviceId());
        }

        @Override
        public synchronized String getDeviceId() {
            if (prefs == null) {
                return "";
            }
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            return id;
        }

        private Set<String> read(String key) {
            return new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            if (registered) {
                Set<String> aliases = read(ALIASES);
                aliases.add(alias);
                prefs.edit().putStringSet(ALIASES, aliases).apply();
            }
            answer(callback, registered, alias);
        }

        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            if (registered) {
                Set<String> aliases = read(ALIASES);
                if (alias == null) {
                    aliases.clear();
                } else {
                    aliases.remove(alias);
                }
                prefs.edit().putStringSet(ALIASES, aliases).apply();
            }
            answer(callback, registered, alias);
        }

        /**
         * Tags go into a local set kept apart for each target value, and the alias argument is
         * ignored; the Aliyun service binds the tags on its server and uses the alias when the
         * target names an alias.
         */
        @Override
        public synchronized void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
            if (registered) {
                Set<String> all = read(TAGS + target);
                all.addAll(Arrays.asList(tags));
                prefs.edit().putStringSet(TAGS + target, all).apply();
            }
            answer(callback, registered, String.join(",", tags));
        }

        @Override
        public synchronized void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
            if (registered) {
                Set<String> all = read(TAGS + target);
                all.removeAll(Arrays.asList(tags));
                prefs.edit().putStringSet(TAGS + target, all).apply();
            }
            answer(callback, registered, String.join(",", tags));
        }
    }
}
