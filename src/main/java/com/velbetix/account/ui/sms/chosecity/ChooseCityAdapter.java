/*
 * RecyclerView adapter listing CityBean entries for the country picker. Each row shows
 * "+phoneCode" followed by the Chinese or English name chosen by BaseApplication.language_type,
 * and its check mark is visible only when the row's code equals chooseCode. The isContain helpers
 * do case-insensitive substring matching of a query against a CountryBean name in the current
 * language.
 */
package com.velbetix.account.ui.sms.chosecity;

import android.content.Context;
import android.text.TextUtils;

import com.velbetix.account.R;
import com.velbetix.account.model.CityBean;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.bean.CountryBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChooseCityAdapter extends CommonAdapter<CityBean> {

    private String chooseCode;

    public ChooseCityAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    public String getChooseCode() {
        return chooseCode;
    }

    public void setChooseCode(String chooseCode) {
        this.chooseCode = chooseCode;
    }

    @Override
    public void convert(ViewHolder holder, CityBean cityBean, int position) {
        // Two trailing spaces separate code and name, e.g. phone code 81 gives "+81  " before the
        // name.
        String codePhone = "+" + cityBean.getPhoneCode() + "  ";
        holder.setText(R.id.item_country_name, codePhone + (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE ? cityBean.getZh() : cityBean.getEn()));
        // A null or empty chooseCode is compared as "", so no row is checked unless its code is
        // empty.
        holder.setVisible(R.id.item_country_choose_status, cityBean.getCode().equals(TextUtils.isEmpty(chooseCode) ? "" : chooseCode ));
    }

    /**
     * Both strings are upper-cased first, so the query "jap" matches the name "Japan"; text is the
     * query and result the name searched.
     */
    public boolean isContain(String text, String result) {
        text = text.toUpperCase();
        result = result.toUpperCase();
        return result.contains(text);
    }

    public boolean isContainsByLanguage(String constraint, CountryBean item) {
        if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
            return isContain(constraint, item.getZh());
        }
        return isContain(constraint, item.getEn());
    }
}
