/*
 * Runs a screen that shows one incoming meeting request and lets the user accept it, adjust it,
 * decline it, open a chat room or choose a web meeting. The presenter is attached in onCreate and
 * reads the host activity's intent in onViewCreated. It then calls back through the
 * MeetingActionView overrides, which fill the adapter, show dialogs or start other activities.
 * showMeetingAction sets selectedWebMeeting and hasMeetingFrameId, and these steer the later
 * accept/adjust choices and the web meeting selection result. A layout listener, registered only
 * between onResume and onPause, hides the badge while the soft keyboard is up.
 */
package jp.syvemex.app.presentation.fragment.meeting

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.adapter.meeting.MeetingRequestAdapter
import app.di.FragmentNavigator
import app.meeting.model.MeetingEventType
import app.meeting.model.WarningModel
import app.meeting.model.WarningType
import app.meeting.view.MeetingActionView
import app.meeting3.MeetingRequestFromMrPresenter
import app.util.logEventWithParams

import butterknife.BindView
import butterknife.OnClick

import event.EditMeetingEvent
import event.ReviewAcceptedEvent

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.showMessageDialog
import jp.syvemex.app.common.extension.hide
import jp.syvemex.app.common.extension.bindViews as initFragmentView
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.SelectWebMeetingUrlActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.mr.AdjustRequestMeetingActivity
import jp.syvemex.app.presentation.activity.mr.StopMeetingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.SettingButton

class MeetingRequestFromMrFragment : BaseFragment(), MeetingActionView {

    /**
     * Filled through inject; onCreate calls attachView on it at once, so injection must already
     * have happened by then.
     */
    @Inject
    lateinit var presenter: MeetingRequestFromMrPresenter

    @BindView
    lateinit var llBadge: LinearLayout

    @BindView
    lateinit var rcvMeetingFromMr: RecyclerView

    @BindView
    lateinit var rootLayout: RelativeLayout

    @BindView
    lateinit var sbChatRoom: SettingButton

    /**
     * Last keyboard state the layout listener saw; comparing against it means the badge visibility
     * changes only when the state flips.
     */
    private var keyboardVisible: Boolean = false

    private lateinit var adapter: MeetingRequestAdapter

    /**
     * Data from the request-code-99 result; finishWithResult hands it back to the caller only when
     * it is non-null.
     */
    private var resultIntent: Intent? = null
    /**
     * Web meeting type value and URL; (-1, "") until showMeetingAction or a 2104 result fills it.
     * getActionOptions returns it, and showActionEmpty passes it to the selection screen.
     */
    private var selectedWebMeeting: Pair<Int, String> = Pair(-1, "")
    /**
     * True when the shown meeting has a non-empty meetingFrameId. Such meetings skip the
     * isPlaceValid check on accept and go through loadAcceptingEvent rather than submitApproval.
     */
    private var hasMeetingFrameId: Boolean = false

    @OnClick
    fun onClickChatRoom() {
        presenter.openChatRoom()
    }


    /**
     * Used for option 2 and, in some cases, option 1 of the accept/reject menu. isPresent is false
     * when there is no meeting.
     */
    private fun openStopMeetingFromMr() {
        val meeting = presenter.getMeeting()
        val isPresentation = presenter.getMeeting()?.isPresentation() == true
        startActivity(StopMeetingActivity.createIntent(
                context,
                MeetingEventType.MEETING_STOP_FROM_MR,
                meeting, isPresent = isPresentation))
    }

    /**
     * Example: root view height 2000 and visible frame bottom 1400 give a keypad height of 600,
     * which is above 300 (0.15 × 2000), so the keyboard counts as shown. A 100-pixel navigation
     * bar stays below 300 and does not count.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rectangle = Rect()
        rootLayout.getWindowVisibleDisplayFrame(rectangle)
        val screenHeight = rootLayout.rootView.height
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - rectangle.bottom

        // 0.15 ratio is perhaps enough to determine keypad height.
        val isKeyboardVisible = keypadHeight > screenHeight * 0.15

        // Acts only on a change, so repeated layout passes with the keyboard in the same state
        // leave the badge alone.
        if (keyboardVisible != isKeyboardVisible) {
            if (isKeyboardVisible) {
                hideBadge()
            } else {
                showBadge()
            }
        }
        keyboardVisible = isKeyboardVisible
    }

    /**
     * Dialog style 1 for REQUEST_IN_PAST, 2 for every other warning type.
     */
    private fun getDialogType(warningType: WarningType) =
            if (warningType == WarningType.REQUEST_IN_PAST) 1 else 2

