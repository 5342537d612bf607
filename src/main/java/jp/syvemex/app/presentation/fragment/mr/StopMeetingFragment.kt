/*
 * Screen for sending a stop or cancel message about a meeting or presentation, after the user
 * confirms. It implements MeetingDetailView, so the presenter can call showMeetingDetail,
 * showDetail and getStringForId on it. The presenter must be attached and given the intent before
 * any view exists. Once the view is created, the fragment asks the presenter to update it and then
 * saves the message box text as the fallback. The header's send button opens a confirmation
 * dialog. On yes, the dialog passes either the typed text or that fallback to
 * performMeetingAction.
 */
package jp.syvemex.app.presentation.fragment.mr

import app.util.logEventWithParams
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import app.di.FragmentNavigator
import app.meeting.model.MeetingEventType
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.applyStatusBarPadding
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import javax.inject.Inject
import app.meeting3.MeetingActionPresenter
import app.meeting.view.MeetingDetailView

class StopMeetingFragment : BaseFragment(), MeetingDetailView {

    @Inject lateinit var presenter: MeetingActionPresenter
    @BindView(R.id.edtContentStop) lateinit var edtContentStop: EditText
    @BindView(R.id.tvExplanation) lateinit var tvExplanation: TextView

    @BindString(R.string.AP1007_LBL_11) lateinit var meetingClose: String
    @BindString(R.string.AP1007_LBL_12) lateinit var cancelMeetingFromMeOrEvent: String
    @BindString(R.string.AP1007_LBL_13) lateinit var meetingRequestFromMrController: String
    @BindString(R.string.AP1007_LBL_14) lateinit var acceptMeetingRequestTimeFrame: String
    @BindString(R.string.AP1007_LBL_15) lateinit var requestRejectWithMeetingConfirmedOrProcessing: String
    @BindString(R.string.AP1007_LBL_18) lateinit var requestAcceptFromMrOther: String
    @BindString(R.string.AP1007_LBL_19) lateinit var requestingOrStopFrameMeeting: String

    /**
     * Set in onCreateView. onViewCreated uses it later for status bar padding.
     */
    private lateinit var rootView: View
    /**
     * Holds the trimmed message text as it was just after presenter.updateMeetingView. It is sent
     * when the user clears the box.
     */
    private lateinit var contentStopDefault: String
    /**
     * Stays empty until onCreate. Every label that formats it must run after that.
     */
    private var meetingTypeName: String = ""

    /**
     * Moves the cursor to the end of the new text, so typing adds to the prefilled message instead
     * of going in front of it.
     */
    private fun setContentText(content: String) {
        edtContentStop.setText(content)
        edtContentStop.setSelection(content.length)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showStopMeeting(this)
    }

