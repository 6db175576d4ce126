/*
 * Static request builders for the invite-friend feature; the private constructor prevents
 * instances. Each method posts to an inv/ endpoint of the bettor API and returns an Observable for
 * the caller to subscribe to. Replies for which ErrorUtils.filterError returns false are dropped
 * from the stream rather than raised as errors. Seven of the nine methods then unwrap the envelope
 * and emit only its result.
 */
package com.velbetix.account.ui.invitefriend.v2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velbetix.account.model.CommissionLinkBean;
import com.velbetix.account.model.CommissionRateBean;
import com.velbetix.account.model.CommissionRecordBeanV2;
import com.velbetix.account.model.InviteRecordBean;
import com.velbetix.account.model.TodayInvitationBean;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.CommPageBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InviteFriendPresenter {
    private InviteFriendPresenter() {
    }

    public static Observable<CommPageBean<CommissionLinkBean>> getCommissionLinkList() {
        Map<String, Object> param = new HashMap<>();
        // Always requests the first page, with up to 50 links, and never asks for later pages.
        param.put("page", 1);
        param.put("size", 50);
        // bettorPostV3 emits the raw reply text. It is parsed with a TypeToken so the nested
        // generic types are kept, which a plain class literal would lose.
        return RxHttpV3.bettorPostV3("inv/list", param)
                .map(s->(BaseModelBeanV3<CommPageBean<CommissionLinkBean>>) new Gson().fromJson(s,new TypeToken<BaseModelBeanV3<CommPageBean<CommissionLinkBean>>>(){}.getType()))
                .filter(ErrorUtils::filterError).map(BaseModelBeanV3::getResult);
    }

    public static Observable<BaseModelBeanV3> changeLinkDes(Map<String, Object> param) {
        // Emits the whole envelope rather than its result, and the final map passes each item
        // through unchanged.
        return RxHttpV3.bettorPostV3("inv/editUrl", param)
                .map(s->(BaseModelBeanV3<String>) new Gson().fromJson(s,new TypeToken<BaseModelBeanV3<String>>(){}.getType()))
                .filter(ErrorUtils::filterError).map(baseModel -> baseModel);
    }

    public static Observable<String> addCommissionLink(String description, String lv1RebatesRatio, boolean isDefault) {
        Map<String, Object> param = new HashMap<>();
        param.put("desc", description);
        // The default flag is sent as the number 1 or 0, not as a boolean.
        param.put("is_default", isDefault ? 1 : 0);
        param.put("lv1_other_part", lv1RebatesRatio);
        return RxHttpV3.bettorPostV3("inv/genUrl", param)
                .map(s->(BaseModelBeanV3<String>) new Gson().fromJson(s,new TypeToken<BaseModelBeanV3<String>>(){}.getType()))
                .filter(ErrorUtils::filterError).map(BaseModelBeanV3::getResult);
    }

    public static Observable<BaseModelBeanV3<JsonObject>> applyLevel2Rebates(IBaseView iBaseView) {

        // Unlike the other methods, this one passes the caller's view into the request, does not
        // filter through filterError, and does not unwrap. Each reply is logged and then emitted
        // as the whole envelope.
        return RxHttpV3.<JsonObject>bettorPost("inv/apply/back/two", Collections.emptyMap(),JsonObject.class,iBaseView)
                .doOnNext(jsonObject -> MyLog.info(jsonObject));
    }

    public static Observable<InviteRecordBean.ResultBeanX.ResultBean> getInviteRecord(int page) {
        Map<String, Object> param = new HashMap<>();
        // is_inv selects the record kind on the shared inv/his endpoint. It is 1 here for invite
        // records, 0 for commissions and 2 for cash-back, and each kind is parsed into its
        // matching bean.
        param.put("is_inv", "1");
        param.put("page", page);
        param.put("size", 20);
        // A null view is passed, so this request is not bound to a view's lifecycle through that
        // argument.
        return RxHttpV3.<InviteRecordBean.ResultBeanX.ResultBean>bettorPost("inv/his", param, InviteRecordBean.ResultBeanX.ResultBean.class,null)
                .filter(ErrorUtils::filterError).map(BaseModelBeanV3::getResult);
    }

    public static Observable<CommissionRecordBeanV2.ResultBeanX.ResultBean> getCommissionRecord(int page, int size) {
        Map<String, Object> param = new HashMap<>();
        param.put("is_inv", "0");
        param.put("page", page);
        // Unlike the invite and cash-back lists, which always use 20, the page size here is chosen
        // by the caller.
        param.put("size", size);
        return RxHttpV3.<CommissionRecordBeanV2.ResultBeanX.ResultBean>bettorPost("inv/his", param, CommissionRecordBeanV2.ResultBeanX.ResultBean.class,null)
                .filter(ErrorUtils::filterError).map(BaseModelBeanV3::getResult);
    }

    public static Observable<CommissionRecordBeanV2.ResultBeanX.ResultBean> getCashBackRecord(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("is_inv", "2");
        param.put("page", page);
        param.put("size", 20);
        return RxHttpV3.<CommissionRecordBeanV2.ResultBeanX.ResultBean>bettorPost("inv/his", param, CommissionRecordBeanV2.ResultBeanX.ResultBean.class,null)
                .filter(ErrorUtils::filterError).map(BaseModelBeanV3::getResult);
    }

    public static Observable<TodayInvitationBean.ResultBeanX.ResultBean> todayInvitation()
    {
        // The endpoint takes no parameters, so an empty map is posted.
        return RxHttpV3.<TodayInvitationBean.ResultBeanX.ResultBean>bettorPost("inv/total", Collections.emptyMap(), TodayInvitationBean.ResultBeanX.ResultBean.class,null)
                .filter(ErrorUtils::filterError).map(BaseModelBeanV3::getResult);

    }


    public static Observable<CommissionRateBean.ResultBeanX.ResultBean> getRate()
    {
        return RxHttpV3.<CommissionRateBean.ResultBeanX.ResultBean>bettorPost("inv/rate", Collections.emptyMap(), CommissionRateBean.ResultBeanX.ResultBean.class,null)
                .doOnNext(data-> MyLog.info(data))
                .filter(ErrorUtils::filterError).map(BaseModelBeanV3::getResult);
    }
}
