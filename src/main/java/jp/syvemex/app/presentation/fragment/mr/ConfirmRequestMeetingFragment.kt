/*
 * Shows a confirmation screen for a meeting request in one of three variants, NEW_REQUEST,
 * HISTORY_REQUEST and ADJUST_REQUEST, and acts as the view for an injected
 * MeetingRequestPresenter. showSubtitle stores the variant in requestType and shows one of three
 * layout sections. Most other view callbacks then use that stored type to pick one of three
 * parallel bound views, so showSubtitle has to run before them. The presenter is attached in
 * onCreate, initialised from the activity intent in onViewCreated and disposed in onDestroy. The
 * Send menu button is gated by sendReady, and the outcome dialogs dismiss, go home or finish the
 * activity, then post MeetingRequestChangedEvent.
 */
package jp.syvemex.app.presentation.fragment.mr

import jp.syvemex.app.common.goHome
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews

import javax.inject.Inject

import app.meeting.model.AttendeeType
import app.meeting.view.MeetingCommonView
import app.meeting3.MeetingRequestPresenter
import app.di.FragmentNavigator

import event.MeetingRequestChangedEvent

import org.greenrobot.eventbus.EventBus

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.configMenuItem
import jp.syvemex.app.common.extension.configTextAndHideOrShowView
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.setAutoLink
import jp.syvemex.app.common.extension.setCommentForDocument
import jp.syvemex.app.common.extension.setOnMenuClick
import jp.syvemex.app.common.extension.setPhoneLinkText
import jp.syvemex.app.common.extension.setTextOrInvisible
import jp.syvemex.app.common.extension.setVisible as setVisibleOrGone
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.presentation.activity.group.MrAcceptActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.OptionRequestDialog

class ConfirmRequestMeetingFragment : BaseFragment(), MeetingCommonView {

    /**
     * Appends the presenter's titlePresentation on a new line after format only when it has
     * non-blank text. For example, format "A" with title "B" gives "A\nB", while a null or blank
     * title leaves just "A". The result goes into the tvContentTarget slot for the current
     * requestType, so an empty or unknown type writes nothing.
     */
    override fun showTitle(format: String) {
        val temp = when (presenter.meetingRequest.titlePresentation.isNullOrBlank()){
            true -> ""
            false -> "\n" + presenter.meetingRequest.titlePresentation
        }
        when (requestType){
            "NEW_REQUEST" -> tvContentTarget[0].text = format + temp
            "HISTORY_REQUEST" -> tvContentTarget[1].text = format + temp
            "ADJUST_REQUEST" -> tvContentTarget[2].text = format + temp
        }
    }

    override fun showDate(s: String?) {
        // Description text is written only for presentations, but the description rows are shown
        // or hidden below for all three variants whatever the type.
        if (presenter.isPresentation) {
            when (requestType) {
                "NEW_REQUEST" -> tvDescription[0].configTextAndHideOrShowView(s)
                "HISTORY_REQUEST" -> tvDescription[1].configTextAndHideOrShowView(s)
                "ADJUST_REQUEST" -> tvDescription[2].configTextAndHideOrShowView(s)
            }
        }
        viewDescription.forEach{ it.setVisibleOrGone(presenter.isPresentation) }
    }

    /**
     * Every phone view gets s. It stays plain text when there is no frameId or hasRequestText
     * holds; otherwise it becomes link text that dials on tap.
     */
    override fun showCode(s: String?) {
        tvPhoneNumber.forEach {
            if (presenter.frameId.isNullOrEmpty() || hasRequestText()){
                it.text = s
            } else {
                it.setPhoneLinkText(s)
                // The listener passes the TextView itself, so the number dialed is whatever text
                // the view holds at click time, not the captured s.
                it.setOnClickListener { view -> dialPhoneNumber(this, it, view) }
            }
            tvPhoneNumberAdjustWeb.text = s
        }
    }

    /**
     * Records the variant that every type-switched callback reads afterwards. An unrecognised
     * string is still stored but shows no section.
     */
    override fun showSubtitle(s: String) {
        requestType = s
        when (s) {
            "NEW_REQUEST" -> showNewRequestView()
            "HISTORY_REQUEST" -> showHistoryRequestView()
            "ADJUST_REQUEST" -> showAdjustRequestView()
        }
    }

