package com.velbetix.lib.common.config;

import com.velbetix.lib.common.utils.SharedUtil;

/**
 * Build switches. A release build has the developer tools off, so it always runs against
 * production (test mode 0) whatever a developer saved earlier.
 */
public final class AppConfig {
    /**
     * The developer dialogs (environment, i18n source, push) and the test environments.
     */
    public static final boolean IS_ENABLE_DEV_TOOLS = false;
    /**
     * 0 production, 1 test environment by domain, 2 test environment by IP; chosen with the
     * developer tools and read once at start.
     */
    public static final int TEST_MODE = IS_ENABLE_DEV_TOOLS ? SharedUtil.getTestMode() : 0;
    /**
     * Running against a test environment.
     */
    public static final boolean TEST = TEST_MODE != 0;

    private AppConfig() {
    }
}
