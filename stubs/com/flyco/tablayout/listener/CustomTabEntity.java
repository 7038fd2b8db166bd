// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by the registry): one tab of a CommonTabLayout.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /** Drawable resource shown above the title while the tab is selected; 0 for none. */
    int getTabSelectedIcon();

    /** Drawable resource shown above the title while the tab is not selected; 0 for none. */
    int getTabUnselectedIcon();
}
