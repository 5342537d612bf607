/*
 * Shows one calendar event's details and handles the delete, stop, edit, place and attachment
 * actions for it. On creation it reads the event id, type, share level and a presentation flag
 * from the host activity's intent and asks EventDetailPresenter to load the event. The loaded
 * event arrives through showEvent, which caches it, sets the edit menu item and runs bindEvent to
 * fill each section. Deleting goes from deleteEvent through one of three confirmation dialogs into
 * stopOrDeleteEvent, which picks a presenter call or opens StopMeetingActivity. Editing opens
 * EditEventActivity with request code 102, and onActivityResult reloads the event when that
 * activity returns OK.
 */
package jp.syvemex.app.presentation.fragment.calendar

import calendar.adapter.AttachFileAdapter
import calendar.adapter.MeetingRequesterAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import app.constants.BundleKeys
import app.di.FragmentNavigator
import events.CalendarEventChangedEvent
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addCustomMenuView
import jp.syvemex.app.common.extension.confirmDownload
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.loadUserAvatar
import jp.syvemex.app.common.extension.setCustomMenuClick
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.common.extension.toDisplayText
import jp.syvemex.app.domain.model.MeetingVisit as MeetingRequest
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.calendar.CalendarPermission
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.Event
import jp.syvemex.app.domain.model.calendar.EventAttachFile
import jp.syvemex.app.domain.model.calendar.EventBriefing
import jp.syvemex.app.domain.model.calendar.EventExternal
import jp.syvemex.app.domain.model.calendar.EventGroup
import jp.syvemex.app.domain.model.calendar.EventMeetingAccepting
import jp.syvemex.app.domain.model.calendar.EventSociety
import jp.syvemex.app.domain.model.calendar.EventStaff
import jp.syvemex.app.domain.model.calendar.EventVisit
import jp.syvemex.app.presentation.activity.calendar.EditEventActivity
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.activity.mr.StopMeetingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager
import app.meeting.model.MeetingEventType
import permission.PermissionRequester
import app.calendar.presenter.EventDetailPresenter
import app.calendar.share.RecurrenceScope
import app.calendar.share.SharePermission
import app.util.DateFormatter
import util.DateUtils2
import app.view.EventDetailView
import com.google.ical.values.Frequency
import com.google.ical.values.RRule

/**
 * Serves as the EventDetailView that the injected presenter drives. Views are bound by ButterKnife
 * fields, and the cached event together with the intent extras decide what each section and dialog
 * shows.
 */
class EventDetailFragment : BaseFragment(), EventDetailView {

    @Inject
    lateinit var presenter: EventDetailPresenter

    @BindView(R.id.tvTitle)
    internal lateinit var tvTitle: TextView

    @BindView(R.id.tvDateTime)
    internal lateinit var tvDateTime: TextView

    @JvmField
    @BindView(R.id.tvAuthor)
    internal var tvAuthor: TextView? = null

    @BindView(R.id.tvPlace)
    internal lateinit var tvPlace: TextView

    @BindView(R.id.imAvatarBriefingUser)
    internal lateinit var imAvatarBriefingUser: CircleImageView

    @JvmField
    @BindView(R.id.vAvatarContainer)
    internal var vAvatarContainer: RelativeLayout? = null

    @BindView(R.id.tvCompanyBriefing)
    internal lateinit var tvCompanyBriefing: TextView

    @BindView(R.id.tvUseBriefing)
    internal lateinit var tvUseBriefing: TextView

    @BindView(R.id.tvMemo)
    internal lateinit var tvMemo: TextView

    @BindView(R.id.tvUserName)
    internal lateinit var tvUserName: TextView

    @BindView(R.id.tvTitileRegisterUser)
    internal lateinit var tvTitileRegisterUser: TextView

    @BindView(R.id.layoutMemo)
    internal lateinit var layoutMemo: ViewGroup

    @BindView(R.id.layoutPlace)
    internal lateinit var layoutPlace: ViewGroup

    @BindView(R.id.layoutBriefingDetail)
    internal lateinit var layoutBriefingDetail: ViewGroup

    @BindView(R.id.layoutRegisterUser)
    internal lateinit var layoutRegisterUser: ViewGroup

    @BindView(R.id.layoutBriefingUser)
    internal lateinit var layoutBriefingUser: ViewGroup

