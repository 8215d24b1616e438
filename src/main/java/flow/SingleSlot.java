/*
 * Slot with two states: null means free and NONE means taken. Both changes go through an atomic
 * field updater on the volatile _state field.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SingleSlot extends SharedFlowSlot {
    /** The marker a taken slot holds. */
    public static final Object NONE = new Object();

    public static final AtomicReferenceFieldUpdater STATE_UPDATER;
    static {
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SingleSlot.class, Object.class, "_state");
    }

    private volatile Object _state;

    @Override
    public final boolean allocateLocked(Object owner) {
        boolean acquired;
        // Any non-null state refuses the slot, so a second allocate on a taken slot returns false
        // and leaves the state unchanged.
        if (STATE_UPDATER.get(this) != null) {
            acquired = false;
        } else {
            STATE_UPDATER.set(this, NONE);
            acquired = true;
        }
        return acquired;
    }

    @Override
    public final void freeLocked(Object owner) {
        STATE_UPDATER.set(this, null);
    }
}
