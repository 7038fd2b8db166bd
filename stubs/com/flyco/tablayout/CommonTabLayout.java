// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served by the registry):
// a row of tabs sharing the width, built from CustomTabEntity data (title, icons), no ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Each tab's selected or unselected icon is drawn above its title as a compound drawable. The tabs
 * always share the row's width. No tab attributes are read from XML. Unlike the library, there is
 * no setCurrentTab, so only a click changes the selected tab.
 */
public class CommonTabLayout extends TabStrip {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        CharSequence[] titles = new CharSequence[tabEntities.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabEntities.get(i).getTabTitle();
        }
        setTitles(titles);
    }

    @Override
    protected boolean evenWidths() {
        return true;
    }

    @Override
    protected void updateTabStyles() {
        super.updateTabStyles();
        for (int i = 0; i < tabsContainer.getChildCount() && i < tabEntities.size(); i++) {
            View child = tabsContainer.getChildAt(i);
            int icon = i == currentTab ? tabEntities.get(i).getTabSelectedIcon() : tabEntities.get(i).getTabUnselectedIcon();
            ((TextView) child).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    @Override
    protected void onTabClicked(int position) {
        if (currentTab != position) {
            currentTab = position;
            updateTabStyles();
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }
}
