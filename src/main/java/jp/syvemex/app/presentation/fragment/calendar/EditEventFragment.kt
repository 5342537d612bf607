/*
 * Drives a screen for creating or editing a calendar event: title, memo, start and end times,
 * all-day and public flags, owner, place, repeat rule, notifications and up to five attachments.
 * Event state lives in the injected EventEditPresenter, and the presenter redraws the screen
 * through the RepeatView overrides. Taps either go straight to the presenter or open a picker
 * activity with a numeric request code, and onActivityResult routes each code back to a handler
 * that passes the choice to the presenter. The presenter is attached in onCreate, and in
 * onViewCreated initView builds the adapters before initData loads or starts the event. Saving
 * runs validation in dismissRepeat, then a confirmation dialog, then a scope choice for repeating
 * events, then saveEvent.
 */
package jp.syvemex.app.presentation.fragment.calendar

import calendar.adapter.AttachFileAdapter
import calendar.adapter.EventNotificationAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import app.constants.BundleKeys
import app.di.FragmentNavigator
import events.CalendarEventChangedEvent
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.*
import jp.syvemex.app.common.extension.setVisible as visibilityToggle
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventNotification
import jp.syvemex.app.domain.model.calendar.EventPlaces
import jp.syvemex.app.presentation.activity.CommonSelectionActivity
import jp.syvemex.app.presentation.activity.calendar.SelectEventOwnerActivity
import jp.syvemex.app.presentation.activity.calendar.SelectLoopFinishActivity
import jp.syvemex.app.presentation.activity.calendar.SelectPlaceActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.SettingNotificationDialog
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager
import jp.syvemex.app.presentation.widget.timepicker.SelectDateTimeDialog
import app.calendar.share.AttachmentItem
import permission.PermissionRequester
import app.calendar.presenter.EventEditPresenter
import app.util.CameraFileHelper
import app.util.DateFormatter
import app.util.ImageUtils
import app.view.RepeatView
import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.WeekdayNum

/**
 * Most overrides are RepeatView callbacks that the presenter calls, so their bodies only update
 * widgets or launch pickers and never change event state themselves.
 */
class EditEventFragment : BaseFragment(), RepeatView {

    /**
     * Attached in onCreate and detached in onDestroyView, so presenter callbacks can reach these
     * views only between those two points.
     */
    @Inject lateinit var presenter: EventEditPresenter

    /**
     * The nullable bindings are always accessed with safe calls, so a layout without one of these
     * views skips that part instead of failing.
     */
    @JvmField @BindView(R.id.tvAddSettingNotification) var tvAddSettingNotification: TextView? = null
    @JvmField @BindView(R.id.rc_setting_notification) var rcvSettingNotification: RecyclerView? = null
    @JvmField @BindView(R.id.layout_accessibility) var layoutAccessibility: RelativeLayout? = null
    @JvmField @BindView(R.id.tv_accessibility) var tvAccessibility: TextView? = null
    @BindView(R.id.swAllDay) lateinit var swAllDay: SwitchCompat
    /**
     * These are the start and end time rows; setRepeatTypeChecked dims both to half alpha for
     * group calendars.
     */
    @BindViews(R.id.layoutTimeStart, R.id.layoutTimeEnd) lateinit var viewPublicPlan: List<@JvmSuppressWildcards RelativeLayout>
    @BindView(R.id.swPublicToOutside) lateinit var swPublicPlanOutside: SwitchCompat
    @BindView(R.id.layout_repeat_state) lateinit var setRepeatLayout: LinearLayout
    @BindView(R.id.edtName) lateinit var edtTitle: EditText
    @BindView(R.id.tv_repeat_interval) lateinit var tvRepeatInterval: TextView
    @BindView(R.id.layout_repeat_day_of_week) lateinit var weekdayRepeatLayout: RelativeLayout
    @BindView(R.id.layout_month_repeat_type) lateinit var repeatMonthTypeLayout: RelativeLayout
    @BindView(R.id.tv_repeat_state) lateinit var tvRepeatState: TextView
    @BindView(R.id.tv_time_start) lateinit var tvTimeStart: TextView
    @BindView(R.id.tv_time_end) lateinit var tvTimeEnd: TextView
    @BindView(R.id.tv_repeat_end) lateinit var tvRepeatEnd: TextView
    @BindView(R.id.edtMemo) lateinit var edtNote: EditText
    @BindView(R.id.tv_month_repeat_type) lateinit var tvRepeatMonthType: TextView
    @BindView(R.id.tv_repeat_day_of_week) lateinit var tvRepeatDayOfWeek: TextView
    @JvmField @BindView(R.id.ll_select_place) var llSelectPlace: LinearLayout? = null
    @JvmField @BindView(R.id.tvPlace) var tvPlace: TextView? = null
    @JvmField @BindView(R.id.tv_attach_file) var tvAttachFile: TextView? = null
    @JvmField @BindView(R.id.rvcShowAttachFile) var rvcShowAttachFile: RecyclerView? = null
    /**
     * Set once camera permissions are granted, then consumed by handleCameraResult for request
     * code 100, which keeps the image on success and deletes it otherwise.
     */
    private var cameraImageUri: Uri? = null

