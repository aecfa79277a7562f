/*
 * Lets a tab listener implement only onTabSelected, by giving the unselect and reselect callbacks
 * empty default bodies.
 */
package app.tabs;

import com.google.android.material.tabs.TabLayout;

public interface TabSelectedListener extends TabLayout.OnTabSelectedListener {
    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
