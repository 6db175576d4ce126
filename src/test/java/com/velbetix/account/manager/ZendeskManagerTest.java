package com.velbetix.account.manager;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment;
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity;

import static org.junit.Assert.assertTrue;

/**
 * Support chat from the drawer's customer service item and from Home's headset icon opens
 * the Zendesk stand-in's messaging screen when the server turns the chat on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ZendeskManagerTest extends StandInTest {
    @Test
    public void chatOpensFromHomeAndDrawer() {
        JsonObject android = server.getData().getAsJsonObject("static").getAsJsonObject("pu/app/getConfigs")
                .getAsJsonObject("setting").getAsJsonObject("andriod");
        android.addProperty("chat_web_switch", "1");
        // The drawer reads the switch once, as it is laid out, from the settings the app fetched before: the app is
        // opened again once it has the server's new settings, as a user would see the item after a restart.
        MainActivity first = StandInStart.main();
        StandInStart.await(() -> com.velbetix.lib.common.utils.FunctionSwitchManager.Companion.getInstance().isIMWebFunctionOpen());
        first.finish();
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        home.requireView().findViewById(R.id.img_customer).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MessagingActivity chat = StandInStart.next(MessagingActivity.class).get();
        assertTrue(chat.getSupportFragmentManager().getFragments().get(0) instanceof ConversationListFragment);

        chat.finish();
        SecurityFlow.tapDrawerItem(main, R.id.ll_customer_service);
        StandInStart.await(() -> org.robolectric.Shadows.shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        StandInStart.next(MessagingActivity.class);
    }
}