    /**
     * Writes the visit-number text into the tvNumberVisit slot picked by requestType. Nothing is
     * written while the type is unset.
     */
    override fun showName(textVisitNumber: String) {
       when (requestType){
           "NEW_REQUEST" -> tvNumberVisit[1].text = textVisitNumber
           "HISTORY_REQUEST" -> tvNumberVisit[0].text = textVisitNumber
           "ADJUST_REQUEST" -> tvNumberVisit[2].text = textVisitNumber
       }
    }

    /**
     * Date and time go to all three variants at once, so this result does not depend on
     * requestType.
     */
    override fun showPair(textDate: String, textTime: String) {
        tvDays.forEach { it.setTextOrInvisible(textDate) }
        tvTimes.forEach { it.setTextOrInvisible(textTime) }
    }

    /**
     * The sub-purpose row is shown with the text only when it has non-whitespace content. A blank
     * value hides the row but leaves the earlier text in the TextView.
     */
    override fun showSnack(textSubPurpose: String) {
        when (requestType){
            "NEW_REQUEST" -> {
                if (textSubPurpose.isNotBlank()){
                    tvContentSubTargets[0].text = textSubPurpose
                    llSubTargets[0].visibility = View.VISIBLE
                } else {
                    llSubTargets[0].visibility = View.GONE
                }
            }
            "HISTORY_REQUEST" -> {
                if (textSubPurpose.isNotBlank()){
                    tvContentSubTargets[1].text = textSubPurpose
                    llSubTargets[1].visibility = View.VISIBLE
                } else {
                    llSubTargets[1].visibility = View.GONE
                }
            }
            "ADJUST_REQUEST" -> {
                if (textSubPurpose.isNotBlank()){
                    tvContentSubTargets[2].text = textSubPurpose
                    llSubTargets[2].visibility = View.VISIBLE
                } else {
                    llSubTargets[2].visibility = View.GONE
                }
            }
        }
    }

    /**
     * The order of the three blocks matters, because later blocks override earlier ones. For
     * example, with NEW_REQUEST, no frameId and a non-document presenter, the place rows shown by
     * the first branch for isDocument = true are hidden again. For ADJUST_REQUEST that is not a
     * document, the third phone row is swapped for the web phone row.
     */
    override fun setLabel(isDocument: Boolean, staffType: String?) {
        tvTypeMeeting.forEach { it.setCommentForDocument(isDocument = isDocument, staffType = staffType) }
        if (isDocument){
            viewPhoneNumber.forEach { it.visibility = View.GONE }
            viewPlace.forEach { it.visibility = View.VISIBLE }
            viewVisitHistory.forEach { it.visibility = View.VISIBLE }
        } else {
            viewPhoneNumber.forEach { it.setVisibleOrGone(true) }
            viewPlace.forEach { it.visibility = View.GONE }
            viewVisitHistory.forEach { it.visibility = View.GONE }
        }
        if (requestType == "NEW_REQUEST" && presenter.frameId.isNullOrEmpty()){
            // This test reads presenter.isDocument, not the isDocument parameter passed in, so the
            // two can disagree.
            if (!presenter.isDocument){
                viewPlace.forEach { it.visibility = View.GONE }
            }
        }
        if (requestType == "ADJUST_REQUEST" && !isDocument){
            viewPhoneNumber[2].setVisibleOrGone(false)
            viewPhoneNumberAdjustWeb.setVisibleOrGone(true)
        }
    }

