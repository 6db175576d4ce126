/*
 * Models an app-configuration result whose public fields carry the same names as response keys,
 * such as visit_limit and is_hide. Each ResultBean groups a coin precision table, hot-coin lists
 * for the market and assets screens, and feature switches under setting. The visit limit sits
 * under setting, and getVisit_limit reaches it without a null check on setting.
 * VisitLimitBean.getMsg loads city.json, parses it with Gson into CityBean entries and returns the
 * name of the entry whose code equals the visit limit's country. When no entry matches it returns
 * a restricted-message string resource.
 */
package com.velbetix.lib.bean;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.FileUtils;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppInfoBean extends BaseModelBean {

    public List<ResultBean> result;

    /**
     * One entry of city.json as getMsg reads it: code is matched against the visit limit's
     * country, and zh or en becomes the message. phoneCode is not read here.
     */
    public static class CityBean {
        private String zh;
        private String en;
        private String code;
        private String phoneCode;

        public String getZh() {
            return zh;
        }

        public void setZh(String zh) {
            this.zh = zh;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPhoneCode() {
            return phoneCode;
        }

        public void setPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
        }
    }

    public static class ResultBean {

        public BaseCoin base_coin;
        /**
         * 精度
         */
        public Precision spot;
        /**
         * 币种
         */
        public ArrayList<String> hotCoins;
        public SettingBean setting;
        public MarketBean market;
        public AssetsBean assets;

        /**
         * Returns null when setting is absent and also when setting has no visit_limit, so callers
         * still need to check the result.
         */
        public VisitLimitBean getVisit_limit() {
            return setting != null ? setting.visit_limit : null;
        }

        public static class SettingBean {
            public OTCSwitch forceBind;
            public OTCSwitch channelPhone;
            public OTCSwitch otc;
            public VisitLimitBean visit_limit;
            public KYCSwitch kyc;
        }

        public static class Precision {
            /**
             * Two-level lookup: an outer string key, then an inner string key, gives an integer.
             */
            public Map<String, Map<String, Integer>> precision;
        }

        /**
         * Unlike OTCSwitch, is_hide here is an int, so callers compare it with a number rather
         * than test a flag.
         */
        public static class KYCSwitch {
            public int is_hide;
        }

        public static class OTCSwitch {
            public boolean is_hide;

            public boolean isIs_hide() {
                return is_hide;
            }

            public void setIs_hide(boolean is_hide) {
                this.is_hide = is_hide;
            }
        }

        public static class VisitLimitBean {

            private int level;

            public String country;

            public int getLevel() {
                return level;
            }

            /**
             * city.json is read and parsed again on every call. TextUtils.equals treats two nulls
             * as equal, so a null country matches the first entry whose code is also null.
             */
            public String getMsg(Context context) {
                List<CityBean> cityBeans = new Gson().fromJson(
                        FileUtils.readString(context, "city.json"),
                        new TypeToken<List<CityBean>>() {
                        }.getType()
                );
                // Taken from BaseApplication.instance rather than the passed context, and kept as
                // the result when no code matches.
                String msg = BaseApplication.instance.getString(R.string.bcm_restricted);
                for (CityBean bean : cityBeans) {
                    if (TextUtils.equals(bean.getCode(), this.country)) {
                        // 中文环境下，显示中文
                        msg = LanguageUtils.isLangCn()
                                ? bean.getZh()
                                : bean.getEn();
                        // The first matching entry wins, so duplicate codes later in the file are
                        // never used.
                        break;
                    }
                }
                return msg;
            }
        }

        public static class AssetsBean {
            public List<HotCoin> hotCoins;
        }

        public static class MarketBean {
            public List<HotCoin> hotCoins;
        }

        /**
         * Row type shared by AssetsBean and MarketBean. Its flags are ints rather than booleans.
         */
        public static class HotCoin {
            public String coin_symbol;
            /**
             * 页面展示类型
             */
            public int page_type;
            /**
             * 是否隐藏
             */
            public int is_hide;
            /**
             * 是否充币
             */
            public int enable_deposit;
            /**
             * 是否提币
             */
            public int enable_withdraw;
            public int weight;
        }

        public static class BaseCoin {
            public int online;
        }
    }
}
