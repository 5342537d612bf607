package app.chat.view

import jp.syvemex.app.presentation.model.stamp.StampItemView

interface StampListener {
    /**
     * stampId is nullable, so handlers must cope with a stamp that has no id.
     */
    fun onStampSelected(stampId: Int?, stamp: StampItemView)
}
