package app.chat.view

import callback.BaseView
import jp.syvemex.app.presentation.model.stamp.StampCate

interface StampCategoryView : BaseView {
    /**
     * Receives the complete category list for display.
     */
    fun showStampCategories(categories: List<StampCate>)
}
