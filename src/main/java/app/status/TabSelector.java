/*
 * Selects the tab at a stored position in the fragment's TabLayout; PageChangeListener posts it to
 * the UI thread after a page change.
 */
package app.status;

import com.google.android.material.tabs.TabLayout;

public final class TabSelector implements Runnable {
    public final StatusFragment fragment;
    public final int position;

    public TabSelector(StatusFragment statusFragment,int position){
        this.fragment = statusFragment;
        this.position = position;
    }

    @Override
    public void run() {
        TabLayout tabLayout = fragment.binding.tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
