/*
 * Bottom sheet of trade shortcuts for the currently selected pair: deposit either side of the
 * pair, transfer funds, flip the order-book orientation flag, open color settings, add or remove a
 * favorite, and open the order-confirmation settings dialog. The caller sets the account type with
 * setTradeType before show. show posts a main-thread task that reads the selected pair as
 * "base/quote", stores symbol, currecy and pairType, and fills labels and icons; onClick later
 * reuses those fields. Every handled click dismisses the sheet. The progress dialog opened for a
 * logged-in favorite change is closed by the favorite callback or by the suc and failed results.
 */
package com.velbetix.trade.widget.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.mvp.CommonConstract;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.utils.TradeUtils;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper;
import com.velbetix.lib.widget.BottomDialogBase;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.util.ContractUtils;
import com.velbetix.trade.widget.dialog.OrderConfirmSettingDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;

public class TradeSettingPopupWindow extends BottomDialogBase implements View.OnClickListener, CommonConstract.View {
    private static final String TAG = "TradeSettingPopupWindow";
    private TextView handicapTv;
    private TextView tv_pay;
    private TextView tv_pay2;
    private TextView tv_transfer;
    private TextView tv_transfer2;
    private TextView titleView;
    private ImageView handicapIv;
    private ImageView collectorIv;
    private TextView collectorTv;
    private View viewTransfer, viewTransfer2, viewPay, viewPay2, viewCvd, viewHandicap, viewCollect;
    /**
     * Used to start other screens and, through getApplicationContext, to read and write the
     * orientation flag.
     */
    private Activity mContext;
    /**
     * Invoked with a null argument after the orientation flag flips; while unset, nothing is
     * notified.
     */
    private BaseCallback handicapCallBack;
    /**
     * Must be set through setTradeType before show, because show, onClick and goPayCoin all read
     * it.
     */
    TradeEnumType.AccountType mAccountType;
    private View pop_trade_setting_order_confirm;
    private View tradeGuide;
    /**
     * Returned as-is from bindLifecycle.
     */
    private LifecycleTransformer lifecycleTransformer;
    /**
     * symbol is the base and currecy the quote of pairType; all three stay null until the posted
     * block in show finds a non-empty pair.
     */
    private String symbol;
    private String currecy;
    private String pairType;
    /**
     * Shown only for logged-in favorite toggles; closed by the changeFav callback, suc or failed.
     */
    private ProgressDialog progressDialog;

    public TradeSettingPopupWindow(Activity context, LifecycleTransformer lifecycleTransformer) {
        super(context);
        mContext = context;
        this.lifecycleTransformer = lifecycleTransformer;
        progressDialog = new ProgressDialog(context);
        fetchCoinList();
    }

    private void fetchCoinList() {

    }

    private void goPayCoin(String currency) {
        // Passes the account type's flag along with the currency, so mAccountType must already be
        // set.
        Router.getFundService().startRechargeActivity(mContext, currency, mAccountType.getFlag());
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return lifecycleTransformer;
    }

    @Override
    public void failed(Map<String, Object> data, String code, Exception exception, String message, String... description) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void goRecharge(String currency) {
        // A logged-out user is sent to login instead, and the requested currency is not carried
        // over.
        if (!AccountManager.getInstance().isLogin()) {
            Router.getAccountService().startLogin(mContext);
            return;
        }
        goPayCoin(currency);
    }

