/*
 * Starts Android activities and turns bridge messages from web pages into in-app navigation. The
 * router and browser helpers add FLAG_ACTIVITY_NEW_TASK before startActivity. The result variants
 * leave the intent untouched so that the calling Activity or Fragment receives the result.
 * onH5JumpAppPage parses a JSON string and dispatches on its type field to the account, fund or
 * trade services from Router.
 */
package com.velbetix.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.velbetix.lib.R;
import com.velbetix.lib.common.helper.ActivityStackHelper;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.lib.utils.zendesk.WebUrl;
import com.velbetix.lib.web.JSBridgeWebActivity;

public class ActivityRouter {

    /**
     * Delegates with a null bundle, so the intent carries no extras.
     */
    public static void router(Context context, Class<? extends Activity> activity) {
        router(context, activity, null);
    }


    public static void routerForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void routerForResult(Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Adds the new-task flag to the caller's own intent, which starting from a non-Activity
     * Context requires. The flag stays on that intent afterwards.
     */
    public static void router(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void router(Context context, Class<? extends Activity> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The link goes to whichever app handles ACTION_VIEW for that Uri. If none does, startActivity
     * throws ActivityNotFoundException.
     */
    public static void browser(Context context, String link) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(link);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //h5点击页面跳转app内部页面，区别处理
    public static void onH5JumpAppPage(Context context, String param, ShenCeUtils.TrackPage trackPage) {
        // The param must be a JSON object with a string type member, and each branch reads the
        // further members it needs. A type that matches no branch does nothing.
        JsonObject jsonObject = GsonUtils.toBean(param, JsonObject.class);

        String type = jsonObject.get("type").getAsString();
        if (TextUtils.equals(type, "loginJump")) {//登录
            Router.getAccountService().startLogin(context);
        } else if (TextUtils.equals(type, "registerJump")) {//注册
            // Without isEmail, the plain register screen opens. An email signup needs email and
            // passes codeNum and areaCode as empty strings. A phone signup needs phone, codeNum
            // and areaCode.
            if (jsonObject.has("isEmail")) {
                boolean isEmail = jsonObject.get("isEmail").getAsBoolean();
                String account;
                String codeNum;
                String areaCode;
                if (isEmail) {
                    account = jsonObject.get("email").getAsString();
                    codeNum = "";
                    areaCode = "";
                } else {
                    account = jsonObject.get("phone").getAsString();
                    codeNum = jsonObject.get("codeNum").getAsString();
                    areaCode = jsonObject.get("areaCode").getAsString();
                }
                Router.getAccountService().startRegister(context, isEmail, account, codeNum, areaCode);
            } else {
                Router.getAccountService().startRegister(context);
            }
        } else if (TextUtils.equals(type, "walletAssetsJump")) {//钱包-账户
            // This branch and the other wallet, trade and asset branches with the same check show
            // a notice and return unless pro mode is on. Branches without it, such as login, kyc,
            // recharge, finance and share, run in either mode.
            if (!SharedStatusUtils.isProfession()) {
                ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                return;
            }
            // Passes 2 here, while JumpToAsset passes 0.
            TradeUtils.switchFund(2);
        } else if (TextUtils.equals(type, "walletBillsJump")) {//钱包-账单
            if (!SharedStatusUtils.isProfession()) {
                ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                return;
            }
            Router.getTradeService().startBillActivityV2(context, TradeEnumType.AccountType.WALLET);
        } else if (TextUtils.equals(type, "kycJump")) {//kyc
            Router.getAccountService().startVerifyIdentifyChooseActivity(context);
        } else if (TextUtils.equals(type, "accountCenterJump")) {//账号中心-安全中心
            Router.getAccountService().startSafeActivity(context);
        } else if (TextUtils.equals(type, "walletJump")) {//钱包-充币
            Router.getFundService().startRechargeCoinOptionActivityForRecharge(context, trackPage);
        } else if (TextUtils.equals(type, "rechargeJump")) {//钱包-充币
            // Requires a symbol member, which is passed unchanged to the recharge screen.
            String Symbol = jsonObject.get("symbol").getAsString();
            Router.getFundService().startRechargeActivity(context, Symbol);
        } else if (TextUtils.equals(type, "exchangeJump")) {//现货交易
            if (!SharedStatusUtils.isProfession()) {
                ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                return;
            }
            TradeUtils.switchSpotTrade(trackPage, TradeEnumType.AccountType.TOKEN);
        } else if (TextUtils.equals(type, "futureJump")) {//合约交易/u本位合约
            if (!SharedStatusUtils.isProfession()) {
                ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                return;
            }
            TradeUtils.switchContractTrade(trackPage, TradeEnumType.AccountType.CONTRACT);
        } else if (TextUtils.equals(type, "financeJump")) {//金融页面
            //getOpen_asset_product 0没有开通
            if (AccountManager.getInstance().getAccount().getOpen_asset_product() == 0) {
                Router.getFundService().startRiskWarning(context);
            } else {
                // Any nonzero value opens the private bank screen with 0.
                Router.getFundService().startPrivateBank(context, 0);
            }
        } else if (TextUtils.equals(type, "inviteJump")) {//邀请注册
            Router.getAccountService().startInviteFriendActivity2(context, "1");
        } else if (TextUtils.equals(type, "BackToPreviousPage")) {//关闭网页
            // Closes the web activity by class through ActivityStackHelper, not through the passed
            // Context.
            ActivityStackHelper.getInstance().removeActivity(JSBridgeWebActivity.class);
        } else if (TextUtils.equals(type, "JumpToAsset")) {//关闭网页 跳到资产
            // The pro check runs before the page is removed, so outside pro mode the web page
            // stays open and only the notice appears.
            if (!SharedStatusUtils.isProfession()) {
                ToastUtils.show(R.string.bcm_switch_to_pro_version_notice);
                return;
            }
            ActivityStackHelper.getInstance().removeActivity(JSBridgeWebActivity.class);
            TradeUtils.switchFund(0);
        } else if (TextUtils.equals(type, "share")) {
            //分享, 跳转弹窗
            String shareJumpUrl = WebUrl.getInviteLink();
            // The share sheet gets the invite link from WebUrl, not a URL from the JSON.
            Router.getAccountService().openDrawerAppSharePop(shareJumpUrl);
        }
    }
}
