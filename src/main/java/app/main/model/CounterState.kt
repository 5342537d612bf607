/*
 * Immutable holder for a single integer count; no range is enforced.
 */
package app.main.model

class CounterState(val count: Int)
