/*
 * Submits asset transfers between account types and reports each finished transfer by calling the
 * BaseCallback given at construction with null. The public accountToAccount ORs the two accounts'
 * type flags to choose a route. It then either calls the margin methods or the private
 * accountToAccount, which posts through RxHttpV3. The other public entry points go straight to
 * their own endpoints. Every request method shows one lazily created ProgressDialog per instance
 * and hides it again when the request succeeds or fails.
 */
package com.velbetix.fund.assettransfer.request;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.$Gson$Types;
import com.velbetix.fund.assettransfer.child.AcountTypeBridge;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.LogUtils;
import com.velbetix.lib.data.NetErrorManager;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.model.BaseModelBeanV1;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.mvp.RequestModel;
import com.velbetix.lib.network.IRequestInterface;
import com.velbetix.lib.network.NetCallbackSimple;
import com.velbetix.lib.network.RequestParms;
import com.velbetix.lib.network.net.NetConfigKt;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.network.v3.BaseRequestModelV3;
import com.velbetix.lib.network.v3.TransferRequestModelV3;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 资金划转请求封装
 */
public class AssetTransferRequest {
    /**
     * The code values follow one pattern: the tens digit is the source and the units digit the
     * destination, with 0 wallet, 1 spot, 2 contract, 3 credit/margin, 4 delivery contract and 8
     * trade. For example, SPOT2CONTRACT is 12 (1 to 2) and CONTRACT2SPOT is 21.
     */
    public static final int WALLET2SPOT = 1;
    public static final int WALLET2CONTRACT = 2;
    public static final int WALLET2MARGIN = 3;
    public static final int WALLET_2_DELIVERY_CONTRACT = 4;
    public static final int CONTRACT2WALLET = 20;
    public static final int CONTRACT2SPOT = 21;
    public static final int SPOT2WALLET = 10;
    public static final int SPOT2CONTRACT = 12;
    public static final int SPOT2CREDIT = 13;
    public static final int SPOT_2_DELIVERY_CONTRACT = 14;
    public static final int MARGIN2WALLET = 30;
    public static final int CREDIT2SPOT = 31;
    public static final int CREDIT2CONTRACT = 32;
    public static final int CONTRACT2CREDIT = 23;
    public static final int CREDIT_2_DELIVERY_CONTRACT = 34;
    public static final int TRADE2WALLET = 80;
    public static final int WALLET2TRADE = 8;
    public static final int DELIVERY_CONTRACT_2_WALLET = 40;
    public static final int DELIVERY_CONTRACT_2_SPOT = 41;
    public static final int PERPETUAL_CONTRACT_2_DELIVERY_CONTRACT = 24;
    public static final int DELIVERY_CONTRACT_2_PERPETUAL_CONTRACT = 42;
    public static final int DELIVERY_CONTRACT_2_CREDIT = 43;

    /**
     * Used to create the progress dialog and to show toasts; showToast does nothing while it is
     * null.
     */
    private Context mContext;
    /**
     * Every request takes its lifecycle binding from this view through bindLifecycle(), so it must
     * be non-null before any transfer method runs.
     */
    IBaseView mIBaseView;
    /**
     * May be null; each success path checks it before calling, and it is always called with null.
     */
    private BaseCallback mCallback;
    /**
     * Created on the first showProgressDialog call and reused after that, so overlapping requests
     * share one dialog.
     */
    protected ProgressDialog mProgressDialog;

    public AssetTransferRequest(Context context, IBaseView baseView, BaseCallback callback) {
        mIBaseView = baseView;
        mContext = context;
        mCallback = callback;
    }

    /**
     * Sends type 1 in the request body, and walletToToken sends 0. Both go through
     * walletTransToken, so they share its endpoint and its success handling.
     */
    public void tokenToWallet(String symbol, String amount) {
        walletTransToken(1, symbol, amount);
    }

    public void walletToToken(String symbol, String amount) {
        walletTransToken(0, symbol, amount);
    }

