package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;

/**
 * Runs KLineSettings.getOtherIndicatorInfo with the bound settings and key for each listener
 * given. The listener must be a BiConsumer.
 */
public final class KLineSettingsKeyRemoveConsumer implements Consumer {

    public final KLineSettings settings;
    public final String key;

    public KLineSettingsKeyRemoveConsumer(KLineSettings settings, String key) {
        this.settings = settings;
        this.key = key;
    }

    @Override
    public final void accept(Object stringListBiConsumer) {
        settings.getOtherIndicatorInfo(key).accept((BiConsumer) stringListBiConsumer);
    }
}
