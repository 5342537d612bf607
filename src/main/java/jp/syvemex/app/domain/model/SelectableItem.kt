/*
 * Pairs any value with display text and a mutable selected flag; convertData only calls the
 * constructor.
 */
package jp.syvemex.app.domain.model

class SelectableItem<T>(var data: T, var content: String, var selected: Boolean) {
    companion object {
        fun <T> convertData(data: T, content: String, selected: Boolean): SelectableItem<T> {
            return SelectableItem(data, content, selected)
        }
    }
}
