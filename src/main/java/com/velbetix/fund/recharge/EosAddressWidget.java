/*
 * Displays a deposit address and memo pair and lets the user copy either one to the clipboard. The
 * constructor inflates the layout and wires both copy buttons. updateUi fills in the two values.
 * An optional callback registered through setOnCopyAddressCallback is told after each copy.
 */
package com.velbetix.fund.recharge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.fund.R;
import com.velbetix.fund.widget.PromptWidgetView;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.CopyUtils;

public class EosAddressWidget extends FrameLayout {
    private TextView addressLiteralTextView;
    private TextView addressTextView;
    private TextView memoTextView;
    private TextView lab_memo;
    PromptWidgetView rechargePromptWv;

    /**
     * Invoked with this widget after either the address or the memo is copied, not only the
     * address; it may stay null, in which case copying still works.
     */
    private BaseCallback<View> mOnCopyAddressCallback;

    public void setOnCopyAddressCallback(BaseCallback<View> callback){
        mOnCopyAddressCallback = callback;
    }


    public EosAddressWidget(@NonNull Context context) {
        this(context, null);
    }

    public EosAddressWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the returned view is this FrameLayout itself and the lookups
        // below search its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.bmf_segment_eos_recharge, this, true);
        addressLiteralTextView = view.findViewById(R.id.addressLiteralTextView);
        addressTextView = view.findViewById(R.id.addressTextView);
        memoTextView = view.findViewById(R.id.memoTextView);
        lab_memo = view.findViewById(R.id.tv_memo);

        rechargePromptWv = view.findViewById(R.id.recharge_prompt_wv);

        view.findViewById(R.id.copyAddressTextView).setOnClickListener(v -> {
            copyTextViewContent(addressTextView);
        });
        view.findViewById(R.id.copyMemoTextView).setOnClickListener(v -> copyTextViewContent(memoTextView));
    }

    private void copyTextViewContent(TextView textView) {
        // Trimmed so leading and trailing whitespace in the shown text is not put on the
        // clipboard.
        String copyText = textView.getText().toString().trim();
        CopyUtils.copy( textView.getContext(),copyText);
        if (mOnCopyAddressCallback != null){
            mOnCopyAddressCallback.callback(this);
        }
    }

    public void updateUi(String address, String memo) {
        addressTextView.setText(address);
        memoTextView.setText(memo);
    }
}
