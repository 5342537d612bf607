/*
 * Text paired with a selection flag; the one-argument constructor starts it unselected.
 */
package app.drug.search2

class SelectableText(var text: String? = null, var isSelected: Boolean = false) {
    constructor(text: String) : this(
        text = text,
        isSelected = false
    )
}
