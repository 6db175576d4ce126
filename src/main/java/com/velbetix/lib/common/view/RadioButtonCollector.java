/*
 * Raw-typed Consumer that appends each accepted object, cast to RadioButton, to the list given at
 * construction; SuperRadioGroup uses it to gather its buttons.
 */
package com.velbetix.lib.common.view;

import android.widget.RadioButton;

import com.velbetix.lib.common.java8.Consumer;

import java.util.List;

public final class RadioButtonCollector implements Consumer {

    public final List radioButtons;

    public RadioButtonCollector(List list) {
        this.radioButtons = list;
    }

    @Override
    public final void accept(Object radioButton) {
        // A non-RadioButton argument throws ClassCastException before anything is added.
        radioButtons.add((RadioButton)radioButton);
    }

    @Override
    public Consumer andThen(Consumer after) { return Consumer.super.andThen(after); }
}
