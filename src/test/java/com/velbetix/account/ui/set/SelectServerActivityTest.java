/*
 * Opens the API line page from Settings and checks three states in order. First, the line in use
 * gets its speed measured, with automatic choice off and route 2 checked. Next, switching
 * automatic on clears the manual setting. Last, tapping route 3 stores it as the manual server,
 * unchecks route 2 and turns automatic off again. SharedStatusUtils is where the choices are
 * stored and read back.
 */
package com.velbetix.account.ui.set;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.account.SecurityFlow;
import com.velbetix.account.StandInTest;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.widget.switch_button.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The API line from Settings: the speed of the line in use (the stand-in), automatic
 * choice, and a manual route, stored as the app's manual-server setting.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SelectServerActivityTest extends StandInTest {
    @Test
    public void speedOfTheStandInAutoAndManualRoute() {
        MainActivity main = StandInStart.main();
        SecurityFlow.tapDrawerItem(main, R.id.settingLayout);
        SettingActivity settings = StandInStart.next(SettingActivity.class).get();
        settings.findViewById(R.id.ll_select_server).performClick();
        SelectServerActivity select = StandInStart.next(SelectServerActivity.class).get();

        // The app uses the stand-in (manual setting): its speed is measured and shown.
        TextView apiSpeed = select.findViewById(R.id.apiSpeedView);
        // The speed shows as digits followed by "ms" only once a measurement has finished.
        StandInStart.await(() -> apiSpeed.getText().toString().matches("\\d+ms"));
        SwitchButton auto = select.findViewById(R.id.autoSeverSwitch);
        assertFalse(auto.isChecked());
        // Route 2's radio starts checked, matching the manual setting in use.
        assertTrue(((RadioButton) select.findViewById(R.id.route2ServerWidget).findViewById(R.id.serverRadioButton)).isChecked());

        auto.performClick();
        assertTrue(auto.isChecked());
        // Turning automatic on clears the stored manual-server flag.
        assertFalse(SharedStatusUtils.useManualServer());

        // A manual route: checked, named, stored; the automatic choice goes off.
        RadioButton route3 = select.findViewById(R.id.route3ServerWidget).findViewById(R.id.serverRadioButton);
        assertEquals(select.getString(R.string.bcm_server_spare2), route3.getText().toString());
        route3.performClick();
        // Runs the work the route tap queued before the switch and stored values are read.
        ShadowLooper.idleMainLooper();
        assertFalse(auto.isChecked());
        assertEquals(select.getString(R.string.bcm_server_spare2), ((TextView) select.findViewById(R.id.serverNameView)).getText().toString());
        assertTrue(SharedStatusUtils.useManualServer());
        // Route 3 is stored as position 1, together with its URL.
        assertEquals(1, SharedStatusUtils.getManualServerPosition());
        assertEquals("https://api-route3.example", SharedStatusUtils.getManualServer());
        assertFalse(((RadioButton) select.findViewById(R.id.route2ServerWidget).findViewById(R.id.serverRadioButton)).isChecked());
        // The speed-test control shows for the manual route.
        assertEquals(View.VISIBLE, select.findViewById(R.id.testSpeedView).getVisibility());
    }
}
