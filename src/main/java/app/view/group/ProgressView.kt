package app.view.group

import callback.BaseView
import jp.syvemex.app.domain.model.common.ContentSearchResult

/**
 * Contract for confirmation, busy state and content search results.
 */
interface ProgressView : BaseView {
    fun showConfirm(title: String, msg: String, buttonName: String)
    fun setBusy(busy: Boolean)
    fun showResult(result: ContentSearchResult, b: Boolean)
    fun hideSnackbar()
}
