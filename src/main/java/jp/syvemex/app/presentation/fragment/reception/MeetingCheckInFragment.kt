/*
 * Runs a visit check-in screen: it lists one hospital's meetings, lets the user tick meetings,
 * confirm, pick a body temperature and submit. Meeting state lives in MeetingCheckInPresenter. The
 * fragment forwards taps to the presenter, and the presenter calls back through showMeetings,
 * showCreatedMeeting and showCheckInResult. The check-in button follows the confirm box and
 * whether a temperature is known, and the confirm row is disabled while no meeting is ticked. A
 * tappable span opens a full-screen image overlay that hides the toolbar and blocks
 * pull-to-refresh until it is closed. After a successful check-in the screen shows a success
 * panel, stores preferences and finishes two seconds later.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MeetingCheckInAdapter as ListMeetingCheckInAdapter
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.getBooleanPref
import app.util.setStringPref
import butterknife.BindView
import butterknife.OnClick
import app.drugsearch.scroll.MeetingCheckInView
import app.reception.CheckInResult
import com.github.chrisbanes.photoview.PhotoView
import app.di.FragmentNavigator
import event.ElectronicCardEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.formatTemperature
import jp.syvemex.app.common.extension.loadResourceBitmap
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.getTextString
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.activity.reception.CreateMeetingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.timepicker.SelectTemperatureDialog
import org.greenrobot.eventbus.EventBus
import reception.MeetingCheckInPresenter
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the adapter's listener. Item taps and swipe dismissals
 * therefore arrive here as positions that index presenter.meetings directly.
 */
