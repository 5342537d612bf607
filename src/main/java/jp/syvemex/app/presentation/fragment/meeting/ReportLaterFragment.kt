/*
 * Drives a form for recording a doctor meeting after it took place. The user picks the visit date,
 * the visit time range, optional check-in and check-out times, purpose, drugs, visitor count,
 * questions from the doctor and a detail text, and the fragment gathers them into one
 * MeetingRecord. ZalveVelPresenter holds the meeting type position, purpose, drugs, doctor profile
 * and processing flag and sends the report. TemplatePresenter loads and edits detail-text
 * templates and calls back through the TemplateView methods. The header menu button passes the
 * detail text to templatePresenter.validateContent; when showTemplateEmpty is called,
 * validateInput fills meetingRecord and, if every check passes, the record goes to
 * submitReportLater.
 */
package jp.syvemex.app.presentation.fragment.meeting

import app.meeting.model.DrQuestion2
import app.meeting.model.MeetingRecord
import app.meeting.model.OfficeUser
import app.meeting.model.ReloadEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import butterknife.BindView
import butterknife.OnClick
import event.TemplateUpdateEvent
import zalvevel.ZalveVelPresenter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews as attachDefaults
import jp.syvemex.app.common.extension.booleanToInt
import jp.syvemex.app.common.extension.showKeyboard as focusWithKeyboard
import jp.syvemex.app.common.extension.getString as getStringRes
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setTextOf
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.meeting.Dr
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.presentation.activity.group.MrAcceptActivity
import jp.syvemex.app.presentation.activity.meeting.SelectDrJoinMeetingActivity
import jp.syvemex.app.presentation.activity.mr.SelectDrugActivity
import jp.syvemex.app.presentation.activity.mr.SelectMeetingPurposeActivity
import jp.syvemex.app.presentation.adapter.meeting.QuestionFromDrAdapter
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.OptionRequestDialog
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.timepicker.SelectDateTimeDialog
import jp.syvemex.app.presentation.widget.timepicker.StartEndTimePickerDialogFragment
import jp.syvemex.app.presentation.widget.timepicker.TimePickerDialogFragment
import app.di.FragmentNavigator
import app.widget.decoration.DividerDecoration
import app.meeting4.EditTemplateEntity
import app.meeting4.TemplateDynamicInput
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.TemplateView
import app.drugsearch.scroll.ZalveVelView as CalendarCallback
import app.group.contents.TemplatePresenter

/**
 * Acts as the view for both presenters: they call back through the CalendarCallback and
 * TemplateView overrides below, and the fragment reads their state when it validates and fills the
 * record.
 */
class ReportLaterFragment : BaseFragment(), CalendarCallback, TemplateView {
    @BindView
    lateinit var tvSelectDrug: TextView
    @BindView
    lateinit var tvSelectNumberVisitor: TextView
    @BindView
    lateinit var tvUserName: TextView
    @BindView
    lateinit var tvTypeMeeting: TextView
    @BindView
    lateinit var tvTypeWebMeeting: TextView
    @BindView
    lateinit var tvOfficeName: TextView
    @BindView
    lateinit var layoutCheckinOutTime: LinearLayout
    @BindView
    lateinit var layoutNumberVisitor: LinearLayout
    @BindView
    lateinit var layoutPlace: LinearLayout
    @BindView
    lateinit var layoutSelectDrug: LinearLayout
    @BindView
    lateinit var tvEnd: TextView
    @BindView
    lateinit var tvStart: TextView
    @BindView
    lateinit var editPlace: EditText
    @BindView
    lateinit var editDetail: EditText
    @BindView
    lateinit var ivSelection: ImageView
    @BindView
    lateinit var ivUserAvatar: ImageView
    @BindView
    lateinit var lvQuestion: RecyclerView
    @BindView
    lateinit var btnAddNewQuestion: TextView
    @BindView
    lateinit var editInvestigation: EditText
    @BindView
    lateinit var editSupplementPurpose: EditText
    @BindView
    lateinit var viewFocus: View
    @BindView
    lateinit var tvSelectPurpose: TextView
    @BindView
    lateinit var tvVisitedDate: TextView // 訪問日付
    @BindView
    lateinit var tvVisitedHour: TextView // 訪問時間
    /**
     * These five bindings are nullable and are only touched through ?. calls below, so a layout
     * without these views leaves those steps as no-ops.
     */
    @JvmField
    @BindView
    var btnTemplate: TextView? = null
    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null
    @JvmField
    @BindView
    var tvTemplate: TextView? = null
    @JvmField
    @BindView
    var btTemplate: TextView? = null
    @JvmField
    @BindView
    var viewTemplate: RelativeLayout? = null

