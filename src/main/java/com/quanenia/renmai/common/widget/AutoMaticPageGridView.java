/*
 * A paged icon grid: a ViewPager whose pages each hold rows × columns cells, plus a DotIndicator
 * below it. setAdapter computes the page count and installs a PagerAdapter that builds each page
 * on demand through createPage. The item adapter supplies cell views through getView. Page changes
 * move the highlighted dot. Cell clicks report global data positions.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.DensityUtils;

import java.util.List;

/**
 * 分页的图标宫格：每页 行数 × 列数 个格子，左右滑动翻页，下方圆点指示当前页。
 * 点击回调的 position 是数据的全局下标。
 */
public class AutoMaticPageGridView extends LinearLayout {

    public interface OnItemClickCallBack {
        void OnItemClicked(int position, View view);
    }

    /**
     * 宫格的数据适配器（CategoryAutoMaticPageAdapter、GiftAutoMaticPageAdapter 的基类）。
     */
    public abstract static class AutoMaticPageAdapter<T> {
        protected Context mContext;
        protected List<T> mDatas;

        public AutoMaticPageAdapter(Context context, List<T> datas) {
            mContext = context;
            mDatas = datas;
        }

        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        /**
         * The two sizes are multiplied into the page size, so an override changes both paging and
         * row layout.
         */
        public int getColumnCount() {
            return 5;
        }

        public int getRowCount() {
            return 2;
        }

        public abstract View getView(ViewGroup parent, int position, T item);

        /** 图标在上、文字在下的格子 */
        protected View createIconItem(int imageResId, CharSequence text) {
            // Stacks a 40dp icon above 12sp centred text, with 6dp vertical padding.
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = DensityUtils.dp2px(mContext, 6);
            item.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(mContext);
            icon.setImageResource(imageResId);
            int size = DensityUtils.dp2px(mContext, 40);
            item.addView(icon, new LayoutParams(size, size));
            TextView label = new TextView(mContext);
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(ContextCompat.getColor(mContext, R.color.widget_grid_text));
            label.setGravity(Gravity.CENTER);
            item.addView(label);
            return item;
        }
    }

    /**
     * Uses the wrap-content subclass so the grid's height follows its tallest page.
     */
    private final ViewPager mPager;
    private final DotIndicator mDots;
    /**
     * Raw type, since cells are requested with items taken straight from mDatas.
     */
    private AutoMaticPageAdapter mAdapter;
    private OnItemClickCallBack mOnItemClickCallBack;

    public AutoMaticPageGridView(Context context) {
        this(context, null);
    }

    public AutoMaticPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Pager and dots are stacked vertically, so the dots sit below the grid rather than over
        // it.
        mPager = new WrapContentViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDots = new DotIndicator(context);
        addView(mDots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The pager position is the page index here, so it is passed to the dots directly.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mDots.select(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickCallBack callBack) {
        mOnItemClickCallBack = callBack;
    }

    public void setAdapter(AutoMaticPageAdapter adapter) {
        mAdapter = adapter;
        // The per-page count must be positive, or the page-count division below fails.
        int pageSize = adapter.getColumnCount() * adapter.getRowCount();
        // Ceiling division. For example, 23 items at 10 per page give (23 + 9) / 10 = 3 pages.
        int pageCount = (adapter.getCount() + pageSize - 1) / pageSize;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                // Turns the page number into the global index of its first cell; page 2 starts at
                // 20 with the default 5 × 2 grid.
                View pageView = createPage(page * pageSize);
                container.addView(pageView);
                return pageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                // Removes pages the ViewPager drops, so only the pages it keeps are attached at
                // any time.
                container.removeView((View) object);
            }
        });
        // The dots are sized from the same page count; with one page or none, DotIndicator shows
        // no dots.
        mDots.setCount(pageCount);
    }

    /**
     * Unchecked because the raw adapter's getView is passed an item from its raw list.
     */
    @SuppressWarnings("unchecked")
    private View createPage(int first) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        int columns = mAdapter.getColumnCount();
        // Stops before a row whose first cell is past the data. With 23 items, page 2 builds row 0
        // (positions 20–24) and skips row 1, which would start at 25.
        for (int row = 0; row < mAdapter.getRowCount() && first + row * columns < mAdapter.getCount(); row++) {
            LinearLayout rowView = new LinearLayout(getContext());
            // Each row always gets the full number of columns.
            for (int col = 0; col < columns; col++) {
                int position = first + row * columns + col;
                View cell;
                // Positions past the end get empty spacer views. These keep the real cells at the
                // same width as on full rows, e.g. 20–22 real and 23–24 blank.
                if (position < mAdapter.getCount()) {
                    cell = mAdapter.getView(rowView, position, mAdapter.mDatas.get(position));
                    // position is the global data index captured per cell, not the index within
                    // the page.
                    cell.setOnClickListener(v -> {
                        if (mOnItemClickCallBack != null) {
                            mOnItemClickCallBack.OnItemClicked(position, v);
                        }
                    });
                } else {
                    cell = new View(getContext());
                }
                // Zero width with weight 1 splits the row into equal columns.
                rowView.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            page.addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return page;
    }

    /** 高度为 wrap_content 时取最高一页的高度（ViewPager 本身不支持 wrap_content） */
    static class WrapContentViewPager extends ViewPager {

        WrapContentViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Only a height that is not EXACTLY is replaced, so a fixed height in layout is left
            // alone.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                // The first super pass lets the ViewPager create and attach its current pages
                // before they are measured below.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Pages are measured with unbounded height to get their natural size. Only
                    // pages currently attached are counted.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                // The tallest page becomes an exact height for the final super pass.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