    private lateinit var rxPermission: PermissionRequester
    private lateinit var mAddSettingAdapter: EventNotificationAdapter
    private lateinit var mAttachFileAdapter: AttachFileAdapter<AttachmentItem>

    /**
     * When true, taps that remove attachments or edit notifications are ignored.
     */
    private var readOnly = false

    /**
     * applyRepeatResult compares the returned label against single string resources, so these
     * array entries must match those strings exactly for a choice to take effect.
     */
    private val repeatStateOptions: ArrayList<String> by lazy {
        ArrayList(resources.getStringArray(R.array.AP4004_REPEAT_STATE_OPTIONS).toList())
    }
    /**
     * Ten labels for the values 1 to 10, built from a format string; a picked position p becomes
     * interval p + 1, so the third entry (position 2) gives an interval of 3.
     */
    private val dateOptions: ArrayList<String> by lazy {
        ArrayList((1..10).map { String.format(getString(R.string.COMMON_X_DATE), it) })
    }
    private val weekOptions: ArrayList<String> by lazy {
        ArrayList((1..10).map { String.format(getString(R.string.COMMON_X_WEEK), it) })
    }
    private val monthOptions: ArrayList<String> by lazy {
        ArrayList((1..10).map { String.format(getString(R.string.COMMON_X_MONTH), it) })
    }
    private val monthlyTypeOptions: ArrayList<String> by lazy {
        ArrayList(resources.getStringArray(R.array.AP4004_4005_MONTHLY_TYPE_OPTIONS).toList())
    }
    private val weekdayOptions: ArrayList<String> by lazy {
        ArrayList(resources.getStringArray(R.array.AP4004_4005_WEEKDAY_OPTIONS).toList())
    }
    /**
     * setRepeatMonths indexes this list by jsDayNum, where Sunday is 0.
     */
    private val miniWeekdayOptions: ArrayList<String> by lazy {
        ArrayList(resources.getStringArray(R.array.AP4004_4005_MINI_WEEKDAY_OPTIONS).toList())
    }
    /**
     * Shown in the multi-select weekday picker, whose positions start on Monday, as setRepeatDays
     * computes them.
     */
    private val miniWeekdayOptionsTmp: ArrayList<String> by lazy {
        ArrayList(resources.getStringArray(R.array.AP4004_4005_MINI_WEEKDAY_OPTIONS_TMP).toList())
    }

    companion object {}

    /**
     * A notification whose type equals the literal shown is dropped here and never reaches the
     * presenter.
     */
    private fun addNotification(type: EventNotification) {
        if (type.type.equals("なし")) return
        presenter.addNotification(type)
    }

    /**
     * Takes only the first selected position and falls back to 0 when the extra is missing, so a
     * missing result still sets an interval of 1.
     */
    private fun applyRepeatCountIndex(data: Intent) {
        val selected = data.getIntegerArrayListExtra("SELECTED_POSITION")?.get(0) ?: 0
        presenter.setRepeatInterval(selected + 1)
    }

    /**
     * Same index-to-interval mapping as applyRepeatCountIndex, used for request code 4.
     */
    private fun applyRepeatIntervalIndex(data: Intent) {
        val selected = data.getIntegerArrayListExtra("SELECTED_POSITION")?.get(0) ?: 0
        presenter.setRepeatInterval(selected+1)
    }

    /**
     * Used for request code 5 and also passes the picked position plus one to setRepeatInterval.
     */
    private fun applyReminderIndex(data: Intent) {
        val selected = data.getIntegerArrayListExtra("SELECTED_POSITION")?.get(0) ?: 0
        presenter.setRepeatInterval(selected+1)
    }

    /**
     * onActivityResult calls this for request code 100 before its RESULT_OK check, so a cancelled
     * capture still reaches the delete branch.
     */
    private fun handleCameraResult(resultCode: Int) {
        if(resultCode==Activity.RESULT_OK) {
            cameraImageUri?.let { uri ->
                CameraFileHelper.saveCameraImage(context, uri.path ?: "")
                presenter.addUris(uri)
            }
        } else {
            ImageUtils.deleteUri(context, cameraImageUri)
        }
    }

    /**
     * Opens the owner picker with request code 2, and handleOwnerResult reads the result; group
     * types use dedicated intents, and every other type passes the current own-selection flag.
     */
    override fun applyRepeatType(type: CalendarType, idOwnerSelected: String, isSelectedOwn: Boolean) {
        startActivityForResult(
            when (type) {
                CalendarType.INSIDE_GROUP -> {
                    SelectEventOwnerActivity.IntentFactory().newInsideGroupIntent(context, idOwnerSelected)
                }
                CalendarType.OUTSIDE_GROUP -> {
                    SelectEventOwnerActivity.IntentFactory().newOutsideGroupIntent(context, idOwnerSelected)
                }
                else -> {
                    SelectEventOwnerActivity.IntentFactory().newIntent(context, idOwnerSelected, isSelectedOwn, type)
                }
            }, 2)
    }

