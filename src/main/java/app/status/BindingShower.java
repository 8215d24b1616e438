/*
 * Reverses BindingHider: makes the fragment's tab strip visible again and re-enables swiping on
 * the view pager.
 */
package app.status;

import android.view.View;

import app.statussaver.Showable;

public final class BindingShower implements Showable {
    public final StatusFragment fragment;

    public BindingShower(StatusFragment statusFragment){
        this.fragment = statusFragment;
    }

    @Override
    public void show() {
        fragment.binding.tabsContainer.setVisibility(View.VISIBLE);
        fragment.binding.viewPager.setUserInputEnabled(true);
    }
}
