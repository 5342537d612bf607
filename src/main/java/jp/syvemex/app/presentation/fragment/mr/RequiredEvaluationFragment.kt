/*
 * Shows a rating list for meeting visitors, lets the user submit or skip it, and manages the soft
 * keyboard while fields in the list are edited. RatingPresenter drives the screen. onCreate
 * attaches this view and registers for EventBus events, onCreateView passes the host activity's
 * intent extras to the presenter, and onViewCreated builds the adapter and calls presenter.load(),
 * after which the presenter answers through the WebMeetingView callbacks below. A KeyboardWatcher
 * reports the keyboard height to onLayoutChanged, which sets hasVisitors, and the RecyclerView
 * touch listener uses that flag to decide when to hide the keyboard. Skipping, or the presenter
 * calling showReady, stores the current time under UploadSettings.skipKey and closes the activity.
 */
package jp.syvemex.app.presentation.fragment.mr

import jp.syvemex.app.common.handleIncomingWebMeeting
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import app.di.FragmentNavigator
import app.meeting.view.WebMeetingView
import app.meeting3.RatingPresenter
import app.adapter.meeting.RatingAdapter
import app.util.DimenConverter
import app.util.KeyboardUtils
import app.util.UploadSettings

import butterknife.BindView

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import event.AcceptWMEvent
import event.CloseEvent
import event.RejectWMEvent

import logging.Logger

import java.util.Calendar

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hide
import jp.syvemex.app.common.extension.setMenuItemClickListener
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.meeting.DetailPropriety
import jp.syvemex.app.domain.model.meeting.MeetingVisitor
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.activity.mr.CriteriaEvaluationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

import ui.layout.KeyboardWatcher
import ui.layout.LayoutListener

import org.greenrobot.eventbus.ThreadMode

class RequiredEvaluationFragment : BaseFragment(), WebMeetingView, LayoutListener {

    @Inject
    lateinit var presenter: RatingPresenter
    @BindView(R.id.rcv_mr_rating)
    lateinit var rcvMrRating: RecyclerView

    /**
     * Stays null until setupHeaderBar first runs, so its null state doubles as the "menu not yet
     * inflated" check.
     */
    private var sendButton: AppCompatTextView? = null
    private lateinit var ratingMrAdapter: RatingAdapter
    /**
     * Set only by onLayoutChanged: true while the reported keyboard height is above zero; it gates
     * the touch handling and the focus clearing in onPause.
     */
    private var hasVisitors = false
    /**
     * Reset on every ACTION_DOWN and set when that down lands near the focused field, so
     * ACTION_MOVE events in the same gesture keep the keyboard open.
     */
    private var focusHandled = false

    /**
     * Built once, on first use, and reused so showErrorCode can check isShowing; it is null if the
     * fragment had no context at that moment.
     */
    private val errorDialog: CommonAlertDialog? by lazy { context?.let { CommonAlertDialog(it, 1) } }
    private var keyboardWatcher: KeyboardWatcher? = null

    companion object {}

