/*
 * Forwards each click of the auto-save row to a new MultiActionClickListener built from the same
 * target and kind, so the row's behaviour lives entirely in that class.
 */
package app.clicks;

import android.view.View;

import app.listeners.MultiActionClickListener;

/**
 * The settings auto-save row: MultiActionClickListener's SettingFragment branch.
 */
public final class AutoSaveRowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AutoSaveRowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new MultiActionClickListener(target, kind).onClick(view);
    }
}
