/*
 * Callback pair that reports a click or a delete request on a message item.
 */
package app.chat.adapter

import jp.syvemex.app.domain.model.chat.view.MessageItemView

interface ItemEventListener {

    fun onItemClick(item: MessageItemView)

    fun onItemDelete(item: MessageItemView)

}
