/*
 * Flattens a list of plain items and expandable group items into RecyclerView positions for a
 * multi-type adapter. getItemCount walks mDatas and rebuilds two lookup tables: mIndexMap maps
 * every group row and child row to an ExpandGroupIndexEntity, and mDataIndexMap maps every plain
 * row to its mDatas index. getItemViewType and onBindViewHolder read those tables, so both rely on
 * getItemCount having run against the current data. Group rows and child rows go to the delegates
 * as entities, and plain rows go to them as their mDatas element. switchExpand flips a group's
 * expand flag and refreshes everything, so the next count rebuilds the tables with the new row
 * layout.
 */
package com.velbetix.trade.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.velbetix.lib.widget.expand.ExpandGroupIndexEntity;
import com.velbetix.lib.widget.expand.ExpandGroupItemEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MultiltemRecyclerExpandTradeBaseAdapter<G,C> extends MultiItemTypeAdapter<Object> {
    protected static final int VIEW_TYPE_ITEM_TIME = 10000;

    protected static final int VIEW_TYPE_ITEM_CONTENT = 10001;

    protected static final int VIEW_TYPE_ITEM_ARROW = 10002;


    /**
     * Number of plain, non-group rows found by the last getItemCount pass; it is reset to 0 at the
     * start of each pass.
     */
    int topIndex = 0;
    /**
     * 缓存每个View与其对应的Group数据类
     * <p>
     * 由于我们Group与Chid是一一对应的
     * Group有几个child,就存几个集合元素
     */
    protected SparseArray<ExpandGroupIndexEntity> mIndexMap = new SparseArray<>();
    /**
     * 临时缓存 一个索引中 例如：时间，实时，策略还有里面的小视图一起为一组
     */
    protected SparseArray<ExpandGroupIndexEntity> mIndexMapTemp = new SparseArray<>();
    /**
     * 非Group条目的列表位置与mDatas下标的对应关系
     */
    private SparseIntArray mDataIndexMap = new SparseIntArray();

    public MultiltemRecyclerExpandTradeBaseAdapter(Context context, List<Object> datas) {
        super(context, datas);
    }

    /**
     * 根据当前位置与缓存盒对应的需要展示的item类
     */
    public ExpandGroupIndexEntity getGroupEntity(int position) {

        // Reuses an entity cached in mIndexMapTemp for this position. Otherwise a new entity is
        // created and also stored in mIndexMap, where getItemCount then puts the same object
        // again.
        ExpandGroupIndexEntity entity = mIndexMapTemp.get(position);

        if (entity == null) {
            entity = new ExpandGroupIndexEntity();
            mIndexMap.put(position, entity);
        }

        return entity;
    }

    public ExpandGroupIndexEntity getIndexEntity(int position) {

        return mIndexMap.get(position);

    }


    /**
     * Besides counting, rebuilds mIndexMap and mDataIndexMap from scratch on every call; with null
     * or empty mDatas it returns 0 before touching them. Example: [plain P, group G with 5
     * children, expanded] gives P at 0, G at 1 and children at 2..6 with child indices 0..4, so
     * the result is 7.
     */
    @Override
    public int getItemCount() {
        if (mDatas == null || mDatas.isEmpty()) {
            return 0;
        }

        mIndexMap.clear();
        mDataIndexMap.clear();
        topIndex = 0;
        int totalCount = 0;
        int size = mDatas.size();
        for (int index = 0; index < size; index++) {
            if (mDatas.get(index) instanceof ExpandGroupItemEntity) {
                ExpandGroupItemEntity groupEntity = (ExpandGroupItemEntity) mDatas.get(index);
                //当前Item的类数据（由自己定义）
                ExpandGroupIndexEntity mGroupEntity = getGroupEntity(totalCount);
                // The group row itself gets child index -1, while its child rows below get 0-based
                // indices.
                mGroupEntity.setContext(index, -1, groupEntity);
                //存储以列表为单位的主Group所在位置
                mIndexMap.put(totalCount, mGroupEntity);
                int firstChild = totalCount + 1;
                /*
                 *当前group的数据需要展开时，totalCount（总数量）加上子item
                 */
                //判断是全部展开的标准
                boolean mExpandAllExpand = groupEntity.isExpand();

                // In this branch the size of the child list is ignored, so only two child rows
                // follow the group. Example: G at position 1 gives totalCount 4 and child rows 2
                // and 3 with child indices 0 and 1.
                if (groupEntity.hasExpand() && !mExpandAllExpand) {
                    //收起时连同Group共占三个位置：时间 倍数 全部平仓
                    totalCount = totalCount + 3;
                } else {
                    //增加childList的数量
                    totalCount = firstChild + groupEntity.getChildList().size();
                }
                /*
                 *通过循环把所有子item的ExpandGroupChidItem以独属的id缓存
                 */
                for (int childIndex = firstChild; childIndex < totalCount; childIndex++) {
                    ExpandGroupIndexEntity mGroupChildEntity = getGroupEntity(childIndex);
                    mGroupChildEntity.setContext(index, childIndex - firstChild, groupEntity);
                    mIndexMap.put(childIndex, mGroupChildEntity);
                }

            } else {
                // Non-group entries get no map entry, so they are bound from mDatas at the index
                // recorded for their adapter position.
                mDataIndexMap.put(totalCount, index);
                topIndex++;
                totalCount++;
            }
        }

        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {

        ExpandGroupIndexEntity indexEntity = getIndexEntity(position);

        // A null entity marks a plain data row, whose view type comes from its mDatas entry.
        if (indexEntity == null)
            return mItemViewDelegateManager.getItemViewType(mDatas.get(mDataIndexMap.get(position)), position);

        return mItemViewDelegateManager.getItemViewType(indexEntity, position);

    }

    /**
     * Returns the adapter position as is; no offset is applied for group or plain rows.
     */
    public int getPositionIndex(int position) {
        return position;
    }

    /**
     * The position must belong to a group row or child row, because plain rows have no mIndexMap
     * entry and their lookup yields null. The expand flag of the item returned by getmItem is
     * flipped, and notifyDataSetChanged leads to a recount with the new row layout.
     */
    public void switchExpand(int position) {
        ExpandGroupItemEntity mItem = mIndexMap.get(position).getmItem();
        mItem.setExpand(!mItem.isExpand());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the same routing as getItemViewType: entity rows are bound with their
        // ExpandGroupIndexEntity, and plain rows with the mDatas element recorded in
        // mDataIndexMap.
        ExpandGroupIndexEntity indexEntity = getIndexEntity(position);
        if (indexEntity != null) {
            convert(holder, indexEntity);
        } else {
            convert(holder, mDatas.get(mDataIndexMap.get(position)));
        }

    }


}
