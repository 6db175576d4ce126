package com.velbetix.kline.utils;

import com.velbetix.kline.IndicatorType;
import com.velbetix.lib.common.java8.BiConsumer;

import java.util.List;

/**
 * Sets each (IndicatorType, List) pair as the main indicator of the bound settings' KLineView and
 * redraws it, as KLineSettings.setMainIndicator does. Other argument types throw on the cast.
 */
public final class KLineSettingsListConsumer implements BiConsumer {

    public final KLineSettings settings;

    public KLineSettingsListConsumer(KLineSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void accept(Object indicatorType, Object fields) {
        settings.getkLineView().setMainIndicator((IndicatorType) indicatorType, (List) fields);
        settings.getkLineView().notifyDataSetChanged();
    }
}