    /**
     * The order matters. attachView comes before the presenter is used. The presentation flag is
     * set before meetingTypeName reads getPresentationMode, and before initFromIntent.
     */
    override fun onCreate(savedInstancceState: Bundle?) {
        super.onCreate(savedInstancceState)
        presenter.attachView(this)
        // A missing activity or extra counts as false, which selects the MEETING label.
        presenter.setPresentationMode(activity?.intent?.getBooleanExtra("IS_PRESENTATION", false) ?: false)
        meetingTypeName = getString(if (presenter.getPresentationMode()) R.string.PRESENTATION else R.string.MEETING)
        presenter.initFromIntent(activity?.intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflateView(R.layout.fragment_stop_meeting)
        return rootView
    }

    /**
     * Detaches in onDestroy, which pairs with the attach in onCreate, not in the view callbacks.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1107 \u9762\u4f1a\u4e2d\u6b62")
        rootView.applyStatusBarPadding()

        // Update meeting view
        presenter.updateMeetingView()

        // Get default content from EditText after view is created
        contentStopDefault = edtContentStop.text.trim().toString()
    }

    /**
     * Only ACCEPT_MEETING_REQUEST_TIME_FRAME gets TITLE_2. Every other type, including a null one,
     * gets the general title.
     */
    private fun setToolbarTitle(commonToolbar: CommonToolbar) {
        when (presenter.typeMeeting) {
            MeetingEventType.ACCEPT_MEETING_REQUEST_TIME_FRAME -> {
                commonToolbar.setTitle(getString(R.string.AP1007_TITLE_2, meetingTypeName))
            }
            else -> {
                commonToolbar.setTitle(getString(R.string.AP1007_TITLE, meetingTypeName))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showMeetingDetail(meeting: Meeting, meetingType: MeetingEventType) {
        // Each known type sets both the explanation and the prefilled message. Any other type
        // closes the activity and leaves both untouched.
        when (meetingType) {
            // Only this case puts the presenter's formatted time on its own line above the
            // explanation.
            MeetingEventType.MEETING_CONFIRMED -> {
                val formattedDate = presenter.formatMeetingTime(meeting)
                val explanation =
                    String.format(meetingClose, meeting?.staff?.name ?: "", meetingTypeName)
                tvExplanation.text = formattedDate + "\n" + explanation
                setContentText(String.format(requestingOrStopFrameMeeting, meetingTypeName))
            }
            MeetingEventType.MEETING_STOP_FROM_MR -> {
                tvExplanation.text =
                    String.format(meetingRequestFromMrController, meeting?.staff?.name ?: "", meetingTypeName)
                setContentText(String.format(requestRejectWithMeetingConfirmedOrProcessing, meetingTypeName))
            }
            // Events from the detail view and cancellations by the user share one explanation that
            // names no staff.
            MeetingEventType.MEETING_DETAIL_EVENT,
            MeetingEventType.MEETING_STOP_FROM_ME -> {
                tvExplanation.text = String.format(cancelMeetingFromMeOrEvent, meetingTypeName)
                setContentText(String.format(requestingOrStopFrameMeeting, meetingTypeName))
            }
            MeetingEventType.ACCEPT_MEETING_REQUEST_TIME_FRAME -> {
                tvExplanation.text = String.format(acceptMeetingRequestTimeFrame, meeting?.staff?.name ?: "", meetingTypeName)
                setContentText(String.format(requestAcceptFromMrOther, meetingTypeName))
            }
            else -> activity?.finish()
        }
    }

    override fun setupHeaderBar(commonToolbar: CommonToolbar) {
        this.setToolbarTitle(commonToolbar)

        // Setup close navigation
        commonToolbar.setNavigationIcon(R.drawable.ic_close_orange)
        commonToolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // Setup menu with send button
        commonToolbar.inflateMenu(R.menu.stop_meeting)
        commonToolbar.setMenuButton(0, R.layout.view_menu_btn_send)
        commonToolbar.setMenuButtonClickListener(0) { popupCall ->
            val actionLabel = presenter.getActionLabelResId()
            CommonAlertDialog(
                commonToolbar.context,
                2
            ).setYesListener { dialog ->
                    val input = edtContentStop.text.trim().toString()
                    val contentToSend = if (input.isEmpty()) contentStopDefault else input
                    presenter.performMeetingAction(contentToSend)
                    // Logged only after the presenter call, and only on the yes path. Dismissing
                    // without confirming logs nothing.
                    firebaseAnalytics.logEventWithParams("fa_ap1107_appli_menkai_chuushi")
                    dialog.dismiss()
                }
            .setContentRes(actionLabel).show()
        }

        this.updateHeaderBarIfNeeded(commonToolbar)
    }

    /**
     * If the fragment has no context, no dialog is built and nothing happens. The presentation
     * flag is recorded only when the user taps yes.
     */
    override fun showDetail(eventType: MeetingEventType, isPresentation: Boolean) {
        val dialog = context?.let { context ->
            CommonAlertDialog(context, 1)
        }
        dialog?.run {
            setContentText(getDialogMessage(eventType))
            setYesListener {
                it.dismiss()
                calmelioApplication().setPresentationConfirmed(isPresentation)
            }
            show()
        }
    }

    /**
     * A null or unlisted event type yields an empty message instead of an error.
     */
    private fun getDialogMessage(eventType: MeetingEventType?): String {
        return when (eventType) {
            MeetingEventType.MEETING_STOP_FROM_MR -> {
                getString(R.string.AP1007_LBL_9, meetingTypeName)
            }
            MeetingEventType.MEETING_STOP_FROM_ME,
            MeetingEventType.MEETING_DETAIL_EVENT,
            MeetingEventType.MEETING_CONFIRMED -> {
                // String.format is given no arguments, so this branch never puts meetingTypeName
                // in. The resource is picked by presentation mode instead.
                String.format(getString(if (presenter.getPresentationMode()) R.string.AP1007_LBL_8_PRESENTATION else R.string.AP1007_LBL_8))
            }
            MeetingEventType.ACCEPT_MEETING_REQUEST_TIME_FRAME -> {
                getString(R.string.AP1007_LBL_10, meetingTypeName)
            }
            else -> ""
        }
    }

    /**
     * Returns an empty string when the fragment is detached and has no context.
     */
    override fun getStringForId(resId: Int): String {
        return context?.getString(resId) ?: ""
    }
}
