/*
 * Item view bound to OuterAccounts that changes or updates items by type, selects a position and
 * sets a year range.
 */
package app.view

import callback.ItemView
import jp.syvemex.app.domain.model.OuterAccounts

interface ItemChangeView : ItemView<OuterAccounts> {
    fun changeItem(itemType: Int, extraType: Int=1)
    fun updateItem(itemType: Int, extraId: Int, state: Boolean)
    fun selectPosition(position: Int)
    fun setItemRange(minimumYear: Int, maximumYear: Int)
}
