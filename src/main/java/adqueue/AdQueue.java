package adqueue;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * First-in first-out store of loaded ads for one ad unit, holding at most capacity of them.
 */
public final class AdQueue<T> {
    public final Queue<T> items = new ArrayDeque<>();
    public final int capacity;

    public AdQueue(int capacity) {
        this.capacity = capacity;
    }

    /** Loads still in flight are not counted by the caches, so an ad arriving when the queue is full is dropped. */
    public boolean add(T item) {
        if (items.size() >= capacity) {
            return false;
        }
        return items.add(item);
    }

    /** The oldest ad, or null when the queue is empty. */
    public T poll() {
        return items.poll();
    }

    public int size() {
        return items.size();
    }
}
