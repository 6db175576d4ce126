/*
 * Shows the order book as a list of up to 20 ask levels and 20 bid levels, plus a bar for the bid
 * share of total listed volume. setDatas reads the level lists from DeepDataManager on a single
 * background executor and hands them back to the main thread. refreshDepthData then sums the
 * volumes, updates the adapter and the bar, and may send a throttled crash report when the bid
 * share is zero. initView must run before the other methods, because they use the views and the
 * adapter it creates. EventBus registration follows window attachment so that theme events recolor
 * the bar.
 */
package com.velbetix.kline.widget.depth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.kline.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.bugly.CrashReportManager;
import com.velbetix.lib.common.utils.thread.ExecutorUtils;
import com.velbetix.lib.dialog.OneBtnDialog;
import com.velbetix.lib.eventbus.GREventMsg;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.model.DepthBean;
import com.velbetix.lib.model.DepthModel;
import com.velbetix.lib.product.ContractProduct;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.utils.HandlerManager;
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("CheckResult")
public class DepthListView extends BaseDepthView implements View.OnClickListener {

    private RecyclerView mDepthRv;
    private TextView mBuyAccountTv;
    private TextView mSellAccountTv;
    private TextView mPriceTv;
    private DepthListAdapter mAdapter;
    private ProgressBar mProgressBar;
    private TextView mProgressBuyTv;
    private TextView mProgressSellTv;
    private ImageView mIvInfo;
    /**
     * Header pattern of a label followed by its unit in parentheses, so label "Price" with unit
     * "USDT" gives "Price(USDT)".
     */
    private final String pairFormat = "%s(%s)";
    /**
     * The doubled %% prints a literal percent sign, so 30 becomes "30%".
     */
    private final String progressFormatBuy = "%s%%";
    private final String progressFormatSell = "%s%%";
    /**
     * Elapsed-realtime millis of the last zero-bid report; starting at 0 lets the first report
     * pass the 5-second gap check.
     */
    private long mLastReportZeroExceptionTime = 0;
    /**
     * Reports sent by this view instance; refreshDepthData caps it at 3.
     */
    private long mReportZeroExceptionCount = 0;

    /**
     * Carries the diagnostic message given to CrashReportManager when the bid share is zero; it is
     * only built and reported, never thrown.
     */
    public static class TempZeroBuyException extends Throwable {
        public TempZeroBuyException(@Nullable String message) {
            super(message);
        }
    }

    public DepthListView(Context context) {
        super(context);
    }

    public DepthListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DepthListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adapter unit modes; initItemView forces contract products to DEFAULT.
     */
    public @interface UnitType {
        int DEFAULT = 0;
        int CURRENCY = 1;
    }

    /**
     * Runs on the main thread for each GREventMsg while attached, and reapplies the same progress
     * drawable and rise/fall colors as initView so the bar follows the current resource set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RGChangeEvent(GREventMsg event) {
        mProgressBar.setProgressDrawable(getResources().getDrawable(KResManager.INSTANCE.getKlineDepthProgressBarRes()));
        mProgressBuyTv.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        mProgressSellTv.setTextColor(KResManager.INSTANCE.getTcFallColor());
    }

    /**
     * 根据产品设置买卖数量和价格的单位
     */
    public void initItemView(IProduct product) {
        // Buy and sell headers show the alias of the product's amount unit. The price header uses
        // the part after "/" in the pair, so "BTC/USDT" gives USDT, and it falls back to the
        // amount unit when there is no "/".
        String defaultUnit=product.getAmountUnit(mTokenPair);
        if(product instanceof ContractProduct){
            mAdapter.setUnitType(UnitType.DEFAULT);
        }
        String[] strings = mTokenPair.split("/");

        String aliasBase = defaultUnit;
        if (strings != null && strings.length > 1) {
            aliasBase = strings[1];
        }
        String base = AliasManager.getAliasSymbol(defaultUnit);

        mBuyAccountTv.setText(String.format(pairFormat, getContext().getString(R.string.bkl_buy), base));
        mSellAccountTv.setText(String.format(pairFormat, getContext().getString(R.string.bkl_sell), base));
        mPriceTv.setText(String.format(pairFormat, getContext().getString(R.string.bkl_price), aliasBase));
    }

    @Override
    public void initView() {
        mDepthRv = (RecyclerView) findViewById(R.id.depth_rv);
        mBuyAccountTv = (TextView) findViewById(R.id.depth_buy_amount);
        mSellAccountTv = (TextView) findViewById(R.id.depth_sell_amount);
        mPriceTv = (TextView) findViewById(R.id.depth_price_tv);
        mProgressBar = (ProgressBar) findViewById(R.id.view_progress_bar);
        mProgressBuyTv = (TextView) findViewById(R.id.tv_progress_buy);
        mProgressSellTv = (TextView) findViewById(R.id.tv_progress_sell);
        mIvInfo = (ImageView) findViewById(R.id.iv_info);
        // Only the bar and the info icon get this listener here, and both open the tip dialog in
        // onClick.
        mProgressBar.setOnClickListener(this);
        mIvInfo.setOnClickListener(this);

        mAdapter = new DepthListAdapter(getContext());
        mDepthRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mDepthRv.setFocusable(false);
        // Nested scrolling is off so the list does not take part in nested scrolling with an
        // enclosing scroll container.
        mDepthRv.setNestedScrollingEnabled(false);
        mDepthRv.setAdapter(mAdapter);
        mProgressBar.setProgressDrawable(getResources().getDrawable(KResManager.INSTANCE.getKlineDepthProgressBarRes()));
        mProgressBuyTv.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        mProgressSellTv.setTextColor(KResManager.INSTANCE.getTcFallColor());
    }

