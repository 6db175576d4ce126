/*
 * LinearLayout that treats every RadioButton beneath it, at any depth, as one group.
 * getRadioButtonList walks the tree through findAllRadioButton and a RadioButtonCollector and
 * caches the result. Positions in the other methods are indexes into that cached list.
 * setOnCheckedListener unchecks the other buttons when one becomes checked and reports the one
 * that was checked.
 */
package com.velbetix.lib.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.velbetix.lib.common.java8.BiConsumer;
import com.velbetix.lib.common.java8.Consumer;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class SuperRadioGroup extends LinearLayout {

    private final List<RadioButton> radioButtonList = new ArrayList<>();

    public SuperRadioGroup(Context context) {
        this(context, null);
    }

    public SuperRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks depth-first in child order, so a button's position follows its place in the layout
     * tree; nested layouts are searched but not reported.
     */
    private void findAllRadioButton(ViewGroup layout, Consumer<RadioButton> consumer) {

        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);

            if (child instanceof ViewGroup) {
                findAllRadioButton((ViewGroup) child, consumer);
            } else if (child instanceof RadioButton) {
                consumer.accept((RadioButton) child);
            }
        }
    }

    public int getCheckedPosition() {
        List<RadioButton> radioButtonList = getRadioButtonList();
        for (int i = 0; i < radioButtonList.size(); i++) {
            if (radioButtonList.get(i).isChecked()) {
                return i;
            }
        }
        // Returns -1 when no button is checked; if several are checked, the first one wins.
        return -1;
    }

    public RadioButton getRadioButton(int pos) {
        List<RadioButton> radioButtonList = getRadioButtonList();
        return radioButtonList.get(pos);
    }

    public List<RadioButton> getRadioButtonList() {
        // The list is filled only while it is empty, so buttons added after the first non-empty
        // scan are never seen, and with no buttons the tree is rescanned on every call. Call it
        // after the children are inflated.
        if (radioButtonList.isEmpty()) {
          List<RadioButton>  list = radioButtonList;
            Objects.requireNonNull(list);
            RadioButtonCollector radioButtonCollector = new RadioButtonCollector(list);
            findAllRadioButton(this, radioButtonCollector);
        }
        return radioButtonList;
    }

    public int getRadioCount() {
        return getRadioButtonList().size();
    }

    public void setChecked(int pos, boolean checked) {
        RadioButton radioButton = getRadioButton(pos);
        radioButton.setChecked(checked);
    }

    /**
     * @param checkedListener 返回选中的按钮位置和按钮
     */
    public void setOnCheckedListener(BiConsumer<Integer, RadioButton> checkedListener) {

        final List<RadioButton> list = getRadioButtonList();
        for (int i = 0; i < list.size(); i++) {
            final RadioButton button = list.get(i);
            final int pos = i;
            // Replaces any earlier listener on each button. Unchecking the other buttons fires
            // their listeners with false, which is ignored. Setting the chosen button checked
            // again changes nothing, so the loop does not recurse. Only a change to checked
            // reaches checkedListener.
            button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    for (int y = 0; y < list.size(); y++) {
                        final RadioButton button1 = list.get(y);
                        button1.setChecked(button1 == button);
                    }

                    checkedListener.accept(pos, button);
                }
            });
        }
    }
}
