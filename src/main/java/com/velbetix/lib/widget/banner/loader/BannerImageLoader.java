/*
 * Resolves a banner item to an image path and loads it with Glide into the banner's ImageView.
 * displayImage accepts either a WebUrlBean, whose image path is used directly, or a banner item
 * whose url field holds a JSON array of per-language entries. That array is parsed by one of the
 * two parseWebUrlBean overloads: first against the current language flag, then against an explicit
 * fallback language. The chosen relative path is appended to the resource base URL before loading.
 */
package com.velbetix.lib.widget.banner.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.R;
import com.velbetix.lib.config.ServerUrls;
import com.velbetix.lib.model.WebBannerBean;
import com.velbetix.lib.model.WebUrlBean;
import com.velbetix.lib.utils.LanguageUtils;

import java.lang.reflect.Type;
import java.util.List;

public class BannerImageLoader extends ImageLoader {
    /**
     * Used only by the one-argument parser; the two-argument overload builds its own instance.
     */
    Gson gson = new Gson();
    /**
     * Returns the first entry whose lang equals LanguageUtils.getLanguageFlag(), or null when none
     * matches. If two entries share a language, only the earlier one is used.
     */
    public WebUrlBean parseWebUrlBean(String json) {
        Type typeList = new TypeToken<List<WebUrlBean>>() {}.getType();
        List<WebUrlBean> webUrlBeanList = gson.fromJson(json, typeList);
        for (int i = 0; i < webUrlBeanList.size(); i++) {
            if (LanguageUtils.getLanguageFlag().equals(webUrlBeanList.get(i).getLang())) {
                return webUrlBeanList.get(i);
            }
        }
        return null;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Stays empty when path is neither recognised type, so only the base resource URL is
        // requested.
        String resultUrl = "";
        if (path instanceof WebUrlBean) {
            resultUrl = ((WebUrlBean) path).getImgUrl();

        }
        if (path instanceof WebBannerBean.ResultBeanX.ResultBean.ItemsBean) {
            WebUrlBean webUrlBean = parseWebUrlBean(((WebBannerBean.ResultBeanX.ResultBean.ItemsBean) path).getUrl());
            if (webUrlBean == null) {
                String langFlag = LanguageUtils.getLanguageFlag();

                //当前语言没有数据时，韩语改用 en-ww 版本
                if (TextUtils.equals(langFlag, "ko-kr")) {
                    langFlag = "en-ww";
                }
                // For any flag other than ko-kr, the same flag is searched again here.
                WebUrlBean fallbackUrlBean = parseWebUrlBean(((WebBannerBean.ResultBeanX.ResultBean.ItemsBean) path).getUrl(), langFlag);
                if (fallbackUrlBean != null) {
                    resultUrl = fallbackUrlBean.getImgUrl();
                } else {
                    resultUrl = "";
                }
            } else {
                resultUrl = webUrlBean.getImgUrl();
            }
        }
        // Glide runs only for an Activity context; with any other context the view keeps whatever
        // it already showed.
        if (context instanceof Activity) {
            Glide.with(context).load(ServerUrls.getResourceUrl() + resultUrl).dontAnimate().placeholder(R.drawable.banner_placeholder_home).into(imageView);
        }
    }

    public WebUrlBean parseWebUrlBean(String json, String lang) {
        Gson gson = new Gson();
        Type typeList = new TypeToken<List<WebUrlBean>>() {}.getType();
        List<WebUrlBean> webUrlBeanList = gson.fromJson(json, typeList);
        for (int i = 0; i < webUrlBeanList.size(); i++) {
            if (lang.equals(webUrlBeanList.get(i).getLang())) {
                return webUrlBeanList.get(i);
            }
        }
        return null;
    }
}
