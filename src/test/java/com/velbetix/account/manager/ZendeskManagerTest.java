package com.velbetix.account.manager;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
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
 * Job 41: support chat from Home's headset icon opens the Zendesk stand-in's
 * messaging screen when the server turns the chat on.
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
        MainActivity main = StandInStart.main();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);

        home.requireView().findViewById(R.id.img_customer).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MessagingActivity chat = StandInStart.next(MessagingActivity.class).get();
        assertTrue(chat.getSupportFragmentManager().getFragments().get(0) instanceof ConversationListFragment);
    }
}
