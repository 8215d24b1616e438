/*
 * Stores a coroutine context as a chain that leans left, where each node pairs an older context on
 * the left with one element on the right. Lookups walk from the newest element leftward, and fold
 * visits elements oldest first. plus removes each incoming element's key before appending it, so a
 * later element replaces an earlier one with the same key. Equality and hashing treat the chain as
 * an unordered collection of elements.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(val left: CoroutineContext, val element: CoroutineContext.Element) : CoroutineContext, Serializable{

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // The right-hand element is checked first, so the most recently added element for a
            // key wins. The loop ends at the first left that is not a CombinedContext, and that
            // context answers the lookup itself.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext)
                cur = next
            else
                return next[key]
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext =
        when {
            context === EmptyCoroutineContext -> this
            else -> context.fold<CoroutineContext>(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // When removing the key leaves nothing, the element alone becomes the context
                // instead of being wrapped around an empty context.
                if (removed === EmptyCoroutineContext) element else {
                    CombinedContext(removed, element)
                }
            }
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (element[key] !== null) left
        else left.minusKey(key).let {
            when {
                // If the left side had no such key, the same instance comes back, so callers can
                // test by identity that nothing changed.
                it === left -> this
                it === EmptyCoroutineContext -> element
                else -> CombinedContext(it, element)
            }
        }

    // counts the chained contexts by walking the left side
    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost node holds two elements, its own and its left. For
        // example, a chain of three nodes counts 3, then 4, and returns 4.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element) = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Sizes are compared first because containsAll only proves one side is a subset. A shorter
     * chain could be contained in a longer one.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * A sum does not depend on order, so chains that equals treats as equal also get equal hashes.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
