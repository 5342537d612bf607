/*
 * Runs a meeting report screen: it loads a meeting's status and details through the injected
 * presenter, fills header views with doctor, time, place, drugs, comments, phone and mediator, and
 * collects free text plus a list of questions for submission. Loading is two-staged:
 * showMeetingDetail asks the presenter for the meeting by its id, and showMeeting fills the rest.
 * Submitting starts from the toolbar action, which validates the questions and then hands the text
 * to the template presenter; showTemplateEmpty, onFunctionsAvailable and onReportSubmitted carry
 * the flow on to finishing the activity. Template editing happens in another activity, whose
 * result comes back through onActivityResult and TemplateUpdateEvent.
 */
package jp.syvemex.app.presentation.fragment.meeting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import callback.TemplateView
import com.bumptech.glide.Glide
import app.view.ZalveVelView as MeetingReportView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import app.meeting4.EditTemplateEntity
import app.meeting4.TemplateDynamicInput
import event.TemplateUpdateEvent
import java.util.Locale
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addComment
import jp.syvemex.app.common.extension.clearInput
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.disableClick
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setPhoneText
import jp.syvemex.app.common.extension.setTextSafe as setSafeText
import jp.syvemex.app.common.extension.bindViews as setupUi
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.common.extension.setVisible as visible
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.DrInfo
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingDetail
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.group.MrAcceptActivity
import jp.syvemex.app.presentation.adapter.meeting.QuestionFromDrAdapter
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.OptionRequestDialog
import zalvevel.ZalveVelPresenter2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.meeting.model.DrQuestion2
import app.group.contents.TemplatePresenter
import app.util.AppEnvironment
import app.util.DateFormatter

/**
 * Implements both view interfaces so each presenter can call back into it; both are attached in
 * onViewCreated and detached in onDestroyView, so callbacks only reach a live view hierarchy.
 */
class ZalveVelFragment : BaseFragment(), MeetingReportView, TemplateView {
    @Inject
    internal lateinit var presenter: ZalveVelPresenter2
    @Inject
    internal lateinit var templatePresenter: TemplatePresenter
    @BindView
    internal lateinit var ivAvatar: AppCompatImageView
    /**
     * Nullable views are accessed with ?. throughout, so the layout may omit them without a crash.
     */
    @JvmField
    @BindView
    internal var vAvatarContainer: RelativeLayout? = null
    @BindView
    internal lateinit var ivUserAvatar: ImageView
    @BindView
    internal lateinit var tvUserName: TextView
    @BindView
    internal lateinit var tvOfficeName: TextView
    @BindView
    internal lateinit var tvPurpose: TextView
    @BindView
    internal lateinit var tvDrugName: TextView
    @BindView
    internal lateinit var tvTimeMeeting: TextView
    @BindView
    internal lateinit var layoutPlace: LinearLayout
    @BindView
    internal lateinit var tvPlace: TextView
    @BindView
    internal lateinit var layoutNumberVisitor: LinearLayout
    @BindView
    internal lateinit var tvNumberVisitor: TextView
    @BindView
    internal lateinit var tvMeetingType: TextView
    @BindView
    internal lateinit var editDetail: EditText
    @JvmField
    @BindView
    internal var btTemplate: TextView? = null
    @JvmField
    @BindView
    internal var btnTemplate: TextView? = null
    @JvmField
    @BindView
    internal var viewTemplate: RelativeLayout? = null
    @JvmField
    @BindView
    internal var tvTemplate: TextView? = null
    @BindView
    internal lateinit var ivSelection: ImageView
    @BindView
    internal lateinit var lvQuestion: RecyclerView
    @BindView
    internal lateinit var btnAddNewQuestion: TextView
    /**
     * Created in initView around the same questions list this fragment keeps.
     */
    private lateinit var questionFromDrAdapter: QuestionFromDrAdapter
    @BindView
    internal lateinit var tvMobilePhone: TextView
    @BindView
    internal lateinit var viewPhoneNumber: LinearLayout
    @BindView
    internal lateinit var viewFocus: View
    @BindView
    internal lateinit var llComment: LinearLayout
    @BindView
    internal lateinit var tvCommentTitle: TextView
    @BindView
    internal lateinit var tvComment: TextView
    @BindView
    internal lateinit var ivMediator: CircleImageView
    @BindView
    internal lateinit var tvNameMediator: TextView
    @BindView
    internal lateinit var llMediator: LinearLayout
    @JvmField
    @BindView
    internal var vAvatarContainerMediator: RelativeLayout? = null
    @BindView
    internal lateinit var layoutCheckInOutTime: LinearLayout
    @BindView
    internal lateinit var tvCheckInOutTime: TextView
    @BindView
    internal lateinit var layoutDrugName: LinearLayout
    /**
     * Passed to the adapter in initView after one blank question is added, so the screen opens
     * with a single empty row.
     */
    private val questions = mutableListOf<DrQuestion2>()

