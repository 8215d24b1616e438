/*
 * Listens for ViewPager2 page changes and passes the new position to a TabSelector on the UI
 * thread.
 */
package app.status;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final StatusFragment fragment;

    public PageChangeListener(StatusFragment statusFragment) {
        super();
        this.fragment = statusFragment;
    }

    // Keeps the selected tab in sync with the current page
    @Override
    public void onPageSelected(final int position) {
        // requireActivity throws when the fragment is no longer attached, so a page change after
        // detaching fails here.
        fragment.requireActivity().runOnUiThread(
                new TabSelector(fragment, position)
        );
    }
}
