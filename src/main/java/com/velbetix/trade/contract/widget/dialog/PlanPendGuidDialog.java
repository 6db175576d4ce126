/*
 * A guide dialog built on BaseDialogUtils from the dialog_plan_pend_guid layout. initData rounds
 * and recolours the root panel's background and routes two views to click. The OK button only
 * closes the dialog. The guide text opens a localized help article in the app's web screen and
 * then closes the dialog.
 */
package com.velbetix.trade.contract.widget.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.velbetix.lib.common.dialog.BaseDialogUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.trade.R;

public class PlanPendGuidDialog extends BaseDialogUtils {
    public PlanPendGuidDialog(Context context) {
        super(context);
        setLayout(R.layout.dialog_plan_pend_guid);
        initBuilder();
    }


    public void click(View v) {
        if (v.getId() == R.id.btn_ok) {
            dismiss();
        }else if (v.getId()==R.id.tv_click_to_plan_pend_guid){
            // The language flag fills the %s slot, so the article opens in the user's current
            // language, and the title comes from a string resource.
            Router.getAccountService().startWebActivity(mContext, String.format("https://support.app.example/hc/%s/articles/7957742947471", LanguageUtils.getLanguageFlag()),mContext.getString(R.string.plan_guid_web_title) , false);
            dismiss();
        }
    }

    @Override
    public void initData() {
        float radius = mContext.getResources().getDimension(R.dimen.space_12dp);
        // The cast requires ll_parent's background to be a GradientDrawable, which is then changed
        // at runtime to a 12dp corner radius and a mid-gray fill.
        GradientDrawable gradientDrawable = (GradientDrawable) mRoot.findViewById(R.id.ll_parent).getBackground();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(mContext.getResources().getColor(R.color.bg_light_midGray));
        mRoot.findViewById(R.id.btn_ok).setOnClickListener(this::click);
        mRoot.findViewById(R.id.tv_click_to_plan_pend_guid).setOnClickListener(this::click);
    }
}
