/*
 * Wraps one read-only Boolean value in its own class.
 */
package app.event.mr

class PagerFlag(val flag: Boolean)
