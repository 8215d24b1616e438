// Stand-in for internals of kotlinx.coroutines' Job that the app/coroutines/internal/JobHandleNode fragment calls.
package app.coroutines.internal

/** A node that a job keeps and calls when the job completes. */
internal abstract class CompletionNode

/** A handle that detaches its node from the job's state. */
internal interface JobHandle {
    fun removeOnCompletion()
}

/** A job state that is not complete yet. */
internal interface Incomplete {
    fun getActive(): Boolean
    fun getList(): Any?
}

/** The job that a node is attached to. */
internal interface JobRef {
    fun removeOnCompletion(node: JobHandleNode)
}

internal fun hexAddress(o: Any): String = Integer.toHexString(System.identityHashCode(o))
