/*
 * Pairs a fragment name with a visibility flag, both read-only.
 */
package ui.event

class FragmentEvent(
    val fragmentName: String,
    val visible: Boolean
)
