package com.quanenia.renmai.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TagAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Set<Integer>> fired = new ArrayList<>();
    private TagAdapter<String> adapter;

    private TabFlowLayout flow(List<String> labels, int max) {
        TabFlowLayout layout = new TabFlowLayout(context);
        adapter = new TagAdapter<String>(context, labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = new TextView(mContext);
                view.setText(s);
                return view;
            }
        };
        layout.setAdapter(adapter);
        layout.setMaxSelectCount(max);
        adapter.setSelectedList(2);
        layout.setOnSelectListener(fired::add);
        return layout;
    }

    @Test
    public void singleSelectPreselectsSilentlyMovesOnTapAndHonoursVeto() {
        TabFlowLayout layout = flow(Arrays.asList("a", "b", "c", "d"), 1);
        assertEquals(Collections.singleton(2), layout.getSelectedList());
        assertTrue(layout.getChildAt(2).isSelected());
        assertTrue(fired.isEmpty());

        layout.getChildAt(0).performClick();
        assertEquals(Collections.singleton(0), layout.getSelectedList());
        assertEquals(Collections.singletonList(Collections.singleton(0)), fired);
        assertTrue(layout.getChildAt(0).isSelected());
        assertFalse(layout.getChildAt(2).isSelected());

        // PublishDialog: a tap on the selected tag is vetoed, so single select stays
        layout.setOnTagClickListener((view, position, parent, isSelect) -> isSelect);
        layout.getChildAt(0).performClick();
        assertEquals(Collections.singleton(0), layout.getSelectedList());
        assertEquals(1, fired.size());
    }

    @Test
    public void multiSelectStopsAtMaxAndRefillRebuildsTags() {
        List<String> labels = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));
        TabFlowLayout layout = flow(labels, 3);
        layout.getChildAt(0).performClick();
        layout.getChildAt(4).performClick();
        layout.getChildAt(1).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 2, 4)), layout.getSelectedList());
        assertFalse(layout.getChildAt(1).isSelected());
        assertEquals(2, fired.size());

        // ChatSkillDialog: the list is refilled in place, then only setSelectedList is called
        labels.clear();
        labels.addAll(Arrays.asList("x", "y"));
        adapter.setSelectedList(new HashSet<>(Collections.singleton(1)));
        assertEquals(2, layout.getChildCount());
        assertEquals("y", ((TextView) layout.getChildAt(1)).getText().toString());
        assertEquals(Collections.singleton(1), layout.getSelectedList());
        assertEquals(2, fired.size());
    }

    @Test
    public void ratingBarTakesHalfStarTouchesOnTheZeroToTenScale() {
        CustomRatingBar bar = new CustomRatingBar(context);
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 100);
        // 500 px for 5 stars: x = 320 lies in the first half of the 4th star, i.e. 3.5 stars
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 320, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 320, 50, 0));
        assertEquals(7f, bar.getStars(), 0f);
        // CommentDialog: (int) getStars() / 2 is the 0..5 level
        assertEquals(3, (int) bar.getStars() / 2);

        bar.setStars(4.5f * 2);
        assertEquals(9f, bar.getStars(), 0f);
        bar.setStars(12f);
        assertEquals(10f, bar.getStars(), 0f);
    }
}
