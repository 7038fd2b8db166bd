/*
 * Supplies the tag data and the pre-selected positions to a TabFlowLayout. TabFlowLayout binds
 * itself through the package-private setOnDataChangedListener and reads getPreCheckedList during
 * each rebuild. setSelectedList replaces the pre-selection and triggers that rebuild. Subclasses
 * only build one view per item.
 */
package com.quanenia.renmai.common.util.flowlayout;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TabFlowLayout 的数据适配器：每个数据项生成一个标签 View。
 * setSelectedList 设置预选位置并让已绑定的 TabFlowLayout 重建标签，不触发 onSelected。
 */
public abstract class TagAdapter<T> {

    protected Context mContext;
    private final List<T> mTagDatas;
    /**
     * The adapter's own set is handed out by getPreCheckedList; TabFlowLayout only reads it.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    /**
     * Set by the bound TabFlowLayout. It stays null until the adapter is attached, so an earlier
     * setSelectedList only stores positions.
     */
    private Runnable mOnDataChangedListener;

    public TagAdapter(Context context, List<T> datas) {
        mContext = context;
        mTagDatas = datas;
    }

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Duplicates collapse in the set, e.g. (1, 1, 3) becomes {1, 3}; no arguments clears the
     * pre-selection.
     */
    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int pos : positions) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        // The set is cleared first, so a null argument leaves nothing pre-selected instead of
        // keeping the old set.
        mCheckedPosList.clear();
        if (positions != null) {
            mCheckedPosList.addAll(positions);
        }
        // Runs the layout's full rebuild, which discards any selection the user made and applies
        // only these positions.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.run();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /**
     * A null list counts as empty, so the layout builds no tags.
     */
    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
