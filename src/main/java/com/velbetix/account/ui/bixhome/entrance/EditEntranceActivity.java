/*
 * Lets the user view and rearrange shortcut entries. One draggable list holds the user's own
 * entries. Four more lists show every available entry, split by feature_type 0 to 3. Two requests
 * fill these lists, and their state fields together decide what the shared StatefulLayout shows.
 * Checking editCheckBox enters edit mode, where holders from the static factory methods move
 * entries between lists. Unchecking it sends the ordered ids to the server; only on success does
 * it return to normal mode and post an AccountEventMsg, which this activity also receives and
 * answers by reloading the user list.
 */
package com.velbetix.account.ui.bixhome.entrance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetix.account.R;
import com.velbetix.account.ui.login.LoginActivity;
import com.velbetix.lib.base.RxBaseActivity;
import com.velbetix.lib.common.utils.FunctionSwitchManager;
import com.velbetix.lib.common.utils.GsonUtils;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;
import com.velbetix.lib.data.HomeEntranceService;
import com.velbetix.lib.data.MainFeature;
import com.velbetix.lib.eventbus.AccountEventMsg;
import com.velbetix.lib.model.EmptyBean;
import com.velbetix.lib.network.rx.ErrorUtils;
import com.velbetix.lib.network.rx.RxHttp;
import com.velbetix.lib.utils.HomeEntranceUtils;
import com.velbetix.lib.utils.LanguageUtils;
import com.velbetix.lib.utils.ShenCeUtils;
import com.velbetix.lib.widget.view.StatefulLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Silences the lint warning for the Disposable that each subscribe call below returns and the code
 * ignores.
 */
@SuppressLint("CheckResult")
public class EditEntranceActivity extends RxBaseActivity {

    private SuperRecyclerView userServiceRecyclerView;

    private SuperRecyclerView tradeServiceRecyclerView;
    private SuperRecyclerView toolServiceRecyclerView;
    private SuperRecyclerView financeServiceRecyclerView;
    private SuperRecyclerView otherServiceRecyclerView;

    private TextView editTitleTextView;
    private TextView normalTitleTextView;
    private TextView cancelEditTextView;
    private TextView operationTextView;
    private ImageView backImageView;
    private CheckBox editCheckBox;

    private StatefulLayout statefulLayout;

    // 0: loading, 1: success, -1: failure
    private int userServiceState;
    /**
     * Each request's handlers read the other request's state, so the layout shows success only
     * once both are 1, and a retry reruns only the request that failed.
     */
    private int allServiceState;

    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