    /**
     * Builds the fields once and uses them twice: map is handed to model.request, and its JSON
     * string is wrapped under "body" for the POST.
     */
    private void walletTransToken(int type, String symbol, String amount) {
        Map<String, Object> map = new HashMap<>();
        Map bodyParams = new HashMap<>();
        map.put("symbol", symbol);
        map.put("amount", amount);
        map.put("type", type);
        // The endpoint receives bodyParams, whose only entry "body" holds map serialized to a JSON
        // string. map itself is passed to request() separately.
        bodyParams.put("body", GsonUtils.getGson().toJson(map));
        RequestModel<JsonObject, JsonObject> model = new RequestModel<JsonObject, JsonObject>(mIBaseView.bindLifecycle(),
                "33068") {
            @Override
            public Observable<JsonObject> call(IRequestInterface iRequest, RequestParms params) {
                return iRequest.postV3("/v2/assets/transfer/spot", bodyParams);
            }

            @Override
            public boolean onFail(BaseModelBean.Error error) {
                dismissProgressDialog();
                showToast(error.getMsg());
                return super.onFail(error);
            }

            @Override
            public void onSuc(JsonObject jsonObject) {
                dismissProgressDialog();
                // onSuc receives the raw JSON object, so a transport-level success can still carry
                // a failure state. transferSuccess toasts that failure and keeps the callback from
                // firing.
                if (transferSuccess(jsonObject) && mCallback != null) {
                    mCallback.callback(null);
                }
            }

            @Override
            public JsonObject process(JsonElement jsonElement) {
                // A plain cast: if the response is a JSON array or a primitive, this throws
                // ClassCastException.
                return (JsonObject) jsonElement;
            }
        };
        model.setNeedFillter(false);
        model.request(map);
        // The dialog is shown after the request has been started, not before.
        showProgressDialog();
    }

    /**
     * 账户之间资产划转
     *
     * @param fromAccount 划出账户
     * @param topAccount  划入账户
     * @param coinSymbol  币种
     * @param amount      数量
     */
    public void accountToAccount(AcountTypeBridge fromAccount, AcountTypeBridge topAccount, String coinSymbol, String amount, String pair) {
        // Logs the same OR value the switch below uses to choose the route.
        LogUtils.d("AssetTransferRequest", String.valueOf(fromAccount.getAccountType() | topAccount.getAccountType()));
        // 两个账户类型标志位的组合决定划转类型，方向由划出账户决定
        switch (fromAccount.getAccountType() | topAccount.getAccountType()) {
            case 3:
                accountToAccount(fromAccount.getAccountType() == 1 ? WALLET2SPOT : SPOT2WALLET, coinSymbol, amount, pair);
                break;
            case 9:
                accountToAccount(fromAccount.getAccountType() == 1 ? WALLET2CONTRACT : CONTRACT2WALLET, coinSymbol, amount, pair);
                break;
            case 17:
                accountToAccount(fromAccount.getAccountType() == 1 ? WALLET_2_DELIVERY_CONTRACT : DELIVERY_CONTRACT_2_WALLET, coinSymbol, amount, pair);
                break;
            case 10:
                accountToAccount(fromAccount.getAccountType() == 8 ? CONTRACT2SPOT : SPOT2CONTRACT, coinSymbol, amount, pair);
                break;
            case 5:
            case 129:
                // Only a wallet source (1) moves funds into margin. Any other source in these
                // pairs is treated as margin and uses marginToWallet.
                if (fromAccount.getAccountType() == 1) {
                    walletToMargin(coinSymbol, amount, pair);
                } else {
                    marginToWallet(coinSymbol, amount, pair);
                }
                break;
            case 6:
            case 130:
                accountToAccount(fromAccount.getAccountType() == 2 ? SPOT2CREDIT : CREDIT2SPOT, coinSymbol, amount, pair);
                break;
            case 24:
                accountToAccount(fromAccount.getAccountType() == 16 ? DELIVERY_CONTRACT_2_PERPETUAL_CONTRACT : PERPETUAL_CONTRACT_2_DELIVERY_CONTRACT, coinSymbol, amount, pair);
                break;
            case 12:
            case 136:
                accountToAccount(fromAccount.getAccountType() == 8 ? CONTRACT2CREDIT : CREDIT2CONTRACT, coinSymbol, amount, pair);
                break;
            // 513 is wallet (1) plus trade (512). In the trade-to-wallet direction the amount gets
            // a minus sign, so "5" is sent as "-5" with TRADE2WALLET.
            case 513:
                int type = WALLET2TRADE;
                if (fromAccount.getAccountType() != 1) {
                    amount = "-" + amount;
                    type = TRADE2WALLET;
                }
                accountToAccount(type, coinSymbol, amount, pair);
                break;
            case 18:
                accountToAccount(fromAccount.getAccountType() == 16 ? DELIVERY_CONTRACT_2_SPOT : SPOT_2_DELIVERY_CONTRACT, coinSymbol, amount, pair);
                break;
            case 20:
            case 144:
                accountToAccount(fromAccount.getAccountType() == 16 ? DELIVERY_CONTRACT_2_CREDIT : CREDIT_2_DELIVERY_CONTRACT, coinSymbol, amount, pair);
                break;
            default:
                break;
        }


    }

