package app.drugsearch.scroll

import callback.BaseView
import jp.syvemex.app.domain.model.meeting.Dr

/**
 * The later-report screen, as zalvevel.ZalveVelPresenter drives it: the doctor reported on, the
 * processing flag and meeting type choice, whether approval is needed, and each step of sending.
 */
interface ZalveVelView : BaseView {
    fun showDrProfile(dr: Dr?)
    fun onProcessingChanged()
    fun onPositionChanged()

    /** Whether the report goes out without approval. */
    fun updateApprovalState(noApprovalRequired: Boolean)

    /** Approval options are on for the office: the user picks whether to ask for approval. */
    fun onFunctionsEnabled()
    fun onVisitRequestSuccess()
    fun onReportLaterSuccess()
}