    /**
     * Decides whether closing needs a confirmation, e.g. one untouched question, empty detail text
     * and visibleForDoctorOnly false gives false, so the close button finishes directly; typing
     * one character or ticking the flag gives true.
     */
    private val hasUnsavedContent: Boolean
        get() {
            if (questions.size == 1) {
                if (editDetail.text.isNotEmpty() || presenter.visibleForDoctorOnly) {
                    return true
                } else if (questions.size == 1 && questions.firstOrNull { it.answer.isNotEmpty() || it.question.isNotEmpty() || it.answerLater != 0 } != null) {
                    return true
                }
            } else {
                // Any count other than one, including a second blank question, is treated as
                // unsaved.
                return true
            }
            return false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are attached before any load call so the presenters have a target for their
        // results.
        presenter.attachView(this)
        templatePresenter.attachView(this)
        // Requires the hosting activity's intent to carry an "id" string extra; the !! on the next
        // line throws otherwise.
        val meetingId = activity?.intent?.getStringExtra("id")
        presenter.loadDrStatus(meetingId!!)
        // "MEETING" is the same service id used by every other template call in this fragment.
        templatePresenter.setService("MEETING")
        templatePresenter.fetchTemplates(serviceId = "MEETING")

        initView()
        registerEventBus()
    }

    /**
     * Binds views, seeds the question list and wires the list, divider and template button.
     */
    private fun initView() {
        // Must run before any @BindView field below is touched.
        setupUi()
        questions.add(DrQuestion2())
        questionFromDrAdapter = QuestionFromDrAdapter(questions, ::onClickDelete, ::onClickItemChange)
        lvQuestion.layoutManager = LinearLayoutManager(lvQuestion.context)
        lvQuestion.adapter = questionFromDrAdapter

        val decoration = DividerDecoration(1)
        decoration.setDrawable(ContextCompat.getDrawable(lvQuestion.context, R.drawable.ap1018_list_divider_1dp_horizontal))
        lvQuestion.addItemDecoration(decoration)

        // Shows the template names with the current selection highlighted; the chosen index is
        // stored in the template presenter and that template's name is inserted into the detail
        // text.
        btnTemplate?.setOnClickListener {
            val arrayListDynamicInput = templatePresenter.getTemplateNames()
            val selectedPosition = templatePresenter.selectedIndex
            showSelectDialog(
                    R.string.lbl_name_of_template,
                    arrayListDynamicInput,
                    selectedPosition
            ) {
                templatePresenter.selectTemplateAt(it)
                // Inserting at selectionStart puts the name at the cursor instead of replacing the
                // existing text.
                val start = editDetail.selectionStart
                editDetail.text.insert(start, templatePresenter.getTemplateName(it))
            }
        }
    }

    /**
     * Mirrors onViewCreated: both presenters are detached and the event bus subscription is
     * dropped, so no callback or event reaches destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        templatePresenter.detachView()
        unregisterEventBus()
    }

    override fun inject(component: FragmentNavigator) {
        component.showZalveVel(this)
    }

    /**
     * Submits only when the dialog was not cancelled; nothing is shown if the fragment has no
     * context.
     */
    override fun onFunctionsAvailable() {
        context?.let {
            OptionRequestDialog(it) { selected, cancelled ->
                if (!cancelled) {
                    presenter.submitReport(selected)
                }
            }.show()
        }
    }

