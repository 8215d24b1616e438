package app.coroutines.internal

/**
 * Node attached to a [JobRef]; it is always active and has no list of its own.
 */
internal abstract class JobHandleNode : CompletionNode(), JobHandle, Incomplete {

    /**
     * Must be assigned before removeOnCompletion or toString runs, or reading it throws.
     */
    lateinit var job: JobRef

    final override fun getList() = null
    final override fun getActive(): Boolean = true

    /** Detaches this node from the state of [job]. */
    final override fun removeOnCompletion() = job.removeOnCompletion(this)
    
    final override fun toString(): String = "${javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
}