    /**
     * Can run more than once, since showOffline calls it again, so the menu is inflated only while
     * sendButton is still null, which avoids duplicate items.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        if (isNull(sendButton)) {
            headerBar.inflateMenu(R.menu.send_rating)
            headerBar.addMenuActionView(0, R.layout.view_menu_btn_send)
            sendButton = headerBar.menu.getItem(0).actionView?.findViewById(R.id.btn_send)
        }

        if (!presenter.isFromAp1027)
            sendButton?.isEnabled = presenter.hasValidRatings

        headerBar.setMenuItemClickListener(0) {
            if (sendButton?.isEnabled == true) presenter.validateAndSubmit()
        }

        // With a meeting id and the AP1027 flag the header gets a back arrow that hides the bar
        // and finishes; otherwise it shows the AP1025 title and a skip button.
        if (!presenter.meetingId.isNullOrEmpty() && presenter.isFromAp1027) {
            headerBar.setTitleText(R.string.AP1028_title)
            headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
            headerBar.setNavigationOnClickListener {
                headerBar.hide()
                activity?.finish()
            }
        } else {
            headerBar.setTitleText(R.string.ap1025_title)
            val skipButton = headerBar.getSkipButtonAp1025()
            skipButton?.visibility = View.VISIBLE
            skipButton?.setOnClickListener {
                markSeenAndFinish()
            }
            (skipButton?.parent as? LinearLayout)?.layoutParams?.let { lp ->
                (lp as? Toolbar.LayoutParams)?.gravity = Gravity.START
            }
            headerBar.setContentInsetsAbsolute(0, 0)
        }
    }

    override fun showDialogNoInternet() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.ERROR_NETWORK)
                    .setYesListener { d ->
                        if (!presenter.isFromAp1027) activity?.finish()
                        d.dismiss()
                    }
                    .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the fragment to be attached to an activity at this point.
        keyboardWatcher = KeyboardWatcher(activity!!)
        presenter.attachView(this)
        registerEventBus(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Arguments come from the host activity's intent, and are read before inflation so
        // initView can already use isFromAp1027.
        presenter.readArguments(activity?.intent?.extras)
        return inflateView(R.layout.fragment_required_evaluation, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching again here covers a view rebuilt after onDestroyView detached the presenter.
        presenter.attachView(this)
        initView()
        initData()
    }


    private fun initData() {
        presenter.load()
    }

    private fun initView() {
        ratingMrAdapter = RatingAdapter(presenter, presenter.isFromAp1027)
        rcvMrRating.adapter = ratingMrAdapter
        // Posting delays the watcher until the view has been laid out.
        view?.apply { post { keyboardWatcher?.start() } }
        // While the keyboard is shown, touches away from the focused field hide it
        rcvMrRating.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

            // Example: focused field top y1=500, height 100, spaceStar 120px, tag 1 → first band
            // 480–620, second y2=720 so band 700–840; a down at 650 hides the keyboard and clears
            // focus, a down at 760 keeps it. Always returns false so the list still scrolls.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) focusHandled = false
                if (hasVisitors && e.action == MotionEvent.ACTION_DOWN) {
                    // Yields null when nothing has focus, and then nothing is done.
                    val curView = activity?.currentFocus ?: run {
                        View(activity)
                        null
                    }
                    curView?.apply {
                        val yPos = e.rawY.toInt()

                        val viewCoords = IntArray(2)
                        getLocationOnScreen(viewCoords)
                        val y1 = viewCoords[1]

                        val spaceStar = DimenConverter.toPx(40f)
                        val y2 = if (tag == 1) y1 + spaceStar + height else y1 - spaceStar - height

                        val checkTouchStar = yPos > y1 - 20 && yPos < y1 + height + 20
                        val checkTouchEmotion = yPos > y2 - 20 && yPos < y2 + height + 20
                        if (!checkTouchStar && !checkTouchEmotion) {
                            activity?.let { KeyboardUtils.hideKeyboard(it) }
                            clearFocus()
                        } else {
                            focusHandled = true
                        }

                    }
                } else if (hasVisitors && e.action == MotionEvent.ACTION_MOVE && !focusHandled) {
                    activity?.let { KeyboardUtils.hideKeyboard(it) }
                    val curView = activity?.currentFocus ?: run {
                        View(activity)
                        null
                    }
                    curView?.clearFocus()
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })
    }

    override fun onResume() {
        super.onResume()
        // With no network the screen closes; otherwise keyboard callbacks are received only
        // between onResume and onPause.
        if (!isNetworkAvailable()) {
            activity?.finish()
        } else {
            keyboardWatcher?.listener = this
        }
    }

    /**
     * Delivered on the main thread; accept and reject both forward a status code to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAcceptWMEvent(event: AcceptWMEvent) {
        presenter.updateWebMeetingStatus(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRejectWMEvent(event: RejectWMEvent) {
        presenter.updateWebMeetingStatus(2)
    }

    override fun onPause() {
        super.onPause()
        // Only clears an EditText's focus when the keyboard was not reported shown.
        if (!hasVisitors && activity?.currentFocus is EditText) {
            activity?.currentFocus?.clearFocus()
        }
        keyboardWatcher?.listener = null
    }

    override fun onDestroy() {
        keyboardWatcher?.stop()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        // Pairs with the attach in onViewCreated, so no callbacks reach a destroyed view.
        presenter.detachView()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showRequiredEvaluation(this)
    }

    override fun showRoomInfo(roomId: String?, roomTypeId: String?, token: String?) {
        // roomId must be non-null or this throws.
        val intent = ZalleNoContainerActivity.createIntent(context, roomId!!, roomTypeId,
                officeUserId = token
        )
        activity?.startActivity(intent)
    }

    override fun showDialogIncomingWebMeeting(isMrUser: Boolean, wmRoomRQ: WMRoomRQ?) {
        calmelioApplication().handleIncomingWebMeeting(isMrUser, wmRoomRQ)
    }

    // RatingPresenter calls showConnecting when the MR's account is locked.
    override fun showConnecting() {
        showDialogAccountLock()
    }

    override fun showParticipant(positionStar: Int, isChecked: Boolean) {
        // Visitor indexes are one lower than adapter rows: visitor 0 is redrawn at row 1.
        val positionToModify = presenter.meetingVisitors[positionStar]
        positionToModify.isMiss = isChecked
        ratingMrAdapter.notifyItemChanged(positionStar + 1)
    }

    override fun showOffline() {
        // Rerunning setup refreshes the send button's enabled state; the null guard stops a second
        // inflation.
        headerBar?.let { setupHeaderBar(it) }
    }

    override fun showVisitors(meetings: List<MeetingVisitor>, proprieties: List<DetailPropriety>) {
        // The adapter receives the data before the presenter builds the rating visitors, and the
        // list then returns to the top.
        ratingMrAdapter.updateData(meetings, proprieties)
        presenter.buildRatingVisitors()
        rcvMrRating.scrollToPosition(0)
    }

    override fun showRoomCount(count: Int) {
        // Clears focus first so the keyboard handling does not fight the jump to that row.
        rcvMrRating.clearFocus()
        rcvMrRating.scrollToPosition(count)
    }

    override fun showReady() {
        // If started from AP1027, post a close event
        if (presenter.isFromAp1027) {
            // The close event is posted only when something subscribes to it.
            CloseEvent().apply {
                if (EventBus.getDefault().hasSubscriberForEvent(this::class.java)) {
                    EventBus.getDefault().post(this)
                }
            }
        }
        markSeenAndFinish()
    }

    private fun markSeenAndFinish() {
        // Save the current time under the skip key and close the screen
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putLong(UploadSettings.skipKey, Calendar.getInstance().getTime().getTime())
            .apply()
        activity?.finish()
    }

    /**
     * Only API failures are logged, with their status codes; other throwables are ignored.
     */
    override fun showErrorDetail(throwable: Throwable) {
        if (throwable is ApiException) {
            Logger.error("AP102x_ERROR", "DetailsPropriety ${throwable.statusCode}")
        }
    }

