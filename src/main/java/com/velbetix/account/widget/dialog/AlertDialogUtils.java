/*
 * Builds and shows modal alert dialogs from one AlertDialog.Builder that each instance creates in
 * its constructor and reuses for every dialog it makes. Callers get an instance from newInstance
 * and then pick a method. showSimpleAlert uses the builder's own title, message and buttons, while
 * oneDialog, twoDialog and customDialog inflate a layout into the builder and wire its text views
 * themselves. Each method makes the dialog non-cancelable, shows it at once and returns it so the
 * caller can dismiss it later. Because the builder is kept, a title, message, view or button set
 * by one call is still on the builder for the next dialog built from the same instance.
 */
package com.velbetix.account.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.velbetix.account.R;

public class AlertDialogUtils {
    /**
     * Created once through getBuilder in the constructor and shared by every dialog method; the
     * methods that touch the field directly rely on it being non-null by then.
     */
    private AlertDialog.Builder builder;
    private Context mContext;
    private static AlertDialogUtils utils;

    /**
     * Calls getBuilder here so builder already exists before any dialog method reads the field.
     */
    private AlertDialogUtils(Context context) {
        this.mContext = context;
        getBuilder();
    }

    /**
     * Each call returns a separate instance with its own builder, so settings left on one builder
     * never reach dialogs made from another instance.
     */
    public static AlertDialogUtils newInstance(Context context) {
        return new AlertDialogUtils(context);
    }

    private void setNegative(String cancel, @Nullable final TwoCallBack callBack) {
        // An AlertDialog button dismisses the dialog by itself after a click, so the listener only
        // forwards the click; with a null callBack the button simply closes the dialog.
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.negetive();
                }
            }
        });
    }

    private void setPositive(String confirm, @Nullable final TwoCallBack callBack) {
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.positive();
                }
            }
        });
    }

    private void setTitle(String title) {
        builder.setTitle(title);
    }

    /**
     * Inflates layoutId with no parent and shows it at once; the caller finds and wires views
     * through the returned dialog, and since back key and outside touch cannot close it, the
     * layout needs its own control that calls dismiss.
     */
    public AlertDialog customDialog(int layoutId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        return alertDialog;
    }


    /**
     * Creates the builder from mContext only on the first call; options a caller sets on the
     * returned builder are picked up by the next dialog method on this instance.
     */
    public AlertDialog.Builder getBuilder() {
        if (builder == null) {
            builder = new AlertDialog.Builder(mContext);
        }
        return builder;
    }

    public AlertDialog oneDialog(String content, @Nullable final OneCallBack callBack) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_one_btn, null);
        builder.setView(view);
        builder.setCancelable(false);
        // create runs before the click listener is set so the listener can capture the final
        // dialog and dismiss it before calling callBack.confirm; a null callBack just closes the
        // dialog.
        final AlertDialog alertDialog = builder.create();
        TextView alert_one_content = view.findViewById(R.id.alert_one_content);
        TextView alert_one_confirm = view.findViewById(R.id.alert_one_confirm);
        alert_one_content.setText(content);
        alert_one_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (callBack != null) {
                    callBack.confirm();
                }
            }

        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * In every method that takes this callback, negetive runs for the cancel button and positive
     * for the confirm button.
     */
    public interface TwoCallBack {
        void negetive();

        void positive();
    }

    public interface OneCallBack {
        void confirm();
    }

    /**
     * 三种类型：
     * 类型为 0：具有取消和确认两个按钮，不回调
     * 类型为 1：只有确认按钮
     * 类型为 2：具有取消和确认两个按钮，回调 callBack
     *
     * @param title    title 为空时不设置
     * @param content  content 为空时不设置 message
     * @param type     0/1/2
     * @param callBack 可为 null
     */
    public AlertDialog showSimpleAlert(@Nullable String title, @Nullable String content, int type, @Nullable final TwoCallBack callBack) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so in either case the
        // title or message already on the builder is left as it is.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        //点击dialog窗口外不会被关闭
        builder.setCancelable(false);
        String cancel = mContext.getString(R.string.bcm_cancel);
        String confirm = mContext.getString(R.string.bcm_confirm);
        // For example, type 1 with a callback gives one confirm button that calls positive; any
        // type other than 0, 1 or 2 adds no buttons here, leaving only the ones earlier calls set.
        switch (type) {
            case 0:
                setNegative(cancel, null);
                setPositive(confirm, null);
                break;
            case 1:
                if (callBack == null) {
                    setPositive(confirm, null);
                } else {
                    setPositive(confirm, callBack);
                }
                break;
            case 2:
                if (callBack == null) {
                    setNegative(cancel, null);
                    setPositive(confirm, null);
                } else {
                    setNegative(cancel, callBack);
                    setPositive(confirm, callBack);
                }
                break;
        }

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Uses the two-button layout and dismisses before calling negetive or positive; callBack is
     * called without a null check, so the caller must pass one.
     */
    public AlertDialog twoDialog(String content, final TwoCallBack callBack) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_two_btn, null);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        TextView alert_two_content = view.findViewById(R.id.alert_two_content);
        TextView alert_two_cancel = view.findViewById(R.id.alert_two_cancel);
        TextView alert_two_confirm = view.findViewById(R.id.alert_two_confirm);
        alert_two_content.setText(content);
        alert_two_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                callBack.negetive();
            }

        });
        alert_two_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                callBack.positive();
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Resolves the string resource id to text and delegates to the String version; twoDialog(int,
     * ...) below does the same.
     */
    public AlertDialog oneDialog(int msg, @Nullable OneCallBack callBack) {
        return oneDialog(mContext.getString(msg), callBack);
    }

    public AlertDialog twoDialog(int msg, TwoCallBack callBack) {
        return twoDialog(mContext.getString(msg), callBack);
    }

    /**
     * 具有上下两个按钮 标题内容用户指定
     *
     * @param title
     * @param content
     * @param confirm
     * @param cancel
     * @param callBack
     */
    public AlertDialog twoDialog(String title, String content, String confirm, String cancel, final TwoCallBack callBack) {
        // Same layout and click handling as the two-argument twoDialog, but it also fills the
        // title view and replaces both button labels; note that confirm comes before cancel in the
        // parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_two_btn, null);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        TextView alert_two_title = view.findViewById(R.id.alert_two_title);
        TextView alert_two_content = view.findViewById(R.id.alert_two_content);
        TextView alert_two_cancel = view.findViewById(R.id.alert_two_cancel);
        TextView alert_two_confirm = view.findViewById(R.id.alert_two_confirm);
        alert_two_content.setText(content);
        alert_two_title.setText(title);
        alert_two_cancel.setText(cancel);
        alert_two_confirm.setText(confirm);
        alert_two_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                callBack.negetive();
            }

        });
        alert_two_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                callBack.positive();
            }
        });
        alertDialog.show();
        return alertDialog;
    }
}
