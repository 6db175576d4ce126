/*
 * Runs the futures exam that comes before opening a contract account. It fetches the question
 * list, shows it in the recycler view through holders built by createHolder, and keeps each chosen
 * option in answerMap, keyed by question id. Holders read isCheckMode and write answerMap through
 * that factory method, so answerRows, answerMap and the submit button are shared between the
 * activity and every row. A submit with any wrong answer switches to check mode. A submit with
 * none wrong posts openContract and, on success, marks the local account as opened.
 */
package com.velbetix.trade.contract.open;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.velbetix.lib.base.MainPresenter;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.db.Account;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.BaseResultBeanV3;
import com.velbetix.lib.model.CommPageBean;
import com.velbetix.lib.model.UserInformationBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttpV3;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;
import com.velbetix.trade.bean.FuturesExamBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public class FuturesExamActivity extends RxBaseActivity {
    private StatefulLayout statefulLayout;
    private TextView resultTextView;
    private SuperRecyclerView recyclerView;
    private EnableAlphaButton btn_submit;

    /**
     * Questions from the last successful load; null until the request in initData succeeds, and
     * every later count reads it.
     */
    private List<FuturesExamBean> answerRows;
    /**
     * Maps a question id to the checked radio id, which FuturesExamHolder sets to the option's
     * index in bean.answer. Answering a question again overwrites its entry, so size() counts the
     * answered questions.
     */
    private Map<Integer, Integer> answerMap = new HashMap<>();
    /**
     * Set on the first submit that has wrong answers and never cleared here; holders use it to
     * draw error and right-answer markers.
     */
    private boolean isCheckMode = false;

    @Override
    public void bindView() {
        statefulLayout = v(R.id.statefulLayout);
        resultTextView = v(R.id.progressTextView);
        recyclerView = v(R.id.recyclerView);
        btn_submit = v(R.id.btn_submit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.btr_activity_futures_exam;
    }

    @Override
    public void initData() {
        statefulLayout.onLoading(0);
        // Parses the raw response into BaseResultBeanV3 and drops responses that
        // ErrorUtils.filterError rejects. It then deserialises the result field into a page of
        // FuturesExamBean through a TypeToken, so the generic element type is kept.
        MainPresenter.queryFuturesExams()
                .map(s -> GsonUtils.toBean(s, BaseResultBeanV3.class))
                .filter(ErrorUtils::filterError)
                .map(v -> {
                    Type type = new TypeToken<CommPageBean<FuturesExamBean>>() {
                    }.getType();
                    return GsonUtils.getGson().<CommPageBean<FuturesExamBean>>fromJson(v.result, type);
                }).subscribe(v -> {
            statefulLayout.onSuccess();

            answerRows = v.getRows();
            recyclerView.initData(answerRows);
            updateExamResult();
        }, e -> {
            // On failure the layout offers a retry that reruns this whole load.
            statefulLayout.onFailure(this::initData);
            ErrorUtils.onFailure(e);
        });
    }

    /**
     * Counts questions whose chosen option has right == 0. For example, option 2 picked for
     * question 7 looks up answerMap 7 → 2 and then bean.answer.get(2). It expects an entry for
     * every question, which the submit button's enabled state ties to answerMap.size() equalling
     * answerRows.size().
     */
    private int getErrorCount() {
        int count = 0;
        for (FuturesExamBean bean : answerRows) {
            Integer checkId = answerMap.get(bean.id);
            FuturesExamBean.Answer answer = bean.answer.get(checkId);
            if (answer.right == 0) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A pool size of zero for view type 0 discards rows that scroll off instead of reusing
        // them, so the factory builds each row fresh.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.initView(new FuturesExamHolderFactory(this));
        btn_submit.setOnClickListener(v -> {
            int errorCount = getErrorCount();
            // Any wrong answer turns on check mode and rebinds all rows, so holders redraw with
            // error and right-answer markers instead of opening the account.
            if (errorCount > 0) {
                isCheckMode = true;
                recyclerView.notifyDataSetChanged();
            } else {
                openFutures();
            }
        });
    }

    private void openFutures() {
        // Posts openContract with an empty body; the loading state is shown on subscribe and
        // cleared in both callbacks.
        RxHttpV3.<JsonElement>userPost("openContract", new HashMap<>(), JsonElement.class, null)
                .doOnSubscribe(d -> {
                    statefulLayout.onLoading(0);
                }).subscribe(v -> {
                    statefulLayout.onSuccess();
                    if (v.isSucc()) {
                        // On success the cached account is flagged as opened and saved before the
                        // server profile is fetched again.
                        Account account = AccountManager.getInstance().getAccount();
                        account.setOpenContract(true);
                        AccountManager.getInstance().updateAccount(account);
                        ToastUtils.show(R.string.contract_open_success);
                        updateUserInfo();
                        finish();
                    } else {
                        ToastUtils.show(R.string.bcm_operate_failed);
                    }
                    // The click is tracked for both outcomes, with is_success set to 1 or 0 and
                    // is_answer fixed at 0.
                    HashMap<String, Object> trackData = new HashMap<>();
                    trackData.put("is_success", v.isSucc() ? "1" : "0");
                    trackData.put("is_answer", "0");
                    ShenCeUtils.trackBtnClick(ShenCeUtils.TrackPage.ACTIVATE_CONTRACT_ACCOUNT_PAGE, ShenCeUtils.TrackBtn.CONTRACT_OPEN_BTN, trackData);
                }
                , e -> {
                    statefulLayout.onDismiss();
                    ToastUtils.show(R.string.bcm_server_busy);
                    HashMap<String, Object> trackData = new HashMap<>();
                    trackData.put("is_success", "0");
                    trackData.put("is_answer", "0");
                    ShenCeUtils.trackBtnClick(ShenCeUtils.TrackPage.ACTIVATE_CONTRACT_ACCOUNT_PAGE, ShenCeUtils.TrackBtn.CONTRACT_OPEN_BTN, trackData);

                });
    }

    /**
     * Outside check mode it shows progress: with 3 of 10 answered, the format string gets a
     * highlighted 3 and 10. In check mode it shows the error count on a tinted background, or,
     * with no errors, the all-right message with the question total.
     */
    private void updateExamResult() {
        resultTextView.setVisibility(View.VISIBLE);
        resultTextView.setBackgroundColor(Color.TRANSPARENT);
        if (!isCheckMode) {
            resultTextView.setText(Html.fromHtml(getString(R.string.btr_future_exam_progress, "<font color=#F0B90B>" + answerMap.size() + "</font>", answerRows.size() + "")));
        } else {
            int errorCount = getErrorCount();
            if (errorCount > 0) {
                resultTextView.setBackgroundColor(0x11E0443F);
                resultTextView.setTextColor(KResManager.INSTANCE.getErrorColor());
                resultTextView.setText(getString(R.string.btr_exam_error_count, errorCount + ""));
            } else {
                resultTextView.setTextColor(KResManager.INSTANCE.getTcRiseColor());
                resultTextView.setText(getString(R.string.btr_exam_all_right, answerRows.size() + ""));
            }
        }
    }

    private void updateUserInfo() {
        // Fetches the user profile again and stores it through AccountManager; failures are only
        // passed to ErrorUtils.
        RxHttpV3.<UserInformationBean.ResultBean>userPost("getUserInfo", new HashMap<>(), UserInformationBean.ResultBean.class, null)
                .subscribe(v -> {
                    if (v.isSucc()) {
                        AccountManager.getInstance().saveOrUpdateAccount(v.getResult());
                        finish();
                    }
                }, ErrorUtils::onFailure);
    }

    /**
     * Builds a row whose check mode mirrors the activity's flag. When an option is selected, the
     * base holder first updates the answers' checked flags. The row then records the answer,
     * refreshes the result text and enables submit only once every question has an entry.
     */
    public static SuperViewHolder createHolder(final FuturesExamActivity activity, ViewGroup parent) {
        return new FuturesExamHolder(parent) {
            @Override
            public boolean isCheckMode() {
                return activity.isCheckMode;
            }

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                super.onCheckedChanged(group, checkedId);
                activity.answerMap.put(getQuestionId(), checkedId);
                activity.updateExamResult();
                activity.btn_submit.setEnabled(activity.answerMap.size() == activity.answerRows.size());
            }
        };
    }
}
