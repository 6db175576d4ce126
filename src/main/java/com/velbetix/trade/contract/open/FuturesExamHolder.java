/*
 * Binds one exam question to a title and a radio group. The group is rebuilt on each bind with one
 * FutureExamRadioButton per answer, and each Answer's checked flag is kept in step with the
 * group's selection. isCheckMode returns false here, and subclasses supply the real mode.
 */
package com.velbetix.trade.contract.open;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.FuturesExamBean;

public class FuturesExamHolder extends SuperViewHolder<FuturesExamBean> implements RadioGroup.OnCheckedChangeListener {
    private TextView titleTextView;
    private RadioGroup answerGroup;
    private FuturesExamBean bean;

    public FuturesExamHolder(ViewGroup parent) {
        super(parent, R.layout.btr_item_futures_exam);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        answerGroup = itemView.findViewById(R.id.answerGroup);
        answerGroup.setOnCheckedChangeListener(this);
    }

    public int getQuestionId() {
        return bean.id;
    }

    @Override
    public void updateItem(FuturesExamBean bean) {
        this.bean = bean;
        // Numbers the title from the 1-based adapter position, so position 0 puts "1、" before the
        // title.
        titleTextView.setText((getBindingAdapterPosition() + 1) + "、" + bean.title);
        answerGroup.removeAllViews();
        for (int i = 0; i < bean.answer.size(); i++) {
            FuturesExamBean.Answer answer = bean.answer.get(i);
            FutureExamRadioButton btn = new FutureExamRadioButton(itemView.getContext());
            // The view id is the answer's index, so the checkedId passed to onCheckedChanged
            // indexes bean.answer directly.
            btn.setId(i);
            if (isCheckMode() && answer.right == 0) {
                btn.setButtonDrawable(R.drawable.selector_check_error);
            } else {
                btn.setButtonDrawable(R.drawable.selector_check_state);
            }
            // In check mode, a right answer the user did not pick gets the right-answer HTML
            // appended.
            if (isCheckMode() && answer.right == 1 && !answer.checked) {
                btn.setText(Html.fromHtml(answer.desc + itemView.getContext().getString(R.string.btr_html_right_answer)));
            } else {
                btn.setText(answer.desc);
            }
            btn.setChecked(answer.checked);
            answerGroup.addView(btn);
        }
    }

    public boolean isCheckMode() {
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Marks only the answer at checkedId as checked; an id outside the list clears every flag.
        for (int i = 0; i < bean.answer.size(); i++) {
            FuturesExamBean.Answer answer = bean.answer.get(i);
            answer.checked = i == checkedId;
        }
    }
}
