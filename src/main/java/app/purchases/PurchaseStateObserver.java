package app.purchases;

import androidx.lifecycle.Observer;

import app.ads.NativeAdCallback;

/**
 * The settings tab's watch on a cancelled purchase: NativeAdCallback's SettingFragment branch turns
 * the app-open ad back on after a second.
 */
public final class PurchaseStateObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public PurchaseStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean cancelled) {
        new NativeAdCallback(target, kind).onChanged(cancelled);
    }
}
