package com.velbetix.account.ui.set;

import android.widget.RadioButton;

import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.network.domain.HttpServerManager;

/**
 * 类似 lambda 写法：(serverType, checkRadio) -> handleManualServerChecked(activity, serverManager, serverType, checkRadio)
 */
public final class SelectServerRadioConsumer implements BiConsumer {
    /**
     * The activity and server manager are fixed at construction, like values captured by a lambda.
     */
    public final SelectServerActivity activity;
    public final HttpServerManager serverManager;

    public SelectServerRadioConsumer(SelectServerActivity activity, HttpServerManager serverManager) {
        this.activity = activity;
        this.serverManager = serverManager;
    }

    @Override
    public final void accept(Object serverType, Object checkRadio) {
        // The first argument must be an Integer server type and the second a RadioButton, or the
        // casts throw ClassCastException.
        SelectServerActivity.handleManualServerChecked(activity, serverManager, (Integer) serverType, (RadioButton) checkRadio);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        // Chaining uses the default BiConsumer.andThen, so this class only has to supply accept.
        return BiConsumer.super.andThen(consumer);
    }
}
