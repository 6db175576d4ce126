/*
 * Runs one MockWebServer for the whole class and answers each request from a map of canned replies
 * keyed by path, falling back to a generic success reply. Before each test the app's manual server
 * setting is pointed at it and the map is cleared. The tests send calls through RxHttpV3 and
 * RequestBuildBean and also call ErrorUtils directly. They check the typed result, the request
 * body the layer built, which errors reach the caller's onFail and which end in a toast. Toasts
 * are read from Robolectric's shadow after the main looper has been idled.
 */
package com.velbetix.lib.network.rx;

import static com.velbetix.app.StandInStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.component.router.ARouter;
import com.velbetix.lib.common.net.NetCallback;
import com.velbetix.lib.common.net.bean.ResponseError;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.component.IUIRouter;
import com.velbetix.lib.component.account.EmptyAccountService;
import com.velbetix.lib.component.market.EmptyMarketService;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseErrorBeanV3;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.model.BaseModelBeanV1;
import com.velbetix.lib.model.BaseModelBeanV3;
import com.velbetix.lib.model.PairInfoBean;
import com.velbetix.lib.network.net.RequestBuildBean;
import com.velbetix.lib.shared.SharedStatusUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The Rx network layer: calls, typed replies, refusals and failures, and their default handling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RxHttpV3Test {
    /** One server for the class: the network layer keeps its base URL for the process. */
    private static final MockWebServer server = new MockWebServer();
    /**
     * Concurrent because the dispatcher reads it on the server's thread while the tests write to
     * it on the test thread.
     */
    private static final Map<String, MockResponse> replies = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse reply = replies.get(request.getRequestUrl().encodedPath());
                // Any path without a registered reply gets state 0 with an empty result instead of
                // failing.
                return reply != null ? reply : json("{\"state\":0,\"msg\":\"success\",\"result\":{}}");
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void pointTheAppAtTheServer() {
        SharedStatusUtils.useManualServer(true);
        SharedStatusUtils.setManualServer("http://127.0.0.1:" + server.getPort());
        Utils.init(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Cleared so that a canned reply from one test cannot answer a call in the next.
        replies.clear();
    }

    @Test
    public void aCallGoesToItsPathWithTheClientFieldsAndItsResultComesBackTyped() throws Exception {
        // publicPost puts "pair/setting" under /api/v1/pu/, which is the path this reply is
        // registered on.
        replies.put("/api/v1/pu/pair/setting", json("{\"state\":0,\"msg\":\"success\",\"result\":{\"symbol\":\"BTC_USDT_SWAP\",\"price_scale\":2}}"));
        AtomicReference<BaseModelBeanV3<PairInfoBean>> reply = new AtomicReference<>();
        // The reply arrives on another thread, so it is stored in an AtomicReference and awaited.
        RxHttpV3.publicPost("pair/setting", Collections.singletonMap("all_spot", "1"), PairInfoBean.class, null).subscribe(reply::set);
        await(() -> reply.get() != null);

        assertTrue(reply.get().isSucc());
        // The symbol BTC_USDT_SWAP comes back through getPair as 4BTC_USDT.
        assertEquals("4BTC_USDT", reply.get().getResult().getPair());
        assertEquals(2, reply.get().getResult().getPrice_scale());
        RecordedRequest request = takeRequest("/api/v1/pu/pair/setting");
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("1", body.get("all_spot").getAsString());
        // Besides the caller's all_spot field, the body carries isClient set to "4" and a
        // clientVersion field.
        assertEquals("4", body.get("isClient").getAsString());
        assertTrue(body.has("clientVersion"));
    }

    @Test
    public void aRefusalReachesTheCallerFirstAndOnlyAnUnhandledOneIsShown() {
        // A refusal: a nonzero state, its message, and an extra left field that the error object
        // carries through.
        replies.put("/api/v1/tt/order", json("{\"state\":4321,\"msg\":\"too many orders\",\"left\":3,\"symbol\":\"BTC_USDT\"}"));
        AtomicReference<ResponseError> seen = new AtomicReference<>();
        // The base path /api/v1/tt with the name order gives /api/v1/tt/order, the path the reply
        // above is keyed on.
        RequestBuildBean order = new RequestBuildBean("order", "/api/v1/tt", "33026");
        // This callback returns true, marking the refusal as handled, so no toast follows.
        order.build(RuntimeEnvironment.getApplication(), JsonObject.class).request(Collections.emptyMap(), callback(seen, true));
        await(() -> seen.get() != null);
        assertEquals("4321", seen.get().getCode());
        // The error passed to onFail is a BoxNetErrBean, and its left value comes from the reply's
        // left field.
        assertEquals("3", ((com.velbetix.lib.model.BoxNetErrBean) seen.get()).getLeft());
        assertNull(ShadowToast.getLatestToast());

        seen.set(null);
        // The same refusal, but onFail now returns false, so the layer shows its default toast
        // built from the state and the message.
        order.build(RuntimeEnvironment.getApplication(), JsonObject.class).request(Collections.emptyMap(), callback(seen, false));
        await(() -> seen.get() != null && ShadowToast.getLatestToast() != null);
        assertEquals("Error: [4321] too many orders", toast());

        seen.set(null);
        // A 502 reply with an HTML body reaches the caller as code -1.
        replies.put("/api/v1/tt/order", new MockResponse().setResponseCode(502).setBody("<html>bad gateway</html>"));
        order.build(RuntimeEnvironment.getApplication(), JsonObject.class).request(Collections.emptyMap(), callback(seen, true));
        await(() -> seen.get() != null);
        assertEquals("-1", seen.get().getCode());
    }

    @Test
    public void errorFiltersPassOnlyStateZeroAndRouteTheRest() {
        // Only state 0 passes. State 4321 with false as the second argument fails without a toast;
        // without that argument it fails and shows a toast of the bean's state and message.
        assertTrue(ErrorUtils.filterError(state(0)));
        assertFalse(ErrorUtils.filterError(state(4321), false));
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(ErrorUtils.filterError(state(4321)));
        idle();
        assertEquals("Error: [4321] refused", toast());

        // Code 2015 with two attempts left is shown as the verify-code error message, formatted
        // with "2".
        BaseModelBean.Error wrongCode = new BaseModelBean.Error("wrong code");
        wrongCode.setCode("2015");
        wrongCode.setLeft(2);
        ErrorUtils.handleError(wrongCode);
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(com.velbetix.lib.R.string.bcm_login_bac_verify_code_error, "2"), toast());

        // an expired session logs the user out and asks for a login (the account part answers)
        ARouter.getInstance().addService(IUIRouter.ACCOUNT_SERVICE, new EmptyAccountService());
        // The empty account and market services are registered so that the router has services to
        // answer the logout an expired session triggers.
        ARouter.getInstance().addService(IUIRouter.MARKET_SERVICE, new EmptyMarketService());
        Account account = new Account();
        account.setUser_id(77L);
        AccountManager.getInstance().addAccount(account);
        assertTrue(AccountManager.getInstance().isLogin());
        // State 25523 fails the filter and logs out the account added above; the toast text
        // checked below follows from it.
        assertFalse(ErrorUtils.filterError(state(25523)));
        idle();
        assertFalse(AccountManager.getInstance().isLogin());
        assertEquals("没有添加AccountService", toast());
    }

    /**
     * Every bean built here has the message "refused", and that is where the toast text in the
     * filter test comes from.
     */
    private static BaseErrorBeanV3 state(int state) {
        BaseErrorBeanV3 bean = new BaseErrorBeanV3();
        bean.state = state;
        bean.msg = "refused";
        return bean;
    }

    /**
     * onSuc throws, so any refused call that reaches it fails the test. onFail records the error
     * and returns the handled flag, which decides whether the default toast is shown.
     */
    private static NetCallback<BaseModelBeanV1.ResultBeanX<JsonObject>> callback(AtomicReference<ResponseError> seen, boolean handled) {
        return new NetCallback<BaseModelBeanV1.ResultBeanX<JsonObject>>() {
            @Override
            public void onSuc(BaseModelBeanV1.ResultBeanX<JsonObject> entity) {
                throw new AssertionError("a refused call reached onSuc");
            }

            @Override
            public boolean onFail(ResponseError err) {
                seen.set(err);
                return handled;
            }

            @Override
            public LifecycleTransformer bindLifecycle() {
                return null;
            }
        };
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Takes recorded requests in arrival order and skips those sent to other paths. Each wait
     * lasts up to 5 seconds, and a null from a timeout ends the loop with an AssertionError.
     */
    private static RecordedRequest takeRequest(String path) throws InterruptedException {
        for (RecordedRequest r; (r = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            if (path.equals(r.getRequestUrl().encodedPath())) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /**
     * Reads the latest toast's view as a TextView; it throws if no toast has been shown yet.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Runs main-looper work due within the next 200 ms, so toasts posted by the error handling are
     * shown before they are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }
}
