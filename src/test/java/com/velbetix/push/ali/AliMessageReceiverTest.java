/*
 * Sends the push library's ACTION_NOTIFICATION broadcast within the app, carrying a title, a
 * summary and a JSON extras map that holds a URL. It then checks that one notification is posted
 * and that firing its content intent starts WebActivity with that URL. A local server is started
 * before and closed after each test through the @Before and @After pair.
 */
package com.velbetix.push.ali;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.velbetix.account.ui.webview.WebActivity;
import com.velbetix.app.StandInStart;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A delivered push shows a notification; opening it opens the web page its URL names. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AliMessageReceiverTest {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void pushShowsNotificationAndOpensItsUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://help.example.test/notice/1";
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION).setPackage(app.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, "Notice")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "Maintenance")
                .putExtra(MessageReceiver.EXTRA_MAP, "{\"url\":\"" + url + "\"}"));
        // The broadcast is delivered on the main looper, so it is idled before the posted
        // notifications are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Exactly one notification: a duplicate post for the same push would fail here.
        assertEquals(1, posted.size());
        assertEquals("Notice", shadowOf(posted.get(0)).getContentTitle().toString());

        // Sending the content PendingIntent does what a tap on the notification would; the started
        // activity is then read from the application's shadow.
        posted.get(0).contentIntent.send();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The URL from the extras map reaches WebActivity under the extra key intent_code.
        assertEquals(url, started.getStringExtra("intent_code"));
    }
}
