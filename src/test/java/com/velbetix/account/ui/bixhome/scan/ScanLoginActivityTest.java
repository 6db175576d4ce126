package com.velbetix.account.ui.bixhome.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.velbetix.account.R;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in on the web by scanning its QR code from Home: the camera (capture stand-in)
 * hands the decoded text to the app; confirm authorizes the web page; an expired code leads to the
 * rescan page; a text that is no login code is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ScanLoginActivityTest extends StandInTest {
    @Test
    public void confirmExpiredAndInvalidCodes() {
        MainActivity main = StandInStart.main();
        main.findViewById(R.id.main_btn_funds).performClick();
        StandInStart.logIn("demo@example.com", "Demo1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);

        // A web page shows its code; the phone scans it and confirms.
        String code = server.getExchange().webLoginQr();
        String qrId = JsonParser.parseString(code).getAsJsonObject().get("qr_id").getAsString();
        ConfirmLoginActivity confirm = scan(main, home, code, ConfirmLoginActivity.class);
        assertEquals(main.getString(R.string.bac_confirm_login_info, "Local", "127.0.0.1"),
                ((TextView) confirm.findViewById(R.id.loginInfoTextView)).getText().toString());
        // The web page learns the code was scanned (the app reports it while the confirm page opens).
        StandInStart.await(() -> server.getExchange().getQrCodes().get(qrId).get("status").getAsInt() == 1);
        confirm.findViewById(R.id.authorizeLoginButton).performClick();
        StandInStart.await(() -> main.getString(R.string.bac_granted_login_success).equals(toast()));
        assertTrue(confirm.isFinishing());
        JsonObject granted = server.getExchange().getQrCodes().get(qrId);
        assertEquals(2, granted.get("status").getAsInt());
        assertTrue(server.getExchange().getSessions().containsKey(granted.get("sid").getAsString()));

        // The code expires while the confirm page is open: the rescan page.
        String late = server.getExchange().webLoginQr();
        ConfirmLoginActivity lateConfirm = scan(main, home, late, ConfirmLoginActivity.class);
        server.getExchange().getQrCodes().get(JsonParser.parseString(late).getAsJsonObject().get("qr_id").getAsString()).addProperty("created", 0L);
        lateConfirm.findViewById(R.id.authorizeLoginButton).performClick();
        StandInStart.await(lateConfirm::isFinishing);
        StandInStart.next(RescanQRCodeActivity.class);

        // A text that is no login code.
        ShadowToast.reset();
        scan(main, home, "hello", null);
        StandInStart.await(() -> main.getString(R.string.bac_illegal_qr_code).equals(toast()));
    }

    /** The text of the app's last toast (ToastUtils shows it 100 ms later, in its own view). */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Taps Home's scan icon, lets the camera read the text, hands the scan's result back to Home. */
    private static <T extends Activity> T scan(MainActivity main, HomeFragment home, String text, Class<T> next) {
        home.requireView().findViewById(R.id.scanImageView).performClick();
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ScanLoginActivity scan = StandInStart.next(ScanLoginActivity.class).get();
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container);
        camera.getAnalyzeCallback().onAnalyzeSuccess(null, text);
        StandInStart.await(scan::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return next == null ? null : StandInStart.next(next).get();
    }
}
