/*
 * Holds a type string, nullable text and a count, all read-only.
 */
package ui.event

class TypedMessage(
    val type: String,
    val text: String?,
    val count: Int
)
