/*
 * Registers components by class name through ARouter and reads their services back through Router.
 * The first test follows the kline component through registering, registering again, unregistering
 * and registering once more, and checks the service at each step. The second test removes the app
 * component and checks that Router still hands out an app service. ARouter is reached through
 * getInstance, so each test leaves the kline component unregistered when it ends.
 */
package com.velbetix.lib.common.component.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.component.IUIRouter;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.component.kline.KlineService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How the parts find each other: components registered by class name add their services. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ARouterTest {

    @Test
    public void aComponentNamedByItsClassServesUntilItIsUnregistered() {
        // A class name that names no component is accepted without an exception, because the test
        // goes on to the kline registration.
        ARouter.registerComponent("com.velbetix.nothing.applike.NoLike");
        ARouter.registerComponent(IUIRouter.MODULE_KLINE);
        KlineService service = Router.getKlineService();
        assertEquals("com.velbetix.kline.applike.KlineServiceImp", service.getClass().getName());
        ARouter.registerComponent(IUIRouter.MODULE_KLINE);
        // Registering the same component a second time keeps the service that is already installed
        // instead of replacing it.
        assertSame(service, Router.getKlineService());

        ARouter.unregisterComponent(IUIRouter.MODULE_KLINE);
        assertNull(ARouter.getInstance().getService(IUIRouter.KLINE_SERVICE));
        ARouter.registerComponent(IUIRouter.MODULE_KLINE);
        // After a fresh registration only the class is compared, because a new instance may have
        // been built.
        assertEquals(service.getClass(), Router.getKlineService().getClass());
        ARouter.unregisterComponent(IUIRouter.MODULE_KLINE);
    }

    @Test
    public void withoutTheAppPartTheAppServiceFallsBack() {
        ToastUtils.init(RuntimeEnvironment.getApplication());
        ARouter.unregisterComponent(IUIRouter.MODULE_APP);
        // With the app component removed, Router still returns an app service, and that service
        // reports that it is not on the home page.
        assertFalse(Router.getAppService().isInHomePage());
    }
}
