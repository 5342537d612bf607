/*
 * Declares a broad set of shared display calls for a BaseView implementer. They cover titles,
 * messages, errors, connection and retry states, visibility and checked toggles, and keyboard
 * hiding.
 */
package app.meeting.view

import callback.BaseView

interface MeetingCommonView: BaseView {
    fun showTitle(title: String)
    fun showRefreshed()
    fun showSubtitle(subtitle: String)
    fun setButtonEnabled(enabled: Boolean)
    fun showCode(code: String?)
    fun showName(name: String)
    fun showWarning(message: String)
    fun showMessage(commentValue: String?)
    fun showSnack(message: String)
    fun showNoConnection()
    /**
     * This parameter and both parameters of showTextWithIcon are nullable Ints or Strings, so
     * implementers must cope with them being absent.
     */
    fun showErrorRes(errorRes: Int?)
    fun showRetry()
    fun setLabel(visible: Boolean, label: String?)
    fun setCheckedState(checked: Boolean)
    fun setContentVisible(visible: Boolean)
    fun hideKeyboard()
    fun showTextWithIcon(riskLevel: String?, iconRes: Int?)
    fun showDate(descriptionValue: String?)
    fun showPair(pair: String, code: String)
    fun showTaggedMessage(message: String?, isError: Boolean)
}
