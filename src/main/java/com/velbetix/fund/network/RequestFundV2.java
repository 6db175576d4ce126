/*
 * Base for fund request models that share one lazily built IRequestFund service, assigned to
 * requestInterface in the constructor.
 */
package com.velbetix.fund.network;

import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.NetworkUtils;
import com.velbetix.lib.network.v2.BaseRequestModelV2;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class RequestFundV2< I extends BaseModelBeanV3> extends BaseRequestModelV2< I, IRequestFund> {

    /**
     * volatile makes a fully built instance visible to other threads under double-checked locking.
     */
    private static volatile IRequestFund mIRequestFund;

    public RequestFundV2(LifecycleTransformer lifecycle, String versionName) {
        super(lifecycle, versionName);
        this.requestInterface = getRequestService(versionName);
    }

    private static  IRequestFund getRequestService(String versionName) {
        return releaseRequestService();
    }

    // Lazily creates the shared service instance
    private static IRequestFund releaseRequestService() {
        // The first check skips the lock once built; the second, inside the lock, stops two
        // threads from each creating a service.
        if (mIRequestFund == null)
            synchronized (NetworkUtils.class) {
                if (mIRequestFund == null)
                    mIRequestFund = NetworkUtils.releaseRequestService(IRequestFund.class);
            }
        return mIRequestFund;
    }
}
