/*
 * Drives TabFlowLayout with its tag adapters, and CustomRatingBar, inside Robolectric, taking the
 * views from the layouts the dialogs inflate. Each selection test installs an adapter, sets a
 * maximum selection and preselects through the adapter. It then taps children with performClick
 * and reads getSelectedList, each child's selected flag and the sets recorded in fired. The rating
 * test measures and lays out a bar at a fixed size, so touch x positions map to star fractions,
 * and reads getStars on its doubled 0..10 scale.
 */
package com.quanenia.renmai.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.ui.adapter.AdapterCommentItem;
import com.quanenia.renmai.ui.adapter.AdapterLabelItemType;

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

/** The selection rules of TabFlowLayout/TagAdapter and the 0..10 scale of CustomRatingBar, as the dialogs set them up. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own inflated dialog
     * and an empty fired list.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Supplies the flow layout of the first test and the rating bar of the third, so both carry
     * whatever attributes the dialog's XML gives them.
     */
    private final View commentDialog = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
    /**
     * Each set handed to the select listener, in order; its size shows which changes notify and
     * which stay silent.
     */
    private final List<Set<Integer>> fired = new ArrayList<>();

    @Test
    public void singleSelectPreselectsSilentlyMovesOnTapAndHonoursVeto() {
        // CommentDialog: max 1, first label preselected
        TabFlowLayout layout = commentDialog.findViewById(R.id.tflCommentContent);
        AdapterCommentItem adapter = new AdapterCommentItem(context, Arrays.asList("真实可靠", "专业", "响应及时", "态度好"));
        layout.setAdapter(adapter);
        // A maximum of 1 makes a tap on another tag move the selection instead of adding to it.
        layout.setMaxSelectCount(1);
        // Preselection happens before the listener is attached, and the assertions below require
        // it to mark child 0 without adding to fired.
        adapter.setSelectedList(new int[]{0});
        layout.setOnSelectListener(fired::add);
        assertEquals(Collections.singleton(0), layout.getSelectedList());
        assertTrue(layout.getChildAt(0).isSelected());
        assertTrue(fired.isEmpty());

        // Under a maximum of 1, this tap replaces {0} with {2} and fires exactly once.
        layout.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), layout.getSelectedList());
        assertEquals(Collections.singletonList(Collections.singleton(2)), fired);
        assertTrue(layout.getChildAt(2).isSelected());
        assertFalse(layout.getChildAt(0).isSelected());

        // PublishDialog: a tap on the selected tag is vetoed, so the single selection stays
        layout.setOnTagClickListener((view, position, parent, isSelect) -> isSelect);
        // Child 2 is the selected tag here, so the listener returns true, and the assertions
        // require the tap to leave the selection, the flag and fired unchanged.
        layout.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), layout.getSelectedList());
        assertTrue(layout.getChildAt(2).isSelected());
        assertEquals(1, fired.size());
    }

    @Test
    public void multiSelectStopsAtMaxAndSetSelectedListRebuildsTags() {
        // MineLabelActivity: max 3, saved labels preselected
        List<String> labels = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e"));
        // Built in code rather than inflated, so it starts from default attributes.
        TabFlowLayout layout = new TabFlowLayout(context);
        AdapterLabelItemType adapter = new AdapterLabelItemType(context, labels);
        layout.setAdapter(adapter);
        layout.setMaxSelectCount(3);
        // Indexes 1 and 3 leave room for exactly one more tag under the maximum of 3.
        adapter.setSelectedList(new HashSet<>(Arrays.asList(1, 3)));
        layout.setOnSelectListener(fired::add);
        // Tapping child 0 makes the third selection, {0, 1, 3}, and fires once. Tapping child 4
        // would make a fourth, so it is refused, child 4 stays unselected and fired keeps one
        // entry.
        layout.getChildAt(0).performClick();
        layout.getChildAt(4).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 3)), layout.getSelectedList());
        assertFalse(layout.getChildAt(4).isSelected());
        assertEquals(1, fired.size());

        // ChatSkillDialog: the list is refilled in place, then only setSelectedList is called
        labels.clear();
        // No notify call follows the refill; the checks below require setSelectedList alone to
        // rebuild the two children from the new labels.
        labels.addAll(Arrays.asList("x", "y"));
        // Replaces the earlier {0, 1, 3} with {1} without adding to fired.
        adapter.setSelectedList(new HashSet<>(Collections.singleton(1)));
        assertEquals(2, layout.getChildCount());
        assertEquals("y", ((TextView) layout.getChildAt(1)).getText().toString());
        assertTrue(layout.getChildAt(1).isSelected());
        assertEquals(Collections.singleton(1), layout.getSelectedList());
        assertEquals(1, fired.size());
    }

    @Test
    public void commentRatingTakesHalfStarTouchesOnTheZeroToTenScale() {
        CustomRatingBar bar = commentDialog.findViewById(R.id.rateBar);
        // An exact 500 by 100 measure and layout give each of the 5 stars 100 px, which the touch
        // positions rely on.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 100);
        // 500 px for 5 stars: x = 320 lies in the first half of the 4th star, i.e. 3.5 stars
        long now = SystemClock.uptimeMillis();
        // 320 / 100 = 3.2 stars, which rounds up to the half star 3.5, and getStars reports it
        // doubled as 7; 7 / 2 then gives the integer level 3.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 320, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 320, 50, 0));
        assertEquals(7f, bar.getStars(), 0f);
        // CommentDialog sends (int) getStars() / 2 as the 0..5 level
        assertEquals(3, (int) bar.getStars() / 2);
        // 12 lies above the 0..10 scale, so it is held at 10.
        bar.setStars(12f);
        assertEquals(10f, bar.getStars(), 0f);

        // a bar that only shows a score ignores touches
        CustomRatingBar shown = LayoutInflater.from(context).inflate(R.layout.item_rate, null).findViewById(R.id.rateBar);
        shown.layout(0, 0, 500, 100);
        // 4.5 stars are stored doubled, as 9.
        shown.setStars(4.5f * 2);
        // This touch lands in the first star; the score stays 9, so this bar ignores touch input.
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 50, 0));
        assertEquals(9f, shown.getStars(), 0f);
    }
}