    private fun showBadge() {
        llBadge.visibility = View.VISIBLE
    }

    private fun hideBadge() {
        llBadge.visibility = View.GONE
    }

    /**
     * Shows no dialog, and runs no follow-up step, when the presenter's message is an empty String
     * or SpannableString. A message that is not a CharSequence reaches setContentText as null.
     */
    private fun showWarningDialog(warningType: WarningType) {
        val msg = presenter.buildWarningMessage(warningType)
        if (msg is String && msg.isEmpty()) {
            return
        } else if (msg is SpannableString && msg.isEmpty()) {
            return
        }

        context?.let { ctx: Context ->
            CommonAlertDialog(ctx, getDialogType(warningType))
                    .setContentText(msg as? CharSequence)
                    .setYesListener { dialog ->
                        dialog.dismiss()
                        // Both branches skip REQUEST_IN_PAST, so a request in the past only
                        // dismisses the dialog. Other warnings go on to loadAcceptingEvent for
                        // frame-based meetings, or to submitApproval otherwise.
                        if (hasMeetingFrameId) {
                            if (warningType != WarningType.REQUEST_IN_PAST) {
                                presenter.loadAcceptingEvent()
                            }
                        } else {
                            if (warningType != WarningType.REQUEST_IN_PAST) {
                                presenter.submitApproval()
                            }
                        }
                    }
                    .show()
        }
    }

    private fun showNoneWarning() {
        showWarningDialog(WarningType.NONE)
    }

    private fun showConflictOtherConfirmedWarning() {
        showWarningDialog(WarningType.CONFLICT_OTHER_CONFIRMED)
    }

    private fun showConflictToEventWarning() {
        showWarningDialog(WarningType.CONFLICT_TO_EVENT)
    }

    private fun showConflictToRequestWarning() {
        showWarningDialog(WarningType.CONFLICT_TO_REQUEST)
    }

    private fun showRequestInPastWarning() {
        showWarningDialog(WarningType.REQUEST_IN_PAST)
    }

    /**
     * Runs after initView because presenter callbacks such as showMeetingAction use the adapter,
     * which is lateinit.
     */
    private fun initData() {
        presenter.handleIntent(activity?.intent)
    }

    private fun initView() {
        // Binds the @BindView fields; rcvMeetingFromMr and the other views are unusable before
        // this.
        initFragmentView(this)
        adapter = MeetingRequestAdapter(context, presenter)
        rcvMeetingFromMr.setHasFixedSize(true)
        rcvMeetingFromMr.adapter = adapter
    }

    override fun getActionLabel(resId: Int): String {
        return getString(resId)
    }

    /**
     * Back navigation from the toolbar ends up here. Result code 99 is set only if a request-99
     * result arrived; otherwise the activity just finishes.
     */
    fun finishWithResult() {
        if (resultIntent != null) {
            activity?.setResult(99, resultIntent)
        }

        activity?.finish()
    }

    override fun getActionOptions(): Pair<Int, String> {
        return selectedWebMeeting
    }

    /**
     * After the validation message is acknowledged, the adapter footer is enabled again.
     */
    override fun showActionDialog() {
        context?.let { ctx: Context ->
            val dialog = CommonAlertDialog(ctx, 1)
            dialog.setContentText(getString(R.string.AP1005_VALIDATION_1))
                    .setYesListener { dialog1 ->
                        dialog1.dismiss()
                        adapter.enableFooter()
                    }
                    .show()
        }
    }

    override fun showRequestOrigin(meetingRequestOrigin: MeetingRequestOrigin) {
        AdjustRequestMeetingActivity.start(context, meetingRequestOrigin, presenter.getChosenMeeting())
    }

    /**
     * VISIT mode shows one line; any other mode adds a second line. On Yes, ReviewAcceptedEvent is
     * posted only if something subscribes to it, then the dialog closes and the meeting cache is
     * cleared.
     */
    override fun showActionSuccess() {
        context?.let { ctx: Context ->
            val dialog = CommonAlertDialog(ctx, 1)
            val (first, second) = if (presenter.getMeetingMode() == "VISIT") {
                Pair<Int, Int?>(R.string.AP1005_LBL_14, null)
            } else {
                Pair<Int, Int?>(R.string.AP1005_LBL_16, R.string.AP1005_LBL_17)
            }
            dialog.setContentRes(first)
            second?.let {
                dialog.setSecondaryContentRes(it)
            }
            dialog.setYesListener { dialog1 ->
                val event = ReviewAcceptedEvent()
                if (EventBus.getDefault().hasSubscriberForEvent(ReviewAcceptedEvent::class.java)) {
                    EventBus.getDefault().post(event)
                }
                dialog1.dismiss()
                calmelioApplication().clearMeetingDrCache()
            }
            dialog.show()
        }
    }

