/*
 * Binds one home quick-entrance tile to a MainFeature and decides what a tap does. updateItem
 * fills the text, icon, tag and edit icon only for positive ids, then switches on the id: -2 is
 * the add tile, 0 the tile that opens the edit page, -1 a blank tile, and every other id gets a
 * FeatureClickConsumer through initItemClickListener. The static handlers onFeatureItemClick and
 * onPrivateBankClick are reached back through FeatureClickConsumer and PrivateBankClickConsumer.
 * After a normal, non-edit-mode tap, updateFun reports the clicked feature id to the server.
 */
package com.velbetix.account.ui.bixhome.entrance;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.velbetix.account.R;
import com.velbetix.lib.common.helper.ActivityStackHelper;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.config.ServerUrls;
import com.velbetix.lib.data.MainFeature;
import com.velbetix.lib.manager.AccountManager;
import com.velbetix.lib.manager.NewsUnreadManager;
import com.velbetix.lib.network.rx.RxHttp;
import com.velbetix.lib.utils.ActivityRouter;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.web.JSBridgeWebActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页中快捷入口的每个条目
 */
public class HomeEntranceHolder extends SuperViewHolder<MainFeature> {
    SuperTextView tagTextView;
    TextView entranceTextView;
    ImageView entranceImageView;
    ImageView operationImageView;

    /**
     * Inflates bac_item_home_entrance and looks up the four views once, so updateItem can reuse
     * them each time the holder is rebound.
     */
    public HomeEntranceHolder(ViewGroup parent) {
        super(parent, R.layout.bac_item_home_entrance);
        this.tagTextView = itemView.findViewById(R.id.tagTextView);
        this.entranceTextView = itemView.findViewById(R.id.entranceTextView);
        this.entranceImageView = itemView.findViewById(R.id.entranceImageView);
        this.operationImageView = itemView.findViewById(R.id.operationImageView);
    }

    @Override
    public void updateItem(MainFeature item) {

        Context context = itemView.getContext();


        // Only positive ids carry real feature data; the special ids handled in the switch below
        // set their own views.
        if (item.id > 0) {
            entranceTextView.setText(item.feature);
            // Cancels any Glide load still pending from an earlier item bound to this recycled
            // holder, so its image cannot overwrite the placeholder set next.
            Glide.with(context).clear(entranceImageView);
            entranceImageView.setImageResource(R.drawable.vector_token_placeholder);
            String iconUrl = item.getIconUrl();
            // The icon path is relative and is appended to the resource base URL; with an empty
            // path the placeholder drawable stays.
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(context)
                        .load(ServerUrls.getResourceUrl() + iconUrl)
                        .placeholder(ContextCompat.getDrawable(context,R.drawable.bac_ic_quick_func_default))
                        .into(entranceImageView);
            }
            // Editable tiles show the edit icon and always hide the tag; other tiles hide and
            // clear the edit icon and show the tag only when it is non-empty.
            if (item.isEditable()) {
                tagTextView.setVisibility(View.GONE);
                operationImageView.setVisibility(View.VISIBLE);
                operationImageView.setImageResource(item.getEditIconRes());
            } else {
                operationImageView.setVisibility(View.GONE);
                operationImageView.setImageDrawable(null);
                if (TextUtils.isEmpty(item.tag)) {
                    tagTextView.setVisibility(View.GONE);
                } else {
                    tagTextView.setText(item.tag);
                    tagTextView.setVisibility(View.VISIBLE);
                }
            }

        }


