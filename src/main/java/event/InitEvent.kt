package event

/**
 * Posted by AppStartup when its initialization steps have finished: completed is false when a
 * step failed.
 */
class InitEvent(private val completed: Boolean) {
    fun isCompleted() = completed
}
