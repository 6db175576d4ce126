/*
 * Shows network state as an icon in an ImageView. onStateChanged stores the state code and swaps
 * the drawable. Tapping the icon shows a toast chosen from that stored code. Codes 1, 2 and 3 have
 * an icon and a toast each.
 */
package com.velbetix.trade.contract.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.network.domain.NetworkSpeedListener;
import com.velbetix.trade.R;

public class NetworkViewUtil implements NetworkSpeedListener {
    ImageView imageView;


    /**
     * The click handler is set at once, so taps before any state update report state 2.
     */
    public NetworkViewUtil(ImageView view) {
        imageView = view;
        view.setOnClickListener(v -> showToast());
    }

    // 1: error, 2: normal, 3: slow
    int status = 2;

    private void showToast() {
        String info = null;
        switch (status) {
            case 3:
                info = BaseApplication.instance.getString(R.string.toast_network_yellow);
                break;
            case 1:
                info = BaseApplication.instance.getString(R.string.toast_network_err);
                break;
            case 2:
                info = BaseApplication.instance.getString(R.string.toast_network_nor);
                break;
        }
        // Codes other than 1, 2 and 3 leave info null, so no toast appears.
        if (!TextUtils.isEmpty(info)) ToastUtils.showShort(info);
    }

    public void onCreate() {

    }

    public void onDestroy() {

    }

    @Override
    public void onStateChanged(int state) {
        // The code is stored before the switch. An unknown code therefore still changes what the
        // toast reads, while the icon keeps its previous image.
        status = state;
        switch (state) {
            case 3:
                imageView.setImageResource(R.drawable.vt_network_slow);
                break;
            case 1:
                imageView.setImageResource(R.drawable.vt_network_err);
                break;
            case 2:
                imageView.setImageResource(R.drawable.vt_network_nor);
                break;
        }
    }
}
