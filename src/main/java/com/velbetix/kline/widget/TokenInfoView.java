/*
 * Shows facts about one coin symbol. setToken loads the icon through Glide, and every resume()
 * requests "coin/describe" through CommonPresenter, which returns the response to suc(). suc()
 * parses the JSON into a details bean and fills the text views. For the white paper and the
 * description it picks the entry for the app's language, falling back to "en-ww". Tapping the
 * website, white paper or explorer text copies it to the clipboard. getmTitle returns the name set
 * through setName.
 */
package com.velbetix.kline.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbetix.kline.PauseableView;
import com.velbetix.kline.R;
import com.velbetix.kline.model.TokenDetailsBean;
import com.velbetix.kline.model.TokenInfoBean;
import com.velbetix.kline.model.WhiteBookUrlBean;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.common.utils.CopyUtils;
import com.velbetix.lib.mvp.CommonConstract;
import com.velbetix.lib.mvp.CommonPresenter;
import com.velbetix.lib.utils.DataUtils;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.utils.UrlUtils;
import com.velbetix.lib.utils.adapter.IFragmentBean;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TokenInfoView extends LinearLayout implements CommonConstract.View, IFragmentBean, PauseableView {

    private View mRootView;

    private ImageView mTokenIconImg;
    private TextView mTokenSymbolTv;
    private TextView mTokenNameTv;
    private TextView mDetailsTv;
    //发行时间
    private TextView tv_publish_time;
    //币价
    private TextView tv_market_value;
    //总发行量
    private TextView tv_publish_total_amount;
    //官网
    private TextView tv_official_website;
    //白皮书
    private TextView tv_white_book;
    //区块浏览器
    private TextView tv_block_explore;

    private CommonPresenter mPresenter;

    /**
     * Starts as "BTC" until setToken is called.
     */
    private String mToken = "BTC";

    /**
     * Created on the first "coin/describe" response. Being non-null therefore also marks that a
     * response has been handled.
     */
    private Gson gson;

    public TokenInfoView(Context context) {
        this(context, null);
    }

    public TokenInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TokenInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPresenter = new CommonPresenter(this);

        initView();

    }

    private void initView() {
        mRootView = inflate(getContext(), R.layout.widget_token_info_view, this);

        mTokenIconImg = mRootView.findViewById(R.id.info_token_icon_img);
        mTokenSymbolTv = mRootView.findViewById(R.id.info_token_symbol_tv);
        mTokenNameTv = mRootView.findViewById(R.id.info_token_name_tv);
        tv_publish_time = mRootView.findViewById(R.id.tv_publish_time);
        tv_market_value = mRootView.findViewById(R.id.tv_market_value);
        tv_publish_total_amount = mRootView.findViewById(R.id.tv_publish_total_amount);
        tv_official_website = mRootView.findViewById(R.id.tv_official_website);
        tv_white_book = mRootView.findViewById(R.id.tv_white_book);
        tv_block_explore = mRootView.findViewById(R.id.tv_block_explore);

        mDetailsTv = mRootView.findViewById(R.id.info_detail_tv);

        // Each copy handler reads the text shown at tap time. That may be the raw server value or
        // the link picked in suc.
        tv_official_website.setOnClickListener(v -> {
            CopyUtils.copy(getContext(), tv_official_website.getText().toString());
            ToastUtils.show(R.string.bcm_copy_success);
        });

        tv_white_book.setOnClickListener(v -> {
            CopyUtils.copy(getContext(), tv_white_book.getText().toString());
            ToastUtils.show(R.string.bcm_copy_success);
        });

        tv_block_explore.setOnClickListener(v -> {
            CopyUtils.copy(getContext(), tv_block_explore.getText().toString());
            ToastUtils.show(R.string.bcm_copy_success);
        });
    }

    /**
     * Skips work only for the same token after a response has been handled. Example:
     * setToken("BTC") before any response still loads the icon. Data is not fetched here; it is
     * fetched on resume().
     */
    public void setToken(@NonNull String token) {
        if (mToken.equals(token) && gson != null) {
            return;
        }

        mToken = token;

        setIcon();
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set by setName and returned as the title by getmTitle.
     */
    private String name;

    private void setIcon() {
        Glide.with(getContext()).load(UrlUtils.getSymbolIconUrl(mToken))
                .placeholder(getResources().getDrawable(R.drawable.vector_token_placeholder)).into(mTokenIconImg);
    }

    /**
     * The url string passed here is the same key suc() checks to route the response.
     */
    private void getDatas() {
        Map<String, Object> map = new HashMap<>();

        map.put("coin_symbol", mToken);

        mPresenter.request(map, "coin/describe");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void suc(Map<String, Object> params, String url, String result, String... errors) {
        if ("coin/describe".equals(url)) {

            if (null == gson) {
                gson = new Gson();
            }

            //关于币种参数
            TokenDetailsBean.ResultBeanX.ResultBean detailsDataBean = gson.fromJson(result, TokenDetailsBean.ResultBeanX.ResultBean.class);

            String symbol = detailsDataBean.getCoin_symbol();
            mTokenSymbolTv.setText(AliasManager.getAliasSymbol(symbol));
            mTokenNameTv.setText(detailsDataBean.getName());
            tv_publish_time.setText(detailsDataBean.getSupply_time());
            tv_publish_total_amount.setText(DataUtils.formatThousand(detailsDataBean.getTotal_amount(), 0, true));
            // The market value is shown with a space and the USD unit string appended.
            tv_market_value.setText(detailsDataBean.getMarket_value() + " " + getContext().getString(R.string.bkl_USD));
            tv_official_website.setText(detailsDataBean.getWebsite());
            // The raw white paper field is shown first. The block below replaces it only if that
            // field parses as a JSON list and the loop completes.
            tv_white_book.setText(detailsDataBean.getWhite_paper());
            tv_block_explore.setText(detailsDataBean.getExplor_url());

            try {
                List<WhiteBookUrlBean> whiteBookUrlBeans = gson.fromJson(detailsDataBean.getWhite_paper(), new TypeToken<List<WhiteBookUrlBean>>() {
                }.getType());

                String refLanguage = LanguageUtils.getLanguageFlag();
                String firstIntroduce = "";
                String secondIntroduce = "";

                // Later entries with the same language overwrite earlier ones. An entry whose lang
                // equals the app's language flag wins over "en-ww". Example: [en-ww A, local B]
                // shows B; [en-ww A] alone shows A. With no matching entry, the text becomes
                // empty.
                for (int i = 0; i < whiteBookUrlBeans.size(); i++) {
                    WhiteBookUrlBean infoBean = whiteBookUrlBeans.get(i);
                    String lang = infoBean.getLang();
                    if ("en-ww".equals(lang)) {
                        firstIntroduce = disposeIntro(infoBean.getLink());
                    } else if (refLanguage.equals(lang)) {
                        secondIntroduce = disposeIntro(infoBean.getLink());
                    }
                }

                String infoData = TextUtils.isEmpty(secondIntroduce) ? firstIntroduce : secondIntroduce;
                tv_white_book.setText(infoData);

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // The description uses the same language choice as the white paper, but reads the
                // text of each entry instead of its link.
                List<TokenInfoBean> infoBeanList = gson.fromJson(detailsDataBean.getDescribe_summary(), new TypeToken<List<TokenInfoBean>>() {
                }.getType());

                String refLanguage = LanguageUtils.getLanguageFlag();
                String firstIntroduce = "";
                String secondIntroduce = "";

                for (int i = 0; i < infoBeanList.size(); i++) {
                    TokenInfoBean infoBean = infoBeanList.get(i);
                    String lang = infoBean.getLang();
                    if ("en-ww".equals(lang)) {
                        firstIntroduce = disposeIntro(infoBean.getText());
                    } else if (refLanguage.equals(lang)) {
                        secondIntroduce = disposeIntro(infoBean.getText());
                    }
                }

                String infoData = TextUtils.isEmpty(secondIntroduce) ? firstIntroduce : secondIntroduce;
                mDetailsTv.setText(infoData);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Doubles each line break so paragraphs are separated by a blank line, e.g. "a\nb" becomes
     * "a\n\nb". Null or empty input is returned unchanged.
     */
    private String disposeIntro(String intro) {
        if (!TextUtils.isEmpty(intro)) {
            intro = intro.replace("\n", "\n\n");
        }
        return intro;
    }

    @Override
    public void failed(Map<String, Object> params, String url, Exception ex, String result, String... errors) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Each resume sends a new request for the current token.
        getDatas();
    }

    @Override
    public RxBaseFragment getmFragment() {
        return null;
    }

    @Override
    public String getmTitle() {
        return name;
    }

    @Override
    public LifecycleTransformer bindLifecycle() {
        // Returns a transformer from RxLifecycleAndroid.bindView, tied to this view being attached
        // to its window.
        return RxLifecycleAndroid.bindView(this);
    }

}