    /**
     * Works like walletTransToken but posts to the base2credit path. The POST body is
     * params.getParams() from the RequestParms supplied by the model, not a prebuilt JSON wrapper.
     */
    public void walletToMargin(String coinSymbol, String amount, String pair) {
        Map<String, Object> map = new HashMap<>();
        map.put("coin_symbol", coinSymbol);
        map.put("amount", amount);
        map.put("pair", pair);
        RequestModel<JsonObject, JsonObject> model = new RequestModel<JsonObject, JsonObject>(mIBaseView.bindLifecycle(),
                "33017") {
            @Override
            public Observable<JsonObject> call(IRequestInterface iRequest, RequestParms params) {
                return iRequest.postV3("/v1/credit/transferAssets/base2credit", params.getParams());
            }

            @Override
            public boolean onFail(BaseModelBean.Error error) {
                dismissProgressDialog();
                showToast(error.getMsg());
                // The message is toasted here before the superclass handles the error.
                return super.onFail(error);
            }

            @Override
            public void onSuc(JsonObject jsonObject) {
                dismissProgressDialog();
                // As in the other RequestModel paths, the callback fires only when transferSuccess
                // accepts the response body.
                if (transferSuccess(jsonObject) && mCallback != null) {
                    mCallback.callback(null);
                }
            }

            @Override
            public JsonObject process(JsonElement jsonElement) {
                return (JsonObject) jsonElement;
            }
        };
        model.setNeedFillter(false);
        model.request("transferAssets/base2credit", map);
        showProgressDialog();

    }

    public void showProgressDialog() {
        // setCancel(false) is applied only when the dialog is created, and the same instance is
        // shown again on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancel(false);
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing if no request has ever shown the dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        if (mContext != null) {
            ToastUtils.showShort(mContext, message);
        }
    }

    /**
     * Decodes the object as BaseModelBeanV3<JsonElement>, built with $Gson$Types so the generic
     * result type survives. On failure it toasts the text from NetErrorManager, looked up by the
     * state converted to a string plus the server message, and returns false.
     */
    public boolean transferSuccess(JsonObject object) {
        Type type = $Gson$Types.newParameterizedTypeWithOwner(null, BaseModelBeanV3.class, JsonElement.class);
        BaseModelBeanV3<JsonElement> result = GsonUtils.getGson().fromJson(object, type);
        if (!result.isSucc()) {
            showToast(NetErrorManager.INSTANCE.getErrMsg(result.getState() + "",result.getMsg(),result));
            return false;
        }
        return true;
    }

    /**
     * 提交通用划转请求
     */
    @SuppressLint("CheckResult")
    private void accountToAccount(int fromAccount, String coinSymbol, String amount, String pair) {
        Map<String, Object> map = new HashMap<>();
        map.put("symbol", coinSymbol);
        map.put("amount", amount);

        // doFinally hides the dialog on success, error or disposal alike. The callback fires only
        // for a response that passes ErrorUtils.filterError. Errors go to ErrorUtils.onFailure,
        // and this class shows no toast of its own for them.
        RxHttpV3.transPost("transfer", map, JsonElement.class, mIBaseView)
                .filter(ErrorUtils::filterError)
                .map(BaseModelBeanV3::getResult)
                .doFinally(this::dismissProgressDialog)
                .subscribe(element -> {
                    if (mCallback != null) {
                        mCallback.callback(null);
                    }
                }, ErrorUtils::onFailure);
        showProgressDialog();
    }

