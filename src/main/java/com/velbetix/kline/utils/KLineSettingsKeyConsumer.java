package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;

/**
 * Runs KLineSettings.getMainIndicatorInfo with the bound settings and key for each listener
 * given. The listener must be a BiConsumer.
 */
public final class KLineSettingsKeyConsumer implements Consumer {

    public final KLineSettings settings;
    public final String key;

    public KLineSettingsKeyConsumer(KLineSettings settings, String key) {
        this.settings = settings;
        this.key = key;
    }

    @Override
    public final void accept(Object stringListBiConsumer) {
        settings.getMainIndicatorInfo(key).accept((BiConsumer) stringListBiConsumer);
    }
}
