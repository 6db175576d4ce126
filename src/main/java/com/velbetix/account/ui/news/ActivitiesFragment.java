/*
 * Shows the user's activities as one list, plus one recommended banner image above it. loading()
 * makes two requests: one for the banner and one for the activity list, which arrives in three
 * groups: preheat, live and expired. Pull-to-refresh calls loading() again. The list result is
 * kept in mData, and notifyDataSetChanged() rebuilds the adapter's items from mData and the
 * current status filter. The filter popup only changes status and rebuilds the list; it sends no
 * new request.
 */
package com.velbetix.account.ui.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.account.R;
import com.velbetix.account.ui.bixhome.HomeFragment;
import com.velbetix.account.ui.bixhome.HomePresenter2;
import com.velbetix.account.ui.bixhome.bean.ActivityListBean;
import com.velbetix.account.ui.bixhome.holder.ActivitiesFilterPop;
import com.velbetix.account.ui.bixhome.holder.ActivityesDelegate;
import com.velbetix.account.ui.bixhome.holder.ActivityesEndDelegate;
import com.velbetix.lib.base.RxBaseFragment;
import com.velbetix.lib.common.utils.CollectionUtils;
import com.velbetix.lib.config.ServerUrls;
import com.velbetix.lib.model.WebBannerBean;
import com.velbetix.lib.model.WebUrlBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.utils.UmengUtils;
import com.velbetix.lib.utils.WebUrlBeanParseUtils;
import com.velbetix.lib.widget.EmptyDelegate;
import com.velbetix.lib.widget.TitleDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Disposables returned by subscribe() in loading() are dropped, so the CheckResult lint
 * warning is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
public class ActivitiesFragment extends RxBaseFragment {
    private XRecyclerView rv_content;
    private ImageView img_filter;
    private MultiItemTypeAdapter mAdapter;

    private ImageView recommendImageView;

    /**
     * One placeholder item is reused whenever there is nothing to show, so the adapter holds at
     * most one empty row.
     */
    private EmptyDelegate.NullItem mEmptyBean = new EmptyDelegate.NullItem();
    /**
     * Holds the latest activity-list result. It is null until the first response arrives, and
     * while it is null only the empty row is shown.
     */
    private ActivityListBean.ResultBeanX.ResultBean mData;
    /**
     * The filter id chosen in ActivitiesFilterPop. It is compared against the popup's STATUS_*
     * constants in notifyDataSetChanged().
     */
    private int status = 0;
    /**
     * Created on the first showMenu() call and reused afterwards, so its callback is registered
     * only once.
     */
    private ActivitiesFilterPop mActivitiesFilterPop;

    /**
     * Only the first banner item is used. A null or empty list leaves the image and its click
     * handling unchanged.
     */
    private void initRecommendBanner(List<WebBannerBean.ResultBeanX.ResultBean.ItemsBean> itemsBeanList) {
        if (CollectionUtils.isEmpty(itemsBeanList)) {
            return;
        }
        initRecommendBanner(itemsBeanList.get(0));
    }

    /**
     * If the item's URL cannot be parsed into a WebUrlBean, neither the image nor the click
     * listener is set. The image address is the resource base URL followed by imgsrc.
     */
    private void initRecommendBanner(WebBannerBean.ResultBeanX.ResultBean.ItemsBean itemsBean) {
        WebUrlBean webUrlBean = WebUrlBeanParseUtils.parseWebUrlBean(itemsBean.getUrl());
        if (webUrlBean == null) {
            return;
        }
        String imgsrc = webUrlBean.getImgsrc();
        Glide.with(this)
                .load(ServerUrls.getResourceUrl() + imgsrc)
                .placeholder(R.drawable.banner_placeholder_home)
                .dontAnimate()
                .into(recommendImageView);
        // A click logs an analytics event, then opens a web page at the parsed URL, using the
        // banner item's name as its title.
        recommendImageView.setOnClickListener(v -> {
            UmengUtils.OnEvent("ymtj_hxjh_into_by_banner");
            String url = WebUrlBeanParseUtils.parseUrl(itemsBean.getUrl());
            String title = itemsBean.getName();
            HomeFragment.startJSBridgeWebActivity(requireContext(), mTrackPage, ActivitiesFragment.class.getName(),url,title);
        });
    }

    private void loading() {
        // The banner request has no error handler, so a failure here does not touch the list or
        // the refresh state.
        HomePresenter2.getRecommendBean().subscribe(itemsBeans -> initRecommendBanner(itemsBeans));

        Map<String, Object> params = new HashMap<>();
        params.put("lang", LanguageUtils.getLanguageFlag());
        HomePresenter2.getActivityList(params)
                .doFinally(() -> {
                    rv_content.refreshComplete();
                    rv_content.loadMoreComplete();
                })
                .subscribe(this::onActivityList, ErrorUtils::onFailure);
    }