    /**
     * 杠杆交易对之间划转
     */
    public void credit2credit(String fromAccount, String topAccount, String coinSymbol, String amount) {

        Map map = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        map.put("coin_symbol", coinSymbol);
        map.put("from_pair", fromAccount);
        map.put("to_pair", topAccount);
        map.put("amount", amount);
        NetCallbackSimple<String> mNetCallbackSimple = new NetCallbackSimple<String>() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return mIBaseView.bindLifecycle();
            }

            @Override
            public boolean onFail(ResponseError responseError) {
                dismissProgressDialog();
                // Returns false after hiding the dialog and shows no toast of its own here.
                return false;
            }

            @Override
            public void onSuc(BaseModelBeanV1.ResultBeanX<String> resultBeanX) {
                // Unlike the RequestModel paths, success here calls the callback without checking
                // the response state through transferSuccess.
                dismissProgressDialog();
                if (mCallback != null) {
                    mCallback.callback(null);
                }
            }
        };
        NetConfigKt.getTransCredie2Credit().build(mContext, String.class).request(map, mNetCallbackSimple);

        showProgressDialog();

    }

    /**
     * Unlike the other methods, this one shows the dialog before issuing the request.
     */
    private void walletToContract(String symbol, String amount, int type) {
        BaseRequestModelV3<String> model = new TransferRequestModelV3<String>() {

            @Override
            public Flowable<BaseModelBeanV3<String>> call(IRequestInterface iRequest, RequestBody requestBody) {
                // The RequestBody argument is not used; the call sends the model's getParamMap()
                // to uContractTransfer instead.
                return iRequest.uContractTransfer(getParamMap());
            }
        };

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("amount", amount);
        dataMap.put("symbol", symbol);
        dataMap.put("type", type);
        showProgressDialog();
        model.request(dataMap, new BaseRequestModelV3.NetCallback() {
            @Override
            public LifecycleTransformer bindLifecycle() {
                return mIBaseView.bindLifecycle();
            }

            @Override
            public boolean onFail(BaseModelBeanV3 baseModelBeanV3) {
                dismissProgressDialog();
                return false;
            }

            @Override
            public void onSuc(BaseModelBeanV3 baseModelBeanV3) {
                dismissProgressDialog();
                if (mCallback != null) {
                    mCallback.callback(null);
                }

            }
        });
    }

    /**
     * Mirror of walletToMargin: it uses the same "33017" argument and the same success and failure
     * handling, but posts to the credit2base path to move funds out of the margin account.
     */
    public void marginToWallet(String coinSymbol, String amount, String pair) {
        Map<String, Object> map = new HashMap<>();
        map.put("coin_symbol", coinSymbol);
        map.put("amount", amount);
        map.put("pair", pair);
        RequestModel<JsonObject, JsonObject> model = new RequestModel<JsonObject, JsonObject>(mIBaseView.bindLifecycle(),
                "33017") {
            @Override
            public Observable<JsonObject> call(IRequestInterface iRequest, RequestParms params) {
                return iRequest.postV3("/v1/credit/transferAssets/credit2base", params.getParams());
            }

            @Override
            public boolean onFail(BaseModelBean.Error error) {
                dismissProgressDialog();
                showToast(error.getMsg());
                return super.onFail(error);
            }

            @Override
            public void onSuc(JsonObject jsonObject) {
                dismissProgressDialog();
                if (transferSuccess(jsonObject) && mCallback != null) {
                    mCallback.callback(null);
                }
            }

            @Override
            public JsonObject process(JsonElement jsonElement) {
                return (JsonObject) jsonElement;
            }
        };
        model.setNeedFillter(false);
        model.request("transferAssets/credit2base", map);
        showProgressDialog();
    }
}
