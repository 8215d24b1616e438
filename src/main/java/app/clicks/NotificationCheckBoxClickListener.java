package app.clicks;

import android.view.View;

import app.listeners.MultiClickListener;

/**
 * The settings notification check box: MultiClickListener's SettingFragment branch, as its row.
 */
public final class NotificationCheckBoxClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NotificationCheckBoxClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new MultiClickListener(target, kind).onClick(view);
    }
}
