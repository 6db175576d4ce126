/*
 * Lets the user replace an existing futures order with edited price, amount and
 * take-profit/stop-loss values, sending the old order's id as cancel_order_id. The order arrives
 * as JSON in the launching Intent; initData decodes it, starts live ticker and mark-price
 * subscriptions, and looks up the position on the same pair, whose model, leverage and margin the
 * confirmation dialog needs. initViews prefills the form and wires the controls; a click checks
 * that the position is loaded, fetching it again if not, then calls sure(). sure() validates,
 * converts the amount to request units and builds the parameters, then posts them through
 * postLimitOrder either directly or after confirmation. onDestroy releases both subscriptions.
 */
package com.velbetix.trade.contract.orders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.data.DataType;
import com.velbetix.apibooster.data.bean.MarkPriceData;
import com.velbetix.apibooster.data.bean.TickerData;
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback;
import com.velbetix.apibooster.ipc.data.DataSingleWrapper;
import com.velbetix.apibooster.ipc.fetch.DataSubscriber;
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.bugly.CrashReportManager;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.common.utils.PairCorrectUtils;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.lib.common.view.PairTextView;
import com.velbetix.lib.dialog.CommConfirmTipDialog;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.eventbus.UContractUnitChangeMsg;
import com.velbetix.lib.manager.PairsInfoManager;
import com.velbetix.lib.manager.UContractUnit;
import com.velbetix.lib.model.BaseCoinOrderBean;
import com.velbetix.lib.model.BaseCoinReposBean;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.shared.SharedUserUtils;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.DateUtils;
import com.velbetix.lib.utils.DigitUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.UsdtContractRootPresenter;
import com.velbetix.trade.contract.widget.adapter.PendSelectPopAdapter;
import com.velbetix.trade.contract.widget.dialog.UConfirmationDialog;
import com.velbetix.trade.contract.widget.popwindow.PendSelectPopup;
import com.velbetix.trade.contract_coin.widget.StopLimitBean;
import com.velbetix.trade.utils.PlaceOrderException;
import com.velbetix.trade.widget.dialog.LimitPriceNotifyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("CheckResult")
public class ModifyFutureOrderActivity extends RxBaseActivity implements TextWatcher {
    /**
     * Decoded in initData and read by nearly every later step, so initData must run before
     * initViews for the views to be filled.
     */
    private BaseCoinOrderBean orderBean;
    private PairTextView orderNameView; //交易名称
    private PairTextView orderSideView; // 交易方向
    private PairTextView tickerPriceView; //最新价格
    private PairTextView markPriceView; //标记价格
    private EditText orderPriceView; //订单委托价格
    private DigitEditText orderAmountView; //订单委托数量
    private CheckBox marketPriceView; //市价
    private EditText spTriggerView; //止盈
    private EditText slTriggerView; //止损
    private EditText spLimitView; //止盈限价
    private EditText slLimitView; //止损限价
    private TextView orderUnitView;//单位
    private TextView priceTypeView; // 计划类型
    private View stopLimitView;//止盈止损限价布局
    private PendSelectPopup pendSelectPopup; //止盈止损类型下拉

    private View modifyButton; // 修改按钮
    private View stopLayout; // 止损、止盈布局
    private View ivLimitTip;
    /**
     * Stop-profit/loss execution type sent as plan_type; it is overwritten from the order in
     * initData and later by the type popup.
     */
    private int planType = 1; // 1=市价，2=限价

    /**
     * Number of decimals used when converting a USDT amount back to a coin amount in sure();
     * setOrderUnit chooses the value-digit or amount-digit setting for the pair.
     */
    private int amountDigit = 0; // 数量的小数位数
    /**
     * Last price from the ticker push; null until the first push arrives. sure() uses it as the
     * price while the market checkbox is checked.
     */
    private String tickerPrice; //市场价格
    /**
     * Mark price already formatted to the pair's price digits, handed to the confirmation dialog.
     */
    private String markPrice; //标记价格