    override fun showNetworkError(throwable: Throwable) {
        if (throwable is ApiException) {
            Logger.error("AP102x_ERROR", "DetailsPropriety ${throwable.statusCode}")
        }
    }

    override fun showServerError(throwable: Throwable) {
        if (throwable is ApiException) {
            Logger.error("AP102x_ERROR", "MeetingVisitor ${throwable.statusCode}")
        }
    }

    override fun showErrorCode(pos: Int) {
        // Returns early so a second call cannot stack dialogs.
        if (errorDialog?.isShowing == true) return

        if (presenter.isFromAp1027) {
            errorDialog?.setContentRes(R.string.AP1028_dialog_null_value)
        } else {
            errorDialog?.setContentRes(R.string.AP1025_not_enough_submit)
        }

        errorDialog?.setYesListener { dialog ->
            dialog.dismiss()
            // Dismissing scrolls the list to the row that caused the error.
            showRoomCount(pos)
        }?.show()
    }

    override fun showJoinError() {
        // Opens the criteria evaluation screen instead of showing an error message.
        val intent: Intent = CriteriaEvaluationActivity.createIntent(activity)
        activity?.startActivity(intent)
    }

    override fun onLayoutChanged(keyboardHeight: Int, screenHeight: Int) {
        hasVisitors = keyboardHeight > 0
        // The 100 ms delay lets layout settle after the keyboard change. Example: y1=800, height
        // 100, keyboard 900, screen 2000, tag not 1 → 800+100+900+40−2000 = −160, so the list
        // scrolls up 160px; with tag 1 and spaceStar 120 → itemView 1020 → +60, scrolling down
        // 60px.
        Handler().postDelayed({
            if (hasVisitors) {
                (activity?.currentFocus as? EditText)?.apply {
                    // Get position of view
                    val viewCoords = IntArray(2)
                    getLocationOnScreen(viewCoords)

                    // Screen size
                    val point = Point()
                    activity?.windowManager?.defaultDisplay?.getSize(point)

                    // y1 for start view
                    val y1 = viewCoords[1]
                    val spaceStar = DimenConverter.toPx(40f)
                    val itemView = if (tag == 1) y1 + (spaceStar + height).toInt() else y1
                    var viewBottom = itemView + height + keyboardHeight + 40 - point.y

                    rcvMrRating.smoothScrollBy(0, viewBottom.toInt())
                }
            }
        }, 100)
    }
}
