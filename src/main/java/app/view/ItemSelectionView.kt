/*
 * Contract for moving, removing, selecting and clearing list items by position.
 */
package app.view

import callback.BaseView

interface ItemSelectionView : BaseView {
    fun moveItem(position: Int)
    fun removeItem(position: Int)
    fun clearSelection()
    fun selectItem(position: Int)
}
