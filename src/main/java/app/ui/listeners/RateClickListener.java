package app.ui.listeners;

import android.view.View;

/**
 * The settings rate row: ClickListener's SettingFragment branch, the store page.
 */
public final class RateClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RateClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ClickListener(target, kind).onClick(view);
    }
}
