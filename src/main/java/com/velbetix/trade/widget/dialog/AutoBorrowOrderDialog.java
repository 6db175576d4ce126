/*
 * Confirmation sheet for an order that needs an automatic loan. The caller first passes a
 * reference amount and the preview bean through setmAutoBorrowPreBean, then calls show with the
 * order details. show fills the labels from both, and onClick checks the bean's amount against the
 * reference before handing the bean to the callback. onCreate binds the views before either of
 * those runs.
 */
package com.velbetix.trade.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.DialogUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.widget.BottomDialogBase;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.AutoBorrowPreBean;

import java.math.BigDecimal;

public class AutoBorrowOrderDialog   extends BottomDialogBase implements View.OnClickListener{

    private TextView labPrice;

    private TextView lab_amount;

    private TextView mBtnOk;
    private TextView lab_money;

    /**
     * Zero until setmAutoBorrowPreBean supplies the value; show and onClick compare it with the
     * bean's amount.
     */
    BigDecimal mAutoBorrowDecial = BigDecimal.ZERO;
    private TextView tvOrderType;
    private TextView tvPair;
    private TextView tvPrice;
    private TextView tvAmount;
    private TextView tvMoney;
    private TextView tvBorrow;
    private BaseCallback<AutoBorrowPreBean>  mCallback ;
    private LinearLayout ll_force_price;
    private TextView tv_hour_rate;
    private TextView tv_force_price_pre;
    private TextView tv_margin_rate_pre  ;
    private AutoBorrowPreBean mAutoBorrowPreBean;

    public AutoBorrowOrderDialog(Context context ,BaseCallback<AutoBorrowPreBean> callback) {
        super(context);
        mCallback = callback;
    }


    @Override
    public void onClick(View view) {

        // When the bean's amount is below mAutoBorrowDecial, a toast shows that amount and the
        // dialog stays open; otherwise the bean goes to the callback and the dialog closes.
        // Example: with 150, amount "100" is refused while "150" or "200" passes. Without a
        // callback the dialog closes with no check.
        if (view.getId() == R.id.btn_ok) {
            if (mCallback != null) {
                // new BigDecimal throws NumberFormatException if getAmount is not a numeric
                // string, and mAutoBorrowPreBean must be set before the confirm button is pressed.
                if (new BigDecimal(mAutoBorrowPreBean.getAmount()).compareTo(mAutoBorrowDecial) == -1) {
                    ToastUtils.showShort(getContext().getString(R.string.max_can_loan) + mAutoBorrowPreBean.getAmount());
                    return;
                }
                mCallback.callback(mAutoBorrowPreBean);
            }
            dismiss();

        } else if (view.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (view.getId() == R.id.iv_hide_little_asset) {
            // Shows a one-button information dialog about the hourly loan rate.
            DialogUtils.cDialogOne(getContext() , getContext().getString(R.string.btr_loan_rate_hour), getContext().getString(R.string.btr_hour_rate_tip),getContext().getString(R.string.bcm_got_it));
        }
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.btr_dialog_aoto_borrow_order);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.iv_hide_little_asset).setOnClickListener(this);
        tvOrderType = findViewById(R.id.tv_order_type);
        tvPair = findViewById(R.id.tv_coin_symbol);
        tvPair = findViewById(R.id.tv_coin_symbol);
        labPrice = findViewById(R.id.lab_price);
        lab_amount = findViewById(R.id.lab_amount);
        lab_money = findViewById(R.id.lab_money);
        ll_force_price = findViewById(R.id.ll_force_price);
        tvPrice = findViewById(R.id.tv_price);
        tvAmount = findViewById(R.id.tv_amount);
        tvMoney = findViewById(R.id.tv_money);
        tvBorrow = findViewById(R.id.tv_need_borrow);
        tv_hour_rate = findViewById(R.id.tv_hour_rate);
        tv_force_price_pre = findViewById(R.id.tv_force_price_pre);
        tv_margin_rate_pre = findViewById(R.id.tv_margin_rate_pre);



        labPrice.setText(getContext().getString(R.string.contract_detail_price_text));
        // The sum label always names USDT as its unit.
        lab_money.setText(getContext().getString(R.string.btr_sum)
                .concat("(").concat("USDT").concat(")"));


    }


    /**
     * Must run before show(...) and before the confirm button is used, because both read
     * mAutoBorrowPreBean.
     */
    public void setmAutoBorrowPreBean(BigDecimal decimal ,AutoBorrowPreBean preBean) {
            mAutoBorrowDecial = decimal;
            mAutoBorrowPreBean = preBean;
    }

    /**
     * Fills every label from the arguments and the preview bean, then shows the dialog. The quote
     * symbol appears through its alias, both in the amount label and in the pair as alias/base.
     */
    public void show(TradeEnumType.TradeType type ,
                     String quote , String base ,
                     String price , String amount ,
                     String money , String borrow) {
        String quoteAlias = AliasManager.getAliasSymbol(quote);;
        lab_amount.setText(String.format(getContext().getString(R.string.btr_pending_order_amount_s),quoteAlias));
        String currency = quoteAlias;
        // The unit printed after the borrow amount is base for a buy and the quote alias for a
        // sell.
        if (type == TradeEnumType.TradeType.BUY) {
            tvOrderType.setText(getContext().getString(R.string.btr_buy));
            tvOrderType.setBackgroundResource( R.drawable.shape_btn_buy_r4);
            currency = base;
        } else  {
                tvOrderType.setBackgroundResource( R.drawable.shape_btn_sell_r4);
            tvOrderType.setText(getContext().getString(R.string.btr_sell));
        }
        tvPair.setText(quoteAlias.concat("/").concat(base));
        tvPrice.setText(price);
        tvAmount.setText(amount);
        tvMoney.setText(money);
        BigDecimal need = new BigDecimal(mAutoBorrowPreBean.getAmount());
        // Shows the larger of the bean's amount and mAutoBorrowDecial: with 150, amount 100 shows
        // "150" and amount 200 shows "200". toPlainString keeps the number out of exponent
        // notation.
        String borrowresult = need.compareTo(mAutoBorrowDecial) == -1 ? mAutoBorrowDecial.toPlainString() : need.toPlainString();
        tvBorrow.setText(borrowresult + " " +currency);
        tv_hour_rate.setText(NumberFormatUtils.percent(new BigDecimal(mAutoBorrowPreBean.getInterest_rate_hour()),12));
        // A force price of "-1" hides the whole force-price row.
        if(TextUtils.equals(mAutoBorrowPreBean.getForce_price() ,"-1")) {
            ll_force_price.setVisibility(View.GONE);
        } else {
            ll_force_price.setVisibility(View.VISIBLE);
            tv_force_price_pre.setText(mAutoBorrowPreBean.getForce_price() + " " +base);
        }
        // The margin ratio string is shown as is, with a percent sign appended.
        tv_margin_rate_pre.setText(mAutoBorrowPreBean.getMargin_radio() + "%");
        super.show();
    }
}
