/*
 * Declares the callbacks a view implements to receive two results: a price query, which is handed
 * the coin it was for, and a version-info request.
 */
package com.velbetix.app.presenter.common;

import com.velbetix.app.model.QueryPriceBean;
import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.model.AboutBean;

public interface CommonConstract {
    interface View extends IBaseView{

        void queryPriceSuc(String coin, QueryPriceBean queryPriceBean);

        void queryPriceFaild(Exception e, String errorMsg);

        void versionInfoSuc(AboutBean aboutBean);

        void versionInfoFaild(Exception e, String errorMsg);
    }
}
