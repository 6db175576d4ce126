/*
 * A text button that, on tap, opens the fund service's asset transfer screen with USDT, the
 * user-assets page as tracking source, and the fixed arguments 512 and true.
 */
package com.velbetix.lib.widget.account;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.lib.R;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.utils.ShenCeUtils;

public class TransferView extends AppCompatEffectTextView {
    public TransferView(Context context) {
        this(context, null);
    }

    public TransferView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.bcm_transfer);
        // Every tap sends the same arguments, so the hosting screen cannot choose the coin.
        setOnClickListener(view ->
                Router.getFundService().startAssetTransferActivityNew(context,
                        512,
                        "USDT", true, ShenCeUtils.TrackPage.USER_ASSETS_PAGE)
        );
    }
}
