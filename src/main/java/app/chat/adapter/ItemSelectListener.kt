/*
 * Single callback that is given a selected message item, which is never null.
 */
package app.chat.adapter

import jp.syvemex.app.domain.model.chat.view.MessageItemView

interface ItemSelectListener {

    fun onItemSelect(item: MessageItemView)

}
