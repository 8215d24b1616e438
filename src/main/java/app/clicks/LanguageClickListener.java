package app.clicks;

import android.view.View;

import app.listeners.MultiActionClickListener2;

/**
 * The settings language row: MultiActionClickListener2's SettingFragment branch, the language screen.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LanguageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new MultiActionClickListener2(target, kind).onClick(view);
    }
}
