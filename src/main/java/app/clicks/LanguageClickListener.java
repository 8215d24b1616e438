/*
 * Builds a new SelectionClickListener from the stored target and kind on every click and passes it
 * the clicked view, so nothing carries over between clicks.
 */
package app.clicks;

import android.view.View;

import app.listeners.SelectionClickListener;

/**
 * The settings language row: SelectionClickListener's SettingFragment branch, the language screen.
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
        new SelectionClickListener(target, kind).onClick(view);
    }
}
