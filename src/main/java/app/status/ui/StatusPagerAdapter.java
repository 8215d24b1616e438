/*
 * Supplies ViewPager2 pages from a list of fragment instances added with addFragment. The page
 * count is the list size, and each position returns the stored instance at that index.
 */
package app.status.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class StatusPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> items = new ArrayList<>();

    public StatusPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return this.items.get(position);
    }

    /**
     * Appends to the end without notifying the adapter.
     */
    public void addFragment(Fragment fragment) {
        this.items.add(fragment);
    }
}
