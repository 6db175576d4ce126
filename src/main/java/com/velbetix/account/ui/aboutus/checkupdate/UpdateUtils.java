/*
 * Shows the result of an update check for an activity. It picks the notes for the app language
 * and, by status, shows a toast or an optional or forced update dialog. The dialog can open the
 * download URL in a browser or download inside the app.
 */
package com.velbetix.account.ui.aboutus.checkupdate;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.velbetix.account.R;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.model.AboutBean;
import com.velbetix.lib.utils.ActivityRouter;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.utils.UmengUtils;

public class UpdateUtils {
    private boolean isFinished(Activity activity) {
        return activity.isFinishing()||activity.isDestroyed();
    }
    public void showUpdate(RxBaseActivity activity, AboutBean.ResultBeanX.ResultBean bean){
        MyLog.debug("showUpdate==="+"bean="+bean);
        // Returning early keeps the dialog from being created or shown on an activity that is
        // finishing or already destroyed.
        if(isFinished(activity)) return;
        if(activity.isDestroyed()) return;
        int status=bean.getStatus();
        String lastVersion=activity.getString(R.string.bac_last_version_notice);
        String updateContent = "";
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager =(WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        CheckUpdateDialog dialog=new CheckUpdateDialog(activity);
        dialog.setPlatform(bean.getPlatform());
        String versionCode=bean.getVersion();
        dialog.setApkUrl(bean.getDownload_url());
        //系统跳转
        dialog.setOnEnsureCallBack(() -> {
            UmengUtils.OnEvent("ymtj_update_to_web");
            // The uptime-millis "ts" query value makes each opened URL different. For example,
            // ".../app.apk" becomes ".../app.apk?ts=123456".
            ActivityRouter.browser(activity,bean.getDownload_url()+"?ts="+ SystemClock.uptimeMillis());
        });
        //正常下载
        dialog.setDownloadCallBack(() -> {
            dialog.goDownload();
        });
        // Ties the dialog's streams to the activity, so they stop when the activity is destroyed.
        dialog.setLifecycleTransformer(activity.bindUntilDestroy());
        // Chinese uses getComment and Japanese uses getComment_ja. Any other language falls back
        // to getComment_en.
        if(LanguageUtils.isLangCn()){
            updateContent=bean.getComment();
        }else if(LanguageUtils.isLangJA()){
            updateContent=bean.getComment_ja();
        }else {
            updateContent=bean.getComment_en();
        }
        // A missing comment becomes an empty string, so the dialog never receives null notes.
        if(updateContent==null)
            updateContent="";
        // Status 1 offers an optional update, 0 shows the already-latest toast and 2 forces the
        // update. Any other status does nothing.
        if(status==1){
            dialog.updateData(updateContent,versionCode);
            dialog.chooseUpdateApk();
            dialog.show();
        }else if(status==0){ //无更新
            ToastUtils.show(lastVersion);
        }else if(status==2){
            dialog.updateData(updateContent,versionCode);
            dialog.forceUpdateApk();
            dialog.show();
        }
    }
}
