package app.status;

import provider.ProvidedValue;

/**
 * update() is empty, so calling it never has any effect.
 */
public final class NoOpOverlay extends ProvidedValue {
    @Override
    public void update() {

    }
}
