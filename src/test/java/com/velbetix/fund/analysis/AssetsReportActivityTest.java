package com.velbetix.fund.analysis;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.fund.R;
import com.velbetix.fund.analysis.assets_report.AssetsReportActivity;

import java.io.IOException;
import java.util.Calendar;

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

import exchange.standin.StandInServer;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.fund.FundSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The assets report from today's P&L on the Funds tab: holdings and their shares for
 * the last 7 days; a custom period (the last 30 days) that takes in the demo account's three
 * deposits and a futures gain, its percent over what the account held at its start, then one starting 15 days back that
 * takes in two deposits, and the same ended 7 days back, before the gain.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AssetsReportActivityTest {
    private StandInServer server;

    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    /** The reports count days from midnight in GMT+8 (DateUtils.formatToIsoDateStr2): the phone is there, so a
     *  period's days are its own whatever the hour the test runs at. */
    @Before
    public void startServer() throws IOException {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+8"));
        server = StandInStart.start();
    }

    @After
    public void stopServer() {
        server.close();
        java.util.TimeZone.setDefault(zone);
    }

    @Test
    public void holdingsAndCustomPeriod() {
        // Taken now, beside the stand-in's start that its deposits are dated from: a run past midnight still
        // leaves out the deposit of 16 days ago alone.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -15);
        MainActivity main = loggedIn();
        click(openFunds(main).requireView(), R.id.tv_profit_loss_today);
        AssetsReportActivity report = next(AssetsReportActivity.class);
        View screen = report.getWindow().getDecorView();
        // Holdings of both accounts: 0.6 BTC = 39000, ETH 16000, USDT 15000 of 70000.
        await(() -> row(list(screen.findViewById(R.id.hold_coin_analysis_widget)), "BTC", "55.71%") != null);
        shot("102-report", screen);
        assertNotNull(row(list(screen.findViewById(R.id.hold_coin_analysis_widget)), "ETH", "22.86%"));
        View inOut = screen.findViewById(R.id.transfer_in_out_widget);
        await(() -> list(inOut).getAdapter() != null && list(inOut).getAdapter().getItemCount() == 2);
        assertNull(row(list(inOut), "58500"));

        // The same account trades futures elsewhere: long 1 BTC at 65010, closed at 66000 (P&L 990, less fees).
        futuresTradeElsewhere(server);
        click(screen, R.id.tv_nav_menu);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose), report.getString(R.string.bmf_custom)).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        click(custom.getWindow().getDecorView(), R.id.tv_confirm);
        // Deposits of 10000 USDT, 0.5 BTC and 5 ETH in the period: 58500 USDT in 3 times.
        await(() -> row(list(inOut), "3", "58500") != null);
        // The period starts from what the account held before the deposits (70000 - 58500 = 11500) and ends at
        // 70858.99: the change in percent over that start, cut at two decimals: 59358.99 / 11500 = 516.165 %.
        await(() -> text(screen, R.id.tv_assets_change_value).startsWith("+59,358.99"));
        shot("102-change", screen);
        assertEquals("+516.16%", text(screen, R.id.tv_assets_change_percent));
        // The futures figure of the trade analysis stands beside its word.
        await(() -> texts((View) screen.findViewById(R.id.tv_contract_trade_profit).getParent()).equals(report.getString(R.string.bmf_trade_pnl) + "\n+990.00 USDT\n"));
        assertEquals(report.getString(R.string.bmf_custom).length() > 0, !text(screen, R.id.tv_nav_menu).equals(report.getString(R.string.bmf_last_day_7)));

        // A custom start 15 days back leaves out the USDT deposit of 16 days ago: 0.5 BTC and 5 ETH, 48500 USDT in 2 times.
        click(screen, R.id.tv_nav_menu);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose), report.getString(R.string.bmf_custom)).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.getWindow().getDecorView(), R.id.tv_start_date);
        Dialog start = ShadowDialog.getLatestDialog();
        ((DatePicker) start.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(start.getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(day.getTime()), text(again.getWindow().getDecorView(), R.id.tv_start_date));
        click(again.getWindow().getDecorView(), R.id.tv_confirm);
        await(() -> row(list(inOut), "2", "48500") != null);
        // It starts from the 21500 held before them: 49358.99 / 21500 = 229.577 %.
        await(() -> text(screen, R.id.tv_assets_change_percent).equals("+229.57%"));

        // Ended 7 days back, before the futures gain: it ends at the 70000 held then, 48500 / 21500 = 225.581 %.
        click(screen, R.id.tv_nav_menu);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_chose), report.getString(R.string.bmf_custom)).performClick();
        Dialog ended = ShadowDialog.getLatestDialog();
        click(ended.getWindow().getDecorView(), R.id.tv_end_date);
        day.add(Calendar.DATE, 8);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        click(ended.getWindow().getDecorView(), R.id.tv_confirm);
        await(() -> text(screen, R.id.tv_assets_change_percent).equals("+225.58%"));
        assertEquals("+48,500.00 USDT", text(screen, R.id.tv_assets_change_value));
        shot("102-ended", screen);
    }
}