    /**
     * Filled in postLimitOrder just before the request and read by track, so the tracked event
     * describes the request that was just made.
     */
    private String req_param; // 下单参数，打点用，便于问题的排查
    private long req_startTime; //请求的开始时间，打点用，便于问题的排查

    /**
     * Kept so onDestroy can unsubscribe exactly the subscribers registered in initData.
     */
    private DataSubscriber tickerSubscriber;
    private DataSubscriber markSubscriber;

    private boolean mIsUsdtUnit; //是否是 Usdt 为单位
    /**
     * First position in the fetched list whose pair equals the order's pair; it stays null until
     * that request returns, or if no entry matches.
     */
    private BaseCoinReposBean reposBean; //逐仓仓位

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.btr_activity_modify_future_order;
    }

    @Override
    public void bindView() {
        orderNameView = v(R.id.orderNameView);
        orderSideView = v(R.id.orderSideView);
        tickerPriceView = v(R.id.tickerPriceView);
        markPriceView = v(R.id.markPriceView);
        orderPriceView = v(R.id.orderPriceView);
        orderAmountView = v(R.id.orderAmountView);
        marketPriceView = v(R.id.marketPriceView);
        spTriggerView = v(R.id.spTriggerView);
        slTriggerView = v(R.id.slTriggerView);
        spLimitView = v(R.id.spLimitView);
        slLimitView = v(R.id.slLimitView);
        orderUnitView = v(R.id.orderUnitView);
        priceTypeView = v(R.id.priceTypeView);
        stopLimitView = v(R.id.stopLimitView);
        modifyButton = v(R.id.modifyButton);
        stopLayout = v(R.id.stopLayout);
        ivLimitTip = v(R.id.iv_limit_tip);
    }

    /**
     * The JSON is stored under "key_string", the same key initData reads back.
     */
    public static void start(Context context, BaseCoinOrderBean orderBean) {
        Intent intent = new Intent(context, ModifyFutureOrderActivity.class);
        intent.putExtra("key_string", GsonUtils.toJson(orderBean));
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        String orderJson = getIntent().getStringExtra("key_string");
        orderBean = GsonUtils.toBean(orderJson, BaseCoinOrderBean.class);
        // Market orders map to 1 and every other order to 2; initViews uses this to decide whether
        // the stop-limit fields are shown.
        planType = orderBean.isMarketPriceOrder()?1:2;
        /**开始订阅市场ticker价格*/
        final String quote = PairUtils.getCurrency(orderBean.getPair());
        final String base = PairUtils.getSymbolWithFlag(orderBean.getPair());
        SubscribeDataCallback tickerCallback = new SubscribeDataCallback<DataSingleWrapper<TickerData>>() {

            @Override
            public void onSubscribedData(DataSingleWrapper<TickerData> data) {
                // Runs on each ticker push, so both the field and the label always hold the most
                // recent last price.
                tickerPrice = data.getData().getLast();
                tickerPriceView.setText2(tickerPrice);
            }
        };
        SubscribeDataCallback markPriceCallback = new SubscribeDataCallback<DataSingleWrapper<MarkPriceData>>() {
            @Override
            public void onSubscribedData(DataSingleWrapper<MarkPriceData> data) {
                // The raw mark price is formatted to the pair's price digits before it is stored
                // and shown.
                int digit = DigitUtils.digitByPair(orderBean.getSymbolName(), orderBean.getCurrency());
                markPrice = NumberFormatUtils.formatdot(data.getData().getPrice(), digit);
                markPriceView.setText2(markPrice);
            }
        };
        tickerSubscriber = subscribeTicker(base, quote, DataType.TICKER, tickerCallback);
        markSubscriber = subscribeTicker(base, quote, DataType.MARK_PRICE, markPriceCallback);
        // 获取逐仓的仓位，用于计算委托保证金
        HashMap<String, Object> soloPositionParam = new HashMap<>();
        soloPositionParam.put("page", "1");
        soloPositionParam.put("size", 100);
        soloPositionParam.put("side", 0);
        UsdtContractRootPresenter.Companion.requestReposList(soloPositionParam)
                .subscribe(list->{
                    for (BaseCoinReposBean position: list) {
                        if(TextUtils.equals(position.getPair(), orderBean.getPair())){
                            reposBean = position;
                            break;
                        }
                    }
                }, e -> {});
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        orderNameView.setText2(orderBean.getShowPair());
        orderSideView.setText2(getSideText(orderBean.getOrder_side()));
        orderPriceView.setText(orderBean.getPrice());
        spTriggerView.setText(orderBean.getSpTriggerPrice());
        slTriggerView.setText(orderBean.getSlTriggerPrice());
        // 数量
        mIsUsdtUnit = SharedStatusUtils.isUShowUSDT();
        setOrderUnit(mIsUsdtUnit);
        if(mIsUsdtUnit){
            orderAmountView.setText(orderBean.getAmountUsdt());
        }else{
            orderAmountView.setText(orderBean.getAmount());
        }
        orderUnitView.setOnClickListener(view -> showSelectUnitDialog(this));

        // Both fields share afterTextChanged, which enables the button only when neither is empty.
        orderPriceView.addTextChangedListener(this);
        orderAmountView.addTextChangedListener(this);
        // A limit plan shows and prefills the stop-limit prices, while a market plan clears them
        // so sure() does not send stale limit values.
        if(planType==2){
            priceTypeView.setText(R.string.btr_limit_price);
            stopLimitView.setVisibility(View.VISIBLE);
            spLimitView.setText(orderBean.getSpLimitPrice());
            slLimitView.setText(orderBean.getSlLimitPrice());
            ivLimitTip.setVisibility(View.VISIBLE);
        }else{
            priceTypeView.setText(R.string.btr_market_price);
            stopLimitView.setVisibility(View.GONE);
            spLimitView.setText("");
            slLimitView.setText("");
            ivLimitTip.setVisibility(View.GONE);
        }
        // The popup offers plan types 1 and 2. Picking market clears and hides the limit fields;
        // picking limit may show a notice dialog, depending on a stored user setting.
        priceTypeView.setOnClickListener((v)->{
            List<StopLimitBean> selects = new ArrayList<>();
            selects.add(new StopLimitBean(1, getResources().getString(R.string.btr_market_price)));
            selects.add(new StopLimitBean(2, getResources().getString(R.string.btr_limit_price)));
            PendSelectPopAdapter adapter = new PendSelectPopAdapter<StopLimitBean>(ModifyFutureOrderActivity.this,selects,(bean)->{
                planType = bean.getType();
                if(bean.getType()== 2){
                    stopLimitView.setVisibility(View.VISIBLE);
                    ivLimitTip.setVisibility(View.VISIBLE);
                }else{
                    spLimitView.setText("");
                    slLimitView.setText("");
                    stopLimitView.setVisibility(View.GONE);
                    ivLimitTip.setVisibility(View.GONE);
                }
                priceTypeView.setText(bean.getName());
                pendSelectPopup.dismiss();
                if(planType == 2 && SharedUserUtils.isStopProfitLossLimitPriceNotify(ModifyFutureOrderActivity.this)){
                    LimitPriceNotifyDialog notifyDialog = new LimitPriceNotifyDialog(ModifyFutureOrderActivity.this);
                    notifyDialog.show();
                }
            });
            pendSelectPopup = new PendSelectPopup(ModifyFutureOrderActivity.this,adapter);
            pendSelectPopup.showPopupWindow(priceTypeView);
        });

        // When checked, the price field holds only a label and cannot take focus, and sure()
        // replaces its text with tickerPrice. Unchecking puts the latest ticker price back into
        // the field and shows the stop layout again.
        marketPriceView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                orderPriceView.setText(R.string.btr_market_price);
                orderPriceView.setFocusable(false);
                stopLayout.setVisibility(View.GONE);
            }else{
                orderPriceView.setText(tickerPrice);
                orderPriceView.setFocusable(true);
                orderPriceView.setFocusableInTouchMode(true);
                stopLayout.setVisibility(View.VISIBLE);
            }
        });
        modifyButton.setOnClickListener((view)->{
            // The list is requested again, and sure() runs only if a position on the same pair is
            // found. The progress dialog closes in doFinally whether the request succeeds or
            // fails, and an error shows the server-busy toast.
            if(reposBean == null){ //未获取到仓位信息，重新请求
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.show();
                HashMap<String, Object> soloPositionParam = new HashMap<>();
                soloPositionParam.put("page", "1");
                soloPositionParam.put("size", 100);
                soloPositionParam.put("side", 0);
                UsdtContractRootPresenter.Companion.requestReposList(soloPositionParam)
                        .doFinally(() -> progressDialog.dismiss())
                        .doOnError(e-> ToastUtils.show(R.string.bcm_server_busy))
                        .subscribe(list->{
                            for (BaseCoinReposBean position: list) {
                                if(TextUtils.equals(position.getPair(), orderBean.getPair())){
                                    reposBean = position;
                                    sure();
                                    break;
                                }
                            }
                        }, e -> {});
            }else{
                sure();
            }
        });
        ivLimitTip.setOnClickListener(v -> {
            showLimitTip();
        });
    }

    private void showLimitTip(){
        CommConfirmTipDialog dialog = new CommConfirmTipDialog(this);
        dialog.setBtnTxt(getString(R.string.bcm_got_it));
        dialog.show(getString(R.string.dialog_title_limit_stop_profit),getString(R.string.btr_tip_limit_stop_profit));
    }

    /**
     * Passes the order's base, quote and original price to the unit chooser. On a change it
     * broadcasts UContractUnitChangeMsg and resets the unit, which also clears the amount field.
     */
    private void showSelectUnitDialog(Context context) {
        String pair = PairUtils.getSymbolWithFlag(orderBean.getPair());
        String quote = PairUtils.getCurrency(orderBean.getPair());
        String price = orderBean.getPrice();
        UContractUnit.INSTANCE.checkUnit(context, pair, quote, price, o -> {
            EventBus.getDefault().post(new UContractUnitChangeMsg());
            setOrderUnit(UContractUnit.INSTANCE.isUSDTUnit());
        });
    }

    /**
     * Stores the unit, clears the typed amount because its meaning changes with the unit, and
     * switches both the unit label and amountDigit.
     */
    private void setOrderUnit(boolean isUsdtUnit) {
        this.mIsUsdtUnit = isUsdtUnit;
        orderAmountView.setText("");
        if (mIsUsdtUnit) { // USDT 为单位
            orderUnitView.setText("USDT");
            amountDigit = PairsInfoManager.getInstance().getValueDigit(orderBean.getPair());
        } else { // 币种为单位
            String symbol = PairUtils.getSymbol(orderBean.getPair());
            orderUnitView.setText(AliasManager.getAliasSymbol(symbol));
            amountDigit = PairsInfoManager.getInstance().getAmountDigit(orderBean.getPair());
        }
        MyLog.info("amountDigit", amountDigit);
    }

    private void sure() {
        // The button stays disabled from here on; it is enabled again when the confirmation dialog
        // is dismissed or when postLimitOrder gets a response or an error.
        modifyButton.setEnabled(false);
        String pair = orderBean.getPair();
        String price = orderPriceView.getText().toString();
        if (marketPriceView.isChecked()) {
            price = tickerPrice;
        }
        String amount = orderAmountView.getText().toString();
        // checkNum expects a USDT value. In coin units, an amount of 2 at price 30000 gives
        // "60000.0"; in USDT units the text is passed through unchanged.
        String amountUsdt = getUsdtAmount(amount, price, mIsUsdtUnit);
        UContractUnit unitContract = UContractUnit.INSTANCE;
        // 1、先合法性校验，不通过则不允许提交订单，提示相关错误信息以便用户进行修改,
        // 把当前仓位委托保证金从可用中移出，当成是可用
        if(!unitContract.checkNum(pair, price, amountUsdt, !orderBean.getOriginClose())){
            return;
        }
        // 2、校验通过，则计算按币为单位的数量与价格乘积的精度
        if(mIsUsdtUnit){
            amount = unitContract.getRequestValue(amount, price, amountDigit, pair);
        }
        //请求参数
        HashMap<String, Object> param = new HashMap();
        param.put("cancel_order_id", orderBean.getId());
        param.put("symbol", PairCorrectUtils.INSTANCE.correctRequestContractPair(pair));
        // order_type follows the checkbox, not planType; planType only describes how the
        // take-profit and stop-loss prices are executed.
        int orderType = marketPriceView.isChecked() ? 1 : 2; // 1=市价，2=限价
        param.put("order_type", orderType);
        param.put("price", price);
        param.put("amount", amount);
        param.put("order_side", orderBean.getOrder_side());
        param.put("position_id", orderBean.getPositionId());
        param.put("order_from", "2");

        String spTriggerPrice = spTriggerView.getText().toString();
        String slTriggerPrice = slTriggerView.getText().toString();
        String spLimitPrice = spLimitView.getText().toString();
        String slLimitPrice = slLimitView.getText().toString();
        // The concatenation is empty only when all four fields are empty, and in that case no plan
        // fields are sent. Otherwise plan_type is added, along with each non-empty price under its
        // own key.
        if(!(TextUtils.isEmpty(spTriggerPrice+slTriggerPrice+spLimitPrice+slLimitPrice))){
            param.put("plan_type", planType);
            if(!TextUtils.isEmpty(spTriggerPrice)){
                param.put("profit_price", spTriggerPrice);
            }
            if(!TextUtils.isEmpty(slTriggerPrice)){
                param.put("loss_price", slTriggerPrice);
            }
            if(!TextUtils.isEmpty(spLimitPrice)){
                param.put("exec_profit_price", spLimitPrice);
            }
            if(!TextUtils.isEmpty(slLimitPrice)){
                param.put("exec_loss_price", slLimitPrice);
            }
        }
        // When the stored setting says no confirmation is needed for this login period, the
        // request is posted at once.
        if(!SharedStatusUtils.isShowCOrderConfirmInThisLoginPeriod(ModifyFutureOrderActivity.this)){
            postLimitOrder(param);
            return;
        }
        UConfirmationDialog dialog = new UConfirmationDialog(ModifyFutureOrderActivity.this,
                mContext.getString(R.string.btr_limit_order));
        dialog.setOnConfirm(() -> {
            postLimitOrder(param);
            return Unit.INSTANCE;
        });
        dialog.setOnDismissListener(dialog1 -> modifyButton.setEnabled(true));
        // The dialog gets its own shallow copy of the map, while the confirm callback posts the
        // original param.
        HashMap<String,Object> createOrderParam = new HashMap<>(param);
        dialog.setCurrentOrderFrozenMargin(orderBean.getFrozen());
        // Needs reposBean for the model, leverage and margin; leverage is turned into a string by
        // concatenation.
        dialog.show(createOrderParam, reposBean.getModel(), "" + reposBean.getLeverage(), reposBean.getMargin(), markPrice);
    }

    private void postLimitOrder(Map<String, Object> param) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // The start time and parameter string are recorded before the call so that track can
        // report duration and input.
        req_startTime = System.currentTimeMillis();
        req_param = param.toString();
        // Uses the service that makes only one attempt; the string argument is passed through as
        // given.
        NetworkUtils.getNoRetryService("33186").UContractOrder(param)
                .subscribeOn(ExecutorUtils.getRxJavaScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseEntity -> {
                    modifyButton.setEnabled(true);
                    if (baseEntity.state == 3251 || baseEntity.state == 3239) { // 这两种状态下延迟关闭页面
                        modifyButton.postDelayed(() -> ModifyFutureOrderActivity.this.finish(), 2 * 1000);
                    }
                    progressDialog.dismiss();
                    return ErrorUtils.filterError(baseEntity);
                }).subscribe(baseEntity -> {
                            // On success the screen closes and the result is tracked as 1.
                            progressDialog.dismiss();
                            finish();
                            track("v3/cbu/order/open", 1, null);
                        },
                        e -> {
                            // On failure the error is shown, the button enabled again, the result
                            // tracked as 0 with the message, and the parameters reported together
                            // with the exception.
                            progressDialog.dismiss();
                            ErrorUtils.onFailure(e);
                            modifyButton.setEnabled(true);
                            track("v3/cbu/order/open", 0, e.getMessage());
                            CrashReportManager.report(new PlaceOrderException("/api/v1/order", param, e));
                        });
    }

    /**
     * Duration is now minus req_startTime: a request started at 1000 ms and tracked at 1350 ms
     * reports 350. msg is added only when it is not empty.
     */
    private void track(String apiName, int result, String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("api_name", apiName);
        map.put("req_param", req_param);
        long duration = System.currentTimeMillis() - req_startTime;
        map.put("request_duration", duration);
        map.put("req_startTime", DateUtils.formatYmdHms(req_startTime));
        map.put("is_success", result);
        if (!TextUtils.isEmpty(msg)) {
            map.put("msg", msg);
        }
        ShenCeUtils.trackBtnClick(null, ShenCeUtils.TrackPage.MODIFY_FUTURE_ORDER_ACTIVITY, ShenCeUtils.TrackBtn.MODIFY, map);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Fires after either field changes. The market label keeps the price field non-empty, so with
     * the checkbox set only the amount decides the button state.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Editable orderPrice = orderPriceView.getText();
        Editable orderAmount = orderAmountView.getText();
        if (TextUtils.isEmpty(orderPrice) || TextUtils.isEmpty(orderAmount)) {
            modifyButton.setEnabled(false);
        } else {
            modifyButton.setEnabled(true);
        }
    }

    /**
     * Converts a coin amount into USDT as amount × price in double arithmetic; a USDT amount is
     * returned unchanged.
     */
    private String getUsdtAmount(String amount, String price, boolean isUsdtUnit) {
        if (isUsdtUnit) {
            return amount;
        }
        return (BigDecimalUtils.INSTANCE.getBigDecimalSafe(amount).doubleValue() * BigDecimalUtils.INSTANCE.getBigDecimalSafe(price).doubleValue()) + "";

    }

    /**
     * Side codes 1–4 map to open long, open short, close long and close short; any other code
     * gives an empty label.
     */
    private String getSideText(int side) {
        switch (side) {
            case 1:
                return BaseApplication.instance.getString(R.string.btr_open_long2);
            case 2:
                return BaseApplication.instance.getString(R.string.btr_open_short2);
            case 3:
                return BaseApplication.instance.getString(R.string.btr_close_long2);
            case 4:
                return BaseApplication.instance.getString(R.string.btr_close_short2);
        }
        return "";
    }

    /**
     * Registers a push subscription for one data type on the coin/currency pair with a minimum
     * interval of 500, and returns the subscriber so it can be unsubscribed later.
     */
    private DataSubscriber subscribeTicker(String coin, String model,DataType dataType, SubscribeDataCallback callback) {
        SubscribeDataParam tickerParam = new SubscribeDataParam(dataType);
        tickerParam.setCoin(coin);
        tickerParam.setCurrency(model);
        tickerParam.setMinInterval(500);
        DataSubscriber subscriber = new DataSubscriber(tickerParam, callback);
        APIBooster.getInstance().subscribeData(subscriber);
        return subscriber;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        APIBooster.getInstance().unsubscribeData(tickerSubscriber);
        APIBooster.getInstance().unsubscribeData(markSubscriber);
    }
}
