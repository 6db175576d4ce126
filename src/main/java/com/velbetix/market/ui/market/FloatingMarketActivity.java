/*
 * Screen that turns a floating market overlay on and off and hosts a favorites tab fragment.
 * bindView looks up the views, and initViews then themes and wires them, so it relies on bindView
 * having run first. The switch stores the on/off preference in FloatingCoinManager, asks for
 * overlay permission when needed, and shows or dismisses the FloatingMarketWindow singleton. The
 * overlay counts as enabled only when the stored flag is on and, on API 23 and later,
 * draw-over-apps permission is granted.
 */
package com.velbetix.market.ui.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.helper.FragmentHelper;
import com.velbetix.lib.db.FloatingCoinManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.widget.switch_button.SwitchButton;
import com.velbetix.market.R;
import com.velbetix.market.ui.favorites.add.AddFavoritesActivity;
import com.velbetix.market.ui.market.v2.MarketFavoriteTabFragment;

public class FloatingMarketActivity extends RxBaseActivity {
    private ImageView settingImageView;
    private SwitchButton permissionSwitch;
    private View manageImageView,addPairButton;

    @Override
    public int getLayoutId() {
        return R.layout.bmk_activity_floating_market;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        // Switch thumb and track resources are picked to match the light or dark theme.
        if (SharedStatusUtils.isLightMode()) {
            permissionSwitch.setThumbColorRes(R.color.border_input_light);
            permissionSwitch.setTintColor(R.color.border_input_light);
            permissionSwitch.setBackDrawableRes(R.drawable.switch_custom_track_selector_new);
            permissionSwitch.setThumbDrawableRes(R.drawable.switch_custom_thumb_new);
        } else {
            permissionSwitch.setThumbColorRes(R.color.border_input);
            permissionSwitch.setTintColor(R.color.border_input);
            permissionSwitch.setBackDrawableRes(R.drawable.switch_custom_track_selector_new_dark);
            permissionSwitch.setThumbDrawableRes(R.drawable.switch_custom_thumb_new_dark);
        }
        settingImageView.setOnClickListener(v -> FloatingMarketSettingDialog.show(this));
        // The initial state is set before the listener is attached, so it neither writes the
        // preference nor opens settings.
        permissionSwitch.setChecked(hasPermission());
        permissionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is saved before the permission request, so that hasPermission in onResume
            // sees it as on after the user returns from settings.
            FloatingCoinManager.setFloatingMarket(isChecked);
            if (isChecked) {
                requestPermission(this);
                FloatingMarketWindow.getInstance(this).show();
            } else {
                FloatingMarketWindow.getInstance(this).dismiss();
            }
        });
        MarketFavoriteTabFragment mReferenceFragment = new MarketFavoriteTabFragment();
        FragmentHelper.replaceFragment(getSupportFragmentManager(),mReferenceFragment, R.id.fl_container);
        addPairButton.setOnClickListener(v -> AddFavoritesActivity.Companion.start(this));
    }

    /**
     * For example, with the flag on and overlay permission denied on API 30, this returns false
     * and the switch shows off.
     */
    private boolean hasPermission() {
        if (!FloatingCoinManager.getFloatingMarket()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(this);
        }
        // Below API 23 no runtime overlay check is made, so the stored flag alone decides.
        return true;
    }

    private void requestPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                // The package URI opens the overlay settings page for this app, and NEW_TASK lets
                // the start work from whatever Context is passed in.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void bindView() {
        settingImageView = v(R.id.settingImageView);
        permissionSwitch = v(R.id.permissionSwitchButton);
        manageImageView = v(R.id.manageImageView);
        addPairButton = v(R.id.addPairButton);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on a view with a 1000 ms delay so it runs on the main thread after resume; it
        // shows the window again if allowed and syncs the switch to the current result.
        addPairButton.postDelayed(() -> {
            if (hasPermission()) {
                FloatingMarketWindow.getInstance(this).show();
            }
            permissionSwitch.setChecked(hasPermission());
        },1000);
    }
}
