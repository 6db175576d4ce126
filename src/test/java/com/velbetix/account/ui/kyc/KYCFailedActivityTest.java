/*
 * Checks that the drawer's verify item mirrors the user's KYC state on the server and opens the
 * matching page. For each state the test sets it on the server's user object and makes Main reload
 * it through openVerify. It then taps the item and closes or inspects the page that opens, going
 * from 1 (reviewing) to 2 (denied) to 3 (passed).
 */
package com.velbetix.account.ui.kyc;

import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.accountdrawer.KYCSucceedActivity;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import exchange.standin.User;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static org.junit.Assert.assertEquals;

/** The drawer's verify item shows the server's KYC state and opens its page: reviewing, denied with retry, passed with the limit. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class KYCFailedActivityTest extends StandInTest {
    @Test
    public void statusPagesFollowTheServer() {
        ActivityController<MainActivity> main = SecurityFlow.startLoggedIn();
        User demo = server.getExchange().getUsers().values().iterator().next();

        // State 1 shows the verifying label and opens the reviewing page, which is closed so that
        // Main is on top again.
        demo.setRealName(1);
        openVerify(main, R.string.bcm_verifying);
        StandInStart.next(KYCReviewingActivity.class).get().finish();

        demo.setRealName(2);
        // The deny reason set here must appear word for word on the failed page.
        demo.setRealNameDeny("The photo is blurred");
        openVerify(main, R.string.bcm_verify_failed);
        KYCFailedActivity failed = StandInStart.next(KYCFailedActivity.class).get();
        assertEquals("The photo is blurred", ((TextView) failed.findViewById(R.id.real_failed_reason)).getText().toString());
        SecurityFlow.shot("KYCFailedActivity-kyc-denied", failed.getWindow().getDecorView());
        // Retry leads back to the first KYC step, which is closed again.
        SecurityFlow.click(failed, R.id.real_failed_again);
        StandInStart.next(KYCStep1Activity.class).get().finish();

        demo.setRealName(3);
        openVerify(main, R.string.bcm_verify_succeed);
        KYCSucceedActivity passed = StandInStart.next(KYCSucceedActivity.class).get();
        TextView limit = passed.findViewById(R.id.tv_withdraw_limit_daily);
        // The daily limit is filled in after the page loads, so the wait is for non-empty text.
        StandInStart.await(() -> limit.getText().length() > 0);
        // The day's limit (USDT) in BTC at its price, as the page labels it.
        BigDecimal btc = server.getData().get("withdraw_day_limit_usdt").getAsBigDecimal().divide(server.getExchange().getMarket().price("BTC"), 8, RoundingMode.DOWN);
        assertEquals(btc.stripTrailingZeros().toPlainString() + " BTC", limit.getText().toString());
        SecurityFlow.shot("KYCFailedActivity-kyc-passed", passed.getWindow().getDecorView());
    }

    /** Back on Main the drawer reads the account again; its verify item shows the state and is tapped. */
    private static void openVerify(ActivityController<MainActivity> main, int status) {
        main.pause().resume();
        TextView shown = main.get().findViewById(R.id.tv_verify_status);
        // Waits for the label to match the expected string before tapping, so the tap acts on the
        // new state.
        StandInStart.await(() -> main.get().getString(status).equals(shown.getText().toString()));
        SecurityFlow.tapDrawerItem(main.get(), R.id.verifyLayout);
    }
}
