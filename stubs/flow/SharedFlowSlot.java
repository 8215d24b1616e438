// Stand-in for an internal of kotlinx.coroutines flows that the flow/SingleSlot fragment extends: a shared flow's slot.
package flow;

/**
 * A slot of a shared flow's collector table. Both calls run under the flow's lock.
 */
public abstract class SharedFlowSlot {
    public abstract boolean allocateLocked(Object owner);

    public abstract void freeLocked(Object owner);
}