    /**
     * NEW_REQUEST decides by presenter.isPresentation and uses slot 0. ADJUST_REQUEST decides by
     * the loaded meeting and uses slot 1, and a null meeting counts as not a presentation. Each
     * branch shows one comment container and hides its counterpart. Other types leave the comment
     * views unchanged.
     */
    override fun showMessage(s: String?) {
        when(requestType){
            "NEW_REQUEST" -> {
                if (presenter.isPresentation){
                    tvCommentPresentation[0].configTextAndHideOrShowView(s)
                    tvCommentPresentation[0].setAutoLink(true, Color.BLUE)
                    viewCommentMeeting.visibility = View.GONE
                    viewCommentPresentation.visibility = View.VISIBLE
                    } else {
                    tvComment[0].configTextAndHideOrShowView(s)
                    tvComment[0].setAutoLink(true, Color.BLUE)
                    viewCommentMeeting.visibility = View.VISIBLE
                    viewCommentPresentation.visibility = View.GONE
                    }
            }
            "ADJUST_REQUEST" -> {
                if (presenter.meeting?.isPresentation() == true){
                    tvCommentPresentation[1].configTextAndHideOrShowView(s)
                    tvCommentPresentation[1].setAutoLink(true, Color.BLUE)
                    viewCommentMeetingAdjust.visibility = View.GONE
                    viewCommentPresentationAdjust.visibility = View.VISIBLE
                    } else {
                    tvComment[1].configTextAndHideOrShowView(s)
                    tvComment[1].setAutoLink(true, Color.BLUE)
                    viewCommentMeetingAdjust.visibility = View.VISIBLE
                    viewCommentPresentationAdjust.visibility = View.GONE
                    }
            }
        }
    }

    /**
     * icon is matched against AttendeeType ordinals to choose the partner-comment heading. A null
     * icon leaves the block's visibility as it was. The comment text always goes to tvComment[2],
     * whatever the request type.
     */
    override fun showTextWithIcon(s: String?, icon: Int?) {
        if (icon !=  null){
            llPartnerCmt.visibility = View.VISIBLE
            tvTitlePartnerCmt.text = when (icon){
                AttendeeType.STAFF.ordinal -> getString(R.string.AP1019_COMMENT_DR)
                AttendeeType.MR.ordinal -> getString(R.string.AP1019_COMMENT_MR)
                AttendeeType.MEDIATOR.ordinal -> getString(R.string.AP1019_COMMENT_MD)
                else -> {
                    // This runs inside the when expression before "" is returned, so an unmatched
                    // ordinal both hides the block and clears its title.
                    llPartnerCmt.visibility = View.GONE
                    ""
                }
            }
        }
        tvComment[2].configTextAndHideOrShowView(s)
        tvComment[2].setAutoLink(true, Color.BLUE)
    }

    /**
     * The address text goes to the slot picked by requestType.
     */
    override fun showTaggedMessage(s: String?, visible: Boolean) {
        when(requestType){
            "NEW_REQUEST" -> tvAddress[0].configTextAndHideOrShowView(s)
            "HISTORY_REQUEST" -> tvAddress[1].configTextAndHideOrShowView(s)
            "ADJUST_REQUEST" -> tvAddress[2].configTextAndHideOrShowView(s)
        }

    }

    /**
     * The dialog callback forwards the request type with both answers to onOptionSelected. Nothing
     * is shown while the fragment has no context.
     */
    override fun showWarning(type: String) {
        context?.let {
            OptionRequestDialog(it) { isYes, isToggled ->  onOptionSelected(type,this, isYes, isToggled)}.show()
        }
    }

    /**
     * The lunch text and the row visibility come from different sources. NEW_REQUEST reads
     * meetingRequest, while the other types read the loaded meeting, where a null meeting counts
     * as no lunch. isChecked only decides whether the lunch rows are visible.
     */
    override fun setCheckedState(isChecked: Boolean) {
        val isServeLunch = when (requestType) {
            "NEW_REQUEST" -> presenter.meetingRequest.isServeLunch
            else -> presenter.meeting?.isServeLunch == true
        }
        tvLunch.forEach { it.text = getString(if (isServeLunch) R.string.AP1118_LUNCH_YES else R.string.AP1118_LUNCH_NO) }
        viewLunch.forEach { it.setVisibleOrGone(isChecked) }
    }

    /**
     * Codes 1 and 2 map to their own labels. Any other value, null included, shows a dash; the
     * dash is read through context?, so a detached fragment sets null text.
     */
    override fun showErrorRes(errCode: Int?) {
        when (errCode) {
            1 -> tvNameRequestor.text = getString(R.string.AP1021_LBL_1)
            2 -> tvNameRequestor.text = getString(R.string.AP1021_LBL_2)
            else -> tvNameRequestor.text = context?.getString(R.string.COMMON_TEXT_DASH)
        }
    }

