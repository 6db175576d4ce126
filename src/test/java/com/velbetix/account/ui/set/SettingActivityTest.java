/*
 * Walks the Settings page from Main's drawer, choosing each option and checking its label, its
 * stored value and its effect on the app. choose() opens a setting's sheet and taps an option by
 * its text, and click() climbs from that text to the view that takes the tap. Japanese is chosen
 * last among the sheet choices, because it restarts Main; night mode is then set from the
 * restarted app's own Settings page.
 */
package com.velbetix.account.ui.set;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.bixhome.HomeFragmentTest;
import com.velbetix.account.ui.news.NewsActivityTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.manager.NightModeManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.CurrencyUtils;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the account drawer: currency, colours, colour-blind mode, night mode,
 * clear cache, notification settings, and the language, in which the app restarts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest extends StandInTest {
    @Test
    public void eachChoiceIsStoredShownAndUsed() {
        MainActivity main = StandInStart.main();
        SecurityFlow.tapDrawerItem(main, R.id.settingLayout);
        SettingActivity settings = StandInStart.next(SettingActivity.class).get();

        choose(settings, R.id.ll_exchange_rate_container, "CNY");
        assertEquals("CNY", text(settings, R.id.exchange_rate_text));
        assertEquals("CNY", SharedStatusUtils.getCurrency());
        // The chosen currency also changes the symbol CurrencyUtils gives.
        assertEquals("¥", CurrencyUtils.getSymbol());

        // The rise colour is read before the change, so the test can check that red-up changes it.
        int rise = KResManager.INSTANCE.getTcRiseColor();
        choose(settings, R.id.ll_color_setting, settings.getString(R.string.bcm_red_up_green_down));
        assertEquals(settings.getString(R.string.bcm_red_up_green_down), text(settings, R.id.status_color));
        assertFalse(SharedStatusUtils.isKlineGR());
        assertNotEquals(rise, KResManager.INSTANCE.getTcRiseColor());

        choose(settings, R.id.ll_cvd_setting, settings.getString(R.string.bac_cvd_mode));
        assertEquals(settings.getString(R.string.bac_cvd_mode), text(settings, R.id.status_cvd));
        assertTrue(SharedStatusUtils.isCvdGR());

        settings.findViewById(R.id.ll_clear_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_two_confirm).performClick();
        // After the clear is confirmed, the cache size shows "0.00B".
        assertEquals("0.00B", text(settings, R.id.tv_cache_size));
        HomeFragmentTest.snap("SettingActivity-settings", settings.getWindow().getDecorView());

        settings.findViewById(R.id.ll_notification_setting).performClick();
        Intent system = shadowOf(settings).getNextStartedActivity();
        // Either a notification settings screen or the app details screen counts, so the check
        // looks at the started intent's action.
        assertTrue(String.valueOf(system), system.getAction().contains("NOTIFICATION") || system.getAction().contains("APPLICATION_DETAILS"));

        // The language: saved, the main screen starts again in it.
        choose(settings, R.id.ll_set_language_layout, settings.getString(R.string.bcm_language_japanese));
        // Idles five seconds of looper time so the restart the language change queued can run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("ja", SharedStatusUtils.getLanguage(settings));
        assertTrue(settings.isFinishing());
        MainActivity restarted = StandInStart.next(MainActivity.class).get();
        // The restarted Main's first locale is Japanese.
        assertEquals("ja", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Night mode, from the restarted app's settings.
        HomeFragment again = (HomeFragment) restarted.getSupportFragmentManager().findFragmentById(com.velbetix.app.R.id.main_empty);
        again.requireView().findViewById(R.id.show_drawer_icon).performClick();
        ShadowLooper.idleMainLooper();
        restarted.findViewById(R.id.settingLayout).performClick();
        SettingActivity second = StandInStart.next(SettingActivity.class).get();
        // The new Settings page shows the saved language.
        assertEquals(second.getString(R.string.bcm_language_japanese), text(second, R.id.set_language_tv));
        choose(second, R.id.ll_switch_night_mode_layout, second.getString(R.string.bac_dark_mode));
        assertFalse(NightModeManager.INSTANCE.isLightModel());
    }

    /** Opens a setting's choice sheet and taps the row with the text. */
    private static void choose(SettingActivity settings, int row, String option) {
        settings.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must be showing, or the tap below would go to a stale dialog.
        assertTrue(sheet.isShowing());
        click(sheet.getWindow().getDecorView(), option);
        ShadowLooper.idleMainLooper();
    }

    private static void click(View root, String text) {
        // Fails with the option's text when no view on the sheet shows it.
        View v = NewsActivityTest.find(root, text);
        assertTrue(text, v != null);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(SettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