    @Inject
    lateinit var presenter: ZalveVelPresenter

    @Inject
    lateinit var templatePresenter: TemplatePresenter

    /**
     * Only used to show the chosen label; the stored value is the 1-based
     * meetingRecord.visitorNumber.
     */
    private var selectedVisitorLabel: String? = null

    private lateinit var questionFromDrAdapter: QuestionFromDrAdapter

    private lateinit var visitedDate: Date

    /**
     * Backing list handed to QuestionFromDrAdapter in initView and copied into the record's own
     * question list by fillRecord.
     */
    private val drQuestions = mutableListOf<DrQuestion2>()

    /**
     * Initial start and end shown by the range picker in onVisitedHour; both are overwritten only
     * after a valid confirm.
     */
    private var visitedStartText: String = "08:00"

    private var visitedEndText: String = "08:00"

    /**
     * Text of the last check-in and check-out times written by the two time setters.
     */
    private var startTimeText: String = ""

    private var endTimeText: String = ""

    /**
     * Built up across handlers: dataType and visitorNumber are set when the user picks them, and
     * the times and remaining fields are written during validateInput.
     */
    private var meetingRecord: MeetingRecord = MeetingRecord()

    /**
     * Visit range as (hour, minute). (-1, -1) means not chosen yet and is passed unchanged to
     * presenter.formatDateTime.
     */
    private var visitStartPair: Pair<Int, Int> = Pair(-1, -1)
    private var visitEndPair: Pair<Int, Int> = Pair(-1, -1)

    /**
     * Optional check-in and check-out times for in-person meetings, using the same (-1, -1)
     * meaning "not set".
     */
    private var enteringTime: Pair<Int, Int> = Pair(-1, -1)
    private var leavingTime: Pair<Int, Int> = Pair(-1, -1)

