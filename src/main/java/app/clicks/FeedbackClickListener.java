/*
 * Delegates each click by building a fresh StatusActionClickListener from target and kind and
 * calling its onClick with the same view; this class keeps no state beyond those two fields.
 */
package app.clicks;

import android.view.View;

import app.listeners.StatusActionClickListener;

/**
 * The settings feedback row: StatusActionClickListener's SettingFragment branch, the feedback mail.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FeedbackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new StatusActionClickListener(target, kind).onClick(view);
    }
}
