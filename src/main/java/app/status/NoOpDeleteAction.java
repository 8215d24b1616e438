/*
 * Delete callback whose onDeleteClicked does nothing, for callers that need a DeleteCallback but
 * no reaction.
 */
package app.status;

import callbacks.DeleteCallback;

public final class NoOpDeleteAction extends DeleteCallback {

    @Override
    public final void onDeleteClicked() {
        // No-op
    }
}
