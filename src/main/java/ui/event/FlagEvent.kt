/*
 * Wraps a single Boolean flag in a read-only property.
 */
package ui.event

class FlagEvent(val flag: Boolean)