    override fun setButtonEnabled(isEnable: Boolean) {
        // true shows the progress indicator and false dismisses it.
        when(isEnable){
            true -> showProgress()
            false -> dismissProgress()
        }
    }

    /**
     * The message is chosen in priority order. A document shows LBL_5 alone. A non-zero
     * meetingMode picks from a frame/presentation matrix and adds LBL_8. Mode 0 shows LBL_9 or
     * LBL_11. Example: meetingMode 2, frameId "" and isPresentation true give LBL_10_PRESENTATION
     * plus LBL_8. Confirming runs onSubmitConfirmed.
     */
    override fun showNoConnection() {
        context?.let { context ->
            val dialog = CommonAlertDialog(context, 1)
            val (primaryContent, secondContent) = when {
                presenter.isDocument -> {
                    Pair(R.string.AP1020_LBL_5, null)
                }
                presenter.meetingMode != 0 -> {
                    val contentTextRes =
                        if (presenter.frameId.isNullOrEmpty() || presenter.frameId?.isBlank() == true)
                            if (presenter.isPresentation) R.string.AP1020_LBL_10_PRESENTATION else R.string.AP1020_LBL_10
                        else
                            if (presenter.isPresentation) R.string.AP1020_LBL_12_PRESENTATION else R.string.AP1020_LBL_12
                    Pair(contentTextRes, R.string.AP1020_LBL_8)
                }
                else -> {
                    val contentTextRes =
                        if (presenter.frameId.isNullOrEmpty() || presenter.frameId?.isBlank() == true) R.string.AP1020_LBL_9 else R.string.AP1020_LBL_11
                    Pair(contentTextRes, null)
                }
            }
            dialog.setContentRes(primaryContent)
            // The secondary line is set only when the chosen case supplies one.
            if (secondContent != null) dialog.setSecondaryContentRes(secondContent)
            dialog.setYesListener { onSubmitConfirmed(this, it) }
            dialog.show()
        }
    }

    /**
     * The document check comes first, so it wins over any meetingMode. Mode 0 gets LBL_14, and
     * every other mode gets the presentation-aware LBL_15 text with LBL_8. Confirming runs
     * onWithdrawConfirmed.
     */
    override fun showRefreshed() {
        context?.let { context ->
            val dialog = CommonAlertDialog(context, 1)
            val (primaryContent, secondContent) = when {
                presenter.isDocument -> {
                    Pair(R.string.AP1020_LBL_5, null)
                }
                presenter.meetingMode == 0 -> {
                    Pair(R.string.AP1020_LBL_14, null)
                }
                else -> {
                    val contentTextRes =
                        if (presenter.isPresentation) R.string.AP1020_LBL_15_PRESENTATION else R.string.AP1020_LBL_15
                    Pair(contentTextRes, R.string.AP1020_LBL_8)
                }
            }
            dialog.setContentRes(primaryContent)
            if (secondContent != null) dialog.setSecondaryContentRes(secondContent)
            dialog.setYesListener { onWithdrawConfirmed(this, it) }
            dialog.show()
        }
    }

    /**
     * Only meetingMode exactly 1 gets the presentation-aware LBL_13 text. Every other mode, 0 and
     * 2 included, falls back to LBL_5 alone. Confirming runs onCancelConfirmed.
     */
    override fun showRetry() {
        context?.let { context ->
            val dialog = CommonAlertDialog(context, 1)
            val (primaryContent, secondContent) = when {
                presenter.meetingMode == 1 -> {
                    val contentTextRes =
                        if (presenter.isPresentation) R.string.AP1020_LBL_13_PRESENTATION else R.string.AP1020_LBL_13
                    Pair(contentTextRes, R.string.AP1020_LBL_8)
                }
                else -> {
                    Pair(R.string.AP1020_LBL_5, null)
                }
            }
            dialog.setContentRes(primaryContent)
            if (secondContent != null) dialog.setSecondaryContentRes(secondContent)
            dialog.setYesListener { onCancelConfirmed(this, it) }
            dialog.show()
        }
    }

