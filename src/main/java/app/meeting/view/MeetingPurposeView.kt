/*
 * Declares, for a BaseView implementer, showing purpose groups with an optional selection,
 * toggling loading, and marking a selection by group and purpose index.
 */
package app.meeting.view

import callback.BaseView
import jp.syvemex.app.domain.model.meeting.MeetingPurpose

interface MeetingPurposeView: BaseView {
    fun showPurposeGroups(groups: List<MeetingPurpose.PurposeGroup>, selected: MeetingPurpose.Purpose?)
    fun showLoading(show: Boolean)
    fun updateSelectedPurpose(groupIndex: Int, purposeIndex: Int)
}
