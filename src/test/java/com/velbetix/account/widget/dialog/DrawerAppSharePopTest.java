/*
 * Opens a Home grid tile's web page, calls that page's JavaScript bridge the way its H5 would,
 * then checks the popup that appears and the share intent its button sends. tile() finds the bound
 * item view for a feature name, the click starts JSBridgeWebActivity, which StandInStart.next
 * builds, and the object registered as "AndroidJsBridge" is then called through reflection. The
 * latest popup window is read after that call, and the share button is pressed only once the
 * poster has a size. startMain, frames and snap come from HomeFragmentTest.
 */
package com.velbetix.account.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velbetix.account.StandInTest;
import com.velbetix.app.R;
import com.velbetix.app.StandInStart;
import com.velbetix.app.ui.main.MainActivity;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.data.MainFeature;
import com.velbetix.lib.web.JSBridgeWebActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static com.velbetix.app.StandInStart.await;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.frames;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.snap;
import static com.velbetix.account.ui.bixhome.HomeFragmentTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A Home page's H5 asks to share the app; the share pop shows the poster and the link's QR code, and its share button sends the image. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class DrawerAppSharePopTest extends StandInTest {
    @Test
    public void h5ShareShowsPosterAndSendsImage() throws Exception {
        MainActivity main = startMain();
        SuperRecyclerView grid = main.findViewById(R.id.bixHomeGridWidget);
        // tile() returns null until the feature is both in the grid's list and bound to a view
        // holder, so the test polls instead of assuming the grid is ready.
        await(() -> tile(grid, "Red packet") != null);
        tile(grid, "Red packet").performClick();
        JSBridgeWebActivity web = StandInStart.next(JSBridgeWebActivity.class).get();
        WebView page = web.findViewById(R.id.web);
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidJsBridge");
        // getMethod finds only a public method with exactly three String parameters; setAccessible
        // lets invoke succeed even when the bridge's class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        // The arguments are the action name, a JSON payload whose type is share, and an empty
        // third string.
        call.invoke(bridge, "appPushPersonalPostAction", "{\"type\":\"share\"}", "");
        frames(web);

        // getLatestPopupWindow returns the popup shown most recently in the application, which the
        // test takes to be the share pop the bridge call opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        ImageView poster = content.findViewById(R.id.iv_widget_shared_gallery_item);
        // An image view that is not yet laid out reports 0 by 0, so the poster is awaited until it
        // is shown with a real size.
        await(() -> poster.isShown() && poster.getWidth() > 0 && poster.getHeight() > 0);
        assertNotNull(((ImageView) content.findViewById(R.id.qrCodeImageView)).getDrawable());
        snap("DrawerAppSharePop-share-app", content.getRootView());

        content.findViewById(R.id.tv_share).performClick();
        // The share button must have started a chooser, and the intent it wraps carries the image.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.velbetix.app.fileprovider", image.getAuthority());
        // The file is looked up under the cache root by the URI's last path segment, so the check
        // holds only when the provider serves the file at that place and under its own name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), image.getLastPathSegment());
        assertTrue(file + " written", file.length() > 0);
        assertFalse(pop.isShowing());
    }

    /**
     * Scans grid.getList in order and matches the feature field exactly; it returns the first
     * match whose view holder is bound and null when the name is missing or its row has no holder,
     * for example before layout.
     */
    private static View tile(SuperRecyclerView grid, String name) {
        List<MainFeature> features = grid.getList();
        for (int i = 0; i < features.size(); i++) {
            if (name.equals(features.get(i).feature) && grid.findViewHolderForAdapterPosition(i) != null) {
                return grid.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }
}
