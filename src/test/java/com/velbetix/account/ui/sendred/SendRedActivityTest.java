/*
 * Walks a red packet from the drawer to its shared image, checking the app's screens against the
 * server's exchange at each step. The test binds Google and sets the verified level on the
 * server's user, sends a refused packet and then a lucky one, and lets two users claim shares
 * through the exchange. It then reads the history's two tabs and the detail page. popup() yields
 * the share sheet only while it is showing, type() sets a field and runs its queued work, and
 * pixels() counts dark and light pixels of the shared JPEG over one view of the card, which it
 * reaches with shareCard().
 */
package com.velbetix.account.ui.sendred;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.bixhome.scan.ScanLoginActivityTest;
import com.velbetix.account.ui.news.NewsActivityTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.AccountManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import exchange.standin.Call;
import exchange.standin.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Red packets and their limits: from the drawer, a lucky USDT packet with the Google code;
 * amounts and counts out of the server's limits are refused on screen; the wallet pays it; friends
 * take shares on its web page; the history shows it sent and a share received; its detail lists the
 * shares and shares it again: the shared image shows the red card with its words and QR code.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SendRedActivityTest extends StandInTest {
    @Test
    public void sendLimitsHistoryAndDetail() {
        MainActivity main = StandInStart.main();
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        User demo = server.getExchange().getUsers().values().iterator().next();
        // Red packets need Google bound and the identity verified.
        synchronized (server.getExchange()) {
            demo.setTotp(true);
            demo.setRealName(3);
        }
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        home.requireView().findViewById(R.id.show_drawer_icon).performClick();
        // Drawing the decor view 60 times, 16 ms apart (about 960 ms), runs the drawer's opening
        // animation. The 1x1 bitmap is only a target for drawing, and its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(canvas);
        }
        // The red-packet row is tapped only once the app's account shows Google bound and the row
        // is visible.
        StandInStart.await(() -> AccountManager.getInstance().getAccount().isBindGoogle() && main.findViewById(R.id.cl_red_packet).isShown());
        main.findViewById(R.id.cl_red_packet).performClick();
        SendRedActivity send = StandInStart.next(SendRedActivity.class).get();

        // The coin from the list of the wallet's coins, once the server's limits show in the count's hint.
        StandInStart.await(() -> !text(send, R.id.tv_coin_name).isEmpty()
                && "1 ~ 100".equals(String.valueOf(((TextView) send.findViewById(R.id.et_red_num)).getHint())));
        send.findViewById(R.id.iv_ic_coin).performClick();
        Dialog coins = ShadowDialog.getLatestDialog();
        StandInStart.await(() -> NewsActivityTest.find(coins.getWindow().getDecorView(), "USDT") != null);
        ((View) NewsActivityTest.find(coins.getWindow().getDecorView(), "USDT").getParent()).performClick();
        assertEquals("USDT", text(send, R.id.tv_coin_name));
        // Accepts the 10000 balance both with and without a thousands separator.
        assertTrue(text(send, R.id.tv_balance).startsWith("10,000") || text(send, R.id.tv_balance).startsWith("10000"));

        // The limits (10 to 50000 CNY, 1 to 100 packets, over 1 CNY each) at 8 CNY a USDT: 10 / 8, 50000 / 8, 1 / 8 USDT.
        type(send, R.id.et_coin_num, "1");
        // 1 USDT is under the 1.25 minimum, which shows with eight decimals.
        assertEquals(send.getString(R.string.bac_min_red_packet_money, "1.25000000"), text(send, R.id.tv_err_coin));
        type(send, R.id.et_coin_num, "7000");
        // 7000 USDT is over the 6250 maximum.
        assertEquals(send.getString(R.string.bac_max_red_packet_money, "6250.00000000"), text(send, R.id.tv_err_coin));
        // 101 packets is one over the 100 maximum.
        type(send, R.id.et_red_num, "101");
        assertEquals(send.getString(R.string.bac_max_send_red_packet_count, "100"), text(send, R.id.tv_err_num));
        type(send, R.id.et_coin_num, "2");
        type(send, R.id.et_red_num, "100");
        // 2 USDT in 100 packets passes both on-screen checks, so neither error text shows.
        assertEquals("", text(send, R.id.tv_err_coin) + text(send, R.id.tv_err_num));
        send.findViewById(R.id.bt_send).performClick();
        // 2 / 100 = 0.02 USDT a packet is under the 0.125 minimum, so send gives a toast instead,
        // and no packet reaches the server.
        StandInStart.await(() -> send.getString(R.string.bac_min_red_packet_money2, "0.12500000").equals(ScanLoginActivityTest.toast()));
        assertEquals(0, demo.getPackets().size());

        // A lucky packet of 20 USDT in 3, confirmed with the Google code.
        send.findViewById(R.id.radio_btn_right).performClick();
        assertEquals(View.VISIBLE, send.findViewById(R.id.img_icon_lucky).getVisibility());
        type(send, R.id.et_coin_num, "20");
        type(send, R.id.et_red_num, "3");
        ((TextView) send.findViewById(R.id.et_red_note)).setText("Happy new year");
        send.findViewById(R.id.bt_send).performClick();
        SecurityFlow.enterCode(SecurityFlow.verifyDialog(), "123456");
        // The packet is recorded on the server and the result popup is showing before the test
        // reads either.
        StandInStart.await(() -> demo.getPackets().size() == 1 && popup() != null);
        JsonObject packet = demo.getPackets().get(0);
        // A lucky packet is stored with equalshare "0"; the whole packet is the failure message.
        assertEquals(packet.toString(), "0", packet.get("equalshare").getAsString());
        assertEquals("Happy new year", packet.get("desc").getAsString());
        // 10000 - 20 = 9980 USDT left in the wallet.
        assertEquals("9980", demo.getWallet().get("USDT").stripTrailingZeros().toPlainString());
        View pop = popup().getContentView();
        assertEquals("20.00", ((TextView) pop.findViewById(R.id.tv_coin_amount)).getText().toString());
        assertEquals("Happy new year", ((TextView) pop.findViewById(R.id.tv_red_desc)).getText().toString());
        // The copied link is built on the app's domain, so the test waits until that domain is the
        // server's API URL.
        StandInStart.await(() -> com.velbetix.lib.config.ServerUrls.getDomain().equals(server.getApiUrl()));
        pop.findViewById(R.id.tv_copy_share_link).performClick();
        String link = ((ClipboardManager) send.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith(server.getApiUrl() + "/"));

        // A friend and the sender take shares on the link's web page.
        String random = link.split("/redPaper/")[1].split("/")[0];
        assertEquals(packet.get("random").getAsString(), random);
        JsonObject friend = new JsonObject();
        friend.addProperty("email", "friend@example.com");
        friend.addProperty("pwd", "Friend123");
        friend.addProperty("code", "123456");
        synchronized (server.getExchange()) {
            // The friend registers through the exchange's own call handler, which returns the new
            // user_id.
            String friendId = server.getExchange().handle(new Call("ua/registerUserByEmail", friend, null)).getAsJsonObject().get("user_id").getAsString();
            // The friend claims first and the sender second, so index 1 of the claim list is the
            // sender's share, read into mine.
            server.getExchange().claimRedPacket(random, friendId);
            server.getExchange().claimRedPacket(random, demo.getId());
        }
        String mine = server.getExchange().getClaims().get(random).get(1).get("amount").getAsString();

        // History: received first, then sent.
        send.findViewById(R.id.img_history).performClick();
        RedRecordActivity records = StandInStart.next(RedRecordActivity.class).get();
        View root = records.getWindow().getDecorView();
        // The received tab, shown first, lists the sender's own share with its amount and email.
        StandInStart.await(() -> NewsActivityTest.texts(root).contains(mine + " USDT"));
        assertTrue(NewsActivityTest.texts(root).contains("demo@example.com"));
        ((com.google.android.material.tabs.TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(1).select();
        StandInStart.await(() -> NewsActivityTest.texts(root).contains("20 USDT"));
        List<String> sent = NewsActivityTest.texts(root);
        assertTrue(sent.toString(), sent.contains(records.getString(R.string.bac_lucky_red_packet)));

        // The detail: 2 of 3 shares taken, listed; shared again.
        ((View) NewsActivityTest.find(root, "20 USDT").getParent()).performClick();
        RedDetailActivity detail = StandInStart.next(RedDetailActivity.class).get();
        // Two of the three shares are claimed, and the friend's email shows masked.
        StandInStart.await(() -> text(detail, R.id.tv_red_num_).contains("2/3"));
        StandInStart.await(() -> NewsActivityTest.texts(detail.getWindow().getDecorView()).contains("f*****@example.com"));
        assertEquals("Happy new year", text(detail, R.id.tv_red_desc));
        // The title is built from the packet's stored nickname.
        assertEquals("Red packet from " + packet.get("nickname").getAsString(), text(detail, R.id.tv_account_name));
        detail.findViewById(R.id.bt_red_share).performClick();
        StandInStart.await(() -> popup() != null && popup().getContentView().findViewById(R.id.tv_coin_amount) != null
                && "20.00".equals(((TextView) popup().getContentView().findViewById(R.id.tv_coin_amount)).getText().toString()));

        // Share hands on a JPEG of the red card: 480 x 810 dp at xxhdpi (3 px a dp) is 1440 x 2430;
        // its words (white on the card's red) and the QR code show, not black.
        popup().getContentView().findViewById(R.id.tv_share).performClick();
        // Started activities are read one by one until the chooser appears, and earlier intents
        // are skipped.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The chooser wraps the send intent, whose stream Uri names the image file in the app's
        // cache directory.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), image.getLastPathSegment());
        Bitmap shared = BitmapFactory.decodeFile(file.getPath());
        // Saves the image as a PNG under the screenshot.dir property, or target/screenshots when
        // it is unset.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(System.getProperty("screenshot.dir", "target/screenshots"), "SendRedActivity-red-share.png"))) {
            shared.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        assertEquals(1440, shared.getWidth());
        assertEquals(2430, shared.getHeight());
        View card = shareCard(detail.getSharePop());
        assertEquals(packet.get("nickname").getAsString(), ((TextView) card.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Happy new year", ((TextView) card.findViewById(R.id.tv_red_desc)).getText().toString());
        assertEquals("20.00", ((TextView) card.findViewById(R.id.tv_coin_amount)).getText().toString());
        assertEquals("USDT", ((TextView) card.findViewById(R.id.tv_coin_symbol)).getText().toString());
        // Each text view's area must be under 2% near-black and over 2% near-white; for a 300 x 60
        // px area that is under 360 and over 360 of 18000 pixels.
        for (int id : new int[] {R.id.tv_user_name, R.id.tv_red_desc, R.id.tv_coin_amount, R.id.tv_coin_symbol}) {
            int[] count = pixels(shared, card, card.findViewById(id));
            assertTrue(card.getResources().getResourceEntryName(id) + ": black " + count[0] + ", white " + count[1] + " of " + count[2],
                    count[0] < count[2] / 50 && count[1] > count[2] / 50);
        }
        int[] qr = pixels(shared, card, card.findViewById(R.id.iv_contract_share_qr));
        // The QR area needs over 20% of both near-black and near-white pixels, as a drawn code has
        // both.
        assertTrue("QR: black " + qr[0] + ", white " + qr[1] + " of " + qr[2], qr[0] > qr[2] / 5 && qr[1] > qr[2] / 5);
    }

    /** The card the share draws (RedSharePop keeps it private). */
    private static View shareCard(RedSharePop pop) {
        try {
            // Reads the private mShareV field by reflection; a missing or unreadable field fails
            // the test.
            java.lang.reflect.Field field = RedSharePop.class.getDeclaredField("mShareV");
            field.setAccessible(true);
            return (View) field.get(pop);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** In the image, over VIEW's place on the card: {near-black pixels, near-white pixels, all pixels}. */
    private static int[] pixels(Bitmap image, View card, View view) {
        // Adding each view's left and top, up the parents to the card, gives the view's box in
        // card coordinates, which are used as image pixels. That holds only when the image is the
        // card at its own size, and the loop ends only if card is an ancestor.
        int left = 0;
        int top = 0;
        for (View v = view; v != card; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
        }
        int[] count = new int[3];
        for (int y = top; y < top + view.getHeight(); y++) {
            for (int x = left; x < left + view.getWidth(); x++) {
                int c = image.getPixel(x, y);
                // The pixel is an ARGB int: red in bits 16 to 23, green in 8 to 15, blue in 0 to
                // 7.
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                // Pixels that are neither near-black nor near-white count only toward the total in
                // count[2].
                count[0] += r < 48 && g < 48 && b < 48 ? 1 : 0;
                count[1] += r > 200 && g > 200 && b > 200 ? 1 : 0;
                count[2]++;
            }
        }
        return count;
    }

    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that exists but is dismissed also counts as null, so waits hold until one is
        // actually showing.
        return p != null && p.isShowing() ? p : null;
    }

    private static void type(SendRedActivity send, int id, String value) {
        ((TextView) send.findViewById(id)).setText(value);
        // Runs the work the text change posted, so error texts are up to date before they are
        // read.
        ShadowLooper.idleMainLooper();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