    /**
     * A null or empty message from validateInput means the input passed, and the presenter goes on
     * to its meeting time check. Any other message is shown and nothing is submitted.
     */
    fun showConfirmDialog() {
        val message = presenter.validateInput()
        if (message.isNullOrEmpty()) {
            presenter.submitMeetingTimeCheck()
        } else {
            showMessageDialog(message) { dialog -> dialog.dismiss() }
        }
    }

    /**
     * A room without an id opens nothing.
     */
    override fun showRoom(room: Room) {
        room.id?.let {
            startActivity(MessageActivity.createIntent(context, room))
        }
    }

    override fun showActionMessage(position: Int) {
        adapter.selectTime(position)
    }

    override fun dismissProgress() {
        handlerDialog.postDelayed(runnableCode, 150)
    }

    /**
     * Resolves resId as a colour; returns 0 while the fragment has no context.
     */
    override fun getActionCount(resId: Int): Int {
        return context?.let { ctx: Context ->
            ContextCompat.getColor(ctx, resId)
        } ?: 0
    }

    /**
     * Same stop screen as openStopMeetingFromMr, but with the ACCEPT_MEETING_REQUEST_TIME_FRAME
     * event type.
     */
    override fun showUnavailable() {
        val meeting = presenter.getMeeting()
        val isPresentation = presenter.getMeeting()?.isPresentation() == true
        startActivity(StopMeetingActivity.createIntent(
                context,
                MeetingEventType.ACCEPT_MEETING_REQUEST_TIME_FRAME,
                meeting, isPresent = isPresentation))
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showMeetingRequestFromMr(this)
    }

    /**
     * Builds the same dialog and Yes handling as showActionSuccess, chosen by the same VISIT
     * check.
     */
    override fun showActionError() {
        context?.let { ctx: Context ->
            val dialog = CommonAlertDialog(ctx, 1)
            val (first, second) = if (presenter.getMeetingMode() == "VISIT") {
                Pair<Int, Int?>(R.string.AP1005_LBL_14, null)
            } else {
                Pair<Int, Int?>(R.string.AP1005_LBL_16, R.string.AP1005_LBL_17)
            }
            dialog.setContentRes(first)
            second?.let {
                dialog.setSecondaryContentRes(it)
            }
            dialog.setYesListener { dialog1 ->
                val event = ReviewAcceptedEvent()
                if (EventBus.getDefault().hasSubscriberForEvent(ReviewAcceptedEvent::class.java)) {
                    EventBus.getDefault().post(event)
                }
                dialog1.dismiss()
                calmelioApplication().clearMeetingDrCache()
            }
            dialog.show()
        }
    }

    override fun showActionLink(mode: String) {
        adapter.setMode(mode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Stores the data whatever the result code, including null, which later makes
            // finishWithResult skip setting a result.
            99    -> resultIntent = data
            2104  -> {
                // Cancelled results and results without data change nothing and post no event.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }

                // The extra is cast to Pair<Int, String>. The meeting's type and URL are then
                // overwritten and the whole list is redrawn. EditMeetingEvent is posted sticky
                // even when the extra is missing.
                val pair = data.getSerializableExtra("ARG_SELECTED_PAIR")
                if (pair != null) {
                    selectedWebMeeting = pair as Pair<Int, String>
                    val meeting = presenter.getMeeting()
                    meeting?.let {
                        it.webMeetingType = WebMeetingType.getName(selectedWebMeeting.first)
                        it.webMeetingUrl = selectedWebMeeting.second
                    }
                    adapter.notifyDataSetChanged()
                }
                val event = EditMeetingEvent()
                EventBus.getDefault().postSticky(event)
            }
            else  -> {
            }
        }
    }

