/*
 * Lifecycle hooks that ARouter calls: onCreate when registering a component, onStop when
 * unregistering one.
 */
package com.velbetix.lib.common.component.router;

public interface IApplicationLike {
        void onCreate();
        void onStop();
}
