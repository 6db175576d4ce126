/*
 * Recycler adapter for a country picker. Each row shows the country name in Chinese or English,
 * depending on the app-wide language setting, and shows a check mark on the row whose code matches
 * chooseCode. Filtering reads the full list held by the hosting CountryListActivity and rebuilds
 * the adapter's own data from the matching entries.
 */
package com.velbetix.account.ui.countrylist;

import android.content.Context;
import android.text.TextUtils;

import com.velbetix.account.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.bean.CountryBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChooseCountryAdapter extends CommonAdapter<CountryBean> {


    private String chooseCode;

    private CountryListActivity mActivity;

    public ChooseCountryAdapter(Context context, int layoutId, List<CountryBean> datas) {
        super(context, layoutId, datas);
        // Filtering needs the activity's full country list. With any other context, mActivity
        // stays null and filterList does nothing.
        if (context instanceof CountryListActivity) {
            this.mActivity = (CountryListActivity) context;
        }
    }

    @Override
    public void convert(ViewHolder holder, CountryBean bean, int position) {
        holder.setText(R.id.item_country_name, BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE ? bean.getZh() : bean.getEn());
        // A null or empty chooseCode is compared as an empty string, so the mark shows only on a
        // bean whose code is itself empty.
        holder.setVisible(R.id.item_country_choose_status, bean.getCode().equals(TextUtils.isEmpty(chooseCode) ? "" : chooseCode));
    }

    public String getChooseCode() {
        return chooseCode;
    }

    public void setChooseCode(String chooseCode) {
        this.chooseCode = chooseCode;
    }

    /**
     * 更新显示数据
     */
    public void filterList(String keyWords) {
        if (mActivity != null && mActivity.mCountryList != null) {
            // An empty or null keyword leaves the rows currently shown unchanged.
            if (!TextUtils.isEmpty(keyWords)) {//不为空
                //先清空原来的数据
                getDatas().clear();
                for (int i = 0; i < mActivity.mCountryList.size(); i++) {
                    CountryBean bean = mActivity.mCountryList.get(i);
                    // Matching uses the same language choice as the row text, so the search runs
                    // against the name the user can see.
                    if (isContainsByLanguage(keyWords, bean)) {
                        getDatas().add(bean);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    public boolean isContainsByLanguage(String keyword, CountryBean bean) {
        String name = BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE ? bean.getZh() : bean.getEn();
        return isContain(keyword, name);
    }

    public boolean isContain(String keyword, String text) {
        // Case-insensitive substring match: for example, the keyword "chi" is upper-cased to "CHI"
        // and matches "China" through "CHINA".
        return text.toUpperCase().contains(keyword.toUpperCase());
    }

}
