/*
 * Single callback that is given the message item that received a long press.
 */
package app.chat.adapter

import jp.syvemex.app.domain.model.chat.view.MessageItemView

interface ItemLongPressListener {

    fun onItemLongPress(item: MessageItemView)

}
