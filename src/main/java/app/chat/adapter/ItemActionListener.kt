/*
 * Callback that receives an integer action code and a message item that may be null.
 */
package app.chat.adapter

import jp.syvemex.app.domain.model.chat.view.MessageItemView

interface ItemActionListener {

    fun onItemAction(action: Int, item: MessageItemView?)

}
