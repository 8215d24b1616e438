package app.observers;

import androidx.lifecycle.Observer;

import app.di.EventMetadataLoader;

/**
 * The settings tab's watch on restored purchases: EventMetadataLoader's SettingFragment branch
 * drops the ads.
 */
public final class ConnectionStateObserver implements Observer<Boolean> {
    public final Object target;

    public ConnectionStateObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Boolean restored) {
        new EventMetadataLoader(target).onChanged(restored);
    }
}