    /**
     * With no frame, a confirmation dialog is shown and onApproveConfirmed runs on Yes. With a
     * frame, the same string is shown as a toast and the same steps run at once: go home, post the
     * change event, then open MrAcceptActivity on top.
     */
    override fun hideKeyboard() {
        if (presenter.frameId.isNullOrEmpty() || presenter.frameId?.isBlank() == true){
            showOptionDialog(
                R.string.AP8101_CONTENT_APPROVE_DIALOG
            ){ onApproveConfirmed(this,it)}
        } else {
            showToastMessage(getString(R.string.AP8101_CONTENT_APPROVE_DIALOG))
            returnToHome()
            val event = MeetingRequestChangedEvent()
            // Posting only when a subscriber exists keeps EventBus from treating the event as
            // having no subscriber. Each confirm handler below repeats this guard.
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingRequestChangedEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
            startActivity(MrAcceptActivity.createIntent(context,0,true))
        }
    }

    override fun handleError(error: Throwable, data: Any?) {
        // Re-arms sendReady after a failure so the Send button can submit again. Without this, one
        // error would leave the button inert.
        super.handleError(error, data)
        sendReady = true
    }

    /**
     * Each bound list holds one view per variant, in the order of its ids, and the type-switched
     * methods index into it.
     */
    @BindViews(R.id.tvContentTarget1, R.id.tvContentTarget2, R.id.tvContentTarget3)
    lateinit var tvContentTarget: List<TextView>

    @BindViews(R.id.llSubTarget1, R.id.llSubTarget2, R.id.llSubTarget3)
    lateinit var llSubTargets: List<LinearLayout>

    @BindView(R.id.tvNameRequestor)
    lateinit var tvNameRequestor: TextView

    @BindViews(R.id.tvContentsSubTarget1, R.id.tvContentsSubTarget2, R.id.tvContentsSubTarget3)
    lateinit var tvContentSubTargets: List<TextView>

    @BindViews(R.id.tvDescription1, R.id.tvDescription2, R.id.tvDescription3)
    lateinit var tvDescription: List<TextView>

    @BindViews(R.id.viewDescription1, R.id.viewDescription2, R.id.viewDescription3)
    lateinit var viewDescription: List<LinearLayout>

    @BindViews(R.id.tvComment1, R.id.tvComment2, R.id.tvComment3)
    lateinit var tvComment: List<TextView>

    @BindViews(R.id.tvCommentPresentation1, R.id.tvCommentPresentation2, R.id.tvCommentPresentation3)
    lateinit var tvCommentPresentation: List<TextView>

    @BindView(R.id.viewCommentMeeting)
    lateinit var viewCommentMeeting: LinearLayout
    @BindView(R.id.viewCommentPresentation)
    lateinit var viewCommentPresentation: LinearLayout
    @BindView(R.id.viewCommentMeetingAdjust)
    lateinit var viewCommentMeetingAdjust: LinearLayout
    @BindView(R.id.viewCommentPresentationAdjust)
    lateinit var viewCommentPresentationAdjust: LinearLayout
    @BindView(R.id.llPartnerCmt)
    lateinit var llPartnerCmt: View

    @BindView(R.id.tvTitlePartnerCmt)
    lateinit var tvTitlePartnerCmt: TextView

    @BindViews(R.id.tvPhoneNumber1, R.id.tvPhoneNumber2, R.id.tvPhoneNumber3)
    lateinit var tvPhoneNumber: List<TextView>

    /**
     * Index 2 is the row setLabel hides for a non-document ADJUST_REQUEST in favour of
     * viewPhoneNumberAdjustWeb.
     */
    @BindViews(R.id.txt_presentation_phone_number, R.id.txt_presentation_phone_number_1, R.id.txt_presentation_phone_number_2)
    lateinit var viewPhoneNumber: List<View>

    @BindViews(R.id.tvAddress1, R.id.tvAddress2, R.id.tvAddress3)
    lateinit var tvAddress: List<TextView>

    @BindViews(R.id.txt_presentation_place, R.id.txt_presentation_place_1, R.id.txt_presentation_place_2)
    lateinit var viewPlace: List<View>

    @BindViews(R.id.lblGoodLunch, R.id.lblGoodLunch_1, R.id.lblGoodLunch_2)
    lateinit var tvLunch: List<TextView>

