package app.listeners;

import android.view.View;

/**
 * The settings remove-ads row: ClickDispatcher's SettingFragment branch, the purchase flow.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RemoveAdsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ClickDispatcher(target, kind).onClick(view);
    }
}