    override fun onVisibleForDoctorOnlyChanged() {
        // The selection mark reflects the flag that onSubmitToManager toggles.
        ivSelection.visibility = if (presenter.visibleForDoctorOnly) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_meeting_report, true, false)
    }

    /**
     * When the app lacks full function and the hospital does not handle payment, only the
     * unsubscribe view is shown and the second load stage is skipped.
     */
    override fun showMeetingDetail(value: MeetingDetail) {
        if (AppEnvironment.application.isNotFullFunction() && !value.paymentHandlingHospital) {
            displayUnSubscribeView(false)
        } else {
            showDrInfo(value.drInfo)
            showMeetingTime(value)
            showMeetingDetails(value)
            showDrugNames(value)
            // A null meetingId means loadMeeting is never called, so showMeeting and its comments,
            // phone and mediator sections never run.
            value.meetingId?.let {
                presenter.loadMeeting(it)
            }
            // The avatar badge follows the same active-account check that onProfileClick uses
            // before opening a profile.
            ivAvatar.visible(presenter.isDrAccountActive())
        }
    }

    /**
     * Second load stage, gated by the same payment check as showMeetingDetail.
     */
    override fun showMeeting(value: Meeting) {
        if (AppEnvironment.application.isNotFullFunction() && !value.paymentHandlingHospital) {
            displayUnSubscribeView(false)
        } else {
            showComments(value)
            showPhoneNumber(value)
            showMediator(value)
        }
    }

    /**
     * Replaces the first menu item's action view with either the accepted layout or the
     * send-approve button, depending on requesterAccepted.
     */
    override fun updateApproveState(requesterAccepted: Boolean) {
        headerBar?.apply {
            inflateMenu(R.menu.search_mr)
            val item = menu.getItem(0)
            item.actionView = LayoutInflater.from(context)
                    .inflate(if (requesterAccepted) R.layout.btn_accepted else R.layout.view_menu_btn_send_approve, null)

            menu.getItem(0).actionView?.setOnClickListener {
                // Zero means the questions and detail text passed validation; any other value is
                // shown through showOptionDialog, the same call that takes string resources
                // elsewhere.
                val errorCode: Int = presenter.validateQuestions(questionFromDrAdapter.getQuestions(), editDetail)

                if (errorCode == 0) {
                    templatePresenter.validateContent(editDetail.text.toString())
                } else {
                    this@ZalveVelFragment.showOptionDialog(errorCode) { dialog -> dialog.dismiss() }
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // Clearing first removes menu items left from an earlier setup before updateApproveState
        // inflates its own.
        headerBar.menu.clear()
        headerBar.setTitleText(R.string.ap1128_lbl_title)
        headerBar.setNavigationIcon(R.drawable.ic_close_orange)
        headerBar.setNavigationOnClickListener {
            // Unsaved content leads to a confirm dialog; otherwise the activity finishes at once.
            if (hasUnsavedContent) {
                showBackConfirm()
            } else {
                activity?.finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDrInfo(drInfo: DrInfo?) {
        // Name is shown last name first, separated by one space.
        tvUserName.text = "${drInfo?.lastName} ${drInfo?.firstName}"
        tvOfficeName.text = drInfo?.officeName
        ivUserAvatar.loadAvatar(drInfo?.officeUserId, drInfo?.image, lastName = drInfo?.lastName, avatarContainer = vAvatarContainer)
    }

    /**
     * Formats the meeting span as date, two spaces, start, a full-width tilde and end, e.g. a date
     * string followed by "  09:00～10:00"; check-in and check-out times are added only for VISIT
     * meetings.
     */
    @SuppressLint("SetTextI18n")
    private fun showMeetingTime(value: MeetingDetail) {
        val formatter = DateFormatter
        val startDate = formatter.isoParser().parse(value.meetingStart)
        val endDate = formatter.isoParser().parse(value.meetingEnd)
        val startDateStr = formatter.getDateFormat(getString(R.string.MONTH_DATE_FORMAT_3), Locale.JAPAN).format(startDate)
        var startHour = formatter.getDateFormat("HH:mm", Locale.JAPAN).format(startDate)
        val endHour = formatter.getDateFormat("HH:mm", Locale.JAPAN).format(endDate)
        tvTimeMeeting.text = "$startDateStr  $startHour～$endHour"
        // Shown for VISIT, then hidden again below when both entering and leaving are blank.
        layoutCheckInOutTime.visible(value.meetingMode == "VISIT")
        if (value.meetingMode == "VISIT") {
            if (value.entering.isNullOrBlank() && value.leaving.isNullOrBlank()) {
                layoutCheckInOutTime.visible(false)
            } else {
                // A blank side falls back to the COMMON_TEXT_DASH string, so entering parsed to
                // 09:05 with leaving blank reads "09:05/" followed by that dash.
                val startCheckIn = if (value.entering.isNullOrBlank()) getString(R.string.COMMON_TEXT_DASH)
                else {
                    formatter.getDateFormat("HH:mm", Locale.JAPAN)
                            .format(formatter.isoParser().parse(value.entering))
                }
                val startCheckOut = if (value.leaving.isNullOrBlank()) getString(R.string.COMMON_TEXT_DASH)
                else {
                    formatter.getDateFormat("HH:mm", Locale.JAPAN)
                            .format(formatter.isoParser().parse(value.leaving))
                }

                tvCheckInOutTime.text = "$startCheckIn/$startCheckOut"
            }
        }
    }

    /**
     * Joins drug names with newlines and no trailing newline, e.g. ["A", "B"] gives "A\nB"; an
     * empty list falls back to productName, and when that is also null or empty the whole drug row
     * is hidden.
     */
    private fun showDrugNames(meetingDetail: MeetingDetail) {
        val drugsList = meetingDetail.drugsList
        var index = 0
        val data = StringBuilder()
        if (drugsList.size > 0) {
            for (item in drugsList) {
                data.append(item.drugName)
                if (index < drugsList.size - 1) {
                    data.append("\n")
                }
                index++
            }
            tvDrugName.text = data.toString()
        } else if (meetingDetail.productName.isNullOrEmpty()) {
            layoutDrugName.visible(false)
        } else {
            tvDrugName.text = meetingDetail.productName
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showMeetingDetails(value: MeetingDetail) {
        // Place and visitor count only apply to VISIT meetings; every other mode shows the web
        // meeting type instead.
        layoutPlace.visible(value.meetingMode == "VISIT")
        layoutNumberVisitor.visible(value.meetingMode == "VISIT")
        tvPurpose.text = value.purpose
        // The whole block is skipped when the fragment has no context, leaving the type text
        // unset.
        context?.let { context ->
            when {
                value.meetingMode == "VISIT" -> {
                    // A blank place shows the AP1025_null_drug string instead of an empty field.
                    tvPlace.text = if (value.place.isNullOrBlank()) {
                        getString(R.string.AP1025_null_drug)
                    } else {
                        value.place
                    }
                    // Visitor count gets a 人 suffix, e.g. 3 becomes "3人".
                    tvNumberVisitor.text = "${value.visitorNumber}人"
                    tvMeetingType.text = getString(R.string.COMMON_MEETING)
                    tvMeetingType.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_meeting_gray_14), null, null, null)

                }
                else -> {
                    tvMeetingType.text = getString(WebMeetingType.getDisplayStringId(value.webMeetingType))
                    tvMeetingType.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_wm_gray_14), null, null, null)
                }
            }
        }
    }

    /**
     * Row visibility is read from the presenter's stored meeting detail, not from the Meeting
     * passed in.
     */
    private fun showPhoneNumber(value: Meeting?) {

        viewPhoneNumber.visible(presenter.meetingDetail.meetingMode == "WEB_MEETING")
        // A null or empty phoneNo falls back to the application's default phone number.
        tvMobilePhone.setPhoneText(if (value?.phoneNo.isNullOrEmpty()) AppEnvironment.application.getDefaultPhoneNumber()
        else value?.phoneNo)
    }

    /**
     * Once the approve request is sent, dismissing the dialog opens MrAcceptActivity with 0 and
     * editing allowed.
     */
    override fun onApproveRequestSent() {
        this@ZalveVelFragment.showOptionDialog(R.string.AP8101_CONTENT_APPROVE_DIALOG) {
            it.dismiss()
            startActivity(MrAcceptActivity.createIntent(context, 0, isAbleToEdit = true))
        }
    }

    /**
     * Confirming the success dialog returns RESULT_OK with an empty intent to the caller and
     * finishes the activity.
     */
    override fun onReportSubmitted() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentText(getString(R.string.ap1128_message_report_success))
                    .setYesListener { dialog ->
                        dialog.dismiss()
                        val intent = Intent()
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                    .show()
        }
    }

    override fun showTemplateList(template: Pair<EditTemplateEntity?, TemplateDynamicInput>) {
    }

    /**
     * Adds a row, then hides the add button once the count reaches MAX_QUESTIONS, e.g. going from
     * 19 to 20 rows hides it.
     */
    @OnClick
    fun addNewQuestion() {
        questionFromDrAdapter.addQuestion()
        btnAddNewQuestion.visible(questionFromDrAdapter.getQuestions().size < MAX_QUESTIONS)
    }

    private fun onClickItemChange(position: Int) {
        questionFromDrAdapter.refreshItem(position)
    }

    /**
     * Hides the keyboard and moves focus to viewFocus before removing, so focus is not left in the
     * row being removed; the add button comes back once the count drops below MAX_QUESTIONS.
     */
    private fun onClickDelete(position: Int) {
        view?.let { it.hideKeyboard() }
        viewFocus.requestFocus()
        questionFromDrAdapter.removeQuestion(position)
        btnAddNewQuestion.visible(questionFromDrAdapter.getQuestions().size < MAX_QUESTIONS)
    }

    @OnClick
    fun onProfileClick() {
        // A locked status shows a message instead of the profile; an inactive account does nothing
        // at all.
        if (presenter.isStatusLocked()) {
            this.showOptionDialog(R.string.ap1128_CANT_NOT_DISPLAY_PROFILE) { dialog -> dialog.dismiss() }
            return
        }
        if (!presenter.isDrAccountActive()) return
        // The profile opens only for a non-empty officeUserId, which is what makes the !! below
        // hold.
        if (!presenter.meetingDetail.drInfo?.officeUserId.isNullOrEmpty()) {
            startActivity(StaffProfileActivity.newIntent(context, presenter.meetingDetail.drInfo?.officeUserId!!))
        }
    }

    /**
     * The comment container is shown only for a non-empty list; each comment is passed to
     * addComment with the title view, comment view and container.
     */
    private fun showComments(value: Meeting?) {
        llComment.visible(!value?.comment.isNullOrEmpty())
        value?.comment?.forEach { comment ->
            addComment(
                    comment.userType,
                    comment.comment,
                    tvCommentTitle,
                    tvComment,
                    llComment)
        }
    }

    /**
     * Hides the section for non-editable meetings; otherwise shows the mediator of a
     * doctor-initiated request, else the accepter, with a placeholder for invalid accounts.
     */
    private fun showMediator(value: Meeting) {
        if (!presenter.isEditable(value)) { //Only show editable meeting
            llMediator.visible(false)
            return
        }
        llMediator.visible(true)
        // requestFromDr is nullable, so == true treats null as false and falls through to the
        // accepter branch.
        if (value.requestFromDr == true && value.mediator != null) {
            value.mediator?.let {
                if (isUserInvalid(it)) {
                    showDeletedMediator()
                } else {
                    ivMediator.loadAvatar(it.officeUserId, it.imageUrl, lastName = it.lastName, avatarContainer = vAvatarContainerMediator)
                    tvNameMediator.setSafeText(it.name)
                }
            }
        } else if (value.accepter != null) {
            value.accepter?.let {
                if (isUserInvalid(it)) {
                    showDeletedMediator()
                } else {
                    ivMediator.loadAvatar(it.officeUserId, it.imageUrl, lastName = it.lastName, avatarContainer = vAvatarContainerMediator)
                    tvNameMediator.setSafeText(it.name)
                }
            }
        }
    }

    private fun isUserInvalid(it: User) = it.accountInvalid

    /**
     * Disables the avatar click and clears any pending Glide load on the image so it cannot
     * overwrite the gray placeholder set next.
     */
    private fun showDeletedMediator() {
        vAvatarContainerMediator?.disableClick()
        Glide.with(ivMediator).clear(ivMediator)
        ivMediator.setImageResource(R.drawable.thumb_user_gray)
        tvNameMediator.text = getString(R.string.COMMON_MR_DELETED)
    }

    /**
     * Continues the submit flow by handing over to the meeting presenter.
     */
    override fun showTemplateEmpty() {
        presenter.onSubmitClicked()
    }

    /**
     * Resets the detail text and template state, sets the selection index to -1, then refetches
     * templates with a loading indicator and reopens the picker when the fetch finishes.
     */
    override fun showTemplateError() {
        editDetail.setSafeText("")
        templatePresenter.clearState()
        templatePresenter.selectTemplateAt(-1)

        // btTemplate and viewTemplate are always toggled as opposites, so exactly one of them is
        // visible.
        btTemplate?.visible(!templatePresenter.templateContent.isNullOrEmpty())
        viewTemplate?.visible(templatePresenter.templateContent.isNullOrEmpty())
        templatePresenter.fetchTemplates(serviceId = "MEETING", showLoading = true) { onClickTemplate() }
    }

    override fun showTemplateLoading() {
        //No-op
    }

    /**
     * Same picker as the btnTemplate listener, but a choice opens the template editor instead of
     * inserting the template name.
     */
    @OnClick
    fun onClickTemplate() {
        val arrayListDynamicInput = templatePresenter.getTemplateNames()
        val selectedPosition = templatePresenter.selectedIndex
        showSelectDialog(
                R.string.lbl_name_of_template,
                arrayListDynamicInput,
                selectedPosition
        ) {
            handleSelectedTemplateTwin(it)
        }
    }

    @OnClick
    fun onSubmitToManager() {
        // Toggles the flag that hasUnsavedContent also counts as unsaved input.
        presenter.visibleForDoctorOnly = !presenter.visibleForDoctorOnly
    }

    @OnClick
    fun onCallDr() {
        // Dials whatever showPhoneNumber put in the phone view, including the default number
        // fallback.
        dialPhone(tvMobilePhone.text.toString())
    }

    /**
     * The btnTemplate parameter shadows the field, hence this.btnTemplate; template input mode
     * hides and clears the free-text field, and the other mode shows it again.
     */
    override fun enableTemplate(templateInput: Boolean, btnTemplate: Boolean) {
        this.btnTemplate?.isEnabled = btnTemplate
        if (templateInput) {
            this.btnTemplate?.visible(false)
            viewTemplate?.visible(true)
            tvTemplate?.visible(true)
            editDetail.visible(false)
            editDetail.clearInput()
        } else {
            this.btnTemplate?.visible(true)
            viewTemplate?.visible(false)
            tvTemplate?.visible(false)
            editDetail.visible(true)

        }
    }

    private fun handleSelectedTemplateTwin(selectedPosition: Int) {
        // A null intent from the presenter starts nothing; otherwise the result comes back to
        // onActivityResult under CREATE_TEMPLATE_INPUT_CALLED_BY_MR.
        templatePresenter.createEditIntent(requireContext(), selectedPosition, "MEETING")
                ?.let { intent ->
                    startActivityForResultIgnoreNetwork(intent, CREATE_TEMPLATE_INPUT_CALLED_BY_MR)
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent is ignored even for RESULT_OK, so a result without extras leaves the
        // screen unchanged.
        if (data == null) {
            return
        }
        when (requestCode) {
            CREATE_TEMPLATE_INPUT_CALLED_BY_MR -> {
                if (resultCode == Activity.RESULT_OK) {
                    // CLOSE_TEMPLATE reopens the template picker instead of applying a result.
                    if (data.getBooleanExtra("CLOSE_TEMPLATE", false)) {
                        onClickTemplate()
                    } else {
                        // Restores template state from the result first, so the views below read
                        // the updated templateContent.
                        templatePresenter.restoreFromResult(data)

                        editDetail.setSafeText(templatePresenter.templateContent)
                        btTemplate?.visible(!templatePresenter.templateContent.isNullOrEmpty())
                        viewTemplate?.visible(templatePresenter.templateContent.isNullOrEmpty())
                        // The hint text is set on btTemplate whether or not content came back.
                        btTemplate?.setSafeText(getString(R.string.template_hint))
                        editDetail.visible(!templatePresenter.templateContent.isNullOrEmpty())

                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread and only between registerEventBus in onViewCreated and
     * unregisterEventBus in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTemplateEvent(event: TemplateUpdateEvent) {
        templatePresenter.updateFromEdit(event.template)
    }

    /**
     * OK closes the screen and drops the unsaved input; cancel only dismisses the dialog.
     */
    private fun showBackConfirm() {
        context?.let {
            CommonAlertDialog(it, 2)
                    .setContentText(getString(R.string.ap1128_MESSAGE_REPORT))
                    .setYesLabel(getString(R.string.COMMON_BTN_OK_ENG))
                    .setYesListener {
                        activity?.finish()
                    }.setCancelListener {
                        it.dismiss()
                    }.show()
        }
    }

    companion object {
        /**
         * Cap on question rows; it only governs when the add button is visible.
         */
        private const val MAX_QUESTIONS = 20
        /**
         * Request code linking the template editor launch to its handling in onActivityResult.
         */
        private const val CREATE_TEMPLATE_INPUT_CALLED_BY_MR = 101112
    }
}