    /**
     * The list is cleared first, so each filter change or refresh replaces the rows instead of
     * appending duplicates.
     */
    private void notifyDataSetChanged() {
        mAdapter.getDatas().clear();
        if (mData == null) {
            // 显示空
            mAdapter.getDatas().add(mEmptyBean);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Groups are added in the order preheat, live, expired. Preheat shows under ALL, NOT_END
        // and START. Live shows under ALL, NOT_END and GOING. Expired shows under ALL and END. For
        // example, NOT_END gives the preheat rows followed by the live rows.
        if (status == ActivitiesFilterPop.Companion.getSTATUS_ALL()
                || status == ActivitiesFilterPop.Companion.getSTATUS_NOT_END()
                || status == ActivitiesFilterPop.Companion.getSTATUS_START()) {
            if (CollectionUtils.isNotEmpty(mData.preheatList)) {
                mAdapter.getDatas().addAll(mData.preheatList);
            }
        }

        if (status == ActivitiesFilterPop.Companion.getSTATUS_ALL()
                || status == ActivitiesFilterPop.Companion.getSTATUS_NOT_END()
                || status == ActivitiesFilterPop.Companion.getSTATUS_GOING()) {
            if (CollectionUtils.isNotEmpty(mData.liveList)) {
                mAdapter.getDatas().addAll(mData.liveList);
            }
        }

        if (status == ActivitiesFilterPop.Companion.getSTATUS_ALL()
                || status == ActivitiesFilterPop.Companion.getSTATUS_END()) {
            if (CollectionUtils.isNotEmpty(mData.expiredList)) {
                mAdapter.getDatas().addAll(mData.expiredList);
            }
        }

        // A filter that matches no group, or groups that are all empty, still shows the single
        // empty row.
        if (CollectionUtils.isEmpty(mAdapter.getDatas())) {
            // 显示空
            mAdapter.getDatas().add(mEmptyBean);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * The new result replaces the old one entirely; a refresh never merges with earlier data.
     */
    private void onActivityList(ActivityListBean.ResultBeanX.ResultBean mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    private void showMenu() {
        if (mActivitiesFilterPop == null) {
            mActivitiesFilterPop = new ActivitiesFilterPop(requireActivity());
            // Picking a mode closes the popup, stores its id and rebuilds the list from the cached
            // mData without a network call.
            mActivitiesFilterPop.setMCallback(mode -> {
                mActivitiesFilterPop.dismmis();
                status = mode.getId();
                notifyDataSetChanged();
            });
        }
        // The popup is anchored to the filter icon and given the current status.
        mActivitiesFilterPop.show(img_filter, status);
    }

    @Override
    public void bindView() {
        rv_content = v(R.id.rv_content);
        img_filter = v(R.id.img_filter);
        recommendImageView = v(R.id.recommendImageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bac_fragment_activities;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Each item is drawn by whichever registered delegate accepts it: empty row, activity,
        // ended activity or title.
        mAdapter = new MultiItemTypeAdapter<>(requireContext(), new ArrayList<>());
        mAdapter.addItemViewDelegate(new EmptyDelegate());
        mAdapter.addItemViewDelegate(new ActivityesDelegate(requireContext()));
        mAdapter.addItemViewDelegate(new ActivityesEndDelegate(requireContext()));
        mAdapter.addItemViewDelegate(new InnerTitleDelegate());

        rv_content.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Load-more is off and onLoadMore is empty, because the whole list comes back in one
        // request.
        rv_content.setLoadingMoreEnabled(false);
        rv_content.setRefreshProgressStyle(5);
        rv_content.setArrowImageView(R.drawable.ic_refresh_logo);
        rv_content.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        img_filter.setOnClickListener(v -> showMenu());
        rv_content.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading();
            }

            @Override
            public void onLoadMore() {

            }
        });
        rv_content.setAdapter(mAdapter);

        // The first load starts as soon as the views are set up, without waiting for a pull.
        loading();
    }

    /**
     * Draws title rows like TitleDelegate does, then adds a 32dp top padding to the title text.
     * Its constructor is private, so only this fragment creates it.
     */
    public class InnerTitleDelegate extends TitleDelegate {

        private InnerTitleDelegate() {}

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            super.convert(holder, item, position);
            TextView textView = holder.getView(R.id.tv_item_title);
            textView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.space_32dp), 0, 0);
        }
    }
}
