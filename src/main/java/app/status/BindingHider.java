/*
 * Hides the fragment's tab strip and stops the view pager from reacting to swipes; BindingShower
 * reverses both steps.
 */
package app.status;

import android.view.View;

import app.statussaver.HideTabLayoutHelper;

public final class BindingHider implements HideTabLayoutHelper {
    public final StatusFragment fragment;

    public BindingHider(StatusFragment statusFragment){
        this.fragment = statusFragment;
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the tab container also gives up its layout space.
        fragment.binding.tabsContainer.setVisibility(View.GONE);
        fragment.binding.viewPager.setUserInputEnabled(false);
    }
}
