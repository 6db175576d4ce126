package com.velbetix.kline.utils;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.BiConsumer;

import java.util.List;

/**
 * Forwards each (IndicatorType, List) pair to KLineSettings.onIndicatorList for the bound
 * settings. Other argument types throw on the cast.
 */
public final class KLineSettingsListConsumer implements BiConsumer {

    public final KLineSettings settings;

    public KLineSettingsListConsumer(KLineSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void accept(Object indicatorType, Object fields) {
        KLineSettings.onIndicatorList(settings, (IndicatorType) indicatorType, (List) fields);
    }
}