    @Override
    public int setLayout() {
        return R.layout.bkl_widget_depth_list;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow limit RGChangeEvent delivery
        // to the time the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Toggling the adapter unit also relabels both amount headers with the alias of the pair's
        // second symbol from getSplit.
        if (R.id.depth_buy_amount == v.getId() || R.id.depth_sell_amount == v.getId()) {
            mAdapter.changeUnitType();
            String[] strings = getSplit();
            String symbol=AliasManager.getAliasSymbol(strings[1]);

            mBuyAccountTv.setText(String.format("%s(%s)", getContext().getString(R.string.bkl_buy), symbol));
            mSellAccountTv.setText(String.format("%s(%s)", getContext().getString(R.string.bkl_sell), symbol));
        } else if (R.id.view_progress_bar == v.getId() || R.id.iv_info == v.getId()) {
            new OneBtnDialog(getContext()).setContent(getContext().getString(R.string.bkl_order_book_list_tip)).show();
        }
    }

    @Override
    public void setDatas(final DepthModel depthNoCombineBean, final String digit) {
        String[] split = getSplit();
        // Price precision is read on the calling thread before the work moves to the background
        // executor.
        final int priceDigits = product.getPriceDigits(split[0], split[1]);
        ExecutorUtils.getProcessDeepDataSingleExecutor().execute(() -> {
            // Both lists come from DeepDataManager for the given digit, 20 levels each; the fifth
            // argument is false for asks and true for bids. The single-thread executor runs
            // requests in submission order.
            final List<DepthBean> asks = DeepDataManager.getInstance().getAskListNew(digit, priceDigits, 20, false, false, null);
            final List<DepthBean> bids = DeepDataManager.getInstance().getAskListNew(digit, priceDigits, 20, false, true, null);
            HandlerManager.getMainHandler().post(() -> refreshDepthData(asks, bids));
        });

    }


    private void refreshDepthData(final List<DepthBean> asks, final List<DepthBean> bids) {
        DepthModel depthNoCombineBean = new DepthModel();
        depthNoCombineBean.setAsks(asks);
        depthNoCombineBean.setBids(bids);
        double askSumVolume = 0;
        // A null entry ends the sum for that side, so levels after it are not counted; a volume
        // that fails to parse is skipped and the loop goes on.
        for (DepthBean askBean : asks) {
            if (askBean == null) {
                break;
            }
            try {
                askSumVolume += Double.parseDouble(askBean.getVolume());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        double bidSumVolume = 0;
        for (DepthBean askBean : bids) {
            if (askBean == null) {
                break;
            }
            try {
                bidSumVolume += Double.parseDouble(askBean.getVolume());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Bid share in percent, rounded half up: bids 1 and asks 2 give 33.33, plus 0.5 gives
        // 33.83, and the cast gives 33. If both sums are 0 the division yields NaN, the cast gives
        // 0, and the sell label shows 100.
        double bidPer = (bidSumVolume / (askSumVolume + bidSumVolume)) * 100;
        int bidPro = (int) (bidPer + 0.5);
        // 买入占比为0时上报异常，最多3次，间隔至少5秒
        long nowTime = SystemClock.elapsedRealtime();
        // Only an exact zero is reported, so the NaN from two empty sides sends nothing. There are
        // at most 3 reports per view, at least 5000 ms apart.
        if (bidPer == 0 && (nowTime - mLastReportZeroExceptionTime) > 5000 && mReportZeroExceptionCount < 3) {
            try {
                // bids.get(0) or asks.get(0) throws on an empty list; the catch then skips the
                // report and leaves the time and count unchanged, so a later call can try again.
                String msg = mTokenPair + "," + channel + "," + bids.get(0).getDigit()
                        + "," + asks.get(0).getDigit()
                        + "," + bidSumVolume + "," + askSumVolume
                        + "," + bids + "|" + asks;
                Throwable e = new TempZeroBuyException(msg);
                CrashReportManager.report(e);
                mLastReportZeroExceptionTime = nowTime;
                mReportZeroExceptionCount++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // UI changes are posted to the view's queue after the sums and the report check. Progress
        // and secondary progress both take the rounded bid share, and the sell text is its
        // complement to 100.
        post(() -> {
            mAdapter.notifyDatas(depthNoCombineBean);
            mProgressBar.setProgress(bidPro);
            mProgressBar.setSecondaryProgress(bidPro);
            mProgressBuyTv.setText(String.format(progressFormatBuy, bidPro));
            mProgressSellTv.setText(String.format(progressFormatSell, 100 - bidPro));
        });
    }
}