    /**
     * Stays true unless the OptionRequestDialog in onFunctionsEnabled reports a refusal;
     * onReportLaterSuccess reads it before opening MrAcceptActivity.
     */
    private var mrAcceptEnabled: Boolean = true

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showReportLater(this)
    }

    /**
     * The close icon asks for confirmation, and only the yes button ends the screen with
     * RESULT_CANCELED. The menu is inflated last because updateApprovalState later replaces the
     * action view of its first item.
     */
    @SuppressLint("InflateParams")
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.menu.clear()
        headerBar.setTitleText(R.string.ap1130_title)
        headerBar.setNavigationIcon(R.drawable.ic_close_orange)
        headerBar.setNavigationOnClickListener {
            val context = headerBar.context
            CommonAlertDialog(
                context,
                2)
                .setYesListener { dialog ->
                    dialog.dismiss()
                    activity?.setResult(Activity.RESULT_CANCELED, Intent())
                    activity?.finish()
                }
                .setCancelListener { dialog -> dialog.dismiss() }
                .setYesLabelRes(R.string.COMMON_BTN_OK_ENG)
                .setContentText(headerBar.getStringRes(R.string.ap1130_dialog_message_2))
                .show()

        }
        headerBar.inflateMenu(R.menu.search_mr)
    }

    /**
     * Picks one of two button layouts by approvedRequired and puts it on menu item 0. This needs
     * the menu from setupHeaderBar to be inflated first.
     */
    override fun updateApprovalState(approvedRequired: Boolean) {
        headerBar?.apply {
            menu.getItem(0)?.actionView =
                LayoutInflater.from(context).inflate(
                    if (approvedRequired) {
                        R.layout.btn_accepted
                    } else R.layout.view_menu_btn_send_approve, null
                )

            // The new action view needs a fresh click listener. The click sends only the detail
            // text to the template presenter; the rest of the form is checked later in
            // validateInput.
            menu.getItem(0)?.actionView?.setOnClickListener {
                templatePresenter.validateContent(editDetail.text.toString())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.fragment_report_later)
    }

    /**
     * Each tap flips the presenter's processing flag; onProcessingChanged mirrors it on
     * ivSelection, and fillRecord turns it into visibleForDoctorOnly 1 or 0.
     */
    @OnClick
    fun onSubmitToManager() {
        presenter.setProcessing(!presenter.isProcessing())
    }

    override fun onProcessingChanged() {
        ivSelection.setVisibleIf(presenter.isProcessing())
    }

    /**
     * The presenters are attached before initData, which calls loadDrProfileFromIntent and
     * fetchTemplates on them. registerEventBus pairs with unregisterEventBus in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        templatePresenter.attachView(this)
        setFaScreenView("AP1130 事後登録")
        initView()
        initData()
        attachDefaults()
        registerEventBus(this)
    }

    /**
     * Maps the presenter position to the record's dataType: 0 is the in-person meeting and 1 is
     * the web meeting. Any other position yields null.
     */
    private val typeLabelsLazy by lazy {
        mapOf(0 to "MEETING_FIXED", 1 to "WEB_MEETING_FIXED")
    }

    private val typeLabels: Map<Int, String>
        get() {
            return typeLabelsLazy
        }

    /**
     * Seeds one empty question so the list opens with an input row. The adapter gets delete and
     * change callbacks that refer back to this fragment.
     */
    private fun initView() {
        drQuestions.add(DrQuestion2())
        questionFromDrAdapter =
            QuestionFromDrAdapter(drQuestions, this::onClickDelete, this::onClickItemChange)
        lvQuestion.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = questionFromDrAdapter
            addItemDecoration(DividerDecoration(1).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ap1018_list_divider_1dp_horizontal
                    )
                )
            })
        }
    }

    /**
     * Hides the keyboard and moves focus to viewFocus before removing the row, so no EditText of
     * the removed row keeps focus. The add button shows again once fewer than 20 questions remain.
     */
    private fun onClickDelete(position: Int) {
        view?.hideKeyboard()
        viewFocus.requestFocus()
        questionFromDrAdapter.removeQuestion(position)
        btnAddNewQuestion.setVisibleIf(questionFromDrAdapter.getQuestions().size < 20)
    }

    private fun onClickItemChange(position: Int) {
        questionFromDrAdapter.refreshItem(position)
    }

    /**
     * visitedDate starts as now, so setVisitTimes and setVisitRangeDates have a day even before
     * the date picker is used. Both template calls use the "MEETING" service id.
     */
    fun initData() {
        visitedDate = Date()
        presenter.loadDrProfileFromIntent(activity?.intent)
        templatePresenter.setService("MEETING")
        templatePresenter.fetchTemplates(serviceId = "MEETING")
    }

    /**
     * Lets the user pick a template and opens its editor under request code 101112; the result
     * comes back through onActivityResult. A null intent opens nothing.
     */
    @OnClick
    fun onClickTemplate() {
        val list = templatePresenter.getTemplateNames()
        showSelectDialog(
            R.string.lbl_name_of_template,
            list,
            templatePresenter.selectedIndex
        ) {
            val intent = templatePresenter.createEditIntent(requireContext(), it, "MEETING")
            intent?.let {
                startActivityForResultIgnoreNetwork(it, 101112)
            }
        }
    }

    /**
     * Clicks on other views leave the position unchanged, but dataType is still set again from the
     * current position.
     */
    @OnClick
    fun onMeetingTypeClick(view: View?) {
        when (view?.id) {
            R.id.tv_type_meeting -> presenter.setPosition(0)
            R.id.tv_type_web_meeting -> presenter.setPosition(1)
        }
        meetingRecord.dataType = typeLabels[presenter.getPosition()]
    }

    @OnClick
    fun onProfileClick() {
        startActivity(
            SelectDrJoinMeetingActivity.createIntent(context, presenter.getDrProfile())
        )
    }

    @SuppressLint("SetTextI18n")
    override fun showDrProfile(dr: Dr?) {
        tvUserName.text = "${dr?.lastName} ${dr?.firstName}"
        tvOfficeName.text = dr?.officeName
        ivUserAvatar.loadAvatar(
            dr?.officeUserId,
            dr?.avatar,
            avatarContainer = vAvatarContainer,
            lastName = dr?.lastName
        )
    }

    /**
     * List position is 0-based and visitorNumber is 1-based. Example: picking the third option
     * stores 3, and the next time the dialog opens it preselects index 3 - 1 = 2.
     */
    @OnClick
    fun onSelectNumberVisitor() {
        val items = resources.getStringArray(R.array.number_visits)
        val list = items.toList()
        val visitNumberDialog = context?.let {
            SelectionCommonDialog.Builder(it)
                .setOptions(list)
                .setTitle(getString(R.string.COMMON_LIST_POPUP_TITLE))
                .setMultiSelect(false)
                .setShowButtons(false)
                .setOnItemClickListener { dialog: Dialog, position: Int ->
                    selectedVisitorLabel = list[position]
                    tvSelectNumberVisitor.text = selectedVisitorLabel
                    meetingRecord.visitorNumber = position + 1
                    dialog.dismiss()
                }
        }
        // A null visitorNumber becomes -1 and skips the preselection.
        if ((meetingRecord.visitorNumber ?: -1) >= 0) {
            visitNumberDialog?.setSelectedPositions(meetingRecord.visitorNumber!! - 1)
        }
        val dialog = visitNumberDialog?.build()
        dialog?.show()
    }

    /**
     * Position 0 (in person) shows the check-in/out, visitor number and place rows and puts the
     * check icon on the meeting label. Any other position hides those rows and checks the web
     * meeting label, so validateInput skips the in-person checks.
     */
    override fun onPositionChanged() {
        if (presenter.getPosition() == 0) {
            layoutCheckinOutTime.setVisibleIf(true)
            layoutNumberVisitor.setVisibleIf(true)
            layoutPlace.setVisibleIf(true)
            tvTypeMeeting.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_meeting_gray_14,
                0,
                R.drawable.ic_check,
                0
            )
            tvTypeWebMeeting.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_wm_gray_14,
                0,
                0,
                0
            )
        } else {
            layoutCheckinOutTime.setVisibleIf(false)
            layoutNumberVisitor.setVisibleIf(false)
            layoutPlace.setVisibleIf(false)
            tvTypeWebMeeting.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_wm_gray_14,
                0,
                R.drawable.ic_check,
                0
            )
            tvTypeMeeting.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_meeting_gray_14,
                0,
                0,
                0
            )
        }
    }

    /**
     * Request code 1 is handled in onActivityResult, where the chosen purpose also decides which
     * drug and supplement fields are shown.
     */
    @OnClick
    fun onSelectPurposeClick() {
        startActivityForResult(
            SelectMeetingPurposeActivity.createIntent(
                context,
                2,
                presenter.getPurpose()
            ),
            1
        )
    }


    /**
     * Request code 2 is handled in onActivityResult, where the returned list replaces the
     * presenter's selected drugs.
     */
    @OnClick
    fun onSelectDrugClick() {
        startActivityForResult(
            SelectDrugActivity.createIntent(context, presenter.getSelectedDrugs()),
            2
        )
    }

    /**
     * Same limit as onClickDelete: the add button hides once the list holds 20 questions.
     */
    @OnClick
    fun addNewQuestion() {
        questionFromDrAdapter.addQuestion()
        btnAddNewQuestion.setVisibleIf(questionFromDrAdapter.getQuestions().size < 20)
    }

    /**
     * An unset (-1) leaving time opens the picker at 08:00; otherwise it opens at the last chosen
     * value.
     */
    @OnClick
    fun onTvEndClick() {
        val visitHour = if (leavingTime.first < 0) 8 else
            leavingTime.first
        val minute = if (leavingTime.second < 0) 0 else
            leavingTime.second
        TimePickerDialogFragment.Builder(context, childFragmentManager)
            .setTitle(getString(R.string.ap1130_lbl5))
            .setTime(visitHour, minute)
            .setMinuteStep(1)
            .setOnTimeSetListener { dialog, hour: Int, minute: Int ->
                dialog.dismiss()
                setLeavingTime(hour, minute)
            }
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .show()
    }

    /**
     * Keeps check-in before check-out. Inside the block, the local named entering holds the new
     * leaving time, and the local named leaving holds the stored check-in time.
     */
    private fun setLeavingTime(hour: Int, minute: Int) {
        endTimeText = String.format("%02d:%02d", hour, minute)
        tvEnd.setTextValue(endTimeText)
        leavingTime = Pair(hour, minute)
        if ((enteringTime.first >= 0) && (enteringTime.second >= 0)) {
            val entering = hour * 60 + minute
            val leaving = enteringTime.first * 60 + enteringTime.second
            // Example: check-in 11:00 and new leaving 10:30 give 660 >= 630, so check-in moves to
            // 625 minutes, which is 10:25. Choosing 00:03 gives -2, which fails the newEntering >=
            // 0 guard and leaves check-in unchanged.
            if (leaving >= entering) {
                val newEntering = (entering - 5)
                val newEnteringHour = newEntering / 60
                val newEnteringMinute = newEntering % 60
                if ((newEntering >= 0) && (newEnteringHour <= hour)) {
                    enteringTime = Pair(newEnteringHour, newEnteringMinute)
                    endTimeText = String.format("%02d:%02d", newEnteringHour, newEnteringMinute)
                    tvStart.setTextValue(endTimeText)
                }
            }
        }
    }

    /**
     * Same defaults as onTvEndClick: an unset check-in opens the picker at 08:00.
     */
    @OnClick
    fun onTvStartClick() {
        val visitHour = if (enteringTime.first < 0) 8 else
            enteringTime.first
        val minute = if (enteringTime.second < 0) 0 else
            enteringTime.second
        TimePickerDialogFragment.Builder(context, childFragmentManager)
            .setTitle(getString(R.string.ap1130_lbl5))
            .setTime(visitHour, minute)
            .setMinuteStep(1)
            .setOnTimeSetListener { dialog, hour: Int, minute: Int ->
                setEnteringTime(hour, minute)
                dialog.dismiss()
            }
            .setOnCancelListener { dialog -> dialog.dismiss() }
            .show()
    }

    /**
     * Mirrors setLeavingTime: if check-out is not later than the new check-in, check-out moves to
     * five minutes after it. Example: check-out 10:00 and new check-in 10:30 give 600 <= 630, so
     * check-out becomes 635 minutes, shown as 10:35.
     */
    private fun setEnteringTime(hour: Int, minute: Int) {
        startTimeText = String.format("%02d:%02d", hour, minute)
        tvStart.setTextValue(startTimeText)
        enteringTime = Pair(hour, minute)
        if ((leavingTime.first >= 0) && (leavingTime.second >= 0)) {
            val entering = hour * 60 + minute
            val leaving = leavingTime.first * 60 + leavingTime.second
            if (leaving <= entering) {
                val newLeaving = (entering + 5)
                val newLeavingHour = newLeaving / 60
                val newLeavingMinute = newLeaving % 60
                if ((newLeavingHour >= hour)) {
                    leavingTime = Pair(newLeavingHour, newLeavingMinute)
                    endTimeText = String.format("%02d:%02d", newLeavingHour, newLeavingMinute)
                    tvEnd.setTextValue(endTimeText)
                }
            }
        }
    }

    /**
     * Shows a confirmation first; the follow-up choice in onReportLaterSuccess appears only after
     * that dialog's button is pressed.
     */
    override fun onVisitRequestSuccess() {
        showOptionDialog(R.string.AP8101_CONTENT_APPROVE_DIALOG) { dialog ->
            dialog.dismiss()
            onReportLaterSuccess()
        }
    }

    /**
     * sendReportLater runs only when the "do not show again" box is unchecked; with it checked,
     * the dialog closes without sending.
     */
    override fun onFunctionsEnabled() {
        context?.let {
            OptionRequestDialog(it) { isAccept, isDoNotShowAgain ->
                if (!isDoNotShowAgain) {
                    // The choice is stored so onReportLaterSuccess can decide whether to open
                    // MrAcceptActivity.
                    mrAcceptEnabled = isAccept
                    presenter.sendReportLater(isAccept)
                }
            }.show()
        }
    }

    /**
     * Yes restarts SelectDrJoinMeetingActivity with CLEAR_TOP and finishes this activity. Cancel
     * posts a ReloadEvent, finishes with RESULT_CANCELED, and opens MrAcceptActivity only when
     * approval is required and mrAcceptEnabled is still true.
     */
    override fun onReportLaterSuccess() {
        val context = context ?: return
        CommonAlertDialog(
            context,
            2
        ).setYesListener {
                it.dismiss()
                val i = SelectDrJoinMeetingActivity.createIntent(this@ReportLaterFragment.context)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
                activity?.finish()
            }
            .setCancelListener {
                it.dismiss()
                EventBus.getDefault().post(ReloadEvent(true))
                activity?.setResult(Activity.RESULT_CANCELED, Intent())
                activity?.finish()
                if (!presenter.isNoApprovalRequired() && mrAcceptEnabled) {
                    startActivity(
                        MrAcceptActivity.createIntent(
                            this@ReportLaterFragment.context,
                            0,
                            true
                        )
                    )
                }
            }
            .setCancelLabelRes(R.string.COMMON_BTN_NOT_OK)
            .setContentText(getString(R.string.ap1130_dialog_message_1))
            .show()

    }

    /**
     * limitToCurrent is passed so the picker is bounded by the current time. The chosen day
     * becomes visitedDate, which the time helpers below combine with hour and minute.
     */
    @OnClick
    fun onVisitedClick() {
        context?.let {
            SelectDateTimeDialog(
                it,
                visitedDate,
                true,
                getString(R.string.ap1130_lbl_3),
                limitToCurrent = true
            ) { calendar ->
                // visited date
                tvVisitedDate.setTextValue(
                    DateFormatter.createDateFormat(
                        getString(R.string.MONTH_DATE_FORMAT_5),
                        Locale.JAPAN
                    ).format(calendar.time)
                )
                visitedDate = calendar.time
            }.show()
        }
    }

    /**
     * Confirm checks the range in minutes since midnight. Example: 09:00 to 09:00 gives 540 >=
     * 540, so an error is shown and the picker stays open because dialog.dismiss is not reached.
     */
    @OnClick
    fun onVisitedHour() {
        StartEndTimePickerDialogFragment.Builder(context, childFragmentManager)
            .title(R.string.ap1130_lbl_4)
            .minuteStep(1)
            .startTime(visitedStartText)
            .endTime(visitedEndText)
            .onConfirm { dialog, startTime, endTime ->
                val startHour = startTime.first
                val startMinute = startTime.second
                val endHour = endTime.first
                val endMinute = endTime.second
                val start = startHour * 60 + startMinute
                val end = endHour * 60 + endMinute
                if (start >= end) {
                    showOptionDialog(R.string.ap1018_end_time_must_be_later_than_start_time) {
                        it.dismiss()
                    }
                } else {
                    dialog.dismiss()
                    // Zero-pads each part, so 9 and 5 become "09:05". These strings are the
                    // picker's start and end the next time it opens.
                    visitedStartText = (String.format("%02d", startHour) + ":"
                            + String.format("%02d", startMinute))
                    visitedEndText = (String.format("%02d", endHour) + ":"
                            + String.format("%02d", endMinute))
                    tvVisitedHour.setTextValue("$visitedStartText ～ $visitedEndText")
                    visitStartPair = Pair(startHour, startMinute)
                    visitEndPair = Pair(endHour, endMinute)
                }
            }
            .show()
    }

    /**
     * Inserts the chosen template name at the cursor of editDetail instead of replacing its text,
     * and remembers the index as the dialog's preselection.
     */
    @OnClick
    fun onTemplateClick() {
        val list = templatePresenter.getTemplateNames()
        showSelectDialog(
            R.string.lbl_name_of_template,
            list,
            templatePresenter.selectedIndex
        ) { index ->
            templatePresenter.selectedIndex = index
            val selectionStart = editDetail.selectionStart
            editDetail.text.insert(
                selectionStart,
                templatePresenter.getTemplateName(index)
            )
        }
    }

    /**
     * Writes the form into record. The reaction, unapproved-drug and document fields always get
     * fixed empty or zero values here.
     */
    private fun fillRecord(dr: Dr?, record: MeetingRecord) {
        record.apply {
            detail = editDetail.text.toString()
            hadReactionReport = 0
            hadUnapprovedDrug = 0
            localDocuments.clear()
            localDocuments.addAll(ArrayList())
            drInfoList.clear()
            drInfoList.add(
                OfficeUser(
                    dr?.officeId,
                    dr?.officeName,
                    dr?.officeUserId,
                    dr?.departmentId,
                    dr?.userId,
                    "${dr?.lastName} ${dr?.firstName}"
                )
            )
            // Inside apply, drQuestions names the record's own list first; the fragment's list is
            // reached through the qualified this on the next lines.
            countAnswerLater = presenter.countUnansweredQuestions(questionFromDrAdapter.getQuestions())
            drQuestions.clear()
            drQuestions.addAll(this@ReportLaterFragment.drQuestions)
            drugIds.clear()
            drugIds.addAll(presenter.getDrugIds())
            place = editPlace.text.toString()
            productName = editInvestigation.text.toString()
            purpose = presenter.getPurpose()!!.text
            purposeId = presenter.getPurpose()!!.id
            reactionReportDetail = ""
            unapprovedDrugDetail = ""
            // Turns the processing toggle from onSubmitToManager into 1 or 0.
            visibleForDoctorOnly = if (presenter.isProcessing()) 1 else 0
            dataType = typeLabels[presenter.getPosition()]
        }
    }

    /**
     * Shows a one-button alert whose only action is to dismiss it. Without a context, nothing is
     * shown.
     */
    private fun showValidationMessage(message: String) {
        context?.let {
            CommonAlertDialog(
                it,
                1
            )
                .setContentText(
                    message
                )
                .setYesListener { dialog -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Combines visitedDate with the check-in and check-out pairs; unset pairs are still passed as
     * (-1, -1).
     */
    private fun setVisitTimes() {
        meetingRecord.apply {
            leaving = presenter.formatDateTime(
                visitedDate, leavingTime.first, leavingTime.second
            )
            entering = presenter.formatDateTime(
                visitedDate, enteringTime.first, enteringTime.second
            )
        }
    }


    /**
     * Writes startDate and endDate from the visit range pairs on visitedDate; validateInput calls
     * this first, so these fields are filled before the null checks.
     */
    private fun setVisitRangeDates() {
        meetingRecord.apply {
            startDate = presenter.formatDateTime(
                visitedDate, visitStartPair.first, visitStartPair.second
            )
            endDate = presenter.formatDateTime(
                visitedDate, visitEndPair.first, visitEndPair.second
            )
        }
    }

    /**
     * Runs checks in a fixed order, shows the first failure's message and returns false.
     * fillRecord runs only when every check passes.
     */
    private fun validateInput(): Boolean {
        setVisitRangeDates()
        // Fails when either formatted date is null, or when tvVisitedDate still shows its
        // placeholder label, meaning no date was picked.
        if ((meetingRecord.startDate == null) ||
            (meetingRecord.endDate == null) ||
            (tvVisitedDate.text == getString(R.string.ap1130_lbl_3))
        ) {
            showValidationMessage(getString(R.string.ap1130_lbl_meeting_time_validate))
            return false
        }

        // Equal start and end are rejected, and so is an end later than now, since the meeting
        // must already be over.
        val dates = presenter.parseReportDates(meetingRecord)
        if (dates.first == dates.second) {
            showValidationMessage(getString(R.string.ap1130_lbl_meeting_time_validate_3))
            return false
        }

        if (dates.second > Date()) {
            showValidationMessage(getString(R.string.ap1130_lbl_meeting_time_validate_2))
            return false
        }

        // In-person meetings only: check-in and check-out must be given together or both left out,
        // and each one-sided case has its own message.
        if (presenter.getPosition() == 0) {
            setVisitTimes()
            if ((meetingRecord.entering == null) && (meetingRecord.leaving != null)) {
                showValidationMessage(getString(R.string.ap1130_lbl_meeting_time_validate_5))
                return false
            }
            if ((meetingRecord.entering != null) && (meetingRecord.leaving == null)) {
                showValidationMessage(getString(R.string.ap1130_lbl_meeting_time_validate_4))
                return false
            }
        }

        // A purpose is required unless the supplement purpose field is on screen.
        if (presenter.getPurpose() == null && !editSupplementPurpose.isShown) {
            showValidationMessage(getString(R.string.AP1018_VALIDATION_4))
            return false
        }

        // Drugs are required only while the drug selector is shown and the investigation field is
        // hidden; applyPurposeLayout switches these by purpose.
        if (presenter.getSelectedDrugs().size == 0 &&
            tvSelectDrug.isShown &&
            !editInvestigation.isShown
        ) {
            showValidationMessage(getString(R.string.AP1126_VALIDATION_1))
            return false
        }

        meetingRecord.place = editPlace.text.toString()

        if (presenter.getPosition() == 0 && meetingRecord.visitorNumber == null) {
            showValidationMessage(getString(R.string.AP1018_number_visits_default))
            return false
        }

        // Each question with text needs an answer or the answer-later flag, and an answer or that
        // flag needs question text. A row with none of the three passes.
        for (item in questionFromDrAdapter.getQuestions()) {
            val questionLength = item.question.length
            val answerLength = item.answer.length
            if ((questionLength > 0) && (answerLength == 0) && (item.answerLater == 0)) {
                showValidationMessage(getString(R.string.ap1130_lbl_20))
                return false
            }
            if ((questionLength == 0) && (answerLength > 0 || item.answerLater == 1)) {
                showValidationMessage(getString(R.string.ap1130_lbl_meeting_time_validate_6))
                return false
            }
        }

        // Trimming rejects a detail made only of spaces.
        if (editDetail.text.toString().trim().length == 0) {
            showValidationMessage(getString(R.string.ap1130_lbl_meeting_time_validate_7))
            return false
        }

        fillRecord(presenter.getDrProfile(), meetingRecord)
        return true
    }

    override fun showTemplateLoading() {

    }

    /**
     * useTemplate swaps the free-text editor for the template view; showTemplateButton only sets
     * whether btnTemplate is enabled.
     */
    override fun enableTemplate(useTemplate: Boolean, showTemplateButton: Boolean) {
        btnTemplate?.apply {
            isEnabled = showTemplateButton
        }
        if (useTemplate) {
            btnTemplate?.setVisibleIf(false)
            viewTemplate?.setVisibleIf(true)
            tvTemplate?.setVisibleIf(true)
            editDetail.setVisibleIf(false)
            editDetail.focusWithKeyboard()
        } else {
            btnTemplate?.setVisibleIf(true)
            viewTemplate?.setVisibleIf(false)
            tvTemplate?.setVisibleIf(false)
            editDetail.setVisibleIf(true)
        }
    }

    /**
     * Reached after the header button's validateContent call; only here is the full form checked
     * and sent.
     */
    override fun showTemplateEmpty() {
        if (validateInput()) {
            presenter.submitReportLater(meetingRecord)
        }
    }

    override fun showTemplateList(template: Pair<EditTemplateEntity?, TemplateDynamicInput>) {

    }

    /**
     * Clears the detail text and template selection, sets btTemplate and viewTemplate by the
     * now-current template content, then fetches templates again with loading shown and reopens
     * the template picker from the callback.
     */
    override fun showTemplateError() {
        editDetail.setTextOf("")
        templatePresenter.clearState()
        templatePresenter.selectedIndex = -1
        btTemplate?.apply {
            setVisibleIf(
                !templatePresenter.templateContent.isNullOrEmpty()
            )
        }
        viewTemplate?.apply {
            setVisibleIf(
                templatePresenter.templateContent.isNullOrEmpty()
            )
        }
        templatePresenter.fetchTemplates(
            serviceId = "MEETING",
            showLoading = true
        ) { onClickTemplate() }
    }

    /**
     * A null data intent ends handling early, and only RESULT_OK results are handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val purpose =
                        data.getParcelableExtra<MeetingPurpose.Purpose>("PURPOSE_GROUP_SELECTED_DATA")
                    presenter.applyPurposeLayout(
                        purpose,
                        layoutSelectDrug,
                        tvSelectPurpose,
                        tvSelectDrug,
                        editSupplementPurpose,
                        editInvestigation
                    )
                }
                2 -> {
                    // A missing extra stops handling; otherwise the presenter's list is cleared
                    // and refilled, so the result replaces the earlier selection.
                    val selectedDrugs = data.getParcelableArrayListExtra<Parcelable>("DRUG_SELECTED_DATA") ?: return
                    if (selectedDrugs.size >= 0) {
                        presenter.getSelectedDrugs().clear()
                        @Suppress("UNCHECKED_CAST")
                        presenter.getSelectedDrugs().addAll(selectedDrugs as Collection<Nothing>)
                        tvSelectDrug.text = presenter.getDrugNames()
                    }
                }
                // Result of the template editor started in onClickTemplate. CLOSE_TEMPLATE reopens
                // the picker; otherwise the returned template text fills editDetail.
                101112 -> {
                    val closeTemplate = data.getBooleanExtra("CLOSE_TEMPLATE", false)
                    if(closeTemplate) {
                        onClickTemplate()
                    } else {
                        templatePresenter.restoreFromResult(data)
                        editDetail.setTextOf(templatePresenter.templateContent)
                        // btTemplate and viewTemplate are shown inversely, and editDetail is
                        // visible only when the restored template content is non-empty.
                        btTemplate?.apply {
                            setVisibleIf(!templatePresenter.templateContent.isNullOrEmpty())
                        }
                        viewTemplate?.apply {
                            setVisibleIf(templatePresenter.templateContent.isNullOrEmpty())
                        }
                        btTemplate?.apply {
                            text = getString(R.string.template_hint)
                        }
                        editDetail.setVisibleIf(!templatePresenter.templateContent.isNullOrEmpty())
                    }

                }

            }
        }
    }

    /**
     * Undoes onViewCreated: both presenters detach and the EventBus registration is removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        templatePresenter.detachView()
        unregisterEventBus(this)
    }

    /**
     * Runs on the main thread, so the template presenter is updated from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTemplateEvent(event: TemplateUpdateEvent) {
        templatePresenter.updateFromEdit(event.template)
    }

    companion object {}
}