    /**
     * Only STAFF and OUTSIDE_GROUP owner types change the presenter; any other or missing type
     * leaves the calendar type unchanged. A missing OWNER_DATA becomes an empty id.
     */
    private fun handleOwnerResult(data: Intent) {
        val ownerId = data.getStringExtra("OWNER_DATA").orEmpty()
        val ownerType = data.getSerializableExtra("OWNER_TYPE")
        // initData also calls this with the activity's launch intent, so a new event can start
        // with an owner taken from the same extras.
        if (ownerType == CalendarType.STAFF) {
            presenter.setCalendarType(CalendarType.STAFF, ownerId)
        } else if (ownerType == CalendarType.OUTSIDE_GROUP) {
            presenter.setCalendarType(CalendarType.OUTSIDE_GROUP, ownerId)
        }
    }


    private fun handlePlaceResult(data: Intent) {
        // The parcelable may be null when the extra is absent, and it goes to the presenter as is.
        val place = data.getParcelableExtra<EventPlaces>("SEARCH_PLACE_REPONSE_KEY")
        presenter.setPlaces(place)
    }

    @SuppressLint("CheckResult")
    private fun requestPhotoPermissions() {
        // Asks for storage and camera permissions together; only when the first element of the
        // result is true is a camera file created and its URI kept for handleCameraResult.
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { granted ->
            if (granted.first) {
                cameraImageUri = Uri.fromFile(CameraFileHelper.createCameraFile(this))
            }
        }
    }

    /**
     * Limits the pick to the free attachment slots out of five; with 3 files attached, at most 2
     * URIs come back, and handlePreview then adds them.
     */
    private fun handleMultiPhotoResult(data: Intent) {
        val uris = CameraFileHelper.extractImageUris(data, requireContext(),
            5 - presenter.getAttachFiles().size, 5)
        handlePreview(uris)
    }

    /**
     * Request code 3; the current label is passed in so the picker can preselect it.
     */
    fun showRepeatChooser() {
        startSelection(R.string.COMMON_REPEAT,
            tvRepeatState.text.toString(),
            repeatStateOptions, 3)
    }

    /**
     * The URI is unwrapped only to check it; the URI as received is what gets added, with the flag
     * set to true.
     */
    private fun handleVideoResult(data: Intent) {
        val videoUri = data.data
        val uri = videoUri?.unwrapGooglePhotosUri()!!
        if (uri.getMimeType(context).contains("video")
            && CameraFileHelper.isVideoAccessible(context, uri)) {
            presenter.addUri(videoUri, true)
        }
    }

    /**
     * thisEventOnly is true only when the scope dialog's second option is chosen; events with no
     * repeat rule always save with false.
     */
    private fun saveEvent(thisEventOnly: Boolean) {
        val title = edtTitle.text.toString()
        val memo = edtNote.text.toString()
        presenter.saveEventDetails(title, memo, thisEventOnly)
    }

    /**
     * Matches the returned label text against resources; a label that matches none of the four
     * leaves the rule unchanged.
     */
    private fun applyRepeatResult(data: Intent) {
        val selected = data.getStringArrayListExtra("SELECTED_DATA")?.get(0)
        if (selected == getString(R.string.COMMON_REPEAT_NO)) {
            presenter.clearRepeatRule()
        } else if (selected == getString(R.string.COMMON_REPEAT_DAILY)) {
            presenter.selectDailyRepeat()
        } else if (selected == getString(R.string.COMMON_REPEAT_WEEK)) {
            presenter.selectWeeklyRepeat()
        } else if (selected == getString(R.string.COMMON_REPEAT_MONTH)) {
            presenter.selectMonthlyRepeat()
        }
    }

    /**
     * Maps the monthly type label to a BundleKeys constant that setRepeatTitle later maps back to
     * a label.
     */
    private fun applyRepeatTypeSelection(data: Intent) {
        val selected = data.getStringArrayListExtra("SELECTED_DATA")?.get(0)
        if (selected == getString(R.string.COMMON_REPEAT_TYPE_DATE)) {
            presenter.setRepeatType(BundleKeys.dateMonthlyRepeatKey)
        } else if(selected == getString(R.string.COMMON_REPEAT_TYPE_WEEKDAY)) {
            presenter.setRepeatType(BundleKeys.weekdayMonthlyRepeatKey)
        }
    }

    private fun updateNotification(newValue: EventNotification, index: Int) {
        presenter.setNotification(newValue, index)
    }

    /**
     * The end date is null when absent and the count defaults to 0; the presenter receives both
     * and decides which end applies.
     */
    private fun applyRepeatEndResult(data: Intent) {
        val date = data.getSerializableExtra("END_REPEAT_DATA") as? Date
        val count = data.getIntExtra("TIMES_REPEAT_DATA", 0)
        presenter.setRepeatEnd(date, count)
    }

    /**
     * Positions are Monday-first, as built in setRepeatDays; a missing extra leaves the weekdays
     * unchanged.
     */
    private fun applyWeekdaySelection(data: Intent) {
        val weekdayPosition = data.getIntegerArrayListExtra("SELECTED_POSITION")
        weekdayPosition?.let { presenter.setWeekdays(it) }
    }

