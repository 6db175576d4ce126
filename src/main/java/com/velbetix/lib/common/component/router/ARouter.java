/*
 * Process-wide registry of components and services. Components are named by class name.
 * registerComponent creates one reflectively, calls onCreate and caches it in a static map, so
 * repeat calls do nothing. unregisterComponent calls onStop and drops the cached instance.
 * Services are objects kept under string keys on the singleton. When a key has no service,
 * getService registers a component of that name and then reads the map again. Anything that
 * component's onCreate added under that key is therefore returned.
 */
package com.velbetix.lib.common.component.router;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Set;

public class ARouter {
    private volatile static ARouter instance = null;
    private static Map<String, IApplicationLike> components = new ConcurrentHashMap<>();
    private Map<String, Object> services = new ConcurrentHashMap<>();

    private ARouter() {
    }

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static ARouter getInstance() {
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null)
                    instance = new ARouter();
            }
        }
        return instance;
    }

    public static void registerComponent(@Nullable String component) {
        if (TextUtils.isEmpty(component))
            return;
        Set<String> set = components.keySet();
        if (set.contains(component))
            return;

        try {
            // Needs a public no-argument constructor. A missing class, a failing cast or a failing
            // onCreate is printed and skipped, and nothing is cached.
            IApplicationLike object = (IApplicationLike) Class.forName(component).newInstance();
            object.onCreate();
            // Cached only after onCreate returns, so a failed onCreate leaves the name free to
            // retry.
            components.put(component, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterComponent(@Nullable String component) {
        if (TextUtils.isEmpty(component))
            return;
        Set<String> set = components.keySet();
        if (set.contains(component)) {
            components.get(component).onStop();
            components.remove(component);
            return;
        }

        try {
            // For a name that was never cached, a fresh instance is built just to receive onStop.
            // Removing an absent key changes nothing.
            IApplicationLike object = (IApplicationLike) Class.forName(component).newInstance();
            object.onStop();
            components.remove(component);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addService(String service, Object serviceImpl) {
        // Null keys or values are ignored rather than stored.
        if (service != null && serviceImpl != null)
            services.put(service, serviceImpl);
    }

    public Object getService(String service) {
        if (service == null) {
            return null;
        }

        // A missing service triggers a registration attempt under the same name before the second
        // lookup.
        if (services.get(service) == null) {
            registerComponent(service);
        }
        return services.get(service);
    }

    public void removeService(String service) {
        if (service == null) {
            return;
        }
        services.remove(service);
    }


}