    @Override
    public void onClick(View v) {
        // Both transfer rows share this branch; index picks the side of the pair, 0 for the base
        // from the first row and 1 for the quote from the second.
        if (v.getId() == R.id.pop_trade_setting_margin_transfer || v.getId() == R.id.pop_trade_setting_margin_transfer2) {
            int index = v.getId() == R.id.pop_trade_setting_margin_transfer2 ? 1 : 0;
            if (TradeEnumType.AccountType.TOKEN == mAccountType) {
                // Spot accounts skip the margin check below. Example: pair "BTC/USDT" and the
                // second row give index 1, so "USDT" is passed.
                Router.getFundService().startAssetTransferActivityNew(mContext, 512, pairType.split("/")[index]);
                dismiss();
                return;
            }

            // 检查杠杆权限
            if (!ContractUtils.checkMarginAuthentication(mContext)) {
                // When the margin check fails, the sheet closes without opening any transfer
                // screen.
                dismiss();
                return;
            }
            if (TradeEnumType.AccountType.MARGIN == mAccountType) {
                // 逐仓交易划转
                Router.getFundService().startAssetTransferActivityNew2(mContext, 4, pairType.split("/")[0], index != 1);
            }

            if (TradeEnumType.AccountType.MARGIN_CROSS == mAccountType) {
                // 全仓交易划转
                Router.getFundService().startAssetTransferActivityNew(mContext, 128, pairType.split("/")[index]);
            }

            // For account types other than the three handled, no transfer screen opens but the
            // sheet still closes.
            dismiss();
        } else if (v.getId() == R.id.pop_trade_setting_pay) {
            goRecharge(symbol);

            dismiss();
        } else if (v.getId() == R.id.pop_trade_setting_pay2) {
            goRecharge(currecy);

            dismiss();
        } else if (v.getId() == R.id.pop_trade_setting_handicap) {
            // Flips the stored orientation flag; showHandicap reads the same flag to choose the
            // icon on the next show.
            if (SharedStatusUtils.isLandscape(mContext.getApplicationContext())) {
                SharedStatusUtils.setIsLandscape(mContext.getApplicationContext(), false);
            } else {
                SharedStatusUtils.setIsLandscape(mContext.getApplicationContext(), true);

            }

            if (handicapCallBack != null) {
                handicapCallBack.callback(null);
            }

            dismiss();

        } else if (v.getId() == R.id.pop_trade_setting_cvd) {
            Router.getAccountService().startColorSettingsActivity(mContext);
            dismiss();

        } else if (v.getId() == R.id.pop_trade_setting_collector) {
            if (AccountManager.getInstance().isLogin()) {
                // Logged-out users see no progress dialog; the changeFav callback still calls
                // dismiss on it.
                progressDialog.show();
            }
            // Taken before changeFav, so it records the direction of the change: true when the
            // pair is being added.
            boolean isFavoriteIn = !FavoriteLocalUtils.getInstance().isFavorite(symbol, currecy);
            FavoriteLocalUtils.getInstance().changeFav(symbol, currecy, isSuccess -> progressDialog.dismiss());
            // The tracking label only separates spot from every other account type.
            ShenCeUtils.trackFav(mContext, isFavoriteIn, "", pairType, TradeEnumType.AccountType.TOKEN == mAccountType ? "交易_币币" : "交易_杠杆");
            // The sheet closes immediately and does not wait for the favorite change to finish.
            dismiss();

        } else if (v.getId() == R.id.pop_trade_setting_order_confirm) {
            // The sheet is dismissed before the confirmation-settings dialog is shown.
            dismiss();
            new OrderConfirmSettingDialog(mContext, false).show();
        }
    }


    @Override
    public void onPostCreate() {
        setContentView(R.layout.pop_trade_setting);
        View childView = contentView;
        handicapTv = childView.findViewById(R.id.tv_handicap);
        tv_pay = childView.findViewById(R.id.tv_pay);
        tv_pay2 = childView.findViewById(R.id.tv_pay2);
        tv_transfer = childView.findViewById(R.id.tv_transfer);
        tv_transfer2 = childView.findViewById(R.id.tv_transfer2);
        titleView = childView.findViewById(R.id.titleView);
        handicapIv = childView.findViewById(R.id.iv_handicap);
        collectorTv = childView.findViewById(R.id.tv_collector);
        collectorIv = childView.findViewById(R.id.iv_collector);
        viewTransfer = childView.findViewById(R.id.pop_trade_setting_margin_transfer);
        viewTransfer2 = childView.findViewById(R.id.pop_trade_setting_margin_transfer2);
        viewPay = childView.findViewById(R.id.pop_trade_setting_pay);
        viewPay2 = childView.findViewById(R.id.pop_trade_setting_pay2);
        viewCvd = childView.findViewById(R.id.pop_trade_setting_cvd);
        viewHandicap = childView.findViewById(R.id.pop_trade_setting_handicap);
        viewCollect = childView.findViewById(R.id.pop_trade_setting_collector);
        pop_trade_setting_order_confirm = childView.findViewById(R.id.pop_trade_setting_order_confirm);
        tradeGuide = childView.findViewById(R.id.pop_trade_setting_trade_guide);
        viewTransfer.setOnClickListener(this);
        viewPay.setOnClickListener(this);

        viewTransfer2.setOnClickListener(this);
        viewPay2.setOnClickListener(this);
        viewCvd.setOnClickListener(this);
        viewHandicap.setOnClickListener(this);
        viewCollect.setOnClickListener(this);

        pop_trade_setting_order_confirm.setOnClickListener(this);
        tradeGuide.setOnClickListener(this);
        // Requests a refresh from two of the fund service's asset managers each time the sheet's
        // content is built.
        Router.getFundService().getAssetsManager(4).refresh();
        Router.getFundService().getAssetsManager(5).refresh();

        // Hands the content view and its dismiss icon to the slide-dismiss helper.
        BottomDialogSlideDismissHelper.INSTANCE.enableSlideDismiss(this, contentView, contentView.findViewById(R.id.iv_dismiss));

    }


