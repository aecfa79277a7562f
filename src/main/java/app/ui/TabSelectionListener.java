package app.ui;

import com.google.android.material.tabs.TabLayout;

import app.tabs.TabSelectedListener;

/**
 * which 0 requires an AssistFragment owner; any other value requires a HistoryFragment, or the
 * cast fails.
 */
public final class TabSelectionListener implements TabSelectedListener {

    public final int which;
    public final BaseFragment owner;

    public TabSelectionListener(BaseFragment owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.which) {
            default:
                ((HistoryFragment) owner).refreshList();
                break;
            case 0:
                AssistFragment that = (AssistFragment) owner;
                // Saves the config of the tab being left before selectedTab is updated to the new
                // position.
                that.saveToConfig(that.selectedTab);
                that.selectedTab = that.modeTabs.getSelectedTabPosition();
                that.refreshPickers();
        }
    }
}