        // For example, id 5 falls through to default and gets a feature click handler, while id 0
        // becomes the tile that opens the edit page.
        switch (item.id) {
            case -2: {
                // The add tile is shown only on the edit page, where a tap turns edit mode on.
                itemView.setOnClickListener(view -> ((CheckBox) ((Activity) context).findViewById(R.id.editCheckBox)).setChecked(true));
                operationImageView.setVisibility(View.GONE);
                entranceImageView.setImageResource(R.drawable.ic_home_product_add);
                break;
            }
            case 0: {
                // The tag is reset here because a recycled holder may still show the tag of a
                // feature it was bound to earlier.
                tagTextView.setText(null);
                tagTextView.setVisibility(View.GONE);
                entranceImageView.setImageResource(R.drawable.ic_product_more);
                itemView.setOnClickListener(view -> EditEntranceActivity.start(ShenCeUtils.TrackPage.HOME_PAGE, itemView.getContext()));
                break;
            }
            case -1: {
                // A blank tile drops its listener, text and image, so a recycled holder neither
                // shows nor reacts to the previous item.
                itemView.setOnClickListener(null);
                entranceTextView.setText("");
                entranceImageView.setImageBitmap(null);
                break;
            }
            default: {
                // Passes false for the login flag, so taps from this holder never redirect to
                // login first.
                initItemClickListener(item, new FeatureClickConsumer(item, false, context));
                break;
            }
        }

    }

    @NonNull
    private ShenCeUtils.TrackPage getFromPage() {
        // Returns HOME_PAGE unless the top activity is exactly EditEntranceActivity; the class
        // comparison is exact, so a subclass also counts as the home page.
        return isInHomePage() ? ShenCeUtils.TrackPage.HOME_PAGE : ShenCeUtils.TrackPage.QUICK_ENTRY_PAGE;
    }

    private boolean isInHomePage() {
        final Activity top = ActivityStackHelper.getInstance().getTopActivity();
        return top.getClass() != EditEntranceActivity.class;
    }

    private void initItemClickListener(MainFeature item, Consumer<View> c) {
        // In edit mode a tap is forwarded to the operation icon's own click handler, and only when
        // the item is clickable. Outside edit mode the consumer runs with itemView and then the
        // click is reported; a null consumer makes the tap do nothing.
        itemView.setOnClickListener(view -> {
            if (item.isEditMode()) {
                if (item.isClickable())
                    operationImageView.callOnClick();
            } else {
                if (null == c) {
                    return;
                }
                c.accept(itemView);
                updateFun(item);
            }
        });
    }

    private void initPrivateBank(MainFeature item, Context context, int bankCategory) {
        // Binds the bank category into a PrivateBankClickConsumer, so the tap goes through
        // onPrivateBankClick.
        initItemClickListener(item, new PrivateBankClickConsumer(context, bankCategory));
    }

    private Disposable mGetBuyCoinQuicklyH5UrlDisposable;

    public static void onPrivateBankClick(Context context, int bankCategory, View view) {
        // Login is checked at tap time. A logged-in account whose open_asset_product is 0 sees the
        // risk warning first. Logged-out users and accounts with any other value go straight to
        // the private bank page.
        if (AccountManager.getInstance().isLogin()) {
            if (AccountManager.getInstance().getAccount().getOpen_asset_product() == 0) {
                Router.getFundService().startRiskWarning(context);
            } else {
                Router.getFundService().startPrivateBank(context, bankCategory);
            }
        } else {
            Router.getFundService().startPrivateBank(context, bankCategory);
        }
    }

    public static void onFeatureItemClick(MainFeature item, boolean isLogin, Context context, View view) {
        // link_type 1 opens an in-app web page; every other type goes through
        // NewsUnreadManager.checkUrlAndGo with the raw link.
        if (item.link_type == 1) {
            if (isLogin && !AccountManager.getInstance().isLogin()) {//未登录跳转登录页
                Router.getAccountService().startLogin(context);
            } else {//h5页面跳转
                // The handler is keyed by this class's name, which is the same key passed to
                // startActivity below. When the page invokes appPushPersonalPostAction with a
                // string, the string is forwarded to ActivityRouter.onH5JumpAppPage with HOME_PAGE
                // as the source.
                JSBridgeWebActivity.registerHandler(HomeEntranceHolder.class.getName(), "appPushPersonalPostAction", (s, callBackFunction) -> {
                    ActivityRouter.onH5JumpAppPage(context, s, ShenCeUtils.TrackPage.HOME_PAGE);
                });
                // Swaps any "/zh/", "/en/" or "/ko/" segment for the current cookie language. For
                // example, with language "ko" every "/en/" in the link becomes "/ko/"; links with
                // none of these segments are left unchanged.
                String language = "/" + LanguageUtils.getLangForCookie2() + "/";
                String link_android = item.link_android;
                link_android = link_android.replace("/zh/", language);
                link_android = link_android.replace("/en/", language);
                link_android = link_android.replace("/ko/", language);
                JSBridgeWebActivity.startActivity(context, link_android, "", HomeEntranceHolder.class.getName(), false);
            }
        } else {//其他页面跳转
            NewsUnreadManager.INSTANCE.checkUrlAndGo(context, item.link_android);
        }
    }

    public static void updateFun(MainFeature item) {
        // Sends a GET to /api/v1/pu with the command, the feature id and type 3; the response body
        // is not used.
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "click/search");
        map.put("favouriteItem", item.id);
        map.put("type", 3);
        String cookie = "33029";
        RxHttp.getCommon("/api/v1/pu", map, cookie).subscribe(s -> {

        });
    }

}
