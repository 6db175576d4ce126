/*
 * Static helpers that each build an Rx Observable for one backend call: they parse the response
 * into a bean where the transport does not, drop responses rejected by ErrorUtils.filterError, and
 * emit only the unwrapped result. The three methods share no state, so they can be called in any
 * order.
 */
package com.velbetix.account.ui.bixhome;

import com.velbetix.account.ui.bixhome.bean.ActivityListBean;
import com.velbetix.account.ui.bixhome.bean.GrantLoginBean;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.WebBannerBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttp;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter2 {

    /**
     * The private constructor prevents instances; every member is static.
     */
    private HomePresenter2() {

    }

    /**
     * 编辑个人资料
     * edit nickname, bio, avatar and contact
     *
     * @param nick_name
     * @param user_desc
     * @param avatar
     * @param contact
     * @return
     */
    public static Observable<Object> editProfile(String nick_name, String user_desc, String avatar, String contact) {

        // All four keys are always sent, even when a value is null, because HashMap accepts null
        // values.
        Map<String, Object> param = new HashMap<>();
        param.put("nick_name", nick_name);
        param.put("user_desc", user_desc);
        param.put("contact", contact);
        param.put("avatar", avatar);
        // The raw response is parsed into GrantLoginBean before filtering, so a rejected response
        // emits nothing rather than a result.
        return RxHttpV3.userPostV3("editProfile", param)
                .map(result -> GsonUtils.getGson().fromJson(result, GrantLoginBean.class))
                .filter(ErrorUtils::filterError)
                .map(BaseModelBeanV3::getResult);
    }

    /**
     * 获取用户活动
     *
     * @param param
     * @return
     */
    public static Observable<ActivityListBean.ResultBeanX.ResultBean> getActivityList(Map<String, Object> param) {

        // publicPost is given the result class, so unlike the other two methods there is no
        // separate Gson parsing step.
        return RxHttpV3.publicPost("activeCenter/list", param, ActivityListBean.ResultBeanX.ResultBean.class, null)
                .filter(ErrorUtils::filterError)
                .map(BaseModelBeanV3::getResult);
    }

    /**
     * 获取推荐位接口
     * @return
     */
    public static Observable<List<WebBannerBean.ResultBeanX.ResultBean.ItemsBean>> getRecommendBean(){
        Map<String, Object> param = new HashMap<>();
        param.put("type",10);
        // An empty outer result list maps to a new empty list instead of failing on get(0).
        // Otherwise only the first group's items are emitted, and any later groups are ignored.
        return RxHttp.v1Public("adv/list",param)
                .map(result -> GsonUtils.getGson().fromJson(result, WebBannerBean.class))
                .filter(ErrorUtils::filterError).map(bean -> bean.getResult().isEmpty()
                        ? new ArrayList<WebBannerBean.ResultBeanX.ResultBean.ItemsBean>()
                        : bean.getResult().get(0).getResult().getItems());
    }
}
