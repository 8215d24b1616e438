package app.clicks;

import android.view.View;

import app.listeners.MultiClickListener;

/**
 * The settings notification row: MultiClickListener's SettingFragment branch (permission first from API 33).
 */
public final class NotificationRowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NotificationRowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new MultiClickListener(target, kind).onClick(view);
    }
}