    public void setHandicapCallBack(BaseCallback handicapCallBack) {
        this.handicapCallBack = handicapCallBack;
    }

    @SuppressLint("SetTextI18n")
    public void setTradeType(TradeEnumType.AccountType accountType) {
        // Only stores the type; row visibility and labels are updated later, in show.
        mAccountType = accountType;
    }

    /**
     * Non-spot types hide both deposit rows; both transfer rows are visible for every type.
     */
    private void showTradeType(TradeEnumType.AccountType accountType) {
        if (TradeEnumType.AccountType.TOKEN == accountType) {
            viewTransfer.setVisibility(View.VISIBLE);
            viewPay.setVisibility(View.VISIBLE);
            viewTransfer2.setVisibility(View.VISIBLE);
            viewPay2.setVisibility(View.VISIBLE);
        } else {
            viewPay.setVisibility(View.GONE);
            viewPay2.setVisibility(View.GONE);
            viewTransfer.setVisibility(View.VISIBLE);
            viewTransfer2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A favorite gets the remove label and the filled icon with its tint cleared; otherwise the
     * add label and the outline icon tinted with the strong color.
     */
    private void showCollector(String currency, String quoteCurrency) {
        if (FavoriteLocalUtils.getInstance().isFavorite(currency, quoteCurrency)) {
            collectorTv.setText(mContext.getString(R.string.btr_remove_collection));
            collectorIv.setImageResource(R.drawable.vector_favorite);
            collectorIv.setImageTintList(null);
        } else {
            collectorTv.setText(mContext.getString(R.string.btr_add_collection));
            collectorIv.setImageResource(R.drawable.vector_unfavorite);
            collectorIv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.strong)));
        }
    }

    private void showHandicap() {
        // Not landscape maps to the horizontal icon, landscape to the vertical one.
        if (!SharedStatusUtils.isLandscape(mContext.getApplicationContext())) {
            handicapIv.setImageResource(R.drawable.ic_menu_horizonl);
        } else {
            handicapIv.setImageResource(R.drawable.ic_menu_vertical);
        }
    }

    @Override
    public void show() {
        super.show();
        // Posted to the main handler, so the update runs after super.show() returns rather than
        // inside it.
        HandlerManager.getMainHandler().post(() -> {
            showTradeType(mAccountType);

            pairType = TradeUtils.getSelectPair(mContext, mAccountType);
            // With no selected pair, labels, favorite state and orientation icon are left as they
            // were, and symbol and currecy keep earlier values.
            if (TextUtils.isEmpty(pairType)) {
                return;
            }

            // Requires a "/" in the pair: "ETH/BTC" gives symbol "ETH" and currecy "BTC".
            String[] pairs = pairType.split("/");
            symbol = pairs[0];
            currecy = pairs[1];
            showCollector(symbol, currecy);

            // Each label puts the currency name before the localized recharge or transfer text.
            tv_pay.setText(symbol + mContext.getString(R.string.btr_recharge));
            tv_pay2.setText(currecy + mContext.getString(R.string.btr_recharge));

            tv_transfer.setText(symbol + mContext.getString(R.string.btr_transfer));
            tv_transfer2.setText(currecy + mContext.getString(R.string.btr_transfer));

            showHandicap();
        });
    }


    @Override
    public void suc(Map<String, Object> data, String message, String url, String... description) {
        // A presenter success, like a failure, closes the progress dialog if one exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
