/*
 * Delete/update callback whose update hook does nothing when called.
 */
package app.status;

import provider.DeleteUpdateCallback;

public final class NoOpOverlay extends DeleteUpdateCallback {
    @Override
    public void update() {

    }
}
