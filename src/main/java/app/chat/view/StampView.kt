package app.chat.view

import callback.BaseView
import jp.syvemex.app.presentation.model.stamp.StampItemView

interface StampView : BaseView {
    /**
     * Receives the full stamp list for display.
     */
    fun showStamps(stamps: List<StampItemView>)
    fun setStampLoading(loading: Boolean)
}