    /**
     * Snapshot of the user list taken on entering edit mode; the cancel button restores it.
     */
    private final List<MainFeature> userFeatures = new ArrayList<>();
    /**
     * Every available entry, in server order; the four category lists are rebuilt from it.
     */
    private final List<MainFeature> allFeatures = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.bac_activity_edit_entrance;
    }

    @Override
    public void initToolBar() {
        setLightStutasBarStyle();
    }

    @Override
    public void initData() {
        // The two requests run independently; whichever finishes second settles the
        // StatefulLayout.
        requestUserService();
        requestAllService();
    }

    @Override
    public void bindView() {
        editCheckBox = v(R.id.editCheckBox);
        backImageView = v(R.id.backImageView);
        editTitleTextView = v(R.id.editTitleTextView);
        normalTitleTextView = v(R.id.normalTitleTextView);
        cancelEditTextView = v(R.id.cancelEditTextView);
        operationTextView = v(R.id.operationTextView);

        statefulLayout = v(R.id.statefulLayout);

        userServiceRecyclerView = v(R.id.userServiceRecyclerView);

        tradeServiceRecyclerView = v(R.id.tradeServiceRecyclerView);
        toolServiceRecyclerView = v(R.id.toolServiceRecyclerView);
        financeServiceRecyclerView = v(R.id.financeServiceRecyclerView);
        otherServiceRecyclerView = v(R.id.otherServiceRecyclerView);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        userServiceRecyclerView.initView(new EditEntranceAdapterFunction(this));

        initAllFeatureList(tradeServiceRecyclerView);
        initAllFeatureList(toolServiceRecyclerView);
        initAllFeatureList(financeServiceRecyclerView);
        initAllFeatureList(otherServiceRecyclerView);

        // Runs on every toggle of editCheckBox; the checked value alone chooses between entering
        // edit mode and saving.
        mCheckedChangeListener = (buttonView, isChecked) -> {
            editCheckBox.setEnabled(false);
            // Blocks a second toggle for one second, so the box cannot flip again before the save
            // request is sent.
            editCheckBox.postDelayed(() -> editCheckBox.setEnabled(true), 1000L);
            if (!isLogin()) {
                // Reverts the toggle, so a logged-out user never reaches edit mode.
                buttonView.setChecked(!isChecked);
                LoginActivity.start(mContext);
                return;
            }

            if (isChecked) {
                // 编辑状态
                editCheckBox.setText(R.string.row_record_done);
                // Drops the trailing id -2 entry so it is neither dragged nor counted while
                // editing.
                removeLastPlusFeature();

                editTitleTextView.setVisibility(View.VISIBLE);
                cancelEditTextView.setVisibility(View.VISIBLE);
                operationTextView.setVisibility(View.VISIBLE);

                backImageView.setVisibility(View.GONE);
                normalTitleTextView.setVisibility(View.GONE);

                List<MainFeature> list = userServiceRecyclerView.getList();
                userFeatures.clear();
                userFeatures.addAll(list);

                // Marks every entry already in the user list with edit status 1 and added flag 1
                // before the category lists are rebuilt.
                for (MainFeature feature : allFeatures) {
                    if (list.contains(feature)) {
                        feature.setEditStatus(1, 1);
                    }
                }
                refreshAllFeatureList(allFeatures);
                // isChecked is true in this branch, so the user list gets status -1 and the
                // category lists get 1.
                refreshFeatureStatus(userServiceRecyclerView, isChecked ? -1 : 0);
                refreshAllServiceList(isChecked ? 1 : 0);

            } else {
                // 完成
                Map<String, Object> params = new HashMap<>();
                params.put("display_device", 1);
                // Arrays.toString formats the ids as text; for ids 5 and 7 the value is "[5, 7]".
                params.put("feature_id_sort", Arrays.toString(getSortedFeatureIds()));
                params.put("lang", LanguageUtils.getLanguageFlag());

                RxHttp.v1Public("appInfo/setFeatures", params).map(jsonObject -> GsonUtils.getGson().fromJson(jsonObject, EmptyBean.class))
                        .filter(emptyBean -> {
                            // A response that fails ErrorUtils reverts the box to checked and is
                            // dropped by the filter, so the screen stays in edit mode.
                            boolean success = ErrorUtils.filterError(emptyBean);
                            if (!success) {
                                checkBack();
                            }
                            return success;
                        })
                        .subscribe(emptyBean -> {
                            editCheckBox.setText(R.string.with_address_edit);
                            addLastPlusFeature();

                            editTitleTextView.setVisibility(View.GONE);
                            cancelEditTextView.setVisibility(View.GONE);
                            operationTextView.setVisibility(View.GONE);

                            backImageView.setVisibility(View.VISIBLE);
                            normalTitleTextView.setVisibility(View.VISIBLE);

                            for (MainFeature feature : allFeatures) {
                                // Clears every added flag so no entry in the category lists still
                                // shows as added after leaving edit mode.
                                feature.is_added = 0;
                            }
                            refreshAllFeatureList(allFeatures);

                            // Also reaches onAccountChangedEvent on this screen, which reloads the
                            // user list from the server.
                            EventBus.getDefault().post(new AccountEventMsg());

                            // isChecked is false here, so both calls apply status 0.
                            refreshFeatureStatus(userServiceRecyclerView, isChecked ? -1 : 0);
                            refreshAllServiceList(isChecked ? 1 : 0);
                        }, throwable -> {
                            // A failed request puts the box back to checked without running the
                            // listener again.
                            checkBack();
                            ErrorUtils.onFailure(throwable);
                        });
            }
        };

        editCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);

        // Restores the category lists from allFeatures and the user list from the snapshot, then
        // flips the box; the flip runs the listener, so leaving edit mode this way still sends the
        // restored order to the server.
        cancelEditTextView.setOnClickListener(v -> {
            refreshAllFeatureList(allFeatures);
            userServiceRecyclerView.initData(userFeatures);
            editCheckBox.setChecked(!editCheckBox.isChecked());
        });

        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Entries with is_fixed other than 0 get no movement flags, so they cannot be
                // picked up; swiping is off for every entry.
                int fromPos = viewHolder.getAdapterPosition();
                List<MainFeature> list = userServiceRecyclerView.getList();
                MainFeature feature = list.get(fromPos);
                if (feature.is_fixed == 0) {
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    return makeMovementFlags(dragFlags, 0);
                }
                return makeMovementFlags(0, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                List<MainFeature> list = userServiceRecyclerView.getList();
                int toPos = target.getAdapterPosition();
                boolean isFixed = false;
                // Refuses to let a dragged entry take the place of a fixed one; a target past the
                // list's end is treated as not fixed.
                if (list != null && toPos < list.size()) {
                    MainFeature feature = list.get(toPos);
                    isFixed = feature.is_fixed == 1;
                }
                if (isFixed) {
                    return false;
                }

                // The data list is swapped at the same two positions so the saved order matches
                // the order on screen.
                recyclerView.getAdapter().notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());

                //同时修改数据源，按照recyclerView显示的顺序更改
                Collections.swap(list, source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

        });
        helper.attachToRecyclerView(userServiceRecyclerView);
    }

    /**
     * Detaching the listener while flipping the box keeps the flip from sending another request or
     * changing the layout again.
     */
    private void checkBack() {
        editCheckBox.setOnCheckedChangeListener(null);
        editCheckBox.setChecked(!editCheckBox.isChecked());
        editCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangedEvent(AccountEventMsg msg) {
        // Fires on any AccountEventMsg, including the one this screen posts after a save.
        requestUserService();
    }

    private void refreshAllServiceList(int editStatus) {
        refreshFeatureStatus(tradeServiceRecyclerView, editStatus);
        refreshFeatureStatus(toolServiceRecyclerView, editStatus);
        refreshFeatureStatus(financeServiceRecyclerView, editStatus);
        refreshFeatureStatus(otherServiceRecyclerView, editStatus);
    }

    /**
     * Reapplies the given edit status to each entry and keeps its own is_added flag; entries with
     * id 0 or less, such as the id -2 entry, are skipped.
     */
    private void refreshFeatureStatus(SuperRecyclerView superRecyclerView, int editStatus) {
        List<MainFeature> list = superRecyclerView.getList();
        for (int i = 0; i < list.size(); i++) {
            MainFeature feature = list.get(i);
            if (feature.id <= 0) {
                continue;
            }
            feature.setEditStatus(editStatus, feature.is_added);
        }
        superRecyclerView.notifyDataSetChanged();
    }

    private void refreshAllFeatureList(List<MainFeature> list) {
        List<MainFeature> features;

        // feature_type 0 to 3 fill the trade, tool, finance and other lists in that order; an
        // entry with any other type appears in none of them.
        features = filterByType(list, 0);
        tradeServiceRecyclerView.initData(features);

        features = filterByType(list, 1);
        toolServiceRecyclerView.initData(features);

        features = filterByType(list, 2);
        financeServiceRecyclerView.initData(features);

        features = filterByType(list, 3);
        if (features != null) {
            //IM 入口仅在功能开关打开时显示
            List<MainFeature> filtFeatures = new ArrayList<>();
            for (int i = 0, size = features.size(); i < size; i++) {
                if (9 == features.get(i).id) {
                    if (FunctionSwitchManager.Companion.getInstance().isIMWebFunctionOpen()) {
                        filtFeatures.add(features.get(i));
                    }
                } else {
                    filtFeatures.add(features.get(i));
                }
            }
            otherServiceRecyclerView.initData(filtFeatures);
        }else {
            otherServiceRecyclerView.initData(features);
        }
    }

    /**
     * Appends the id -2 entry only when it is not already last; an empty list gets none.
     */
    private void addLastPlusFeature() {
        List<MainFeature> list = userServiceRecyclerView.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        MainFeature lastFeature = list.get(list.size() - 1);
        if (lastFeature.id != -2) {
            list.add(new MainFeature(-2));
            userServiceRecyclerView.notifyDataSetChanged();
        }
    }

    private void removeLastPlusFeature() {
        List<MainFeature> list = userServiceRecyclerView.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        MainFeature lastFeature = list.get(list.size() - 1);
        if (lastFeature.id == -2) {
            list.remove(lastFeature);
            userServiceRecyclerView.notifyDataSetChanged();
        }
    }

    private void initAllFeatureList(SuperRecyclerView superRecyclerView) {
        superRecyclerView.initView(new EditEntranceRecyclerFunction(this, superRecyclerView));
    }

    /**
     * Returns a new list in input order; an empty input gives an empty list.
     */
    public static List<MainFeature> filterByType(List<MainFeature> list, int featureType) {
        List<MainFeature> matching = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MainFeature feature = list.get(i);
            if (feature.feature_type == featureType) {
                matching.add(feature);
            }
        }
        return matching;
    }

    private void requestAllService() {
        allServiceState = 0;
        statefulLayout.onLoading();
        // Argument 0 loads every available entry and argument 1 loads the user's own list.
        HomeEntranceService.getFeatures(0)
                .subscribe(mainFeatureEntranceBeans -> {
                    allServiceState = 1;
                    if (userServiceState == 1) {
                        statefulLayout.onSuccess();
                    }
                    if (userServiceState == -1) {
                        // The user request failed first and left the layout loading, so the
                        // failure view is shown here with a retry of that request only.
                        statefulLayout.onFailure(this::requestUserService);
                    }

                    // The result of intersectLocal is both kept in allFeatures and used to fill
                    // the category lists.
                    List<MainFeature> features = HomeEntranceUtils.intersectLocal(mainFeatureEntranceBeans);

                    allFeatures.clear();
                    allFeatures.addAll(features);

                    refreshAllFeatureList(features);
                }, throwable -> {
                    allServiceState = -1;

                    if (userServiceState == 1) {
                        statefulLayout.onFailure(this::requestAllService);
                    }

                    if (userServiceState == -1) {
                        // Both requests failed, so the retry reruns both.
                        statefulLayout.onFailure(() -> {
                            requestUserService();
                            requestAllService();
                        });
                    }
                });
    }

    private void requestUserService() {
        userServiceState = 0;

        statefulLayout.onLoading();
        HomeEntranceService.getFeatures(1)
                .subscribe(mainFeatures -> {
                    userServiceState = 1;
                    if (allServiceState == 1) {
                        statefulLayout.onSuccess();
                    }

                    if (allServiceState == -1) {
                        statefulLayout.onFailure(this::requestAllService);
                    }
                    // Appends the id -2 entry at the end of the loaded list; tapping it enters
                    // edit mode.
                    mainFeatures.add(new MainFeature(-2));
                    userServiceRecyclerView.initData(mainFeatures);
                }, throwable -> {
                    userServiceState = -1;
                    if (allServiceState == 1) {
                        statefulLayout.onFailure(this::requestUserService);
                    }

                    if (allServiceState == -1) {
                        statefulLayout.onFailure(() -> {
                            requestUserService();
                            requestAllService();
                        });
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        ShenCeUtils.trackPageShow(mTrackFromPage, mTrackPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        ShenCeUtils.trackPageClose(mTrackPage);
    }

    @Override
    public ShenCeUtils.TrackPage getTrackPage() {
        return ShenCeUtils.TrackPage.QUICK_ENTRY_PAGE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime of the activity, so account events arrive even while
        // it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, but it reads the activity's private fields through the passed instance, which Java
     * allows within the same class.
     */
    public static SuperViewHolder createAllFeatureHolder(EditEntranceActivity context, SuperRecyclerView superRecyclerView, ViewGroup viewGroup) {
        HomeEntranceHolder holder = new HomeEntranceHolder(viewGroup);
        holder.operationImageView.setOnClickListener(v -> {
            List<MainFeature> userList = context.userServiceRecyclerView.getList();
            // Nine or more entries in the user list block any further add.
            if (userList != null && userList.size() >= 9) {
                context.toastShort(R.string.max_service_count);
                return;
            }

            List<MainFeature> list = superRecyclerView.getList();
            int position = holder.getAdapterPosition();
            if ((list != null && position < list.size())) {
                MainFeature feature = list.get(position);
                if (feature != null) {
                    feature.setEditStatus(1, 1);
                    superRecyclerView.notifyDataSetChanged();

                    // A clone with status -1 and added flag 0 goes into the user list; the
                    // original stays in its category list, marked added.
                    MainFeature userFeature = feature.clone();
                    userFeature.setEditStatus(-1, 0);
                    context.userServiceRecyclerView.getList().add(userFeature);
                    context.userServiceRecyclerView.notifyDataSetChanged();
                }
            }

        });
        return holder;
    }

    public static SuperViewHolder createUserFeatureHolder(EditEntranceActivity context, ViewGroup viewGroup) {
        HomeEntranceHolder holder = new HomeEntranceHolder(viewGroup);
        holder.operationImageView.setOnClickListener(view -> {
            List<MainFeature> list = context.userServiceRecyclerView.getList();
            // Removes by adapter position, then rechecks every entry in allFeatures: those still
            // in the user list get is_added 1, and all others get status 1 with added flag 0.
            list.remove(holder.getAdapterPosition());

            context.userServiceRecyclerView.notifyDataSetChanged();
            for (MainFeature feature : context.allFeatures) {
                if (list.contains(feature)) {
                    feature.is_added = 1;
                } else {
                    feature.setEditStatus(1, 0);
                }
            }

            // Reapplies status 1 to all four category lists with the flags just set.
            context.refreshAllServiceList(1);
        });

        holder.itemView.setOnClickListener(v -> {
            MainFeature mainFeature = context.userServiceRecyclerView.<MainFeature>getList().get(holder.getAdapterPosition());
            // Only the id -2 entry reacts to a tap; checking the box runs the listener, which
            // enters edit mode.
            if (mainFeature.id == -2) {
                context.editCheckBox.setChecked(true);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // In edit mode a long press is not consumed; otherwise it enters edit mode.
            if (context.editCheckBox.isChecked()) {
                return false;
            }

            context.editCheckBox.setChecked(true);
            return true;
        });
        return holder;
    }

    public int[] getSortedFeatureIds() {
        List<MainFeature> list = userServiceRecyclerView.getList();

        List<Integer> featureIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MainFeature feature = list.get(i);
            // Fixed entries and entries with id 0 or less are left out; for fixed 3, then 5, 7 and
            // -2, the result is [5, 7].
            if (feature.is_fixed == 0 && feature.id > 0) {
                featureIds.add(feature.id);
            }
        }
        int[] result = new int[featureIds.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = featureIds.get(i);
        }
        return result;
    }

    public static void start(ShenCeUtils.TrackPage mTrackFromPage, Context mContext) {
        Intent intent = new Intent(mContext, EditEntranceActivity.class);
        // The track page is passed under the extra key "intent_track_from_page".
        intent.putExtra("intent_track_from_page", mTrackFromPage);
        mContext.startActivity(intent);
    }

}
