package com.velbetix.fund.withdraw;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.app.StandInStart;
import com.velbetix.fund.R;
import com.velbetix.fund.assets.wallet.WalletAssetsActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import exchange.standin.StandInServer;
import exchange.standin.User;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.fund.FundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdraw USDT from the wallet's coin sheet: address scanned, network chosen, fee
 * and received amount, the checks (minimum, fee, balance, decimals), confirm, the second factor
 * (a wrong code, then the right one); the wallet drops by amount plus fee and the record appears.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class WithdrawActivityV2Test {
    private StandInServer server;

    @Before
    public void startServer() throws IOException {
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Types the amount and presses withdraw in one step, so each press is judged on whatever text
     * the field holds at that moment.
     */
    private static void amount(View page, String amount) {
        ((EditText) page.findViewById(R.id.et_withdraw_amount)).setText(amount);
        click(page, R.id.withdraw_btn);
    }

    /** Puts a camera frame showing the QR code of the text before the scanner's camera. */
    private static void showQr(ScanQRActivity scan, String text) throws Exception {
        // Finds the scanner's preview surface in its view tree; the callbacks are copied to an
        // array first so that one which changes the list does not disturb the loop.
        SurfaceView surface = find(scan.getWindow().getDecorView(), SurfaceView.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            // Each callback is told by hand that the fake surface exists, so the scanner goes
            // through its surface-created path before its camera field is read below.
            c.surfaceCreated(holder);
        }
        // The capture fragment keeps its camera in a private field named camera, read here by
        // reflection from the scanner's first fragment so the test can drive its preview callback.
        Field field = CaptureFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan.getSupportFragmentManager().getFragments().get(0));
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square of the shorter preview edge so it fits the frame; for a 640x480
        // preview it is 480x480 in the top-left corner.
        int side = Math.min(size.width, size.height);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // Sized as a YUV 4:2:0 frame: width*height luminance bytes followed by half as many chroma
        // bytes, e.g. 640*480*3/2 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Everything starts white, which leaves a white border around the code where the square
        // does not cover the frame.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Only the luminance plane is written, row y starting at y*width: dark modules
                // become 0 and the rest stay 255.
                frame[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Hands the frame to the camera's registered preview callback as if the camera had
        // produced it; the scanner decodes it and finishes with the text as its result.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void withdrawWithChecksAndSecondFactor() throws Exception {
        User demo = server.getExchange().getUsers().values().iterator().next();
        // Withdrawals need Google authentication bound.
        WalletAssetsActivity wallet = account(loggedInWithGoogle(demo), R.id.cl_wallet, WalletAssetsActivity.class, "USDT", "10,000");
        // Kept so the wallet's rows can be checked after the withdraw page has closed.
        RecyclerView list = wallet.findViewById(R.id.rv_assets);
        WithdrawActivityV2 withdraw = coinPage(wallet, R.id.tv_withdraw, WithdrawActivityV2.class, "USDT", "10,000");
        View page = withdraw.getWindow().getDecorView();
        assertEquals("USDT", text(page, R.id.withdraw_title));
        // Today's limit: 50000 USDT, nothing used yet.
        await(() -> text(page, R.id.tv_left_withdraw_amount_of_today).equals("50000/50000 USDT"));

        // The address is scanned from a QR code held before the camera.
        shadowOf(withdraw.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(page, R.id.iv_scan_address);
        // Captured before the scanner starts, because receiveResult below must be given the very
        // intent the page started for its result.
        Intent scanning = shadowOf(withdraw).peekNextStartedActivityForResult().intent;
        ScanQRActivity scan = next(ScanQRActivity.class);
        showQr(scan, "TXstandinAddress01");
        // The scanner finishes only once it has decoded the frame, so its result intent is ready
        // after this.
        await(scan::isFinishing);
        // Robolectric does not deliver a finished activity's result by itself; this hands the
        // scanner's RESULT_OK intent to the withdraw page.
        shadowOf(withdraw).receiveResult(scanning, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("TXstandinAddress01", text(page, R.id.et_withdraw_address));
        click(page, R.id.tv_chain);
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose) != null);
        Dialog chains = ShadowDialog.getLatestDialog();
        row(chains.findViewById(R.id.recycler_chose), "TRC20").performClick();
        assertEquals("TRC20", text(page, R.id.tv_chain));
        // The TRC20 network chosen above carries a fee of 1 USDT, which the amount checks and the
        // final balance below depend on.
        assertEquals("1 USDT", text(page, R.id.tv_service_charge));

        // An amount of 1 is not above the fee of 1, so the toast names the fee; 5 clears the fee
        // but not the minimum of 10.
        amount(page, "1");
        assertEquals(withdraw.getString(R.string.bmf_withdraw_amount_can_not_less_than_s, withdraw.getString(R.string.bmf_fee)), toast());
        amount(page, "5");
        assertEquals(withdraw.getString(R.string.bmf_withdraw_amount_can_not_less_than_s, "10"), toast());
        ((EditText) page.findViewById(R.id.et_withdraw_amount)).setText("250.5");
        // Shown without pressing withdraw: the received amount follows the typed 250.5 unchanged,
        // as the fee is charged on top.
        assertEquals("250.5 USDT", text(page, R.id.tv_can_receive_amount));
        // After the frames above: the amount block that the chosen network shows is laid out.
        shot("97-withdraw", page);

        // Balance and decimals are checked by the server after the second factor.
        for (String[] c : new String[][] {{"20000", "Insufficient balance"}, {"12.345", "Too many decimal places"}, {"250.5", "Wrong verification code"}}) {
            // 20000 exceeds the 10000 balance and 12.345 has three decimals; 250.5 is valid, so
            // that case is refused on its code instead.
            amount(page, c[0]);
            // The latest dialog is the confirm sheet only once it is showing and holds tv_ok, so
            // both are awaited before tapping confirm.
            await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), withdraw.getString(R.string.bmf_confirm));
            Dialog verify = ShadowDialog.getLatestDialog();
            assertTrue(verify instanceof WithdrawVerifyDialog);
            // Only the valid amount gets the wrong code 000000, so each case fails on exactly one
            // check.
            String code = c[0].equals("250.5") ? "000000" : "123456";
            ((EditText) verify.findViewById(R.id.edit_email)).setText(code);
            ((EditText) verify.findViewById(R.id.et_google_auth_code)).setText(code);
            click(verify.getWindow().getDecorView(), R.id.withdraw_add_btn);
            // Matched loosely: the expected words anywhere in the latest toast, ignoring case.
            await(() -> toast().toLowerCase().contains(c[1].toLowerCase()));
            // The balance is read from the server, so an unchanged 10000 shows the refused attempt
            // booked nothing.
            assertEquals("10000", balance(server, true, "USDT"));
            // Closed so the next round's latest dialog is the new confirm sheet rather than this
            // one.
            verify.dismiss();
        }

        amount(page, "250.5");
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String all = texts(confirm);
        shot("97-confirm", confirm);
        // The dialog's whole text is the failure message, so a mismatch prints what the sheet
        // showed.
        assertTrue(all, all.contains(withdraw.getString(R.string.bmf_fee) + "\n1 USDT\n") && all.contains(withdraw.getString(R.string.bmf_real_received) + "\n250.5 USDT\n"));
        tap(confirm, withdraw.getString(R.string.bmf_confirm));
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.edit_email)).setText("123456");
        ((EditText) verify.findViewById(R.id.et_google_auth_code)).setText("123456");
        click(verify.getWindow().getDecorView(), R.id.withdraw_add_btn);
        // The page closes itself after a successful withdrawal.
        await(withdraw::isFinishing);
        assertEquals(withdraw.getString(R.string.bmf_withdraw_succeed_notice), toast());
        // 10000 - 250.5 - 1 fee = 9748.5.
        assertEquals("9748.5", balance(server, true, "USDT"));
        // The scanned address reached the server as the withdrawal's destination.
        assertEquals("TXstandinAddress01", demo.getWithdraws().get(0).get("to_address").getAsString());
        // The wallet shows the same balance with a grouping separator once it has refreshed.
        await(() -> row(list, "USDT", "9,748.5") != null);
        // The wallet's recent bills show the withdrawal, amount and fee, and the balance after it.
        await(() -> row(list, wallet.getString(R.string.bmf_change_amount) + "\n-251.5\n" + wallet.getString(R.string.bmf_account_balance) + "\n9,748.5") != null);
    }
}
