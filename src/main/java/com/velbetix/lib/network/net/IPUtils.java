/*
 * Holds process-wide static state about the country of the device's IP: a Japan-or-foreign flag
 * and a CityBean looked up from the bundled city.json. updateIpCity first applies the last cached
 * country code from SharedStatusUtils. It then queries the "queryIp" endpoint with binary backoff
 * retries and, on success, caches and applies the fresh code. saveIpCity is what sets the flag and
 * the bean; until it runs, the getters return null, false or UNKNOWN. getSupportCountries works
 * separately, reading country.json and dropping unsupported entries.
 */
package com.velbetix.lib.network.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.bean.AppInfoBean;
import com.velbetix.lib.bean.CountryBean;
import com.velbetix.lib.common.utils.FileUtils;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.network.rx.RetryStrategy;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.shared.SharedStatusUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

@SuppressLint("CheckResult")
public class IPUtils {

    private static IPCountry sIPCountry = IPCountry.UNKNOWN;

    public static IPCountry getIPCountry() {
        return sIPCountry;
    }

    private static AppInfoBean.CityBean sCountryBean = null;

    public static String getPhoneCode(){
        if(sCountryBean==null) return null;
        return sCountryBean.getPhoneCode();
    }

    public static AppInfoBean.CityBean getsCountryBean(){
        return sCountryBean;
    }

    public static String getCountryCode(){
        if(sCountryBean==null) return null;
        return sCountryBean.getCode();
    }

    public static String getCountryName(){
        if(sCountryBean==null) return null;
        // The Chinese name is returned only for the Chinese language setting. Every other language
        // gets the English name.
        if(BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE){
            return sCountryBean.getZh();
        }else{
            return sCountryBean.getEn();
        }
    }

    public static List<CountryBean> getSupportCountries(Context context){
        String content = FileUtils.readString(context,"country.json");
        Type type = new TypeToken<List<CountryBean>>(){}.getType();
        List<CountryBean> result = new Gson().fromJson(content, type);
        // The loop runs backwards so that removing an element never shifts an index that has not
        // been visited yet.
        for (int i = result.size()-1; i >= 0; i--) {
            if(result.get(i).isUnsupported()){
                result.remove(i);
            }
        }
        return result;
    }

    public enum IPCountry {
        UNKNOWN,
        JAPAN,
        FOREIGN
    }

    private static boolean isForeignIp = false;

    public static boolean isForeignIp() {
        return isForeignIp;
    }

    public static void updateIpCity() {
        // The default "JP" also means nothing is cached. A cached "JP" is skipped as well, so on a
        // Japanese IP the state stays UNKNOWN until the network reply arrives.
        String oldIp = SharedStatusUtils.getString("key_query_ip", "JP");
        if (!TextUtils.equals(oldIp, "JP")) {
            saveIpCity(oldIp);
        }
        RxHttpV3.publicPost("queryIp", Collections.emptyMap(), JsonObject.class, null)
                .retryWhen(RetryStrategy::binaryBackoff)
                .subscribe(data -> {
                    String ip = data.getResult().get("country").getAsString();
                    SharedStatusUtils.putString("key_query_ip", ip);
                    saveIpCity(ip);
                    MyLog.info(data);
                }, error -> {
                    MyLog.info(error);
                });
    }

    public static void saveIpCity(String countryCode) {
        // Any code other than "JP" counts as foreign, including null or empty. For example, "US"
        // gives FOREIGN and "JP" gives JAPAN.
        isForeignIp = !TextUtils.equals(countryCode, "JP");
        sIPCountry = (isForeignIp) ? IPCountry.FOREIGN : IPCountry.JAPAN;
        // For an empty code, or a code with no match in city.json, the flags still change but
        // sCountryBean keeps its previous value.
        if (!TextUtils.isEmpty(countryCode)) {
            String content = FileUtils.readString(BaseApplication.instance,"city.json");
            Type type = new TypeToken<List<AppInfoBean.CityBean>>(){}.getType();
            List<AppInfoBean.CityBean> result = new Gson().fromJson(content, type);
            for (AppInfoBean.CityBean cityBean : result) {
                if (cityBean.getCode().equals(countryCode)) {
                    sCountryBean = cityBean;
                    break;
                }
            }
        }
    }

}
