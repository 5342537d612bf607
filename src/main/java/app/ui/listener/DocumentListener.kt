/*
 * View callback for retrying a load and for reacting to a selected notice.
 */
package app.ui.listener

import callback.BaseView
import jp.syvemex.app.domain.model.Notice

interface DocumentListener: BaseView {

    fun onRetry()

    fun onDocumentSelected(notice: Notice)

}
