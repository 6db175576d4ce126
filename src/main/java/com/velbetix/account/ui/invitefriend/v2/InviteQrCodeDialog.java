/*
 * Dialog that shows an invite code as formatted text and a 500 by 500 QR bitmap generated from the
 * given content. A close image dismisses it.
 */
package com.velbetix.account.ui.invitefriend.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.lib.common.utils.QRCodeGenerate;

public class InviteQrCodeDialog extends Dialog {

    public InviteQrCodeDialog(Context context, String qrCode, String inviteCode) {
        super(context);
        setContentView(R.layout.bac_dialog_qr_code_invite);
        // A ColorDrawable built with no arguments is transparent, so only the layout's own
        // background is visible around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        TextView tv_invite_code = findViewById(R.id.tv_invite_code);
        String code = context.getResources().getString(R.string.bac_invite_code_s);
        // A null invite code is inserted into the format string as an empty string instead of the
        // text "null".
        tv_invite_code.setText(String.format(code, inviteCode==null?"":inviteCode));
        findViewById(R.id.closeDialogImageView).setOnClickListener((view) -> {
            dismiss();
        });
        ImageView ivQrCodeImage = findViewById(R.id.qrCodeImageView);
        // The QR image is generated on the calling thread while the dialog is being constructed.
        Bitmap bm = QRCodeGenerate.generateQRCode(qrCode ,500, 500);
        ivQrCodeImage.setImageBitmap(bm);
    }
}
