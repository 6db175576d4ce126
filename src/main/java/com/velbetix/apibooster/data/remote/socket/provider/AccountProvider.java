/*
 * Singleton provider of AccountData to channel subscribers. Its zero cache window means new
 * subscribers never get cached data, and joining never triggers a cache-based resubscribe.
 */
package com.velbetix.apibooster.data.remote.socket.provider;

import com.velbetix.apibooster.data.bean.AccountData;

@SuppressWarnings("unused")
public final class AccountProvider extends BaseProvider<AccountData> {

    private AccountProvider() {
        super();
    }

    private static final AccountProvider sInstance = new AccountProvider();

    public static AccountProvider getInstance() {
        return sInstance;
    }

    @Override
    public long getCachedDataValidDuration() {
        return 0;
    }
}