    /**
     * Menu items come from the presenter's array id, and the handling depends only on the clicked
     * index.
     */
    @OnClick
    fun onClickAcceptOrReject() {
        context?.let { ctx: Context ->
            val title = getString(R.string.COMMON_LIST_POPUP_TITLE)

            SelectionCommonDialog.Builder(ctx)
                    .setTitle(title)
                    .setOptionsFromResource(presenter.getAcceptRejectArrayId())
                    .setShowButtons(false)
                    .setOnItemClickListener { dialog, i ->
                        dialog.dismiss()
                        when (i) {
                            0    -> {
                                firebaseAnalytics.logEventWithParams("fa_ap1120_appli_menkai_shounin")
                                // Frame-based meetings go straight to confirmation. Otherwise
                                // confirmation needs isPlaceValid, and when it is false nothing
                                // happens here.
                                if (hasMeetingFrameId) {
                                    showConfirmDialog()
                                } else if (presenter.isPlaceValid()) {
                                    showConfirmDialog()
                                }
                            }
                            1    -> {
                                firebaseAnalytics.logEventWithParams("fa_ap1120_appli_menkai_chousei")
                                // Clears requestFromDr before opening the stop screen. When
                                // neither condition holds, the presenter sends the request origin
                                // instead.
                                if (hasMeetingFrameId || presenter.isAcceptRequest()) {
                                    presenter.getMeeting()?.requestFromDr = false
                                    openStopMeetingFromMr()
                                } else {
                                    presenter.sendRequestOrigin()
                                }
                            }
                            2    -> {
                                firebaseAnalytics.logEventWithParams("fa_ap1120_appli_menkai_kotowaru")
                                openStopMeetingFromMr()
                            }
                            else -> {
                            }
                        }

                    }
                    .build()
                    .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with detachView in onDestroy, so the presenter holds this view for the fragment's
        // whole lifetime.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_meeting_request_from_mr)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here, and adding it in onResume, keeps it from running while
        // paused and from being registered twice.
        rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()

        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * View binding and the adapter are set up before the presenter handles the intent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1105 取引先からのリクエスト")
        initView()
        initData()
    }

    /**
     * Only pair1 is used; it is passed to the staff profile screen when it is non-null.
     */
    override fun showActionPair(pair1: String?, pair2: String?) {
        pair1?.let {
            startActivity(StaffProfileActivity.newIntent(context, it))
        }
    }

    override fun showActionItem(warningModel: WarningModel?) {
        // A null model, or any type not listed, shows nothing.
        when (warningModel?.warningType) {
            WarningType.NONE                      -> showNoneWarning()
            WarningType.CONFLICT_OTHER_CONFIRMED  -> showConflictOtherConfirmedWarning()
            WarningType.CONFLICT_TO_REQUEST       -> showConflictToRequestWarning()
            WarningType.CONFLICT_TO_EVENT         -> showConflictToEventWarning()
            WarningType.REQUEST_IN_PAST           -> showRequestInPastWarning()
            else                                  -> {
            }
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        val meeting = presenter.getMeeting()
        // Presentation meetings get their own title. A missing meeting gets the normal title.
        headerBar.setTitleText(if (meeting?.isPresentation() == true) R.string.AP1005_TITLE_PRESENTATION else R.string.AP1005_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { finishWithResult() }
        headerBar.inflateMenu(R.menu.meeting_request_from_mr)
        // Menu item clicks are consumed with no action.
        headerBar.setOnMenuItemClickListener { true }

        updateHeaderBarIfNeeded(headerBar)
    }

    override fun hideActionView() {
        rcvMeetingFromMr.hide()
    }

    override fun showMeetingAction(meeting: Meeting, position: Int) {
        // Meetings with isPreventPresent only switch to the unsubscribe view. The adapter,
        // selectedWebMeeting, hasMeetingFrameId and the chat button keep their previous values.
        if (meeting.isPreventPresent()) {
            displayUnSubscribeView(false)
        } else {
            // Seeds the web meeting selection from the meeting; a null URL becomes "".
            selectedWebMeeting = Pair(WebMeetingType.getValue(meeting.webMeetingType), meeting.webMeetingUrl ?: "")
            adapter.setMeeting(meeting, position)
            hasMeetingFrameId = !meeting.meetingFrameId.isNullOrEmpty()
            sbChatRoom.setVisible(presenter.canOpenRoom())
        }
    }

    /**
     * The result comes back through onActivityResult under 2104. The final argument is true unless
     * the meeting is a presentation, and it is also true when the meeting is missing.
     */
    override fun showActionEmpty() {
        context?.let { ctx: Context ->
            val intent = SelectWebMeetingUrlActivity.createMeetingIdIntent(
                    ctx,
                    presenter.getMeeting()?.id,
                    selectedWebMeeting,
                    presenter.getMeeting()?.isPresentation() != true)
            startActivityForResult(intent, 2104)
        }
    }
}
