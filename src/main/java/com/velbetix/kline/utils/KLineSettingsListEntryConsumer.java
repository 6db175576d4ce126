package com.velbetix.kline.utils;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.BiConsumer;

import java.util.List;

/**
 * Forwards each (IndicatorType, List) pair to KLineSettings.onIndicatorListEntry for the bound
 * settings. Both arguments are cast unchecked.
 */
public final class KLineSettingsListEntryConsumer implements BiConsumer {

    public final KLineSettings settings;

    public KLineSettingsListEntryConsumer(KLineSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void accept(Object indicatorType, Object fields) {
        KLineSettings.onIndicatorListEntry(settings, (IndicatorType) indicatorType, (List) fields);
    }
}
