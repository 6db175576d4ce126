/*
 * Shows a toolbar label that opens a bottom popup listing SelectBean rows supplied by the caller,
 * and hands the tapped bean to a BaseCallback. setDatas provides the rows, getDigitPopData can
 * build decimal-depth rows from a reusable pool of beans, and setCurrData updates the toolbar text
 * or icon for the current selection. Each show rebuilds the popup and its adapter over mDatas, so
 * setDatas and setTitle should run before show. When the popup closes, the current selection is
 * written back to the toolbar and the screen alpha is restored.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.manager.KResManager;
import com.velbetix.lib.pop.PopupWindowUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper;
import com.velbetix.trade.R;
import com.velbetix.trade.utils.DeepDigitSelectConfig;
import com.velbetix.trade.utils.DeepUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class TradeSelectPopWidgetViewNew extends BaseTradeWidgetView {

    /**
     * Created anew by each initPopupWindow call; it is null before the first show, which setDatas
     * checks.
     */
    private CommonAdapter<SelectBean> adapter;

    private PopupWindowUtils popupWindow;
    private View rootViwe;
    private RecyclerView mPopupTransOptionRv;

    private TextView titleTextView;
    private String title;
    private List<SelectBean> mDatas;
    private BaseCallback<SelectBean> mCallback;
    private ImageView mWidgetTradePopToolbarIv;
    private TextView mWidgetTradePopToolbarTv;
    private LinearLayout mChildDepthDigitLayout;
    /**
     * Selection shown in the toolbar; it is reapplied whenever the popup closes.
     */
    private SelectBean currData;
    /**
     * Direction that the toolbar click passes to show; initData sets it to UP.
     */
    private ARRAW arraw;

    public void setCallback(BaseCallback<SelectBean> callback) {
        this.mCallback = callback;
    }

    public TradeSelectPopWidgetViewNew(Context context) {
        super(context);
    }

    public TradeSelectPopWidgetViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeSelectPopWidgetViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public SelectBean getCurrData() {
        return currData;
    }

    public TradeSelectPopWidgetViewNew setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void initData() {
        arraw = ARRAW.UP;
    }

    /**
     * Reuses beans from temp by index and appends new ones when temp is too short, so the returned
     * rows are the same objects held in temp, and a later call rewrites their names and types. For
     * example, with start 2, digit 4 and an empty temp, three new beans with types 2, 3 and 4 are
     * added to both lists.
     */
    public List<SelectBean> getDigitPopData(List<SelectBean> temp, int digit) {
        List<SelectBean> popData = new ArrayList<>();
        int start = DeepDigitSelectConfig.deepDigitStartSelect(digit);
        int index = 0;
        for (int i = start; i <= digit; i++) {
            // index runs from 0 to digit - start and picks the pool slot for depth i.
            index = i - start;
            SelectBean bean;
            if (index >= temp.size()) {
                bean = new SelectBean();
                temp.add(bean);
            } else {
                bean = temp.get(index);
            }
            bean.setName(DeepUtils.getDecimalText(i));
            // type holds the depth itself, so the bean handed to the callback carries the depth
            // value.
            bean.setType(i);
            popData.add(bean);
        }
        return popData;
    }


    private void initPopupWindow() {
        popupWindow = new PopupWindowUtils(getContext());
        popupWindow.initPopupWindow(R.layout.popup_trans_option_rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackListener()
                .setOutSideTouch(true)
                .setDismissListener(() -> {
                    // Runs on every dismiss, whether or not a row was tapped, so the toolbar shows
                    // currData again.
                    setCurrData(currData);
                    popupWindow.setScreenAlpha(1.0f);
                });
        BottomDialogSlideDismissHelper.INSTANCE.enableSlideDismiss(popupWindow.getPopupWindow(), popupWindow.getPopupWindow().getContentView(),
                popupWindow.getWindowView().findViewById(R.id.iv_dismiss));
        mPopupTransOptionRv = popupWindow.getWindowView().findViewById(R.id.popup_trans_option_rv);
        titleTextView = popupWindow.getWindowView().findViewById(R.id.titleTextView);
        titleTextView.setText(title);
        mPopupTransOptionRv.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        adapter = new CommonAdapter<SelectBean>(getContext(), R.layout.item_trans_digit, mDatas) {

            @Override
            public void convert(ViewHolder holder, SelectBean map, int position) {
                String txt = map.name;
                TextView tv = holder.getView(R.id.item_trans_digit_tv);
                tv.setText(NumberFormatUtils.formatSmallPrice(txt));
                // The checkmark goes to the row whose formatted name equals the toolbar text;
                // setCurrData always sets that text, even for rows that then show an icon.
                holder.setVisible(R.id.single_choice_item_checked, TextUtils.equals(NumberFormatUtils.formatSmallPrice(txt), mWidgetTradePopToolbarTv.getText()));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The popup closes before the bounds check, so an out-of-range position still
                // closes it without changing the selection or calling back.
                popupWindow.dismissWindow();
                if (mDatas == null || mDatas.size() == 0 || mDatas.size() <= position) {
                    return;
                }
                SelectBean entity = mDatas.get(position);
                setCurrData(entity);
                if (mCallback != null) {
                    mCallback.callback(entity);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mPopupTransOptionRv.setAdapter(adapter);

    }

    /**
     * Maps TYPE_ASK_BID, TYPE_ASK and TYPE_BID to their depth icons, after hiding the text view
     * and showing the image.
     */
    private void setSelectIcon(int type) {
        mWidgetTradePopToolbarTv.setVisibility(GONE);
        mWidgetTradePopToolbarIv.setVisibility(VISIBLE);
        if (type == SelectBean.TYPE_ASK_BID) {
            mWidgetTradePopToolbarIv.setBackgroundResource(KResManager.INSTANCE.getAskBidDepthIcon());
        } else if (type == SelectBean.TYPE_ASK) {
            mWidgetTradePopToolbarIv.setBackgroundResource(KResManager.INSTANCE.getAskDepthIcon());
        } else if (type == SelectBean.TYPE_BID) {
            mWidgetTradePopToolbarIv.setBackgroundResource(KResManager.INSTANCE.getBidDepthIcon());
        }
    }

    private void setSelectText(String txt) {
        mWidgetTradePopToolbarIv.setVisibility(GONE);
        mWidgetTradePopToolbarTv.setVisibility(VISIBLE);
        mWidgetTradePopToolbarTv.setText(NumberFormatUtils.formatSmallPrice(txt));
    }

    /**
     * Text is always set first; an icon then replaces it on screen when iconType is non-zero,
     * while 0 leaves the row shown as text.
     */
    public void setCurrData(SelectBean data) {
        this.currData = data;
        setSelectText(data.name);
        if (data.iconType != 0) {
            setSelectIcon(data.iconType);
        }
    }

    /**
     * mDatas is what onItemClick and the next show read. If the adapter exists, its own list is
     * refilled from a copy taken before clearing, so the rows survive even when adapter.getDatas()
     * is the very list passed in; show does the refresh.
     */
    public void setDatas(List<SelectBean> data) {
        this.mDatas = data;
        if (adapter != null) {
            List<SelectBean> copy = new ArrayList<>(mDatas);
            adapter.getDatas().clear();
            adapter.getDatas().addAll(copy);
        }
    }


    @Override
    public void initView() {
        rootViwe = LayoutInflater.from(getContext()).inflate(R.layout.widget_trade_pop, this, true);
        mWidgetTradePopToolbarTv = rootViwe.findViewById(R.id.widget_trade_pop_toolbar_tv);
        mWidgetTradePopToolbarIv = rootViwe.findViewById(R.id.widget_trade_pop_toolbar_iv);
        mChildDepthDigitLayout = rootViwe.findViewById(R.id.child_depth_digit_layout);
        // Tapping the depth layout opens the popup with the current arraw.
        mChildDepthDigitLayout.setOnClickListener(v -> show(arraw));
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void show(ARRAW arraw) {
        initPopupWindow();
        popupWindow.setScreenAlpha(0.7f);
        popupWindow.setAnimation(R.style.bmf_BottomInAndOutStyle);
        if (arraw == ARRAW.UP) {
            popupWindow.showAtBottom(mWidgetTradePopToolbarTv);
        } else {
            popupWindow.showAtBottom(mWidgetTradePopToolbarTv);
        }
        // Refreshes rows so checkmarks follow the current toolbar text.
        adapter.notifyDataSetChanged();
    }


    public enum ARRAW {
        UP, DOWN
    }

    @Keep
    public static class SelectBean {
        /**
         * iconType values that setSelectIcon turns into depth icons.
         */
        public static final int TYPE_ASK_BID = 1;
        public static final int TYPE_ASK = 2;
        public static final int TYPE_BID = 3;
        int type;
        int iconType = 0;
        int colorRes = 0;
        String name;

        public int getColorRes() {
            return colorRes;
        }

        public void setColorRes(int colorRes) {
            this.colorRes = colorRes;
        }

        public SelectBean(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public SelectBean(String name, int type, int color, int iconType) {
            this.name = name;
            this.type = type;
            this.colorRes = color;
            this.iconType = iconType;
        }

        public SelectBean() {


        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface CallBack {
        void onClick(String type, int value);
    }
}