class MeetingCheckInFragment : BaseFragment(), MeetingCheckInView,
    ListMeetingCheckInAdapter.MeetingCheckInListener {
    @BindView(R.id.rv_list_meeting_check_in)
    lateinit var rcvListMeetingCheckIn: RecyclerView
    private lateinit var listMeetingCheckInAdapter: ListMeetingCheckInAdapter

    @BindView(R.id.ln_checkbox)
    lateinit var lnCheckbox: LinearLayout

    @BindView(R.id.cb_confirm_meeting)
    lateinit var cbConfirmMeeting: CheckBox

    @BindView(R.id.btn_check_in)
    lateinit var btnCheckIn: Button

    @JvmField
    @BindView(R.id.tv_select_temperature)
    var tvSelectTemperature: TextView? = null

    @JvmField
    @BindView(R.id.ln_temperature)
    var lnTemperature: LinearLayoutCompat? = null

    @BindView(R.id.tv_manage)
    lateinit var tvManage: TextView

    @JvmField
    @BindView(R.id.tv_title_temperature)
    var tvTitleTemperature: TextView? = null

    @BindView(R.id.tv_date)
    lateinit var tvDate: TextView

    @BindView(R.id.tv_name_hospital)
    lateinit var tvNameHospital: TextView

    @BindView(R.id.rl_view_success)
    lateinit var rlViewSuccess: RelativeLayout

    @BindView(R.id.tv_name_hospital_success)
    lateinit var tvNameHospitalSuccess: TextView

    @BindView(R.id.frame_layout)
    lateinit var frameLayout: FrameLayout

    @BindView(R.id.imv_image)
    lateinit var imvImage: PhotoView

    @Inject
    lateinit var presenter: MeetingCheckInPresenter

    /**
     * Created on the fragment's construction thread. It is used only to delay finishWithResult
     * after a successful check-in.
     */
    private val handler = Handler()
    private val finishRunnable = Runnable { finishWithResult() }

    /**
     * True while the image overlay covers the screen. It is read by isRefreshable and
     * onPullRefresh so the list cannot be reloaded underneath the overlay.
     */
    private var imageShown: Boolean = false
    override fun isRefreshable(): Boolean = !imageShown

    /**
     * The presenter is attached once per fragment instance, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_meeting_check_in, false, true, false)
    }

    /**
     * initView must run first. The adapter is created there, and any showMeetings call that
     * results from restoreState needs that adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadIntentExtras()
    }

    private fun initView() {
        initLinkManage()
        initRecyclerView()
        imvImage.loadResourceBitmap(R.drawable.image_ap1133) { bmp ->
            imvImage.setImageBitmap(
                bmp
            )
        }
    }

    /**
     * Tapping anywhere on the row toggles the box. The button is enabled only if the box ends up
     * checked and haveTemperature is true.
     */
    @OnClick(R.id.ln_checkbox)
    fun confirmMeeting() {
        cbConfirmMeeting.setChecked(!cbConfirmMeeting.isChecked())
        btnCheckIn.isEnabled = cbConfirmMeeting.isChecked() && haveTemperature()
    }

    @OnClick(R.id.tv_select_temperature)
    fun onClickSelectTemperature() {
        val context = context ?: return
        // Passes the text currently shown, so the dialog can start from the last pick. An empty
        // string is passed when the view is not bound.
        val temperature = tvSelectTemperature?.let { getTextString(it) } ?: ""
        SelectTemperatureDialog(
            context,
            temperature
        ) { selectedTemperature -> onPickFinishSelectTemperature(selectedTemperature) }.show()
    }

    /**
     * Undoes what the ClickableSpan in initLinkManage did: it hides the overlay, restores the
     * toolbar and re-enables refresh.
     */
    @OnClick(R.id.imv_close)
    fun onClickCloseImage() {
        setVisible(frameLayout, false)
        if (headerBar != null) {
            setVisible(headerBar!!, true)
        }
        changeStateImage(false)
    }

    /**
     * Keeps the imageShown flag and the refresh layout's enabled state in step. Set one without
     * the other and pull-to-refresh could run under the overlay.
     */
    private fun changeStateImage(shown: Boolean) {
        imageShown = shown
        setEnableRefreshLayout(!shown)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showMeetingCheckIn(this)
    }

    /**
     * The title text is set but kept invisible. The navigation text becomes an arrow label that
     * finishes the activity, and the action text is hidden.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        val textViewTitle = headerBar.titleViewAction
        if (textViewTitle != null) {
            textViewTitle.setText(R.string.AP1135_VISIT_NAME)
            textViewTitle.visibility = View.INVISIBLE
        }
        val textViewNavigation = headerBar.textViewNavigation
        if (textViewNavigation != null) {
            textViewNavigation.text = setSpannableBackArrowTitle()
            textViewNavigation.setBackgroundResource(R.drawable.divider_common_padding_12_horizontal)
            setVisible(textViewNavigation, true)
            textViewNavigation.setOnClickListener { view: View? -> closeActivity(view) }
        }
        val textViewTitleLeft = headerBar.textViewAction
        if (textViewTitleLeft != null) {
            textViewTitleLeft.visibility = View.INVISIBLE
        }
        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * Set text action header icon.
     */
    private fun setSpannableBackArrowTitle(): SpannableString {
        // The ImageSpan covers only the first character and draws the arrow icon in its place.
        // Bounds must be set to the intrinsic size because ImageSpan draws the drawable at its
        // bounds. Flag 1 is baseline alignment.
        val spannable = SpannableString(getString(R.string.AP6005_NUM_1))
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_orange)
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        val imageSpan = icon?.let { ImageSpan(it, 1) }
        spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun closeActivity(view: View?) {
        activity?.finish()
    }

    /**
     * Flips the checked flag on the presenter's meeting object itself. The adapter row is then
     * refreshed with a payload, and the button state is recomputed.
     */
    override fun onClickItem(position: Int) {
        val lastMeetingChecked = presenter.meetings[position] as Meetings
        lastMeetingChecked.isChecked = !lastMeetingChecked.isChecked
        listMeetingCheckInAdapter.notifyItemChanged(position, 0)
        updateCheckInButton()
    }

    /**
     * Update button status.
     */
    private fun updateCheckInButton() {
        // When no meeting is ticked, the confirm row is disabled and the box is unchecked, which
        // also disables the button. When some meeting is ticked, only the row is re-enabled; the
        // box and button keep their state.
        val enableButtonCheckIn = presenter.hasCheckedMeetings()
        lnCheckbox.isEnabled = enableButtonCheckIn
        if (!enableButtonCheckIn) {
            setConfirmChecked(enableButtonCheckIn && haveTemperature())
        }
    }

    /**
     * Checks or unchecks the confirmation box and enables the check-in button accordingly.
     */
    private fun setConfirmChecked(checked: Boolean) {
        cbConfirmMeeting.isChecked = checked
        btnCheckIn.isEnabled = checked
    }

    /**
     * Submits only when at least one meeting is ticked. The device-temperature preference defaults
     * to false when the fragment has no context.
     */
    @OnClick(R.id.btn_check_in)
    fun onClickBtnCheckIn() {
        if (presenter.hasCheckedMeetings()) {
            val context = context
            val isTempDevice = context?.getBooleanPref("KEY_DEVICE_TEMP")
                ?: false
            presenter.submitCheckIn(isTempDevice)
        }
    }

    /**
     * Does nothing when the host activity has no extras. The flag is passed through to
     * presenter.restoreState unchanged.
     */
    private fun loadIntentExtras(isTheNeedOfRefresh: Boolean = false) {
        val extra: Bundle? = activity?.intent?.extras
        if (extra != null) {
            presenter.restoreState(extra, isTheNeedOfRefresh)
        }
    }

    /**
     * Re-reads the activity extras with the refresh flag set, then re-derives the confirm row and
     * button from the presenter's ticked meetings.
     */
    private fun reloadMeetings() {
        loadIntentExtras(true)
        updateCheckInButton()
    }

    @OnClick(R.id.tv_manage)
    fun goToScreenAddMeeting() {
        val context = context ?: return
        // Request code 1 here must match the check in onActivityResult. Otherwise the created
        // meeting is never handed to the presenter.
        startActivityForResult(
            CreateMeetingActivity.createIntent(
                context,
                presenter.hospital,
                1
            ), 1
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result carrying data for request 1 is forwarded. Cancelled or empty results
        // leave the list unchanged.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 1) presenter.addCreatedMeeting(
            data.extras
        )
    }

    private fun initLinkManage() {
        // The string's characters from index 4 up to 11 become a link. The string must be at least
        // 11 characters long, or setSpan throws.
        val stringAP1133 =
            AppEnvironment.getString2(R.string.AP1133_MANAGE)
        val ssb = SpannableString(stringAP1133)
        val manage: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                setVisible(frameLayout, true)
                if (headerBar != null) {
                    setVisible(headerBar!!, false)
                }
                changeStateImage(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link's paint but drops the underline, so the span reads as plain
                // coloured text.
                ds.isUnderlineText = false
            }
        }
        ssb.setSpan(manage, 4, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvManage.text = ssb
        // LinkMovementMethod is required for the ClickableSpan to receive taps. The highlight
        // colour replaces the default press tint.
        tvManage.movementMethod = LinkMovementMethod.getInstance()
        tvManage.highlightColor = ContextCompat.getColor(tvManage.context, R.color.color_4)
    }

    private fun initRecyclerView() {
        listMeetingCheckInAdapter = ListMeetingCheckInAdapter(this)
        rcvListMeetingCheckIn.layoutManager = LinearLayoutManager(rcvListMeetingCheckIn.context)
        rcvListMeetingCheckIn.adapter = listMeetingCheckInAdapter
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        // Ignored while the overlay is shown, matching isRefreshable.
        if (imageShown) return
        reloadMeetings()
    }

    override fun onItemDismissed(position: Int) {
        showDialogWhenRemoveMeeting(position)
    }

    /**
     * Both hospital name views are filled: one on the list and one on the success panel. If the
     * presenter reports a removal, the meetings are reloaded from the extras.
     */
    @RequiresApi(21)
    override fun showMeetings(
        hospitalMeeting: HospitalMeeting, meetingList: ArrayList<Meetings>,
        isRemoved: Boolean
    ) {
        tvNameHospital.text = hospitalMeeting.officeName
        tvNameHospitalSuccess.text = hospitalMeeting.officeName
        listMeetingCheckInAdapter.replaceMeetings(meetingList)
        lnCheckbox.isEnabled = presenter.hasCheckedMeetings()
        if (isRemoved) reloadMeetings()
        // The temperature row and title are hidden when the presenter says the device measures
        // temperature. In that case haveTemperature is true regardless of the picker.
        if (lnTemperature != null) setVisible(lnTemperature!!, !presenter.tempDevice)
        if (tvTitleTemperature != null) setVisible(tvTitleTemperature!!, !presenter.tempDevice)
    }

    private fun onPickFinishSelectTemperature(temperature: String) {
        // Stores the picked value as a Float on the presenter, shows it formatted, and re-checks
        // the button. For example, "36.5" becomes 36.5f, and the button is enabled only if the box
        // is already checked.
        presenter.temperature = temperature.toFloat()
        tvSelectTemperature?.text = formatTemperature(temperature)
        btnCheckIn.isEnabled = cbConfirmMeeting.isChecked && haveTemperature()
    }

    /**
     * Asks before removing a swiped meeting. Cancelling only closes the dialog and leaves the list
     * and presenter as they were.
     */
    private fun showDialogWhenRemoveMeeting(position: Int) {
        val context = context ?: return
        CommonAlertDialog(context, 2)
            .setContentRes(R.string.AP1133_MESSAGE_REMOVE)
            .setCancelListener { dialog: Dialog -> dismissDialog(dialog) }
            .setCancelLabelRes(R.string.COMMON_BTN_NOT_OK)
            .setYesListener { dialog: Dialog ->
                onPickRemoveMeeting(
                    position,
                    dialog
                )
            }
            .show()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * The presenter list and the adapter lose the same position, so later positions still line up.
     * The button is updated after the removal so hasCheckedMeetings sees the shortened list.
     */
    private fun onPickRemoveMeeting(position: Int, dialog: Dialog) {
        presenter.meetings.removeAt(position)
        listMeetingCheckInAdapter.removeMeeting(position)
        updateCheckInButton()
        dialog.dismiss()
    }

    /**
     * The presenter decides whether check-in is possible. The box and button are set from that
     * decision and the temperature, and then the list is reloaded from the extras.
     */
    override fun showCreatedMeeting(meeting: Meetings, isEnableCheckIn: Boolean) {
        listMeetingCheckInAdapter.addMeeting(meeting)
        lnCheckbox.isEnabled = isEnableCheckIn
        setConfirmChecked(isEnableCheckIn && haveTemperature())
        reloadMeetings()
    }

    /**
     * Shows the success panel with the current date and schedules finishWithResult after 2000 ms.
     * It also publishes the live check-in status and stores the office id from the intent's
     * hospital extra and the temperature as preferences.
     */
    override fun showCheckInResult(checkInResult: CheckInResult) {
        setVisible(rlViewSuccess, true)
        showCurrentDate()
        handler.postDelayed(finishRunnable, 2000)
        calmelioApplication().changeLiveCheckInStatus().postValue(true)
        val hospitalMeeting = activity?.intent?.extras?.get("KEY_ID_HOSPITAL") as HospitalMeeting
        activity?.setStringPref("PREF_BEACON_OFFICE_ID", hospitalMeeting.officeId)
        // A null areaWatchEnabled counts as false.
        calmelioApplication().setAreaWatchEnabled(checkInResult.areaWatchEnabled == true)
        val context = context
        context?.setStringPref("KEY_TEMPERATURE_CHECK_IN", presenter.temperature.toString())
    }

    /**
     * Reports OK to the caller and finishes. The event is posted only when something is subscribed
     * to ElectronicCardEvent.
     */
    private fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
        val meetingSuccessEvent = ElectronicCardEvent()
        if (EventBus.getDefault().hasSubscriberForEvent(ElectronicCardEvent::class.java)) {
            EventBus.getDefault().post(meetingSuccessEvent)
        }
    }

    private fun showCurrentDate() {
        // The pattern comes from a string resource and is applied with the Japanese locale to the
        // current time.
        val modeConvert = getString(R.string.MONTH_DATE_FORMAT_TIME_2_PR)
        tvDate.text = DateFormatter.getInstance(
            modeConvert,
            Locale.JAPAN
        ).format(Calendar.getInstance().time)
        if (headerBar != null) {
            headerBar!!.invalidate()
        }
    }

    /**
     * True when the shown temperature text parses as a float, or when the device supplies the
     * temperature. For example, "36.5" gives true, while empty text gives true only if
     * presenter.tempDevice is set.
     */
    private fun haveTemperature(): Boolean {
        val temperature = if (tvSelectTemperature != null) {
            getTextString(tvSelectTemperature!!)
        } else null
        return (temperature?.toFloatOrNull() != null || presenter.tempDevice)
    }

    override fun onDestroy() {
        // Removing the pending runnable stops finishWithResult from running after the fragment is
        // destroyed.
        handler.removeCallbacks(finishRunnable)
        super.onDestroy()
    }

    companion object {}
}