    /**
     * On API 30 and above a batch larger than the free slots is rejected whole: with 4 files
     * attached and 2 picked, 1 < 2, so a toast appears and nothing is added. Otherwise all URIs
     * are unwrapped and added in one call, and a null list adds nothing.
     */
    private fun handlePreview(uris: List<Uri>?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && 5 - presenter.getAttachFiles().size < (uris?.size ?: 0)
        ) {
            showToastMessage(
                String.format(
                    getString(R.string.apxxx_validation_image_selected), 5
                )
            )
            return
        }
        uris?.map { it.unwrapGooglePhotosUri()!! }?.toTypedArray()
            ?.let { presenter.addUris(*it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handled apart from the switch below so the camera handler sees cancelled results too.
        if (requestCode == 100) {
            handleCameraResult(resultCode)
        }
        // Every other request code is acted on only for RESULT_OK with data, so a cancelled picker
        // leaves the presenter untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                13 -> applyRepeatCountIndex(data)
                1011 -> handleMultiPhotoResult(data)
                4126 -> handleVideoResult(data)
                1 -> applyRepeatEndResult(data)
                2 -> handleOwnerResult(data)
                3 -> applyRepeatResult(data)
                4 -> applyRepeatIntervalIndex(data)
                5 -> applyReminderIndex(data)
                6 -> applyRepeatTypeSelection(data)
                7 -> applyWeekdaySelection(data)
                8 -> handlePlaceResult(data)
            }
        }
    }

    /**
     * Callback registered in onCreate through initSingleVideoPicker; unlike handleVideoResult, it
     * adds the URI without checking the MIME type.
     */
    private fun handleVideo(uri: Uri) {
        presenter.addUri(uri, true)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
    }

    @OnClick(
        R.id.layout_time_start,
        R.id.layout_time_end,
        R.id.tv_attach_file,
        R.id.tv_add_setting_notification,
        R.id.ll_select_place,
        R.id.layout_repeat_state,
        R.id.layout_repeat_interval,
        R.id.layout_repeat_day_of_week,
        R.id.layout_month_repeat_type,
        R.id.layout_repeat_end,
        R.id.layout_accessibility
    )
    /**
     * Entries that call the presenter get their picker or label updates back through the
     * RepeatView callbacks, and the rest open dialogs or pickers here.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.layout_repeat_day_of_week -> presenter.showWeekdays()
            R.id.layout_time_start -> presenter.updateStartTime()
            R.id.layout_time_end -> presenter.updateEndTime()
            R.id.layout_repeat_interval -> presenter.showRepeatIntervalPicker()
            R.id.layout_month_repeat_type -> showRepeatIntervalPickerByDay()
            R.id.tv_attach_file -> onAttachFileClick()
            R.id.layout_repeat_state -> showRepeatChooser()
            R.id.layout_repeat_end -> presenter.refreshRepeatRule()
            R.id.tv_add_setting_notification -> showNotificationDialog()
            R.id.ll_select_place -> openPlaceSearch()
            R.id.layout_accessibility -> presenter.updateCalendarTypeLabel()
        }
    }

    /**
     * Asks the user to confirm leaving; only the yes button dismisses the dialog and finishes the
     * activity.
     */
    override fun hideRepeatOptions() {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.COMMON_PAGE_LEAVE)
                .setYesListener { dlg ->
                    dlg.dismiss()
                    backToPreviousScreen()
                }.show()
        }
    }

    /**
     * Monthly interval picker with request code 4, preselecting the rule's current interval
     * formatted as a month label.
     */
    override fun showRepeatDialogTitle() {
        val rule = presenter.getRepeatRule()
        startSelection(R.string.COMMON_REPEAT_INTERVAL,
            getString(R.string.COMMON_X_MONTH, rule?.interval),
            monthOptions, 4)
    }

    /**
     * Request code 6; the result is handled by applyRepeatTypeSelection.
     */
    fun showRepeatIntervalPickerByDay() {
        startSelection(R.string.COMMON_REPEAT_TYPE,
            tvRepeatMonthType.text.toString(),
            monthlyTypeOptions, 6)
    }

    /**
     * Passes the current texts to the presenter, which compares them with the loaded event before
     * deciding whether to leave.
     */
    fun onCloseClick() {
        val title = edtTitle.text.toString()
        val place = tvPlace?.text.toString()
        val memo = edtNote.text.toString()
        presenter.checkChangesBeforeLeave(title, place, memo)
    }

    /**
     * The three repeat layouts differ only in which sub-row is visible: weekly shows the weekday
     * row, monthly shows the month-type row, and daily shows neither.
     */
    private fun showWeeklyRepeatLayout() {
        setRepeatLayout.visibility = View.VISIBLE
        weekdayRepeatLayout.visibility = View.VISIBLE
        repeatMonthTypeLayout.visibility = View.GONE
    }

    private fun showMonthlyRepeat() {
        weekdayRepeatLayout.visibility = View.GONE
        repeatMonthTypeLayout.visibility = View.VISIBLE
        setRepeatLayout.visibility = View.VISIBLE
    }

    private fun showDailyRepeat() {
        setRepeatLayout.visibility = View.VISIBLE
        weekdayRepeatLayout.visibilityToggle(false)
        repeatMonthTypeLayout.visibilityToggle(false)
    }

    private fun hideRepeatLayout() {
        setRepeatLayout.visibility = View.GONE
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) showProgress() else dismissProgress()
    }

    /**
     * Changes the add-notification button only while it is showing, then reloads the adapter from
     * the presenter's notification list.
     */
    override fun setRepeatEnabled(isEnabled: Boolean) {
        if (tvAddSettingNotification?.isShowing() == true) {
            tvAddSettingNotification?.visibilityToggle(isEnabled)
        }
        presenter.getEvent()?.eventNotifications?.let { mAddSettingAdapter.replaceNotifications(it) }
    }

    /**
     * Reads the launching activity's extra and returns an empty string when there is no activity
     * or extra.
     */
    override fun getRepeatText(): String {
        return activity?.intent?.getStringExtra("TARGET_ID_DATA") ?: ""
    }

    override fun setRepeatLabel(title: String) {
        edtTitle.setText(title)
    }

    /**
     * Shows a formatted end date, a count label or the default label, depending on which end key
     * the rule reports.
     */
    override fun showRepeatEnd(rule: RRule) {
        tvRepeatEnd.text = if (rule.describeEnd() == BundleKeys.dateEndRepeatKey) {
            DateFormatter.createFormatter(context?.getString(R.string.END_DATE_FORMAT) ?: "").format(rule.toDate())
        } else if (rule.describeEnd() == BundleKeys.timesEndRepeatKey){
            String.format(getString(R.string.COMMON_UNIT_COUNT), rule.count)
        } else {
            getString(R.string.AP4011_LBL_1)
        }
    }

    /**
     * Opens the end picker with request code 1 in the mode that matches the current end type; a
     * date end with no date starts from now.
     */
    override fun showRepeatEndPicker(rule: RRule) {
        val endType = rule.describeEnd()
        val intent = if (endType == BundleKeys.dateEndRepeatKey) {
            SelectLoopFinishActivity.IntentFactory().newDateEndIntent(context, rule.toDate() ?: Date())
        } else if (endType == BundleKeys.timesEndRepeatKey) {
            SelectLoopFinishActivity.IntentFactory().newTimesIntent(context, rule.count)
        } else {
            SelectLoopFinishActivity.IntentFactory().newInfinityIntent(context)
        }
        startActivityForResult(intent, 1)
    }

    /**
     * Each repeating branch switches the layout, then writes the interval, the weekday or monthly
     * detail, and the end label; any other frequency, null included, hides the repeat section.
     */
    override fun setRepeatState(repeatType: Frequency?, rule: RRule) {
        when (repeatType) {
            Frequency.DAILY -> {
                tvRepeatState.text = getString(R.string.COMMON_REPEAT_DAILY)
                showDailyRepeat()
                setRepeatUnit(Frequency.DAILY, rule!!.interval)
                showRepeatEnd(rule)
            }
            Frequency.WEEKLY -> {
                tvRepeatState.text = getString(R.string.COMMON_REPEAT_WEEK)
                showWeeklyRepeatLayout()
                setRepeatUnit(Frequency.WEEKLY, rule!!.interval)
                setRepeatMonths(rule.byDay)
                showRepeatEnd(rule)
            }
            Frequency.MONTHLY -> {
                tvRepeatState.text = getString(R.string.COMMON_REPEAT_MONTH)
                showMonthlyRepeat()
                setRepeatUnit(Frequency.MONTHLY, rule!!.interval)
                setRepeatTitle(rule.describeByMonthDay())
                showRepeatEnd(rule)
            }
            else -> {
                hideRepeatLayout()
                tvRepeatState.text = getString(R.string.COMMON_REPEAT_NO)
            }
        }
    }

    /**
     * The count is written into a day, week or month label chosen by frequency; every frequency
     * other than daily and weekly uses the month label.
     */
    override fun setRepeatUnit(repeatType: Frequency, week: Int) {
        when (repeatType) {
            Frequency.DAILY -> tvRepeatInterval.text =
                String.format(getString(R.string.COMMON_X_DATE), week)
            Frequency.WEEKLY -> tvRepeatInterval.text =
                String.format(getString(R.string.COMMON_X_WEEK), week)
            else -> tvRepeatInterval.text =
                String.format(getString(R.string.COMMON_X_MONTH_2), week)
        }
    }

    /**
     * Weekly interval picker with request code 5, preselecting the current interval text.
     */
    override fun clearRepeat() {
        startSelection(R.string.COMMON_REPEAT_INTERVAL,
            tvRepeatInterval.text.toString(),
            weekOptions, 5)
    }

    /**
     * Posts the change event only when someone subscribes, then closes the activity with
     * RESULT_OK.
     */
    override fun resetRepeat() {
        EventBus.getDefault().takeIf { it.hasSubscriberForEvent(CalendarEventChangedEvent::class.java) }
            ?.post(CalendarEventChangedEvent())
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }


    /**
     * Checks run in order and stop at the first failure: an empty trimmed title, then a title over
     * 20 characters, then an end before the start. A title of only spaces trims to empty and gets
     * the first message, and only when all checks pass does the save confirmation appear.
     */
    override fun dismissRepeat() {
        val title = edtTitle.text.toString().trim()
        if (title.isEmpty()) {
            context?.let {
                CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP4004_VALIDATION_1_1).show()
            }
        } else if (title.length > 20) {
            context?.let {
                CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP4004_VALIDATION_1_2).show()
            }
        } else if (presenter.isEndBeforeStart()) {
            context?.let {
                CommonAlertDialog(it, 1)
                    .setContentRes(R.string.ap4005_validate_end_time_must_be_later_than_start_time).show()
            }
        } else {
            showSaveConfirmation()
        }
    }

    /**
     * Formats the date part with a Japanese locale and appends the time only when all-day is off.
     */
    override fun setRepeatDate(timeEnd: Date) {
        val format1 = DateFormatter.createFormat(getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT) , Locale.JAPAN)
        val value1 = format1.format(timeEnd)
        val format2 = DateFormatter.createFormatter(context?.getString(R.string.TIME_FORMAT) ?: "")
        val value2 = format2.format(timeEnd)

        val result: String = if (!swAllDay.isChecked) {
            "$value1 $value2"
        } else {
            value1
        }

        tvTimeEnd.text = result
    }

    /**
     * Any key other than the date-monthly key shows the weekday label.
     */
    override fun setRepeatTitle(type: String) {
        tvRepeatMonthType.text = if (type == BundleKeys.dateMonthlyRepeatKey) {
            getString(R.string.COMMON_REPEAT_TYPE_DATE) } else {
            getString(R.string.COMMON_REPEAT_TYPE_WEEKDAY)
        }
    }

    /**
     * With five or more attachments the attach button is hidden, and the whole list is redrawn.
     */
    override fun setRepeatInterval(interval: Int) {
        if (interval >= 5) {
            tvAttachFile?.visibilityToggle(false)
        }
        mAttachFileAdapter.notifyDataSetChanged()
    }

    override fun setRepeatChecked(isChecked: Boolean) {
        swAllDay.isChecked = isChecked
    }

    /**
     * Below five attachments the attach button shows again, and only the removed row is animated
     * out.
     */
    override fun setRepeatRange(index: Int, interval: Int) {
        if (interval < 5) {
            tvAttachFile?.visibilityToggle(true)
        }
        mAttachFileAdapter.notifyItemRemoved(index)
    }

    /**
     * Sets the public-to-outside switch from the passed flag.
     */
    override fun setRepeatAllDay(isAllDay: Boolean) {
        swPublicPlanOutside.isChecked = isAllDay
    }

    /**
     * Same layout as setRepeatDate, with the time appended only when all-day is off.
     */
    override fun setRepeatStart(timeStart: Date?) {
        val format = DateFormatter.createFormatter(getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT))
        val value1 = format.format(timeStart)
        val format2 = DateFormatter.createFormatter(context?.getString(R.string.TIME_FORMAT  ) ?: "")
        val value2 = format2.format(timeStart)

        val result: String = if (!swAllDay.isChecked) {
            "$value1 $value2"
        } else {
            value1
        }

        tvTimeStart.text = result
    }

    /**
     * Returns the saved event's id, calendar code and calendar type to the calling activity with
     * RESULT_OK.
     */
    override fun showRepeatPicker(eventId: String, groupCode: String, calendarType: CalendarType) {
        // Notify subscribers that the calendar has changed
        EventBus.getDefault()
            .takeIf { it.hasSubscriberForEvent(CalendarEventChangedEvent::class.java) }
            ?.post(CalendarEventChangedEvent())

        val intent = Intent()
        val bundle = Bundle()
        intent.putExtra("EVENT_ID_EDIT", eventId)
        intent.putExtra("CALENDAR_ID_EDIT", groupCode)
        intent.putExtra("CALENDAR_TYPE_EDIT", calendarType)
        intent.putExtras(bundle)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()

    }

    /**
     * Opens the picker in start mode; the isAllDay argument is not used, and the switch state is
     * read instead.
     */
    override fun setRepeatFirst(date: Date, isAllDay: Boolean) {
        showDateTimePicker(date, true)
    }

    /**
     * Opens the picker in end mode; the dialog's result goes to setEndDate.
     */
    override fun setRepeatUntil(date: Date, isAllDay: Boolean) {
        showDateTimePicker(date, false)
    }


    /**
     * An empty label falls back to the default label, and nothing happens when the place view is
     * absent.
     */
    override fun setRepeatName(calendarTypeLabel: String) {
        if (tvPlace != null) {
            val newName = if (calendarTypeLabel.isNullOrEmpty()) {
                getString(R.string.AP4011_LBL_1)
            }  else {
                calendarTypeLabel
            }
            tvPlace?.text = newName
        }
    }

    /**
     * The presenter's list has already changed, so the adapter just mirrors it at index. On
     * removal, the add button reappears when exactly four notifications are left.
     */
    override fun setRepeatCount(index: Int, isDeleted: Boolean) {
        if (isDeleted) {
            // Show the add notification upon removal.
            if (presenter.getEvent()?.eventNotifications?.size == 4) {
                tvAddSettingNotification?.let { view -> view.visibilityToggle(true) }
            }

            presenter.getEvent()?.eventNotifications?.let {
                mAddSettingAdapter.removeNotificationAt(it, index)
            }
        } else {
            presenter.getEvent()?.eventNotifications?.let {
                mAddSettingAdapter.updateNotificationAt(it, index)
            }
        }
    }

    /**
     * Group calendars dim the time rows and lock the public switch on, while other types make it
     * clickable again and keep its current state.
     */
    override fun setRepeatTypeChecked(type: CalendarType, isSelectedOwn: Boolean) {
        tvAccessibility?.let {
            it.text = when (type) {
                CalendarType.INSIDE_GROUP -> getString(R.string.AP4006_LBL_2)
                CalendarType.OUTSIDE_GROUP -> getString(R.string.AP4006_LBL_3)
                CalendarType.STAFF -> if (isSelectedOwn) getString(R.string.COMMON_MYSELF) else getString(
                    R.string.AP4006_LBL_1
                )
                else -> getString(R.string.COMMON_MYSELF)
            }
        }
        if (type == CalendarType.INSIDE_GROUP || type == CalendarType.OUTSIDE_GROUP) {
            for (item in viewPublicPlan) {
                item.alpha = 0.5f
            }
            swPublicPlanOutside.isClickable = false
            swPublicPlanOutside.isChecked = true
        } else {
            for (item in viewPublicPlan) {
                item.alpha = 1.0f
            }
            swPublicPlanOutside.isClickable = true
        }
    }

    override fun showRepeatError(memo: String) {
        edtNote.setText(memo)
    }

    /**
     * For example, weekdays with jsDayNum 1 and 3 become the entries at those two indexes of the
     * short list, joined with ", ".
     */
    override fun setRepeatMonths(weekdayPositionSelected: List<WeekdayNum>) {
        val weekdayShortSelected: List<String> = weekdayPositionSelected.map {
            miniWeekdayOptions[it.wday.jsDayNum]
        }
        tvRepeatDayOfWeek.text = weekdayShortSelected.joinToString()
    }

    /**
     * For example, Sunday becomes position 6 and Monday position 0, so the selections line up with
     * the Monday-first list; the result comes back with request code 7.
     */
    override fun setRepeatDays(weekdaySelected: List<WeekdayNum>) {
        // Sunday (0) moves to the end so that the list starts on Monday
        val weekdayPositionSelected: List<Int> = weekdaySelected.map {
            if (it.wday.jsDayNum == 0) 6 else it.wday.jsDayNum -1
        }

        startActivityForResult(CommonSelectionActivity.createIntent(context, miniWeekdayOptionsTmp,
            getString(R.string.COMMON_REPEAT_TYPE_WEEKDAY), selectedPosition = ArrayList(weekdayPositionSelected),
            isMultipleSelection = true), 7)
    }

    /**
     * Daily interval picker with request code 13.
     */
    override fun showRepeatDialog() {
        startSelection(R.string.COMMON_REPEAT_INTERVAL,
            tvRepeatInterval.text.toString(),
            dateOptions, 13)
    }

    override fun backToPreviousScreen() {
        activity?.finish()
    }

    /**
     * The all-day switch uses a checked-change listener, so later programmatic calls such as
     * setRepeatChecked also notify the presenter. The public switch uses a click listener, so only
     * user taps reach the presenter and the changes made in setRepeatAllDay and
     * setRepeatTypeChecked do not.
     */
    private fun setupListeners() {
        swAllDay.setOnCheckedChangeListener { _, _ -> presenter.setAllDay(swAllDay.isChecked) }
        swPublicPlanOutside.setOnClickListener { _ -> presenter.setPublicForOutside(swPublicPlanOutside.isChecked) }
    }

    override fun inject(appComponent: FragmentNavigator) = appComponent.showEditEvent(this)

    /**
     * The pickers are registered here, before the view exists, and their callbacks feed
     * handlePreview and handleVideo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        initMultiPhotoPicker(5, onSelected = this::handlePreview)
        initSingleVideoPicker(this::handleVideo)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_edit_event)
    }

    /**
     * The permission requester must exist before any attach action, and initView must run before
     * initData so the lateinit adapters exist when the presenter's callbacks reach them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4104 予定の作成・編集")
        rxPermission = PermissionRequester(activity)
        hideKeyboardOnTouch()
        initView()
        initData()
        setupListeners()
    }

    /**
     * Detaching first stops presenter callbacks from touching views after they are gone.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Edit mode needs an event id extra and throws when it is missing or empty. Any other action
     * starts a new event from the optional Calendar extra, then applies owner extras from the same
     * intent.
     */
    private fun initData() {
        val actionType = activity?.intent?.getStringExtra("ACTION_TYPE")
        headerBar?.let { setupToolbar(it, actionType ?: "ACTION_NEW") }
        if (actionType == "ACTION_EDIT") {
            val eventId = activity?.intent?.getStringExtra("EVENT_ID_DATA")
            if (eventId.isNullOrEmpty()) {
                throw IllegalArgumentException("The event id cannot be null or empty")
            }
            presenter.loadEvent(eventId)
        } else {
            presenter.startNewEvent(
                activity?.intent?.getSerializableExtra("CALENDAR_DATA") as? Calendar
            )
            activity?.intent?.let { handleOwnerResult(it) }
        }
    }

    /**
     * The attachment adapter is handed the presenter's list itself, so the notify calls in
     * setRepeatInterval and setRepeatRange redraw whatever the presenter has changed.
     */
    private fun initView() {
        rcvSettingNotification?.run {
            mAddSettingAdapter = EventNotificationAdapter(
                context = context,
                itemClickListener = { onClickItem(it) }
            )
            adapter = mAddSettingAdapter
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = WrapContentLinearLayoutManager(context)
        }
        rvcShowAttachFile?.run {
            mAttachFileAdapter = AttachFileAdapter(
                context = context,
                mListAttachFile = presenter.getAttachFiles(),
                removeListener = {
                    if (readOnly) return@AttachFileAdapter
                    presenter.removeAttachment(it)
                }
            )
            adapter = mAttachFileAdapter
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = WrapContentLinearLayoutManager(context)
        }
    }

    /**
     * Edits go back through updateNotification with the same position, and the presenter then
     * calls setRepeatCount to refresh that row.
     */
    private fun onClickItem(position: Int) {
        if (readOnly) return
        presenter.getEvent()?.eventNotifications?.get(position)?.let { notification ->
            SettingNotificationDialog(context!!, notification) { newValue ->
                updateNotification(newValue, position)
            }.show()
        }
    }

    /**
     * Events with a repeat rule ask for the edit scope; all others save straight away as a
     * whole-event change.
     */
    fun showSaveConfirmation() {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.COMMON_CONFIRM_SAVE)
                .setYesListener { dlg ->
                    dlg.dismiss()
                    if (presenter.hasRepeatRule()) {
                        showEditScopeDialog()
                    } else {
                        saveEvent(false)
                    }
                }.show()
        }
    }

    /**
     * Position 1 saves only this occurrence, and position 0 saves with thisEventOnly false.
     */
    private fun showEditScopeDialog() {
        val items = arrayListOf(getString(R.string.AP4004_LBL_10), getString(R.string.AP4004_LBL_11))
        context?.let {
            SelectionCommonDialog.Builder(it)
                .setTitleFromResource(R.string.AP4004_LBL_9)
                .setOptions(items)
                .setShowButtons(false)
                .setOnItemClickListener { dialogItem, position ->
                    dialogItem.dismiss()
                    saveEvent(thisEventOnly = position == 1)
                }.build().show()
        }
    }

    /**
     * The dialog opens in all-day mode according to the current switch state, and the picked time
     * goes to the start or end setter.
     */
    private fun showDateTimePicker(date: Date, start: Boolean) {
        context?.let {
            val allday = swAllDay.isChecked
            val eventTitle = if (start) {
                getString(R.string.SELECT_DATE_TIME_LBL_2_START_DATE)
            } else {
                getString(R.string.SELECT_DATE_TIME_LBL_2_END_DATE)
            }
            val showMinusFutureMinute = true
            SelectDateTimeDialog(it, date, allday, eventTitle, showMinusFutureMinute) { calendar ->
                if (start) {
                    presenter.setStartDate(calendar.time)
                } else {
                    presenter.setEndDate(calendar.time)
                }
            }.show()
        }
    }

    /**
     * Starts from the presenter's default notification, and the result goes through
     * addNotification and its filter.
     */
    private fun showNotificationDialog() {
        SettingNotificationDialog(context!!, presenter.createDefaultNotification()
        ) { addNotification(it) }.show()
    }

    /**
     * Option order sets the action: camera, gallery or video.
     */
    private fun showAttachFileDialog() {
        context?.let {
            SelectionCommonDialog.Builder(it)
                .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                .setOptions(arrayListOf(
                    getString(R.string.COMMON_SELECT_CAMERA),
                    getString(R.string.COMMON_SELECT_GALLERY),
                    getString(R.string.COMMON_SELECT_MOVIE)
                ))
                .setShowButtons(false)
                .setOnItemClickListener { dialogItem, position ->
                    dialogItem.dismiss()
                    when (position) {
                        0 -> requestPhotoPermissions()
                        1 -> pickImage()
                        2 -> openVideoPicker()
                    }
                }.build().show()
        }
    }

    private fun onAttachFileClick() {
        showAttachFileDialog()
    }

    @SuppressLint("CheckResult")
    private fun pickImage() {
        CameraFileHelper.openGallery(this)
    }

    @SuppressLint("CheckResult")
    private fun openVideoPicker() {
        pickVideo()
    }

    /**
     * Request code 8; the current place is passed so the search can start from it.
     */
    private fun openPlaceSearch() {
        startActivityForResult(
            SelectPlaceActivity.IntentFactory().newIntent(context!!, presenter.getEvent()?.place),
            8
        )
    }

    /**
     * Opens a single-choice picker with the current label preselected, and the choice comes back
     * through onActivityResult under requestCode.
     */
    private fun startSelection(
        titleResId: Int,
        currentValue: String,
        options: ArrayList<String>,
        requestCode: Int
    ) {
        startActivityForResult(
            CommonSelectionActivity.createIntent(
                context, options, getString(titleResId),
                currentSelected = arrayListOf(currentValue),
                isMultipleSelection = false
            ), requestCode
        )
    }

    /**
     * Any action other than ACTION_NEW gets the edit title. The close icon goes through
     * onCloseClick's change check, and the save button hands off to the presenter.
     */
    private fun setupToolbar(toolbar: CommonToolbar, actionType: String) {
        when (actionType) {
            "ACTION_NEW" -> toolbar.setTitleText(R.string.AP4004_TITLE)
            else -> toolbar.setTitleText(R.string.AP4004_TITLE_2)
        }
        toolbar.setNavigationIcon(R.drawable.ic_close_orange)
        toolbar.setNavigationOnClickListener { onCloseClick() }
        toolbar.inflateMenu(R.menu.edit_event)
        toolbar.addMenuButton(0, R.layout.view_menu_btn_save)
        toolbar.setMenuButtonClick(0) { presenter.showPlacePicker() }
    }
}
