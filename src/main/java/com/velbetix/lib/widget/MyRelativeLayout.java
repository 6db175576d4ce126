/*
 * A RelativeLayout that inflates loading, error and empty panels into itself and shows one state
 * at a time, along with a content view supplied by the caller. The constructors read the
 * empty-state hint, image and background from attributes, inflate the panels, then apply the
 * starting state LOADING. Callers switch state with change, passing the content view at least once
 * so that it can be hidden and shown. Taps on the error or empty icon are reported through
 * IconClickListener as an IconClickEnum value.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbetix.lib.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

public class MyRelativeLayout extends RelativeLayout implements View.OnClickListener{
    private Context mContext;
    private RelativeLayout loadingLayout;//加载信息
    private LinearLayout emptyLayout,errorLayout;//错误,空
    //正常状态下的容器,即非LOADING ERROR EMPTY容器
    private View nor;
    /**
     * init passes this value to change, so a newly built layout shows the loading panel.
     */
    private LayoutType type = LayoutType.LOADING;//初始状态为加载
    private IconClickListener iconClickListener;
    private ImageView emptyIv ;
    /**
     * Drawable resource id read in init before initView uses it; it defaults to
     * ic_page_record_empty.
     */
    private int emptyImg;
    private String emptyHint;
    private TextView emptyHintTv;
    private TextView emptyHeaderTv;
    /**
     * Resource id applied with setBackgroundResource to both the empty and error panels; it
     * defaults to the transparent color.
     */
    private int mBgColor;

    public MyRelativeLayout(Context context) {
        this(context, null);
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // this layout's whole tree.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_tp_relativelayout, this, true);
        loadingLayout = relativeLayout.findViewById(R.id.layout_loading);
        errorLayout = relativeLayout.findViewById(R.id.layout_error);
        ImageView errorIv = errorLayout.findViewById(R.id.error_icon);
        errorIv.setOnClickListener(this);
        emptyLayout = relativeLayout.findViewById(R.id.layout_empty);
        emptyIv = emptyLayout.findViewById(R.id.empty_icon);
        emptyIv.setImageResource(emptyImg);
        emptyHintTv = emptyLayout.findViewById(R.id.empty_hint_tv);
        emptyHeaderTv = emptyLayout.findViewById(R.id.empty_header_hint_tv);
        emptyIv.setOnClickListener(this);
        // When no hint attribute was given, the text from the layout file stays.
        if(!TextUtils.isEmpty(emptyHint)){
            emptyHintTv.setText(emptyHint);
        }
        emptyLayout.setBackgroundResource(mBgColor);
        errorLayout.setBackgroundResource(mBgColor);

    }

    /**
     * 改变正常状态下的容器的visible
     *
     * @param isVisible
     */
    private void showNor(boolean isVisible) {
        if (nor != null) {
            nor.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 改变LayoutStatus
     */
    public void change(View norView, LayoutType type) {
        if (norView != null) {
            this.nor = norView;
        }

        if (type == LayoutType.ERROR) {
            errorLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            showNor(false);
        } else if (type == LayoutType.EMPTY) {
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            showNor(false);
        } else if (type == LayoutType.LOADING) {
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            showNor(false);
        } else if (type == LayoutType.NOR) {
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            showNor(true);
        }
        // The type is stored even for NET_ERROR, which matches no branch, so every view keeps the
        // visibility it had before.
        this.type = type;
    }

    /**
     * 改变LayoutStatus
     */
    public void change( LayoutType type) {
        change(null, type);
    }

    /**
     * 获取LayoutStatus
     */
    public LayoutType getType() {
        return type;
    }


    @Override
    public void onClick(View view) {
        // One listener serves both icons, so the view id decides which enum value is reported.
        if(view.getId() == R.id.error_icon) {
            if (iconClickListener != null)
                iconClickListener.OnClick(IconClickEnum.ERROR_ICON_CLICK);
        }else if(view.getId() == R.id.empty_icon){
            if (iconClickListener != null)
                iconClickListener.OnClick(IconClickEnum.EMPTY_ICON_CLICK);
        }
    }

    /**
     * headerRes is a string resource id; it is only applied when visible is true.
     */
    public void setEmptyHeaderRes(boolean visible, int headerRes){
        if(visible){
            emptyHeaderTv.setVisibility(VISIBLE);
            emptyHeaderTv.setText(headerRes);
        }else{
            emptyHeaderTv.setVisibility(GONE);
        }
    }

    /**
     * 自定义空list状态的文本
     */
    public void setEmptyHint(String emptyHint) {
        if(emptyHintTv!=null) {
            emptyHintTv.setText(emptyHint);
        }
    }

    /**
     * 自定义空list状态的Image
     */
    public void setEmptyIvRes(int imgRes) {
        // Sets only the image; the stored emptyImg from the attributes is not updated.
        emptyIv.setImageResource(imgRes);
    }

    /**
     * 点击事件的回调借口
     */
    public interface IconClickListener {
        void OnClick(IconClickEnum type);
    }

    public void setIconClickListener(IconClickListener listener) {
        this.iconClickListener = listener;
    }

    /**
     * 点击事件的类型
     */
    public enum IconClickEnum {
        ERROR_ICON_CLICK, EMPTY_ICON_CLICK
    }

    /**
     * 设置初始状态
     *
     * @param type
     */
    public void setType(LayoutType type) {
        // Only records the type; no panel visibility changes until change is called.
        this.type = type;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // obtainStyledAttributes accepts null attrs, which the one-argument constructor passes
        // through, and the defaults below then apply.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tpRelativeLayout);
        emptyHint = TypeArrayExtKt.getStringFromResources(a, R.styleable.tpRelativeLayout_empty_hint);
        emptyImg = a.getResourceId(R.styleable.tpRelativeLayout_empty_img, R.drawable.ic_page_record_empty);
        mBgColor = a.getResourceId(R.styleable.tpRelativeLayout_empty_bg, R.color.transparent);
        a.recycle();
        mContext = context;
        // initView must run after the attributes are read, because it applies emptyImg, emptyHint
        // and mBgColor.
        initView();
        // nor is still null here, so this sets only the three panels, showing loading.
        change(nor, type);
    }
}
