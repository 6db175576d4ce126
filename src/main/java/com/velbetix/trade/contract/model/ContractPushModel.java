package com.velbetix.trade.contract.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.manager.NewsUnreadManager;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.widget.ContractBannerWidget;
import com.velbetix.trade.bean.ContractPushBean;
import com.velbetix.trade.bean.PushListBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Fetches unread contract notices and feeds them to the callback and banner. Clicking a notice
 * marks it read and removes it locally.
 */
public class ContractPushModel {

    private boolean isShow = true;

    private BaseCallback<List<ContractPushBean>> mCallback;

    private ContractBannerWidget mContractBannerWidget;

    List<ContractPushBean> mDataList;

    public ContractPushModel(BaseCallback<List<ContractPushBean>> callback, ContractBannerWidget contractBannerWidget) {
        this.mCallback = callback;
        this.mContractBannerWidget = contractBannerWidget;
        NewsUnreadManager.INSTANCE.getLangForCookie();
        requestData();
    }


    private void browseID(String id) {
        // id must parse as a long, otherwise parseLong throws. The local removal waits for the
        // browse callback.
        NewsUnreadManager.INSTANCE.browseID(Long.parseLong(id), () -> {
            remove(id);
        });
    }

    private void initView() {
        mContractBannerWidget.stop();
    }

    private void remove(String id) {
        if (CollectionUtils.isEmpty(mDataList)) {
            return;
        }
        // The loop breaks right after removal, so iteration never continues over the modified
        // list. Only the first match is removed.
        for (ContractPushBean bean : mDataList) {
            if (TextUtils.equals(bean.getId(), id)) {
                mDataList.remove(bean);
                break;
            }
        }
        // The view is refreshed even when no notice matched.
        updateView(mDataList);
    }


    private void updateView(List<ContractPushBean> list) {
        // After closeView, updates are dropped and the banner stays stopped.
        if (isShow) {
            mCallback.callback(list);
            mContractBannerWidget.start();
        }
    }

    public void clickBean(Context context, Object object) {
        if (object instanceof ContractPushBean) {
            ContractPushBean contractPushBean = (ContractPushBean) object;
            // The notice is marked read before the URL check, so notices without a link are still
            // removed.
            browseID(contractPushBean.getId());
            if (TextUtils.isEmpty(contractPushBean.getContent_().getUrl())) return;
            Pattern pattern = Patterns.WEB_URL;
            // Plain web URLs open in a web page. Anything else goes to checkUrlAndGo.
            if (pattern.matcher(contractPushBean.getContent_().getUrl()).matches()) {
                Router.getAccountService().startWebActivity(context, contractPushBean.getContent_().getUrl(),
                        contractPushBean.getContent_().getTitle(), true);
            } else { //自定义url
                NewsUnreadManager.INSTANCE.checkUrlAndGo(context, contractPushBean.getContent_().getUrl());
            }
        }
    }

    public void closeView() {
        isShow = false;
        destroy();
    }

    public void destroy() {
        mContractBannerWidget.stop();
    }

    public void requestData() {
        Map<String, Object> params = new HashMap<>();
        params.put("lang", NewsUnreadManager.INSTANCE.getLangForCookie());
        // Only the first page of up to 50 notices is requested.
        params.put("page", 1);
        params.put("size", 50);
        params.put("notice_type", 1);
        RxHttpV3.publicPostV3("notice/unreadList", params)
                .map(s -> {
                    Type type = new TypeToken<BaseModelBeanV3<PushListBean>>() {
                    }.getType();
                    return (BaseModelBeanV3<PushListBean>) GsonUtils.getGson().fromJson(s, type);
                })
                .filter(ErrorUtils::filterError)
                .map(v -> v.getResult().getRows())
                .doOnError(throwable -> {
                })
                .subscribe(v -> {
                    // An empty result keeps the previous list and view unchanged.
                    if (CollectionUtils.isEmpty(v)) {
                        return;
                    }
                    mDataList = v;
                    updateView(v);
                });
    }

}
