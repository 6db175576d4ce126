/*
 * Screen that binds a phone number to the current account. The user picks a country, either the
 * IP-derived default or a pick from ChoseCityActivity returned under request code 200, then types
 * a number and confirms. Confirming first requires CommonVerifyDialog verification, and the
 * returned code is sent through BindPhonePresenter, which answers with SendEnsureSuc or
 * SendEnsureFailed. On success the cached Account is marked phone-bound and a success dialog is
 * shown. Its dismissal marks the account again, posts a BindGoogleEvent and closes the screen.
 */
package com.velbetix.account.ui.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velbetix.account.R;
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog;
import com.velbetix.account.ui.sms.chosecity.ChoseCityActivity;
import com.velbetix.lib.apm.api.FuncTrackUtil;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.bean.AppInfoBean;
import com.velbetix.lib.bean.BindGoogleEvent;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.dialog.OperateSucDialog;
import com.velbetix.lib.dialog.ProgressDialog;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.model.BaseModelBean;
import com.velbetix.lib.model.LoginParams;
import com.velbetix.lib.network.net.IPUtils;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends RxBaseActivity implements View.OnClickListener, BindPhoneConstract.View {
    Toolbar includeToolbar;
    TextView includeToolbarTitle;
    TextView tv_number_code;
    LinearLayout ll_select_city;
    ImageView iv_select_num;
    EditText et_phone_num;
    EnableAlphaButton btn_ensure;
    private ProgressDialog dialog;
    private BindPhoneConstract.Presenter presenter;
    /**
     * Sent as LoginParams.country; stays JP unless initViews or the picker result replaces it.
     */
    private String countryCode = "JP";
    private OperateSucDialog mSucDialog;
    /**
     * Set just before requesEnsure so both result callbacks report to FuncTrackUtil from the
     * request's start time.
     */
    private long reqStartTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    public static void start(Context context){
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        return bindUntilDestroy();
    }

    @Override
    public void bindView() {
        super.bindView();
        includeToolbarTitle = v(R.id.include_toolbar_title);
        includeToolbar = v(R.id.include_toolbar);
        tv_number_code = v(R.id.tv_number_code);
        ll_select_city = v(R.id.ll_select_city);
        iv_select_num = v(R.id.iv_select_num);
        et_phone_num = v(R.id.et_phone_num);
        btn_ensure = v(R.id.btn_ensure);
    }

    @Override
    public void initData() {
        dialog = new ProgressDialog(this);
        presenter = new BindPhonePresenter(this);
        mSucDialog = new OperateSucDialog(mContext, getString(R.string.bind_phone_suc));
        // Runs when the success dialog closes: it re-applies the bound flag already set in
        // SendEnsureSuc, notifies subscribers with BindGoogleEvent(1) and finishes the activity.
        mSucDialog.setDismissListener(() -> {
            Account account = AccountManager.getInstance().getAccount();
            account.setIs_bind_phone(1);
            AccountManager.getInstance().updateAccount(account);
            EventBus.getDefault().post(new BindGoogleEvent(1));
            finish();
            return null;
        });
    }

    @Override
    public void initToolBar() {
        setBackKey(includeToolbar);
        includeToolbarTitle.setText(com.velbetix.account.R.string.bac_sms_auth);
        includeToolbar.setBackgroundColor(mContext.getResources().getColor(com.velbetix.account.R.color.bg_page));
        setLightStutasBarStyle(com.velbetix.account.R.color.bg_page);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        btn_ensure.setOnClickListener(this);
        ll_select_city.setOnClickListener(this);

        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button follows whether the field has any text at all, so whitespace-only
                // input still enables it.
                if (TextUtils.isEmpty(editable)) {
                    btn_ensure.setEnabled(false);
                } else {
                    btn_ensure.setEnabled(true);
                }
            }
        });

        // Pre-fills prefix and country from the IP-based lookup, e.g. phone code 81 shows "+81";
        // when the lookup returns null the JP default stays.
        AppInfoBean.CityBean bean = IPUtils.getsCountryBean();
        if (bean != null) {
            setCityCode("+" + bean.getPhoneCode(), bean.getCode());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the request code used in onClick; both extras must be present, otherwise the
        // current selection is kept.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String country_code = data.getStringExtra("code");
            String country_phone_code = data.getStringExtra("phoneCode");
            if (country_code != null && country_phone_code != null) {
                countryCode = country_code;
                tv_number_code.setText("+" + country_phone_code);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_ensure == v.getId()) {
            String phoneNum = et_phone_num.getText().toString();
            // Checked again here even though the button is disabled while the field is empty.
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showShort(mContext, getString(R.string.bac_toast_phone_no_null));
                return;
            }
            CommonVerifyDialog dialog = new CommonVerifyDialog(this);
            LoginParams params = new LoginParams();
            params.phone = phoneNum;
            params.country = countryCode;
            params.type = 3;
            dialog.show(CommonVerifyDialog.FROM_DEFAULT, true, false, false, params);
            // The confirm request is sent only after verification succeeds, with the returned code
            // as its sole "code" parameter; Unit.INSTANCE is returned because the listener is a
            // Kotlin function type.
            dialog.setVerifySuccessListener(code_key -> {
                // Qualified with BindPhoneActivity.this because the local CommonVerifyDialog
                // variable named dialog shadows the progress-dialog field.
                BindPhoneActivity.this.dialog.show();
                Map<String, Object> ensureParams = new HashMap<>();
                ensureParams.put("code", code_key);
                reqStartTime = System.currentTimeMillis();
                presenter.requesEnsure(ensureParams);
                return Unit.INSTANCE;
            });
        } else if (R.id.ll_select_city == v.getId()) {
            ChoseCityActivity.startForResult(this, countryCode, 200);
        }
    }

    @Override
    public void SendEnsureSuc() {
        // The cached account is marked bound here, before the success dialog is shown, as well as
        // again when that dialog is dismissed.
        AccountManager am = AccountManager.getInstance();
        Account ac = am.getAccount();
        ac.setIs_bind_phone(1);
        am.updateAccount(ac);
        dialog.dismiss();
        if (mSucDialog != null) {
            mSucDialog.timingShow();
        }
        String operation = "confirmOneForBindPhone";
        // Success is tracked with status 1 and the request start time.
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, operation);
    }

    @Override
    public void SendEnsureFailed(BaseModelBean.Error bean) {
        dialog.dismiss();
        String operation = "confirmOneForBindPhone";
        // Failure is tracked with status 0 and an error string built as code "=" message.
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, bean.getCode() + "=" + bean.getMsg(), reqStartTime, operation);
    }

    /**
     * city is the already-prefixed phone code shown to the user, e.g. "+81", while code is the
     * country code sent with the request.
     */
    public void setCityCode(String city, String code) {
        tv_number_code.setText(city);
        countryCode = code;
    }
}
