/*
 * Checks the FavoriteLocalUtils singleton together with the LitePal database under Robolectric.
 * Before each test, three CoinModel rows (BTC, ETH and XRP against USDT, none marked) are seeded
 * and the cache is reloaded. The tests mark and unmark pairs, then read getFavoriteList before and
 * after a reload. They show that only seeded pairs can be marked, that new favourites go first,
 * that a login sees only its own marks, and that pinning reorders the list. The singleton and the
 * database outlive each test, which is why the setup resets both.
 */
package com.velbetix.lib.utils.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.component.router.ARouter;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.component.IUIRouter;
import com.velbetix.lib.component.market.EmptyMarketService;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.db.CoinModel;
import com.velbetix.lib.manager.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The favourite pairs kept on the device: cache and database together. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FavoriteLocalUtilsTest {

    @Before
    public void pairsInTheDatabase() {
        // LitePal needs the application context before the deleteAll and save calls below.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
        // lib alone: the market part isn't registered, so its empty service answers.
        ARouter.getInstance().addService(IUIRouter.MARKET_SERVICE, new EmptyMarketService());
        // the database stays open across tests: start each from the same rows, logged out
        LitePal.deleteAll(CoinModel.class);
        // Removing every account means the tests start with no login; the second test depends on
        // that.
        AccountManager.getInstance().deleteAllAccount();
        pair("1", "BTC");
        pair("2", "ETH");
        pair("3", "XRP");
        // Reloading after seeding makes the singleton's cache match these rows, not the previous
        // test's.
        FavoriteLocalUtils.getInstance().reloadFavoriteCoinData();
    }

    @Test
    public void newFavouritesGoFirstAndTheDatabaseKeepsThatOrder() {
        FavoriteLocalUtils fav = FavoriteLocalUtils.getInstance();
        assertTrue(fav.addFavorite("ETH", "USDT"));
        assertTrue(fav.addFavorite("BTC", "USDT"));
        assertTrue(fav.addFavorite("XRP", "USDT"));
        // DOGE has no seeded row, so it cannot be marked.
        assertFalse(fav.addFavorite("DOGE", "USDT"));
        assertTrue(fav.cancelFavorite("BTC", "USDT"));
        assertFalse(fav.isFavorite("BTC", "USDT"));
        // Each new mark goes first (XRP, BTC, ETH); removing BTC leaves XRP, ETH.
        assertEquals(Arrays.asList("XRP", "ETH"), symbols(fav.getFavoriteList()));

        // The reload reads from the database, so the order must be stored there, not only in the
        // cache.
        fav.reloadFavoriteCoinData();
        assertEquals(Arrays.asList("XRP", "ETH"), symbols(fav.getFavoriteList()));
        // Runs whatever the changes queued on the main looper while this test is still running.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutTheMarkFlipsOnTheDeviceAndALoginShowsOnlyItsOwnFavourites() {
        FavoriteLocalUtils fav = FavoriteLocalUtils.getInstance();
        List<Boolean> answers = new ArrayList<>();
        fav.changeFav("BTC/USDT", answers::add);
        fav.changeFav("ETH/USDT", answers::add);
        fav.changeFav("ETH/USDT", answers::add);
        fav.changeFav("DOGE", "USDT", answers::add);
        // The second ETH call unmarks and still answers true, so the callback reports success, not
        // the new state; DOGE fails because it has no row.
        assertEquals(Arrays.asList(true, true, true, false), answers);
        assertEquals(Arrays.asList("BTC"), symbols(fav.getFavoriteList()));

        Account account = new Account();
        account.setUser_id(77L);
        AccountManager.getInstance().addAccount(account);
        fav.reloadFavoriteCoinData();
        // After login, BTC marked while logged out is not listed.
        assertTrue(fav.getFavoriteList().isEmpty());
        assertTrue(fav.addFavorite("ETH", "USDT"));
        // The user id is kept as text in the row's username.
        assertEquals("77", fav.getFavoriteCoin("ETH", "USDT").getUsername());
        fav.reloadFavoriteCoinData();
        assertEquals(Arrays.asList("ETH"), symbols(fav.getFavoriteList()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pinnedToTopComesFirstAndTheOthersKeepTheirOrder() {
        FavoriteLocalUtils fav = FavoriteLocalUtils.getInstance();
        List<com.velbetix.lib.model.MarketBean.ResultBean> beans = new ArrayList<>();
        for (String coin : Arrays.asList("BTC", "ETH", "XRP")) {
            com.velbetix.lib.model.MarketBean.ResultBean bean = new com.velbetix.lib.model.MarketBean.ResultBean();
            // Each bean gets an id, a slash pair and a last price before being handed to the
            // market manager.
            bean.setId(coin + "_USDT");
            bean.setCoin_symbol(coin);
            bean.setCurrency_symbol("USDT");
            bean.setPairWithSlash(coin + "/USDT");
            bean.setLast("1");
            beans.add(bean);
            assertTrue(fav.addFavorite(coin, "USDT"));
        }
        // pinToTop takes a bean, so the same beans are first pushed to PairsMarketManager as
        // market data.
        com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager.getInstance().toMarketDataFromPush(beans);
        // Added in the order BTC, ETH, XRP; newest first gives XRP, ETH, BTC.
        assertEquals(Arrays.asList("XRP", "ETH", "BTC"), symbols(fav.getFavoriteList()));

        FavoriteSortHelper.INSTANCE.pinToTop(com.velbetix.lib.manager.MarketTreeManager.MarketPairType.ALL, beans.get(0));
        // The pinned pair moves to the front while XRP and ETH keep their order.
        assertEquals(Arrays.asList("BTC", "XRP", "ETH"), symbols(fav.getFavoriteList()));
        FavoriteSortHelper.INSTANCE.pinToTop(com.velbetix.lib.manager.MarketTreeManager.MarketPairType.ALL, beans.get(1));
        assertEquals(Arrays.asList("ETH", "BTC", "XRP"), symbols(fav.getFavoriteList()));

        // A removed pair leaves the others in their order; added again, it comes first.
        assertTrue(fav.cancelFavorite("BTC", "USDT"));
        assertEquals(Arrays.asList("ETH", "XRP"), symbols(fav.getFavoriteList()));
        assertTrue(fav.addFavorite("BTC", "USDT"));
        fav.reloadFavoriteCoinData();
        // The re-added BTC goes first, and the reload shows that this order is stored.
        assertEquals(Arrays.asList("BTC", "ETH", "XRP"), symbols(fav.getFavoriteList()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pair(String id, String coin) {
        CoinModel model = new CoinModel();
        model.setCoin_id(id);
        model.setCoin_symbol(coin);
        model.setCurrency_symbol("USDT");
        // KEY_CANCEL seeds each pair as not a favourite.
        model.setFavorities(FavoriteLocalUtils.KEY_CANCEL);
        model.save();
    }

    private static List<String> symbols(List<CoinModel> list) {
        List<String> symbols = new ArrayList<>();
        for (CoinModel model : list) {
            symbols.add(model.getCoin_symbol());
        }
        return symbols;
    }
}