    @BindViews(R.id.llCheckedState, R.id.llCheckedState1, R.id.llCheckedState2)
    lateinit var viewLunch: List<LinearLayout>

    @BindViews(R.id.tvNumberVisit1, R.id.tvNumberVisit2, R.id.tvNumberVisit3)
    lateinit var tvNumberVisit: List<TextView>

    @BindViews(R.id.layout_visit_history_title, R.id.layout_visit_history_title_1, R.id.layout_visit_history_title_2)
    lateinit var viewVisitHistory: List<View>

    @BindViews(R.id.tvTypeMeeting, R.id.tvTypeMeeting1, R.id.tvTypeMeeting2)
    lateinit var tvTypeMeeting: List<TextView>

    @BindViews(R.id.tvTimes1, R.id.tvTimes2, R.id.tvTimes3)
    lateinit var tvTimes: List<TextView>

    @BindViews(R.id.tvDays1, R.id.tvDays2, R.id.tvDays3)
    lateinit var tvDays: List<TextView>

    @BindView(R.id.llNewRequest)
    lateinit var llNewRequest: LinearLayout

    @BindView(R.id.llHistoryRequest)
    lateinit var llHistoryRequest: LinearLayout

    @BindView(R.id.llAlignTime)
    lateinit var llAlignTime: LinearLayout

    @BindView(R.id.tvQuestionConfirm)
    lateinit var tvQuestionConfirm: TextView

    @BindView(R.id.tvPhoneNumberAdjustWeb)
    lateinit var tvPhoneNumberAdjustWeb: TextView

    @BindView(R.id.viewPhoneNumberAdjustWeb)
    lateinit var viewPhoneNumberAdjustWeb: LinearLayout

    /**
     * Filled through inject, and used from onCreate onward by attachView.
     */
    @Inject
    lateinit var presenter: MeetingRequestPresenter

    /**
     * Empty until showSubtitle runs. While it is empty, every when on the type matches nothing.
     */
    private var requestType = ""

    /**
     * Cleared by onSendClicked before a submission. It is set again only by handleError or a
     * toggled option dialog, which stops repeated taps from sending twice.
     */
    private var sendReady = true

    // Phone numbers are not clickable for a new request that already has a frame
    private fun hasRequestText() = requestType == "NEW_REQUEST" && !presenter.frameId.isNullOrEmpty()

