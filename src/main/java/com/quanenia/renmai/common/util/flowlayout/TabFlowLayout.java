/*
 * A tag cloud built from a TagAdapter that tracks which tags are selected, as positions.
 * setAdapter registers changeAdapter with the adapter, so each data change rebuilds every tag view
 * from scratch and re-applies the adapter's pre-checked positions. Each tag's click goes to
 * doSelect, which updates the selection set and the view's state together, then reports a copy of
 * the set. The selection set and the child order share one rule: child index equals data position.
 * Single-select lookups depend on that rule.
 */
package com.quanenia.renmai.common.util.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.Set;
import java.util.TreeSet;

/**
 * 可选择的流式标签布局。点击标签切换选中状态，最多选 maxSelectCount 个（小于 1 表示不限）；
 * 最多选 1 个时，点击另一个标签会把选中移过去。选中的标签 View 处于 selected（Checkable 的还有 checked）状态。
 * OnTagClickListener 返回 true 时本次点击不切换选中。只有用户点击改变选中时才回调 OnSelectListener。
 */
public class TabFlowLayout extends FlowLayout {

    /**
     * Receives a fresh copy of the sorted positions, so the listener may keep or change it without
     * touching the layout's state.
     */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /**
         * @param isSelect 点击前该标签是否已选中
         * @return true 拦截本次点击，不切换选中状态
         */
        boolean onTagClick(View view, int position, FlowLayout parent, boolean isSelect);
    }

    /**
     * Raw type because the layout never uses the item type itself; it only hands items back to the
     * adapter's getView.
     */
    private TagAdapter mTagAdapter;
    /**
     * Values of 0 or below mean no limit, because doSelect only enforces a cap when this is
     * positive.
     */
    private int mSelectedMax = -1;
    /**
     * A TreeSet keeps positions in ascending order, so getSelectedList and onSelected report them
     * sorted, e.g. taps on 4 then 1 give {1, 4}.
     */
    private final Set<Integer> mSelectedView = new TreeSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TabFlowLayout(Context context) {
        super(context);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    /**
     * Replaces any earlier callback on the adapter and builds the views at once, so tags appear
     * without a separate notify call.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    /**
     * Returns a copy, so callers cannot alter the selection without going through the views.
     */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Clearing both the views and the set keeps child index and position in step; any user
        // selection is dropped and only the pre-checked positions come back.
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        // Views are added in position order, so getChildAt(i) is the tag for position i; doSelect
        // relies on this. Pre-checked positions beyond getCount() are simply never matched.
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
                setChildChecked(tagView, true);
            }
            // Copied into a final local so each click lambda keeps its own position.
            final int position = i;
            tagView.setOnClickListener(v -> doSelect(v, position));
        }
    }

    /**
     * isSelect is read before any change, so the click listener sees the state from before the
     * tap.
     */
    private void doSelect(View tagView, int position) {
        boolean isSelect = mSelectedView.contains(position);
        if (mOnTagClickListener != null && mOnTagClickListener.onTagClick(tagView, position, this, isSelect)) {
            // 复选框类标签点击时会自己切换，这里恢复原状态
            setChildChecked(tagView, isSelect);
            return;
        }
        // Chooses one of four outcomes: unselect a selected tag; in single-select mode move the
        // selection; refuse when the cap is reached; otherwise add. Only the first, second and
        // fourth fall through to notify the listener.
        if (isSelect) {
            mSelectedView.remove(position);
            setChildChecked(tagView, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            // Works only when the set holds exactly one entry. For example, with {2} selected,
            // tapping 5 unchecks child 2 and leaves {5}.
            int previous = mSelectedView.iterator().next();
            setChildChecked(getChildAt(previous), false);
            mSelectedView.clear();
            mSelectedView.add(position);
            setChildChecked(tagView, true);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            // Forces the tag back to unchecked, for Checkable tags that toggled themselves on the
            // tap, and returns so the listener is not called. With a cap of 3 and {0,1,2}
            // selected, tapping 4 changes nothing.
            setChildChecked(tagView, false);
            return;
        } else {
            mSelectedView.add(position);
            setChildChecked(tagView, true);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new TreeSet<>(mSelectedView));
        }
    }

    /**
     * Sets both selected and, for Checkable views, checked, so selectors keyed on either state
     * follow the selection.
     */
    private static void setChildChecked(View view, boolean checked) {
        view.setSelected(checked);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }
}
