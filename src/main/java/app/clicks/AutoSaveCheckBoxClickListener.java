package app.clicks;

import android.view.View;

import app.listeners.MultiActionClickListener;

/**
 * The settings auto-save check box: it flips auto-save as its row does (MultiActionClickListener's SettingFragment branch).
 */
public final class AutoSaveCheckBoxClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AutoSaveCheckBoxClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new MultiActionClickListener(target, 5).onClick(view);
    }
}
