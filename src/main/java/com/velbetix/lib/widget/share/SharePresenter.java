/*
 * Requests share images for a given type and language from the "inv/shareUrls" endpoint through
 * RxHttpV3.bettorPost. It logs every response, drops responses that ErrorUtils.filterError
 * rejects, and emits only the image list. The postId argument is sent as the "type" parameter.
 */
package com.velbetix.lib.widget.share;

import com.velbetix.lib.bean.ShareImageBean;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharePresenter {
    public static Observable<List<ShareImageBean.ResultBeanX.ResultBean.ImageBean>> getShareUrl(String postId,String lang){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", postId);
        paramsMap.put("lang", lang);
        return RxHttpV3.bettorPost("inv/shareUrls", paramsMap, ShareImageBean.ResultBeanX.ResultBean.class,null)
                .doOnNext(l-> MyLog.info(l))
                .filter(ErrorUtils::filterError)
                .map(l -> {
                    return l.getResult().data;
                });
    }
}
