/*
 * Caches per-currency lists of grid ranking entries and looks up a symbol's profit in them. The
 * singleton's constructor reads the map from shared preferences. Each successful network response
 * replaces the map and writes it back as JSON under the same key, so a later process start begins
 * with the last fetched data. The callback form of getValue remembers the coin, currency and
 * callback, and each later response is matched against those last values.
 */
package com.velbetix.lib.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.net.BaseRequestModel;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.utils.LogUtils;
import com.velbetix.lib.model.BaseModelBeanV1;
import com.velbetix.lib.model.GridRankBean;
import com.velbetix.lib.network.NetCallbackSimple;
import com.velbetix.lib.network.net.NetConfigKt;
import com.velbetix.lib.shared.SharedPreferenceUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridRankManager {
    private Map<String, List<GridRankBean>> mDataMap;
    /**
     * Reads only the cached map and never fetches. It returns null when the currency has no
     * entries or no symbol equals the coin; otherwise it returns the profit of the first match.
     */
    public String getValue(String coin, String currency) {
        List<GridRankBean> list = mDataMap.get(currency);
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        for (GridRankBean bean : list){
            if (TextUtils.equals(bean.getSymbol(),coin)){
                return bean.getProfit();
            }
        }
        return null;
    }
    BaseRequestModel requestModel;
    //请求接口数据
    public void requestUpdate(Context context) {
        if (requestModel==null){
            // The request model is built once and reused by later calls.
            requestModel = NetConfigKt.getGridRank().build(context, new TypeToken<GridRank>() {
            }.getType());
        }
        // Stamped before sending, so a failed request still counts as recent for the four-hour
        // check in getValue.
        requestTime = System.currentTimeMillis();
        requestModel.request(new HashMap<>(),new NetCallbackSimple<GridRank>() {

            @Override
            public boolean onFail(ResponseError error) {
                return true;
            }

            @Override
            public LifecycleTransformer bindLifecycle() {
                return null;
            }

            @Override
            public void onSuc(BaseModelBeanV1.ResultBeanX<GridRank> resultBean) {
                setmContractVlueBean(resultBean.getResult());
            }
        });
    }

    String mCoin,mCurrency;
    BaseCallback<GridRankBean> mCallback;
    public void setmContractVlueBean(GridRank bean) {
        // A response without data leaves both the memory map and the stored copy unchanged.
        if (bean.data==null){
            return;
        }
        mDataMap = bean.data;
        String value = GsonUtils.getGson().toJson(mDataMap);
        LogUtils.d("ContractCoinValueManager",value);
        SharedPreferenceUtils.putString(SHARE_C_COINVALUE,value);
        if (mCallback!=null){
            // Only the first entry matching the coin and currency last passed to the callback form
            // of getValue is delivered.
            List<GridRankBean> list = mDataMap.get(mCurrency);
            if (list == null) {
                return;
            }
            for (GridRankBean bean1 : list){
                if (TextUtils.equals(bean1.getSymbol(),mCoin)){
                    mCallback.callback(bean1);
                    break;
                }
            }
        }
    }

    private final String SHARE_C_COINVALUE="grid_rank_data_Manager_update";
    private GridRankManager() {
        String value = SharedPreferenceUtils.getString(SHARE_C_COINVALUE,"");
        if (TextUtils.isEmpty(value)){
            LogUtils.d("GridRankManager","mDataMap json null");
            mDataMap = new HashMap<>();
        }else{
            mDataMap = GsonUtils.getGson().fromJson(value,new TypeToken<Map<String, List<GridRankBean>>>() {
            }.getType());
            LogUtils.d("GridRankManager","mDataMap not null");
        }
    }

    public static GridRankManager getInstance() {
        return Factor.mInstance;
    }

    public static class Factor {
        /**
         * Built when Factor is first initialized, normally on the first getInstance call.
         */
        static GridRankManager mInstance = new GridRankManager();

        private Factor() {}
    };
    /**
     * Starts at zero, so the first callback lookup always triggers a request.
     */
    private long requestTime= 0;

    public static class GridRank{
        private Map<String, List<GridRankBean>> data;

        public Map<String,List<GridRankBean>> getData() {
            return data;
        }

        public void setData(Map<String,List<GridRankBean>> data) {
            this.data = data;
        }
    }
    public void getValue(String coin, String currency, BaseCallback<GridRankBean> mCallback) {
        this.mCallback = mCallback;
        mCoin = coin;
        mCurrency = currency;
        long cross =  System.currentTimeMillis() - requestTime;
        // The limit is 1000*60*60*4 = 14,400,000 ms; a call 14,400,001 ms after the last request
        // fetches again.
        boolean sameDay = cross<=1000*60*60*4L;
        if (!sameDay) {
            requestUpdate(null);
        }
        List<GridRankBean> list = mDataMap.get(currency);
        // With no cached entries for the currency nothing is delivered now; the callback is
        // reached only from setmContractVlueBean once a response arrives.
        if (CollectionUtils.isEmpty(list)){
           requestUpdate(null);
        }else{
            for (GridRankBean bean : list){
                if (TextUtils.equals(bean.getSymbol(),coin)){
                    // The loop continues past a match, so every entry with that symbol is passed
                    // to the callback.
                    mCallback.callback(bean);
                }
            }
        }
    }
}