    @BindView(R.id.tvGroup)
    internal lateinit var tvGroup: TextView

    @BindView(R.id.tvCategory)
    internal lateinit var tvCategory: TextView

    @BindView(R.id.tvProduceTheme)
    internal lateinit var tvProduceTheme: TextView

    @BindView(R.id.tvProduceName)
    internal lateinit var tvProduceName: TextView

    @BindView(R.id.rcvMeetingMembers)
    internal lateinit var rcvMeetingMembers: RecyclerView

    @BindView(R.id.layoutRepeat)
    internal lateinit var layoutRepeat: ViewGroup

    @BindView(R.id.tvTimeBlock)
    internal lateinit var tvTimeBlock: TextView

    @BindView(R.id.tvRepeatRule)
    internal lateinit var tvRepeatRule: TextView

    @BindView(R.id.tvDelete)
    internal lateinit var tvDelete: TextView

    @JvmField
    @BindView(R.id.layoutNotification)
    internal var layoutNotification: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.tvSettingNotification)
    internal var tvSettingNotification: TextView? = null

    @JvmField
    @BindView(R.id.tvContentFileAttach)
    internal var tvContentFileAttach: TextView? = null

    @JvmField
    @BindView(R.id.viewFileAttachGone)
    internal var viewFileAttachGone: View? = null

    @JvmField
    @BindView(R.id.viewFileAttachVisible)
    internal var viewFileAttachVisible: View? = null

    @JvmField
    @BindView(R.id.layoutFileAttach)
    internal var layoutFileAttach: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.rcvFileAttachDetail)
    internal var rcvFileAttachDetail: RecyclerView? = null

    /**
     * The share level from the intent extras. It is read only in updateUpdaterName, where
     * VIEW_ONLY_TIME hides the updater's name.
     */
    private var viewMode: CalendarPermission? = null
    /**
     * Picks the wording of the favorite dialog and is passed on to StopMeetingActivity.
     */
    private var isPresentation: Boolean = false
    private var eventId: String? = null
    /**
     * Assigned only when the intent has extras, and replaced after a successful edit in
     * onActivityResult.
     */
    lateinit var eventType: CalendarType
    /**
     * The last event given to showEvent. The delete flow reads it, so it is null until the first
     * load completes.
     */
    private var event: Event? = null

    private lateinit var rxPermission: PermissionRequester
    private lateinit var attachFileAdapter: AttachFileAdapter<EventAttachFile>

    /**
     * Each load and reload goes through here, so the presenter always gets the id and type
     * currently held by the fragment.
     */
    private fun loadEvent(eventId: String?, eventType: CalendarType) {
        presenter.loadEventDetail(eventId, eventType)
    }

    /**
     * Reads the host activity's intent extras, not the fragment's arguments. When no extras exist,
     * nothing is loaded and eventType stays unassigned, but the presenter still gets this view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Init data
        val bundle = activity?.intent?.extras
        if (bundle != null) {
            isPresentation = bundle.getBoolean("IS_PRESENTATION", false)
            eventId = bundle.getString(BundleKeys.eventIdKey)
            // An unchecked cast, so the extra must hold a CalendarType under this key.
            eventType = bundle.getSerializable(BundleKeys.eventTypeKey) as CalendarType
            viewMode = bundle.getSerializable(BundleKeys.eventShareLevelKey) as CalendarPermission?
            // Load event
            loadEvent(eventId, eventType)
        }
        // The load request above is issued before the view is attached to the presenter.
        presenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_event_detail)
    }

    override fun onDestroy() {
        // Detaches the view before the superclass teardown so the presenter stops calling into
        // this fragment.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFaScreenView("AP4103 予定詳細")
        rxPermission = PermissionRequester(activity)
        // The adapter is built over the presenter's attachFiles list as it is at this point, with
        // a new empty list used if that is null. Each row click passes its index to
        // downloadAttachFile.
        rcvFileAttachDetail?.run {
            attachFileAdapter = AttachFileAdapter(context, presenter.attachFiles
                    ?: arrayListOf(),
                    clickListener = {
                        downloadAttachFile(it)
                    })
            adapter = attachFileAdapter
            setHasFixedSize(true)
            layoutManager = WrapContentLinearLayoutManager(context)
        }
    }

    /**
     * Chooses between a single-occurrence confirmation and the scope picker. For meeting calendars
     * the choice depends on whether a repeat description exists. For other calendars it depends on
     * the frequency parsed from the repeat rule.
     */
    @OnClick(R.id.tvDelete)
    fun deleteEvent() {
        if (presenter.isMeetingCalendar(event)) {
            if (event?.repeatDescription.isNullOrEmpty()) {
                showDeleteThisConfirm()
            } else {
                showDeleteOptions()
            }
        } else {
            try {
                // Any exception thrown while parsing or reading the rule is caught below and falls
                // back to the single confirmation.
                val recurrenceRule = RRule(event?.repeatRule)
                // Example: a rule with FREQ=WEEKLY opens the scope picker. Any frequency other
                // than daily, weekly, monthly or yearly gets the single confirmation.
                when (recurrenceRule.freq) {
                    Frequency.DAILY,
                    Frequency.WEEKLY,
                    Frequency.MONTHLY,
                    Frequency.YEARLY -> showDeleteOptions()

                    else -> showDeleteThisConfirm()
                }
            } catch (ex: Exception) {
                showDeleteThisConfirm()
            }

        }
    }

    /**
     * Only events with a non-empty place id open a map. This matches hasPlaceId, which colours the
     * text as a link.
     */
    @OnClick(R.id.tvPlace)
    fun onClickPlace() {
        if (this.presenter.event.eventPlaces?.placeId.isNullOrEmpty()) return
        val latitude = this.presenter.event.eventPlaces?.lat?.toDouble()
        val longitude = this.presenter.event.eventPlaces?.lng?.toDouble()
        val label = getPlaceText(this.presenter.event)
        // With lat 35.0 and lng 139.0 this gives "geo:35.0,139.0", and the line below adds zoom 14
        // and the place text as the query.
        val uriBegin = "geo:$latitude,$longitude"
        val uriString = "$uriBegin?z=14&q=$label"
        val uri = Uri.parse(uriString)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Restricts the view intent to the package named here instead of letting the system choose
        // a handler.
        intent.`package` = "com.google.android.apps.maps"
        startActivity(intent)
    }

    /**
     * The back arrow calls this. A copy of the presenter's meeting ids is returned as the result
     * only when that list is non-empty. Otherwise the activity finishes without setting a result.
     */
    fun finishWithResult() {
        if (presenter.meetingIds.isNotEmpty()) {
            val intent = Intent()
            intent.putExtra("REQUEST_CODE_FROM_1005_DATA", copyList(presenter.meetingIds))
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4003_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            finishWithResult()
        }
        headerBar.inflateMenu(R.menu.event_detail)
        // Adds the edit button as custom menu view 0, and the click handler below is registered on
        // that same index.
        headerBar.addCustomMenuView(0, R.layout.view_menu_btn_edit)
        headerBar.setCustomMenuClick(0) {
            openEditEvent()
        }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun openEditEvent() {
        // Request code 102 is the one onActivityResult reloads on.
        startActivityForResult(EditEventActivity.createIntent(activity, "ACTION_EDIT", eventId, presenter.targetId), 102)
    }

    /**
     * Asks for confirmation, and the favorite flag is updated through the application object only
     * when the user taps yes.
     */
    override fun setEventFavorite(isFavorite: Boolean) {
        val commonDialog = context?.let {
            CommonAlertDialog(it, 1)
        }
        commonDialog?.setContentText(if (this.isPresentation) getString(R.string.AP1007_LBL_8_PRESENTATION) else getString(R.string.AP1007_LBL_8))
        commonDialog?.setYesListener {
            it.dismiss()
            calmelioApplication().updateEventFavorite(isFavorite)
        }
        commonDialog?.show()
    }

    /**
     * Posts the change event only when some subscriber is registered for it. The activity then
     * finishes with RESULT_OK.
     */
    override fun closeEventDetail() {
        // Send event changed
        val messageEvent = CalendarEventChangedEvent()
        if (EventBus.getDefault().hasSubscriberForEvent(CalendarEventChangedEvent::class.java)) {
            EventBus.getDefault().post(messageEvent)
        }
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Passes the file name and url straight to the activity's download confirmation.
     */
    override fun setEventLabels(url: String, fileName: String?) {
        activity?.confirmDownload(fileName, url)
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) showProgress() else dismissProgress()
    }

    /**
     * Caches the event before binding so the delete flow works on the event currently shown.
     */
    override fun showEvent(event: Event) {
        this.event = event
        when {
            event is EventStaff -> {
                // Staff events show edit for the MY calendar or with EDITABLE authority. Any other
                // staff event leaves the menu item as it already was.
                if (event.calendarType == CalendarType.MY) {
                    headerBar?.run {
                        menu?.findItem(R.id.edit_event)?.isVisible = true
                    }
                } else if (event.authority == SharePermission.EDITABLE) {
                    headerBar?.run {
                        menu?.findItem(R.id.edit_event)?.isVisible = true
                    }
                }
            }

            event is EventGroup -> {
                headerBar?.run {
                    menu?.findItem(R.id.edit_event)?.isVisible = true
                }
            }

            else -> {
                headerBar?.run {
                    menu?.findItem(R.id.edit_event)?.isVisible = false
                }
            }
        }
        bindEvent(event)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showEventDetail(fragment = this)
    }

    /**
     * The empty reply handler is passed to MeetingRequesterAdapter in updateMeetingMembers.
     */
    private fun onClickReply(index: Int) {
    }

    /**
     * Opens the requester's detail screen only when the user id is present, passing the office id
     * and office user id with it.
     */
    private fun onClickDetailMR(requestEvent: MeetingRequest) {
        val mrId = requestEvent.user.id
        if (mrId != null) {
            val intent = ZalleNoContainerActivity.createIntent(context = context, mrId = mrId, officeId = requestEvent.user.officeId, officeUserId = requestEvent.user.officeUserId)
            startActivity(intent)
        }
    }

    /**
     * The index comes from the attachment list adapter and points into presenter.attachFiles.
     */
    @SuppressLint("CheckResult")
    private fun downloadAttachFile(index: Int) {
        val attachFile = presenter.attachFiles?.get(index)
        rxPermission
            .requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { permissionResult->
                if (permissionResult.first && attachFile != null) {
                    attachFile.path?.let {
                        presenter.openAttachment(it, attachFile.name)
                    }
                }
            }
    }

    /**
     * Each update call sets its own section's visibility from the event's subtype, so the order
     * only matters where two calls touch the same view.
     */
    private fun bindEvent(event: Event) {
        updateTitleAndTime(event)
        updatePlace(event)
        updateMemo(event)
        updateAuthorLabel(event)
        updateRepeat(event)
        updateMeetingMembers(event)
        updateBriefing(event)
        updateEditButton(event)
        updateUpdaterName(event)
        updateNotification(event)
        updateFileAttachSection(event)
    }

    /**
     * Picks the date text from how far apart start and end are. Different years use the full
     * format for both ends. The same year but different days use the month-date format, with or
     * without time depending on allDay. The same day shows only the date for all-day events.
     */
    private fun updateTitleAndTime(event: Event) {
        // Meeting-accepting events show this fixed title instead of event.title.
        tvTitle.text = if (event.calendarType == CalendarType.MEETING_ACCEPTING) "面会枠（募集中）" else event.title
        if (!DateUtils2.isSameYear(event.start, event.end)) {
            val dateFormat = if (event.allDay) getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT) else getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_2)
            val startTime = DateFormatter.getFormatter(dateFormat).format(event.start)
            val endTime = DateFormatter.getFormatter(dateFormat).format(event.end)
            tvDateTime.text = getString(R.string.AP4003_RRULE_13, startTime, endTime)
        } else if (!DateUtils2.isSameDay(event.start, event.end)) {
            val dateFormat = if (event.allDay) getString(R.string.MONTH_DATE_FORMAT) else getString(R.string.MONTH_DATE_FORMAT_TIME_2)
            val startDate = DateFormatter.getFormatter(dateFormat).format(event.start)
            val endDate = DateFormatter.getFormatter(dateFormat).format(event.end)
            tvDateTime.text = getString(R.string.AP4003_RRULE_13, startDate, endDate)
        } else {
            val simpleDateFormat = getString(R.string.MONTH_DATE_FORMAT)
            if (event.allDay) {
                // Just display date
                tvDateTime.text = DateFormatter.getFormatter(simpleDateFormat).format(event.start)
            } else {
                // Example: a same-day event from 10:00 to 11:30 becomes the time range built from
                // AP4003_RRULE_13, and that range is placed after the formatted date by the
                // display format string.
                val startTime = DateFormatter.getFormatter(getString(R.string.TIME_FORMAT)).format(event.start)
                val endTime = DateFormatter.getFormatter(getString(R.string.TIME_FORMAT)).format(event.end)
                val displayTime = getString(R.string.AP4003_RRULE_13, startTime, endTime)
                tvDateTime.text = getString(R.string.AP4003_date_format_normal_display, DateFormatter.getFormatter(simpleDateFormat).format(event.start), displayTime)
            }
        }
    }

    /**
     * Only staff and group events give a place name. Every other type, including null, gives an
     * empty string.
     */
    private fun getPlaceText(event: Event?): String? {
        return when (event) {
            is EventStaff -> event.place
            is EventGroup -> event.place
            else -> ""
        }
    }

    /**
     * True only for staff or group events whose place id is non-empty. Such a place is tappable in
     * onClickPlace and is coloured as a link.
     */
    private fun hasPlaceId(event: Event): Boolean {
        if (event is EventStaff || event is EventGroup) {
            val placeId = event.eventPlaces?.placeId
            if (!placeId.isNullOrEmpty()) return true
        }
        return false
    }

    private fun updatePlace(event: Event) {
        layoutPlace.setViewVisible(true)
        val place = when (event) {
            is EventStaff -> event.place
            is EventGroup -> event.place
            is EventVisit -> event.place
            is EventSociety -> event.place
            is EventExternal -> event.place
            is EventMeetingAccepting -> {
                event.place
            }
            else -> null
        }
        // The same six subtypes as the when above keep the place row visible. Any other subtype
        // hides it.
        if (event is EventStaff || event is EventGroup ||
            event is EventVisit || event is EventSociety ||
            event is EventExternal ||event is EventMeetingAccepting) {
            layoutPlace.visibility = View.VISIBLE
            setTextOrEmpty(tvPlace, place)
        } else {
            layoutPlace.visibility = View.GONE
        }

        context?.let {
            if (hasPlaceId(event)) {
                tvPlace.setTextColor(ContextCompat.getColor(it, R.color.color_4))
            } else {
                tvPlace.setTextColor(ContextCompat.getColor(it, R.color.common_text_primary))
            }
        }
        // When the place text is null or empty, the empty-string resource is shown instead.
        tvPlace.text = if (getPlaceText(event).isNullOrEmpty()) getString(R.string.AP4003_EMPTY_STRING) else getPlaceText(event)
    }

    /**
     * The memo row shows for staff, group, visit, society and external events. Other types,
     * meeting-accepting included, hide it.
     */
    private fun updateMemo(event: Event) {
        var isStaffEvent = false
        val memo = when (event) {
            is EventStaff -> { isStaffEvent = true;event.memo }
            is EventGroup -> event.memo
            is EventVisit -> event.memo
            is EventSociety -> event.memo
            is EventExternal -> event.memo
            else -> null
        }
        if (isStaffEvent
            || event is EventGroup
            || event is EventVisit
            || event is EventSociety
            || event is EventExternal) {
            layoutMemo.visibility = View.VISIBLE
            setTextOrEmpty(tvMemo, memo)
        } else {
            layoutMemo.visibility = View.GONE
        }
    }

    /**
     * Only staff, group and visit events carry a register user here. Otherwise the author label
     * keeps whatever text it already had.
     */
    private fun updateAuthorLabel(event: Event) {
        val user = when (event) {
            is EventStaff -> event.registerUser
            is EventGroup -> event.registerUser
            is EventVisit -> event.registerUser
            else -> null
        }
        if (user != null) {
            tvAuthor?.let {
                it.text = String.format(getString(R.string.AP4003_LBL_15), user.name)
            }
        }
    }

    /**
     * The group and category always show for briefing events. The briefing user block appears only
     * when that user's id is non-empty.
     */
    private fun updateBriefing(event: Event) {
        if (event is EventBriefing) {
            layoutBriefingDetail.visibility = View.VISIBLE
            setTextOrEmpty(tvGroup, event.group)
            setTextOrEmpty(tvCategory, event.category)
            if (!event.briefing.user.id.isNullOrEmpty()) {
                layoutBriefingUser.visibility = View.VISIBLE
                loadUserAvatar(imAvatarBriefingUser, event.briefing.user.officeUserId, event.briefing.user.imageUrl, lastname = event.briefing.user.lastName,
                    vAvatarContainer = vAvatarContainer)
                setTextOrEmpty(tvCompanyBriefing, event.briefing.user.office)
                setTextOrEmpty(tvUseBriefing, event.briefing.user.name)
                // An empty theme hides the theme row's parent layout instead of showing
                // placeholder text. The product name below works the same way.
                if (!event.briefing.theme.isNullOrEmpty()) {
                    setTextOrEmpty(tvProduceTheme, event.briefing.theme)
                } else {
                    (tvProduceTheme.parent as ViewGroup).visibility = ConstraintLayout.GONE
                }
                if (!event.briefing.productName.isNullOrEmpty()) {
                    setTextOrEmpty(tvProduceName, event.briefing.productName)
                } else {
                    (tvProduceName.parent as ViewGroup).visibility = ConstraintLayout.GONE
                }
            } else {
                layoutBriefingUser.visibility = View.GONE
            }
        } else {
            layoutBriefingDetail.visibility = View.GONE
        }
    }

    /**
     * Null or empty text shows the empty-string resource, so every caller gets a placeholder
     * instead of a blank field.
     */
    private fun setTextOrEmpty(textview: TextView?, text: String?) {
        if (!text.isNullOrEmpty()) {
            textview?.text = text.toDisplayText()
        } else {
            textview?.setText(R.string.AP4003_EMPTY_STRING)
        }
    }

    /**
     * The requester list appears only for meeting-accepting events with at least one request. The
     * null check makes the !! below hold.
     */
    private fun updateMeetingMembers(event: Event) {
        if (event is EventMeetingAccepting && (event.requests?.size ?: 0) > 0) {
            rcvMeetingMembers.visibility = View.VISIBLE
            rcvMeetingMembers.adapter = MeetingRequesterAdapter(event.requests!!,
                ::onClickReply,
                ::onClickDetailMR)
            rcvMeetingMembers.layoutManager = LinearLayoutManager(context)
            // Nested scrolling is turned off so the list scrolls with the surrounding page.
            rcvMeetingMembers.isNestedScrollingEnabled = false
        } else {
            rcvMeetingMembers.visibility = View.GONE
        }
    }

    /**
     * The repeat row shows only for meeting-accepting events, and the time block is then hidden.
     * Any exception while setting the rule text falls back to the empty-string resource.
     */
    private fun updateRepeat(event: Event) {
        if (event is EventMeetingAccepting) {
            try {
                layoutRepeat.visibility = View.VISIBLE
                if (!event.repeatDescription.isNullOrEmpty()) {
                    tvRepeatRule.text = getString(R.string.AP4003_RRULE_16, event.repeatDescription)
                }
            } catch (e: Exception) {
                tvRepeatRule.setText(R.string.AP4003_EMPTY_STRING)
            }
            tvTimeBlock.visibility = View.GONE
        } else {
            layoutRepeat.visibility = View.GONE
        }
    }

    /**
     * The label depends on which user is shown. With an update user the label is LBL_2_2 and that
     * user is shown. Otherwise the label is LBL_2 and the register user is shown.
     */
    private fun updateUpdaterName(event: Event) {
        var isStaffEvent = false
        var user: User? = null
        var title:Int = R.string.AP4003_LBL_2_2
        when(event) {
            is EventStaff -> {
                isStaffEvent = true
                user = if (event.updateUser != null)  {
                    title = R.string.AP4003_LBL_2_2
                    event.updateUser
                } else {
                    title = R.string.AP4003_LBL_2
                    event.registerUser
                }
            }
            is EventMeetingAccepting -> {
                user = if (event.updateUser != null)  {
                    title = R.string.AP4003_LBL_2_2
                    event.updateUser
                } else {
                    title = R.string.AP4003_LBL_2
                    event.registerUser
                }
            }
            is EventGroup -> user = if (event.updateUser != null)  {
                title = R.string.AP4003_LBL_2_2
                event.updateUser
            } else {
                title = R.string.AP4003_LBL_2
                event.registerUser
            }
        }
        if (isStaffEvent || event is EventMeetingAccepting || event is EventGroup) {
            layoutRegisterUser.visibility = View.VISIBLE
            // A null user or an empty name hides the row.
            if (user != null && !user.name.isNullOrEmpty()) {
                if (viewMode == CalendarPermission.VIEW_ONLY_TIME) {
                    // Clears the name on the event's own user object, so setTextOrEmpty below
                    // shows the empty-string resource.
                    user.name = null
                }
                setTextOrEmpty(tvUserName, user.name)
                tvTitileRegisterUser.setText(title)
            } else {
                layoutRegisterUser.visibility = View.GONE
            }
        } else {
            layoutRegisterUser.visibility = View.GONE
        }
        layoutRegisterUser.setViewVisible(false)
    }

    /**
     * Meeting calendars use a different option list. The confirm callback matches each selected
     * option against the three popup strings, so each array entry must equal one of them to have
     * any effect.
     */
    private fun showDeleteOptions() {
        context?.let { ctx ->
            val options = if (presenter.isMeetingCalendar(event)) ctx.resources.getStringArray(R.array.ap4003_confirm_delete_other_meeting_event).toList() else ctx.resources.getStringArray(R.array.ap4003_confirm_delete_other_event).toList()
            val dialog = SelectionCommonDialog.Builder(ctx)
                .setTitleFromResource(R.string.AP4003_POPUP_4)
                .setOptions(options)
                .setOnConfirmOptions { dialog, options ->
                    for (option in options) {
                        when (option) {
                            // Example: picking the POPUP_6 option opens
                            // showDeleteFollowingConfirm, which on yes calls
                            // stopOrDeleteEvent(true, FOLLOWING).
                            getString(R.string.AP4003_POPUP_5) -> {
                                showDeleteThisConfirm()
                            }

                            getString(R.string.AP4003_POPUP_6) -> {
                                showDeleteFollowingConfirm()
                            }

                            getString(R.string.AP4003_POPUP_7) -> {
                                showDeleteAllConfirm()
                            }
                        }
                    }
                    dialog.dismiss()
                }.build()
            dialog.show()
        }
    }

    /**
     * An empty or null attachment list shows the placeholder text and hides the list. Otherwise
     * the list is shown and the adapter created in onViewCreated is refreshed.
     */
    private fun updateFileAttachSection(event: Event?) {
        layoutFileAttach?.setViewVisible(true)

        if (event?.eventAttachFiles.isNullOrEmpty()) {
            tvContentFileAttach?.setViewVisible(true)
            viewFileAttachGone?.setViewVisible(true)
            viewFileAttachVisible?.setViewVisible(false)
            rcvFileAttachDetail?.setViewVisible(false)
        } else {
            tvContentFileAttach?.setViewVisible(false)
            viewFileAttachGone?.setViewVisible(false)
            viewFileAttachVisible?.setViewVisible(true)
            rcvFileAttachDetail?.setViewVisible(true)
            attachFileAdapter.notifyDataSetChanged()
        }
    }

    private fun updateNotification(event: Event?) {
        layoutNotification?.setViewVisible(true)

        // An empty notification setting shows the empty-string resource.
        tvSettingNotification?.text = if (event?.showNotification.isNullOrEmpty()) getString(R.string.AP4003_EMPTY_STRING) else event?.showNotification
    }

    /**
     * Deletes every occurrence once the user says yes, passing isConfirm = true.
     */
    private fun showDeleteAllConfirm() {
        context?.let { ctx ->
            val dialogConfirm = CommonAlertDialog(ctx, 2)
            dialogConfirm.setContentTextRes(R.string.AP4003_POPUP_1)
            dialogConfirm.setYesListener {
                it.dismiss()
                stopOrDeleteEvent(true, RecurrenceScope.ALL)
            }
            dialogConfirm.show()
        }
    }

    /**
     * Meeting-accepting events get their own message. This path is the only one that passes
     * isConfirm = false.
     */
    private fun showDeleteThisConfirm() {
        val message = if (event is EventMeetingAccepting) {
            getString(R.string.AP4003_POPUP_2)
        } else {
            getString(R.string.AP4003_POPUP_1)
        }
        context?.let { ctx ->
            val dialogConfirm = CommonAlertDialog(ctx, 2)
            dialogConfirm.setContentText(message)
            dialogConfirm.setYesListener {
                it.dismiss()
                stopOrDeleteEvent(false, RecurrenceScope.THIS)
            }
            dialogConfirm.show()
        }
    }

    /**
     * Deletes this and the following occurrences once the user says yes, passing isConfirm = true.
     */
    private fun showDeleteFollowingConfirm() {
        context?.let { ctx ->
            val dialogConfirm = CommonAlertDialog(ctx, 2)
            dialogConfirm.setContentTextRes(R.string.AP4003_POPUP_1)
            dialogConfirm.setYesListener {
                it.dismiss()
                stopOrDeleteEvent(true, RecurrenceScope.FOLLOWING)
            }
            dialogConfirm.show()
        }
    }

    /**
     * Despite its name, this sets the delete button's label and visibility. Staff events in the MY
     * calendar keep the current label. Editable staff, group and visit events get BTN_1, and
     * meeting-accepting events get the stop label.
     */
    private fun updateEditButton(event: Event) {
        when (event) {
            is EventStaff -> {
                if (event.calendarType == CalendarType.MY) {
                    tvDelete.visibility = View.VISIBLE
                } else if (event.authority == SharePermission.EDITABLE) {
                    tvDelete.setText(R.string.AP4003_BTN_1)
                    tvDelete.visibility = View.VISIBLE
                } else {
                    tvDelete.visibility = View.GONE
                }
            }
            is EventGroup -> {
                tvDelete.setText(R.string.AP4003_BTN_1)
                tvDelete.visibility = View.VISIBLE
            }
            is EventVisit -> {
                tvDelete.setText(R.string.AP4003_BTN_1)
                tvDelete.visibility = View.VISIBLE
            }
            is EventMeetingAccepting -> {
                tvDelete.setText(R.string.COMMON_BTN_STOP)
                tvDelete.visibility = View.VISIBLE
            }
            else -> {
                tvDelete.visibility = View.GONE
            }
        }
    }

    /**
     * For meeting-accepting events the outcome depends on the requests. If they exist and any has
     * a room, StopMeetingActivity opens. If they exist without a room, the presenter deletes the
     * event. With no requests it calls deleteEventWithContent. Every other event goes to
     * updateAcceptingStatus with its id, calendar type and isConfirm.
     */
    private fun stopOrDeleteEvent(isConfirm: Boolean, recurrenceScope: RecurrenceScope) {
        when {
            event is EventMeetingAccepting -> {
                if (!(event as EventMeetingAccepting).requests.isNullOrEmpty()) {
                    if (hasExistingRoom((event as EventMeetingAccepting).requests)) {
                        startActivity(StopMeetingActivity.createIntent(context, meetingType = MeetingEventType.MEETING_DETAIL_EVENT, meetingEventId = eventId, deleteOption = recurrenceScope, isPresent = isPresentation))
                    } else {
                        presenter.deleteEvent(eventId = eventId, deleteOption = recurrenceScope)
                    }
                } else {
                    presenter.deleteEventWithContent(eventId, deleteOption = recurrenceScope)
                }
            }
            else -> {
                presenter.updateAcceptingStatus(event?.id!!, event?.calendarType!!, isConfirm)
            }
        }
    }

    /**
     * Returns true as soon as any requester has existedRoom set. A null or empty list gives false.
     */
    private fun hasExistingRoom(requests: ArrayList<MeetingRequest>?): Boolean {
        requests?.forEach { requester ->
            if (requester.existedRoom) {
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Answers the edit started in openEditEvent. The new id and type replace the
                // current ones only when both are present, and the event is reloaded either way.
                102 -> {
                    val newEventId = data?.getStringExtra("EVENT_ID_EDIT")
                    val newEventType = data?.getSerializableExtra("CALENDAR_TYPE_EDIT")
                    if (!newEventId.isNullOrEmpty() && newEventType != null) {
                        eventId = newEventId
                        eventType = newEventType as CalendarType
                    }
                    loadEvent(eventId, eventType)
                }
            }
        }
    }

    companion object {}
}
