package com.velbetix.kline.utils;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.BiConsumer;

import java.util.List;

/**
 * Sets each (IndicatorType, List) pair as the other indicator of the bound settings' KLineView and
 * redraws it, as KLineSettings.setOtherIndicator does. Both arguments are cast unchecked.
 */
public final class KLineSettingsListEntryConsumer implements BiConsumer {

    public final KLineSettings settings;

    public KLineSettingsListEntryConsumer(KLineSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void accept(Object indicatorType, Object fields) {
        settings.getkLineView().setOtherIndicator((IndicatorType) indicatorType, (List) fields);
        settings.getkLineView().notifyDataSetChanged();
    }
}
