/*
 * Declares an article confirm step, a busy flag, a ContentSearchResult display with a flag, and
 * snackbar hiding.
 */
package app.view.group

import callback.BaseView
import jp.syvemex.app.domain.model.common.ContentSearchResult

interface ProgressView : BaseView {
    fun showConfirm(groupId: String, articleId: String, articleViewControl: String?)
    fun setBusy(busy: Boolean)
    fun showResult(result: ContentSearchResult, b: Boolean)
    fun hideSnackbar()
}
