/*
 * Builds developer dialogs on the given Activity for picking the i18n endpoint, the app run
 * environment and the WebSocket push state. Each choice is stored first, then the dialog is
 * dismissed, then any follow-up runs. The i18n choice clears Restring, requests fresh data and
 * restarts the app after a fixed delay. The environment choice is persisted only when
 * AppConfig.IS_ENABLE_DEV_TOOLS is set, but its callback always receives the picked mode.
 */
package com.velbetix.lib.common.config;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.SharedUtil;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.i18n.I18NDataManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.HandlerManager;

import dev.b3nedikt.restring.Restring;

public class AppConfigHelper {
    /** 默认开启webSocket推送 */
    public static boolean sIsOpenWebSocket = true;

    public static void showChooseI18nApiDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请选择国际化接口");
        final String[] itemArray = new String[]{"正式接口", "预览接口"};
        // Index 1 is the preview entry, so the preselected item matches the stored flag.
        int checkedItem = SharedStatusUtils.getIsShowPreviewI18n() ? 1 : 0;
        builder.setSingleChoiceItems(itemArray, checkedItem, (DialogInterface dialog, int which) -> {
                    // Clears the current Restring strings before the flag changes and the data is
                    // requested again.
                    Restring.clearStrings();

                    // Any index other than 0 selects the preview endpoint.
                    boolean isShowPreviewI18n = which != 0;
                    SharedStatusUtils.setIsShowPreviewI18n(isShowPreviewI18n);
                    dialog.dismiss();

                    ToastUtils.show("请稍后...");
                    I18NDataManager.INSTANCE.requestI18NData();

                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setCancel(false);
                    progressDialog.show();
                    // After a fixed 5000 ms the progress dialog closes and the app restarts. This
                    // is timed and is not tied to requestI18NData finishing.
                    HandlerManager.getMainHandler().postDelayed(() -> {
                        progressDialog.dismiss();
                        Router.getAppService().restartApp(activity);
                    }, 5 * 1000);

                }

        );
        builder.show();
    }

    public static void showTestModeDialog(Activity activity, Consumer<Integer> switchModeCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请选择APP运行环境");
        final String[] itemArray = new String[]{"正式环境", "测试环境(域名)", "测试环境(IP)"};
        // Maps each list index to a mode. The preselected index is the stored test mode itself, so
        // that mode must lie between 0 and 2.
        final int[] modeNumArray = new int[]{0, 1, 2};
        builder.setSingleChoiceItems(
                itemArray,
                SharedUtil.getTestMode(),
                (dialog, which) -> {
                    int selectMode = modeNumArray[which];
                    switchTestMode(selectMode);
                    dialog.dismiss();
                    // Runs with the picked mode even when switchTestMode ignored it because dev
                    // tools are off.
                    switchModeCallback.accept(selectMode);
                });
        builder.show();
    }

    public static void showWebSocketModeDialog(Activity activity, Consumer<Boolean> setWebSocketModeCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请选择WebSocket推送状态");
        final String[] itemArray = new String[]{"有推送", "无推送"};
        final boolean[] modeNumArray = new boolean[]{true, false};
        builder.setSingleChoiceItems(
                itemArray,
                sIsOpenWebSocket ? 0 : 1,
                (dialog, which) -> {
                    // Index 0 turns push on, and index 1 turns it off.
                    sIsOpenWebSocket = modeNumArray[which];
                    dialog.dismiss();
                    setWebSocketModeCallback.accept(sIsOpenWebSocket);
                });
        builder.show();
    }

    //切换APP运行环境，仅在开启开发工具时生效
    public static void switchTestMode(int mode) {
        // Without dev tools enabled, the stored mode is left unchanged.
        if (!AppConfig.IS_ENABLE_DEV_TOOLS)
            return;
        SharedUtil.setTestMode(mode);
    }
}
