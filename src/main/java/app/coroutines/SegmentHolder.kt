/*
 * Holds an optional array of segments for subclasses, which can read it but not assign it.
 */
package app.coroutines

internal abstract class SegmentHolder<S : Segment<*>> {
    /**
     * Starts as null. The private setter lets subclasses read the array while only this class can
     * assign it.
     */
    protected var segments: Array<S>? = null
        private set
}
