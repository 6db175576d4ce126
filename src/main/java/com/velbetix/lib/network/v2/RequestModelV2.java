/*
 * Ties BaseRequestModelV2 to IRequestInterface, fetching the service from NetworkUtils by version.
 * The no-argument form passes a null version, and only the transformer constructor sets a
 * lifecycle binding.
 */
package com.velbetix.lib.network.v2;

import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.network.IRequestInterface;
import com.velbetix.lib.network.NetworkUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class RequestModelV2<I extends BaseModelBeanV3> extends BaseRequestModelV2<I, IRequestInterface> {
    public RequestModelV2() {
        this(null);
    }

    public RequestModelV2(String version) {
        this.requestInterface = NetworkUtils.getRequestService(version);
    }

    public RequestModelV2(LifecycleTransformer lifecycleTransformer, String version) {
        super(lifecycleTransformer, version);
        this.requestInterface = NetworkUtils.getRequestService(version);
    }
}
