/*
 * A compound input row for a phone number, made of a title, a tappable dial-code selector with an
 * arrow icon, the number field, a bottom line and an error text. The constructor reads the XML
 * attributes, inflates the layout into this view and seeds the dial code from the country bean
 * that IPUtils returns. Both focus changes and setErrMsg run setErrView, which recolours the title
 * and the bottom line. Callers read the chosen codes and the typed number through the getters, and
 * setCityCode updates them after a city is picked.
 */
package com.velbetix.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbetix.account.R;
import com.velbetix.lib.bean.AppInfoBean;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.network.net.IPUtils;

import dev.b3nedikt.restring.TypeArrayExtKt;

public class EditPhoneItem extends RelativeLayout {
    private TextView tvTitle;
    private TextView tv_number_code;
    private LinearLayout llSelectCity;
    private EditText et_phone_num;
    private String title;
    private String errMsg;
    private int titleColor;
    private View root;
    private TextView msgTv;
    private boolean isOptiobn;
    private View v_line_bottom;
    /**
     * Stays "JP" until setCityCode runs, including when the constructor finds no country bean.
     */
    private String countryCode = "JP";

    public EditPhoneItem(Context context) {
        this(context, null);
    }

    /**
     * Null until setCityCode runs, so getPhoneCode can return null if no country bean was found.
     */
    private String phoneCode;

    /**
     * Focus decides the title and line colours first, and then a non-empty error overrides only
     * the line colour. Running the error check last is what lets the error colour win while the
     * field is focused, and the title keeps its focus colour either way.
     */
    private void setErrView(){
        msgTv.setText(errMsg);

        if (et_phone_num.hasFocus()) {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            v_line_bottom.setBackgroundColor(getContext().getResources().getColor(R.color.tc_theme));
        }else{
            tvTitle.setTextColor(titleColor);
            v_line_bottom.setBackgroundColor(getContext().getResources().getColor(R.color.bg_gray));
        }

        if(!TextUtils.isEmpty(errMsg)){
            v_line_bottom.setBackgroundColor(KResManager.INSTANCE.getErrorColor());
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public EditText getPhoneEdit(){
        return et_phone_num;
    }
    public String getPhoneNum(){
        return et_phone_num.getText().toString();
    }
    /**
     * The code is shown exactly as given, so callers pass it already prefixed (the constructor
     * passes "+" plus the bean's phone code, e.g. "+81").
     */
    public void setCityCode(String selectCode,String countryCode){
        this.phoneCode = selectCode;
        tv_number_code.setText(selectCode);
        this.countryCode = countryCode;
    }

    public void setClickChoseCity(OnClickListener clickListener){
        llSelectCity.setOnClickListener(clickListener);
    }
    public void setErrMsg(CharSequence errMsg){
        // Null and empty input both become null, so the message text is cleared and setErrView
        // falls back to the focus colours.
        this.errMsg= (TextUtils.isEmpty(errMsg))?null:String.valueOf(errMsg);

        setErrView();

    }

    public EditPhoneItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditPhoneItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs, title stays null, isOptiobn stays false (which hides the arrow icon) and
        // titleColor stays 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.editInputItem);
            title = TypeArrayExtKt.getStringFromResources(ta, R.styleable.editInputItem_title);
            // Defaults to true when the attribute is absent, so the arrow shows by default in XML.
            isOptiobn = ta.getBoolean(R.styleable.editInputItem_isOpen, true);
            titleColor = ta.getColor(R.styleable.editInputItem_title_color,getResources().getColor(R.color.tc_feature));
            ta.recycle();
        }
        // attachToRoot is true, so the inflated children become children of this layout and root
        // refers to this view.
        root = LayoutInflater.from(context).inflate(R.layout.item_input_phone, this, true);
        tvTitle = root.findViewById(R.id.tv_lab_phone);
        tv_number_code =root.findViewById(R.id.tv_number_code);
        llSelectCity = root.findViewById(R.id.ll_select_city);
        et_phone_num = root.findViewById(R.id.et_phone_num);
        v_line_bottom = root.findViewById(R.id.v_line_bottom);
        msgTv = root.findViewById(R.id.tv_err_msg);
        ImageView imNum = root.findViewById(R.id.iv_select_num);


        tvTitle.setTextColor(titleColor);
        // Only the arrow's visibility changes, and the selector still takes clicks through
        // setClickChoseCity.
        if (isOptiobn) {
            imNum.setVisibility(VISIBLE);
        } else {
            imNum.setVisibility(GONE);
        }

        // Recolouring on every focus change keeps the title and line in step with focus while any
        // error stays shown.
        et_phone_num.setOnFocusChangeListener((v,hasFocus)->setErrView());

        // When the bean is null, no dial code is set and the code text stays as the layout defines
        // it.
        AppInfoBean.CityBean countryBean = IPUtils.getsCountryBean();
        if (null != countryBean) {
            setCityCode("+"+countryBean.getPhoneCode(), countryBean.getCode());
        }

    }

}
