/*
 * Builds web links. Invite and registration links carry the logged-in account's invite code when
 * there is one. Help-center links get a locale segment chosen from the app's language setting. The
 * no-argument getInviteLink reads the code from AccountManager and delegates to
 * getInviteLink(String), which is also used when the code is empty.
 */
package com.velbetix.lib.utils.zendesk;

import android.text.TextUtils;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.config.ServerUrls;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.network.domain.DynamicDomain;
import com.velbetix.lib.utils.LanguageUtils;

/**
 * 带有zendesk域名的特殊网址
 */

public class WebUrl {

    public static String getInviteLink() {
        String code = "";
        if (AccountManager.getInstance().isLogin()) {
            code = AccountManager.getInstance().getAccount().getInvite_code();
        }
        return getInviteLink(code);
    }

    /**
     * The query starts with is_share=1, lang and userFrom, and userFrom is appended as given
     * without encoding; invite_code is added only when logged in.
     */
    public static String getInviteLinkBotRegister(String userFrom) {
        String url = ServerUrls.getBotRegisterUrl().concat("?").concat("is_share=1&").concat("lang=").
                concat(LanguageUtils.getLangForV2H5()).concat("&userFrom=").concat(userFrom);
        String code = "";
        if (AccountManager.getInstance().isLogin()) {
            code = AccountManager.getInstance().getAccount().getInvite_code();
            url = url.concat("&invite_code=").concat(code);
        }

        return url;
    }

    public static String getZendeskUrl(String url) {
        StringBuilder sb = new StringBuilder("https://support.exchange.example/hc/");
        // Chinese maps to zh-my, Korean to ko, traditional Chinese to zh-tw and Japanese to ja,
        // with every other value falling to en-001. url is then appended directly after the
        // locale, with no separator added.
        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                sb.append("zh-my");
                break;
            case BaseApplication.LANGUAGE_KOREA://韩文
                sb.append("ko");
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL://繁中
                sb.append("zh-tw");
                break;

            case BaseApplication.LANGUAGE_JAPANESE://日文
                sb.append("ja");
                break;

            default:
                sb.append("en-001");
        }
        sb.append(url);
        return sb.toString();
    }

    public static String getInviteLink(String code) {
        StringBuilder sb = new StringBuilder();
        sb.append(DynamicDomain.getDynamicShareDomain());
        String langForZendeskTitle = LanguageUtils.getLangForZendeskTitle();
        sb.append("/").append(langForZendeskTitle).append("/login/register");
        // An empty or null code yields only is_share=1; otherwise the code follows it, so AB12
        // gives ?is_share=1&invite_code=AB12.
        if (!TextUtils.isEmpty(code)) {
            sb.append("?is_share=1&invite_code=");
            sb.append(code);
        } else {
            sb.append("?is_share=1");
        }
        return sb.toString();
    }
}
