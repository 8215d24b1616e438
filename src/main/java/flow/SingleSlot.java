package flow;

import androidx.compose.ui.platform.v;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * At most one marker is held in _state, and null means the slot is free.
 */
public final class SingleSlot extends je.c_2 {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER;
    static {
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SingleSlot.class, Object.class, "_state");
    }

    private volatile Object _state;

    @Override
    public final boolean a(Object owner) {
        ie.i_2 sharedFlow = (ie.i_2) owner;
        boolean acquired;
        if (STATE_UPDATER.get(this) != null) {
            acquired = false;
        } else {
            STATE_UPDATER.set(this, v.u);
            acquired = true;
        }
        return acquired;
    }

    /**
     * Frees the slot by clearing _state. owner is ignored.
     */
    public final void b(Object owner) {
        STATE_UPDATER.set(this, null);
    }
}