    override fun inject(appComponent: FragmentNavigator) {
        // Delegates to the component so that it fills this fragment's @Inject fields.
        appComponent.showConfirmRequestMeeting(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The result of super is not used; the view returned is the one built by inflateView from
        // this layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_confirm_request_meeting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before onViewCreated calls init, means callbacks fired during init reach
        // this view.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1120 \u30ea\u30af\u30a8\u30b9\u30c8\u5185\u5bb9\u78ba\u8a8d")
        // Passes the hosting activity's intent, or null when there is no activity.
        presenter.init(activity?.intent)
    }

    override fun onDestroy() {
        // The presenter is disposed before the base teardown.
        presenter.dispose()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { onBackClicked(this, it) }
    }

    override fun setContentVisible(visible: Boolean) {
        headerBar?.apply {
            inflateMenu(R.menu.confirm_request_meeting)
            // The plain send layout is used when visible is true or there is no future candidacy.
            // Example: visible false with hasFutureCandidacy true gives the send_approve layout.
            configMenuItem(0, if (visible || !presenter.hasFutureCandidacy) R.layout.view_menu_btn_send else R.layout.view_menu_btn_send_approve)
            setOnMenuClick(0) { onSendClicked(this@ConfirmRequestMeetingFragment, it) }
        }
    }

    /**
     * Maps the stored variant to its presenter call. An unknown type calls nothing, and sendReady
     * stays false.
     */
    private fun submitByRequestType() {
        when(requestType){
            "ADJUST_REQUEST" -> presenter.adjustRequest()
            "NEW_REQUEST" -> presenter.requestNewRequest()
            "HISTORY_REQUEST" -> presenter.requestPastRequest()
        }
    }

    /**
     * Exactly one of the three sections ends up visible. The new and adjust variants share the
     * same title and question text.
     */
    private fun showNewRequestView() {
        headerBar?.setTitleText(R.string.AP1020_TITLE)
        tvQuestionConfirm.setText(R.string.AP1020_LBL_1)
        llNewRequest.visibility = View.VISIBLE
        llAlignTime.visibility = View.GONE
        llHistoryRequest.visibility = View.GONE
    }

    private fun showHistoryRequestView() {
        headerBar?.setTitleText(R.string.AP1020_TITLE_2)
        tvQuestionConfirm.setText(R.string.AP1020_LBL_2)
        llNewRequest.visibility = View.GONE
        llAlignTime.visibility = View.GONE
        llHistoryRequest.visibility = View.VISIBLE
    }

    private fun showAdjustRequestView() {
        headerBar?.setTitleText(R.string.AP1020_TITLE)
        tvQuestionConfirm.setText(R.string.AP1020_LBL_1)
        llNewRequest.visibility = View.GONE
        llHistoryRequest.visibility = View.GONE
        llAlignTime.visibility = View.VISIBLE
    }

    private fun returnToHome() {
        // Navigates home through the application's goHome extension.
        calmelioApplication().goHome()
    }

    /**
     * The handlers take the fragment explicitly, so the lambdas pass this in rather than calling
     * instance methods.
     */
    companion object {
        /**
         * Dismisses the dialog first, then goes home and announces that the request changed.
         */
        private fun onWithdrawConfirmed(fragment: ConfirmRequestMeetingFragment, dialog: Dialog) {
            dialog.dismiss()
            fragment.returnToHome()
            val event = MeetingRequestChangedEvent()
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingRequestChangedEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
        }

        /**
         * backScreen true finishes only the hosting activity, and false goes home. The !! throws
         * if the presenter has no value yet. The change event is posted in both cases.
         */
        private fun onSubmitConfirmed(fragment: ConfirmRequestMeetingFragment, dialog: Dialog) {
            dialog.dismiss()
            val goBackScreen = fragment.presenter.backScreen!!
            if (goBackScreen){
                fragment.activity?.finish()
            } else {
                fragment.returnToHome()
            }
            val event = MeetingRequestChangedEvent()
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingRequestChangedEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
        }

        /**
         * Same steps as the withdraw handler, then opens MrAcceptActivity with 0 and true as its
         * arguments.
         */
        private fun onApproveConfirmed(fragment: ConfirmRequestMeetingFragment, dialog: Dialog) {
            dialog.dismiss()
            fragment.returnToHome()
            val event = MeetingRequestChangedEvent()
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingRequestChangedEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
            fragment.startActivity(MrAcceptActivity.createIntent(fragment.context,0,true))
        }

        private fun onCancelConfirmed(fragment: ConfirmRequestMeetingFragment, dialog: Dialog) {
            dialog.dismiss()
            fragment.returnToHome()
            val event = MeetingRequestChangedEvent()
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingRequestChangedEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
        }

        /**
         * A toggled answer only re-arms sendReady and submits nothing. Otherwise NEW_REQUEST
         * submits and ADJUST_REQUEST approves, each passing isYes. Any other type does nothing.
         */
        private fun onOptionSelected(purpose: String, fragment: ConfirmRequestMeetingFragment, isYes: Boolean, isToggled: Boolean){
            when(isToggled){
                true -> {
                    fragment.sendReady = true
                }
                false -> {
                    when(purpose){
                        "NEW_REQUEST" -> fragment.presenter.submitNewRequest(isYes)
                        "ADJUST_REQUEST" -> fragment.presenter.approveRequest(isYes)
                    }
                }
            }
        }

        private fun onSendClicked(fragment: ConfirmRequestMeetingFragment, view: View){
            // The flag is cleared before submitting, so a second tap while the request is in
            // flight is ignored.
            if (fragment.sendReady) {
                fragment.sendReady = false
                fragment.submitByRequestType()
            }
        }

        private fun onBackClicked(fragment: ConfirmRequestMeetingFragment, view: View){
            // Back closes the whole hosting activity rather than popping this fragment.
            fragment.activity?.finish()
        }

        private fun dialPhoneNumber(fragment: ConfirmRequestMeetingFragment, textView: TextView, view: View){
            // Dials whatever text the view shows when tapped.
            fragment.dialPhone(textView.text.toString())
        }
    }
}
