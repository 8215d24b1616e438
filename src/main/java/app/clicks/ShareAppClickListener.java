/*
 * Hands each click to a new ActionClickListener made from the stored target and kind, passing both
 * through unchanged along with the clicked view.
 */
package app.clicks;

import android.view.View;

import app.listeners.ActionClickListener;

/**
 * The settings share row: ActionClickListener's SettingFragment branch.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ShareAppClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ActionClickListener(target, kind).onClick(view);
    }
}
