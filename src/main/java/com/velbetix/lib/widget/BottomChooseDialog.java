/*
 * Bottom dialog listing choices that each have a name, an optional icon and an integer type,
 * marking those whose type equals the current type. show(Model, int) stores the model, sets or
 * hides the title, copies the model's list into the adapter and shows the dialog; tapping a row
 * dismisses the dialog and passes the tapped item to the model's callback. A tap on the root view
 * also dismisses, unless setCancel(false) removed that. Views and adapter are set up in
 * onCreate(), which the base class calls from its constructor.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velbetix.lib.R;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BottomChooseDialog<T extends BottomChooseDialog.IBean> extends BottomDialogBase {

    protected RecyclerView mRecyclerView;
    protected View rootView;
    /**
     * Assigned in onCreate() while the base constructor runs, before this class's field
     * initializers; giving this field or the view fields an initializer would overwrite what
     * onCreate() set.
     */
    BottomChooseDialog<T>.AccountAdapter mAccountAdapter;
    private Model mModel;
    private int mCurrentType;
    protected TextView tv_title;
    private boolean isPair = true;

    public BottomChooseDialog(Context context) {
        super(context);
    }

    public boolean isPair() {
        return isPair;
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.dialog_bottom_choose);
        mRecyclerView = findViewById(R.id.recycler_chose);
        tv_title = findViewById(R.id.tv_title);
        rootView = findViewById(R.id.rl_root_choose);
        // Tapping the root outside the inner content closes the dialog.
        rootView.setOnClickListener(view -> dismiss());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        List<T> list = new ArrayList<>();
        mAccountAdapter = new AccountAdapter(getContext(), R.layout.item_dialog_bottom_choose, list);
        mRecyclerView.setAdapter(mAccountAdapter);
        mAccountAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The dialog is dismissed first, so the callback runs with this dialog already
                // closing.
                dismiss();
                if (mModel != null) {
                    // position indexes the adapter list directly; this adapter has no header
                    // offset.
                    mModel.callback(mAccountAdapter.getDatas().get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // contentView was set by the setContentView call above, so it must run first.
        BottomDialogSlideDismissHelper.INSTANCE.enableSlideDismiss(this, contentView, findViewById(R.id.iv_dismiss));
    }

    @Override
    public void setCancel(boolean isCancel) {
        super.setCancel(isCancel);
        // Turning cancel off also drops the root tap listener; turning it back on does not restore
        // it.
        if (!isCancel) {
            rootView.setOnClickListener(null);
        }
    }

    /**
     * Set coin displayed in pair.
     *
     * @param pair coin displayed in pair
     */
    public void setPair(boolean pair) {
        isPair = pair;
    }

    public void show(Model model, int currentType) {
        mModel = model;
        // Rows whose getType equals this value are drawn selected with the check mark visible.
        mCurrentType = currentType;
        if (!TextUtils.isEmpty(model.name)) {
            tv_title.setText(model.name);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // model.getmList() must be non-null, since its items are copied with addAll.
        this.show(model.getmList());
    }

    private void show(List<T> list) {
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list object.
        mAccountAdapter.getDatas().clear();
        mAccountAdapter.getDatas().addAll(list);
        mAccountAdapter.notifyDataSetChanged();
        super.show();
    }

    public static class Model<T extends IBean> {
        String name;
        int type;
        List<T> mList;
        private BaseCallback<T> mCallback;

        public Model(String name) {
            this.name = name;
        }

        public Model(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public Model(String name, List<T> mList) {
            this.name = name;
            this.mList = mList;
        }

        public Model(List<T> mList) {
            this.mList = mList;
        }

        public void callback(IBean t) {
            if (mCallback != null) {
                // The item is cast unchecked to T; nothing happens when no callback is set.
                mCallback.callback((T) t);
            }
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public List<T> getmList() {
            return mList;
        }

        public void setCallback(BaseCallback<T> callback) {
            mCallback = callback;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setmList(List<T> mList) {
            this.mList = mList;
        }
    }

    public class AccountAdapter extends CommonAdapter<T> {
        public AccountAdapter(Context context, int layoutId, List list) {
            super(context, layoutId, list);
        }

        @Override
        public void convert(ViewHolder holder, T t, int position) {
            // Names containing "_" or "/" go through getAliasPair, all others through
            // getAliasSymbol.
            String aliasName = t.getName().contains("_") || t.getName().contains("/") ? AliasManager.getAliasPair(t.getName(), "") : AliasManager.getAliasSymbol(t.getName());
            // With isPair false the raw name is shown and the alias is ignored.
            String title = isPair ? aliasName : t.getName();
            holder.setText(R.id.tv_name, title);
            TextView tv_name = holder.getView(R.id.tv_name);
            // Rows are recycled, so the selected state is reset before it is set for this item.
            tv_name.setSelected(false);
            ImageView img_icon = holder.getView(R.id.img_icon);
            if (TextUtils.isEmpty(t.getIcon())) {
                img_icon.setVisibility(View.GONE);
            } else {
                img_icon.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(t.getIcon()).placeholder(mContext.getResources().getDrawable(R.drawable.vector_token_placeholder)).into(img_icon);
            }

            // Example: current type 3 marks every row of type 3; rows of other types stay
            // unmarked.
            if (mCurrentType == t.getType()) {
                tv_name.setSelected(true);
            }
            holder.setVisible(R.id.single_choice_item_checked, mCurrentType == t.getType());
        }
    }

    public interface IBean {
        String getIcon();

        int getType();

        String getName();
    }

    public static class BaseIBean implements IBean {

        private String title;
        private int type;

        public BaseIBean(String title, int type) {
            this.title = title;
            this.type = type;
        }

        @Override
        public String getIcon() {
            // No icon, so rows built from this class hide the icon view.
            return null;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public String getName() {
            return title;
        }
    }
}
