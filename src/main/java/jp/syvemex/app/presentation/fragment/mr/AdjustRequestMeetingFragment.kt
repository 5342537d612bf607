/*
 * Drives a form for requesting a meeting at another date and time: it fills the form from a
 * MeetingDetail, lets the user pick a visit count and a comment template, checks the input, and
 * opens ConfirmRequestMeetingActivity. Two presenters share the state. PostMeetingPresenter holds
 * the meeting, schedule items, one-based visit index, meeting type and back-screen flag.
 * TemplatePresenter holds the template list and selection and reports back through the
 * TemplateView methods. initView loads the Meeting extra and starts a template fetch,
 * onViewCreated attaches the template presenter and registers the event bus, and onDestroyView
 * undoes both.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch

import event.TemplateUpdateEvent

import javax.inject.Inject

import app.meeting3.PostMeetingPresenter

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.showKeyboard as focusView
import jp.syvemex.app.common.extension.getTrimmedText
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setEditableText
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.setWebMeetingTypeText
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.presentation.activity.mr.ConfirmRequestMeetingActivity
import jp.syvemex.app.presentation.adapter.meeting.MeetingCommentAdapter
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import app.meeting4.EditTemplateEntity
import app.meeting4.MeetingDetail
import app.meeting4.TemplateDynamicInput

import app.meeting.view.MeetingRequestView

import app.group.contents.TemplatePresenter

import app.util.AppEnvironment

import app.di.FragmentNavigator

import app.constants.HashHelper

import callback.TemplateView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdjustRequestMeetingFragment : BaseRequestMeetingFragment<PostMeetingPresenter, MeetingRequestView>(),
    MeetingRequestView, TemplateView {

    @Inject
    override lateinit var presenter: PostMeetingPresenter

    @Inject
    lateinit var templatePresenter: TemplatePresenter

    @BindView(R.id.tv_purpose_1019)
    lateinit var tvPurpose1019: TextView
    @BindView(R.id.tv_supplement_purpose_drug_1019)
    lateinit var tvSupplementPurposeDrug1019: TextView
    @BindView(R.id.et_comment_1019)
    lateinit var etComment1019: EditText
    @BindView(R.id.recycler_comment)
    lateinit var recyclerComment: RecyclerView
    /**
     * Not bound by ButterKnife: it is created in initView, so showMeetingRequest, which passes
     * comments to it, must not run before initView.
     */
    lateinit var mCommentAdapter: MeetingCommentAdapter
    @BindView(R.id.et_location_1019)
    lateinit var etLocation1019: EditText
    @BindView(R.id.tv_number_visits_1019)
    lateinit var tvNumberVisits1019: TextView

    @BindView(R.id.edt_mobile_phone)
    lateinit var edtMobilePhone: EditText
    @BindView(R.id.view_number_visits)
    lateinit var viewNumberVisits: View
    @BindView(R.id.view_phone_number)
    lateinit var viewPhoneNumber: View
    @BindView(R.id.view_place)
    lateinit var viewPlace: View
    @BindView(R.id.view_supplement_purpose_drug_1019)
    lateinit var viewSupplementPurposeDrug1019: View
    @BindView(R.id.tv_type_meeting)
    lateinit var tvTypeMeeting: TextView

    @BindView(R.id.tv_template)
    @JvmField
    var tvTemplate: TextView? = null
    @BindView(R.id.bt_template)
    @JvmField
    var btTemplate: TextView? = null
    @BindView(R.id.view_template)
    @JvmField
    var viewTemplate: RelativeLayout? = null
    @BindView(R.id.btn_template)
    @JvmField
    var btnTemplate: TextView? = null

    /**
     * Keeps the visit count and phone number from being prefilled more than once, so a later
     * showMeetingRequest call does not overwrite what the user has since chosen or typed.
     */
    private var numberVisitsPrefilled = false
    private var phonePrefilled = false

    override val contentLayoutId: Int
        get() = R.layout.fragment_adjust_request_meeting

    /**
     * Unlike showTemplateEmpty, this check passes an empty purpose and no supplement text, and it
     * returns whatever resource id the presenter gives back.
     */
    override fun getConflictMessageRes(): Int {
            val scheduleItems = presenter.scheduleItems
            val comment = etComment1019.text.toString()
            return presenter.validateSchedule(scheduleItems,
                etLocation1019.text.toString(), "", comment)
        }

    val requestPresenter: PostMeetingPresenter
        get() = presenter

    override val requestView: MeetingRequestView
        get() = this

    /**
     * The presenter's selectedIndex is one-based, with -1 meaning nothing chosen: tapping the
     * third option (which = 2) stores 3, and reopening the picker preselects position 3 - 1 = 2.
     */
    @SuppressLint("SetTextI18n")
    private fun showNumberVisitsPicker() {
        val purposes = resources.getStringArray(R.array.number_visits)
        val purposeList = purposes.asList()

        val builder = context?.let {
            SelectionCommonDialog.Builder(it)
                .setOptions(purposeList)
                .setTitle(getString(R.string.COMMON_LIST_POPUP_TITLE))
                .setMultiSelect(false)
                .setShowButtons(false)
                .setOnItemClickListener { dialog, which ->
                    requestPresenter.selectedIndex = which + 1
                    dialog.dismiss()
                    tvNumberVisits1019.text = purposeList[which]
                }
        }
        // builder is null when the fragment has no context, and then no dialog is shown.
        if (requestPresenter.selectedIndex != -1 && builder != null) {
            builder.setSelectedPositions(requestPresenter.selectedIndex - 1)
        }
        val selectionDialog = builder?.build()
        selectionDialog?.show()
    }

    /**
     * The phone number is stored on the presenter before launchMeetingRequest, which receives the
     * intent and idTitlePair, and only then is the activity started.
     */
    private fun goToConfirm() {
        val intent = Intent(context, ConfirmRequestMeetingActivity::class.java)
        intent.putExtra("BACK_SCREEN", presenter.backScreen)
        intent.putExtra("MEETING_DATA", presenter.meeting)
        presenter.setPhoneNo(edtMobilePhone.text.trim().toString())
        presenter.launchMeetingRequest(intent, idTitlePair)
        startActivity(intent)
        // backScreen is compared with true, so both null and false leave the host activity open.
        if (presenter.backScreen == true) {
            activity?.finish()
        }
    }

    /**
     * The checks run in order and stop at the first failure. Each failure shows its own dialog and
     * returns false.
     */
    private fun validateFields(): Boolean {
        return when {
            // A new meeting with no visit count chosen, while the field is on screen, is rejected
            // here with the default visit-count message before the phone check runs.
            presenter.isNewMeeting && requestPresenter.selectedIndex == -1 && viewNumberVisits.isShown -> {
                showMessageDialog(getString(R.string.AP1018_number_visits_default))
                false
            }
            // isShown is false while viewPhoneNumber is GONE, which is the case for in-person
            // meetings, so an empty phone number is only rejected for web meetings.
            edtMobilePhone.text.trim().isEmpty() && edtMobilePhone.isShown -> {
                showMessageDialog(getString(R.string.AP1126_VALIDATION_PHONE_NUMBER))
                false
            }
            else -> true
        }
    }

    /**
     * isHold true keeps the title bar. Otherwise the search bar replaces it.
     */
    override fun setSearchQuery(title: String?, isHold: Boolean) {
        super.setSearchQuery(title, isHold)
        if (isHold) {
            headerBar?.showTitleBar()
        } else {
            headerBar?.showSearchBar()
        }
    }

    /**
     * The icons are set to the opposite of the argument. INVISIBLE hides them but keeps their
     * space in the toolbar.
     */
    override fun setHeaderIconsVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            headerBar?.visibilityIconEnd = View.INVISIBLE
            headerBar?.visibilityIconStart = View.INVISIBLE
        } else {
            headerBar?.visibilityIconEnd = View.VISIBLE
            headerBar?.visibilityIconStart = View.VISIBLE
        }
    }

    /**
     * The template button's enabled state follows the disable argument as given. enableTpl chooses
     * between the template views and the plain comment field.
     */
    override fun enableTemplate(enableTpl: Boolean, disable: Boolean) {
        btnTemplate?.isEnabled = disable
        if (enableTpl) {
            btnTemplate?.setVisible(false)
            viewTemplate?.setVisible(true)
            tvTemplate?.setVisible(true)
            etComment1019.setVisible(false)
            etComment1019.focusView()
        } else {
            btnTemplate?.setVisible(true)
            viewTemplate?.setVisible(false)
            tvTemplate?.setVisible(false)
            etComment1019.setVisible(true)
        }
    }

    /**
     * Does the last checks before confirming. A schedule result of -1 means no error, and any
     * other value is a string resource shown to the user. Next, validateFields runs. If the
     * schedule table reports an option for the chosen items, the same-time alert must be accepted
     * before goToConfirm runs.
     */
    override fun showTemplateEmpty() {
        val scheduleItems = presenter.scheduleItems
        val location = etLocation1019.getTrimmedText().toString()
        val purpose = if (tvPurpose1019.text.isNotEmpty()) tvPurpose1019.text.toString() else tvPurpose1019.text.toString()
        val comment = etComment1019.text.toString()

        val msgRes = presenter.validateSchedule(scheduleItems, location, purpose, comment, tvSupplementPurposeDrug1019.text.toString())
        if (msgRes == -1) {
            if (validateFields()) {

                if (scheduleTable.hasAnyOption(requestPresenter.scheduleItems)) {
                    context?.let {
                        CommonAlertDialog(it, 2)
                        .setContentRes(R.string.AP1018_alert_same_dr_time)
                        .setYesListener { dialog -> dialog.dismiss()
                            goToConfirm()
                        }
                        .show()
                    }
                } else {
                    goToConfirm()
                }
            }

        } else {
            showMessageDialog(getString(msgRes))
        }
    }

    /**
     * Left empty: the template list delivered here is not used by this screen.
     */
    override fun showTemplateList(template: Pair<EditTemplateEntity?, TemplateDynamicInput>) {

    }

    /**
     * presenter.meeting is always assigned. It becomes null when the activity, its intent or its
     * extras are missing, and otherwise it holds the "MEETING_DATA" parcelable, which may also be
     * absent.
     */
    override fun initView() {
        super.initView()
        mCommentAdapter = MeetingCommentAdapter()
        recyclerComment.layoutManager = LinearLayoutManager(recyclerComment.context)
        recyclerComment.adapter = mCommentAdapter

        val activity = activity
        val intent = activity?.intent
        val extra = intent?.extras
        val adjustData = if (activity == null || intent == null || extra == null) {
            null
        } else {
            extra.getParcelable<Meeting>("MEETING_DATA")
        }
        presenter.meeting = adjustData

        // Templates are scoped to the "MEETING" service, the same id used by createEditIntent and
        // by the fetch in showTemplateError.
        templatePresenter.setService("MEETING")
        templatePresenter.fetchTemplates(serviceId = "MEETING")
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        super.setupHeaderBar(headerBar)
        headerBar.showTitleBar()
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun inflateDatePicker() {
        super.inflateDatePicker()
        // This must follow super, which inflates datePickerView. The view is nullable, so nothing
        // changes if it was not created.
        datePickerView?.disableDayOfPass = true
    }

    override fun showTemplateLoading() {

    }

    /**
     * The list opens preselected at the template presenter's current index. The chosen index
     * becomes an edit intent, and a null intent does nothing. The result comes back in
     * onActivityResult under CODE_ACTIVITY_TEMPLATE.
     */
    @OnClick(R.id.btn_template)
    fun onClickTemplate() {
        val listNames = templatePresenter.getTemplateNames()
        showSelectDialog(
            R.string.lbl_name_of_template,
            listNames.toArrayList(),
            templatePresenter.selectedIndex) { selectedIndex ->
            val templateIntent = templatePresenter.createEditIntent(
                requireContext(),
                selectedIndex,
                "MEETING"
            )
            templateIntent?.let { startActivityForResultIgnoreNetwork(it, CODE_ACTIVITY_TEMPLATE) }
        }
    }

    /**
     * Tapping the comment field selects a template and inserts its name, not its content, at the
     * cursor position in the existing text.
     */
    @OnClick(R.id.et_comment_1019)
    fun onTemplateClick() {
        showSelectDialog(
                R.string.lbl_name_of_template,
                templatePresenter.getTemplateNames().toArrayList(),
                templatePresenter.selectedIndex) { selectedIndex ->
            templatePresenter.selectTemplateAt(selectedIndex)
            val startTextIndex = etComment1019.selectionStart
            etComment1019.text.insert(startTextIndex, templatePresenter.getTemplateName(selectedIndex))
        }
    }

    /**
     * Runs on the main thread and is received only between registerEventBus in onViewCreated and
     * unregisterEventBus in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTemplateEvent(event: TemplateUpdateEvent) {
        // Update existing template list
        templatePresenter.updateFromEdit(event.template)
    }

    /**
     * Mirrors onViewCreated: the presenter is detached and the bus unregistered, so no callbacks
     * or events reach a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        templatePresenter.detachView()
        unregisterEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reports the screen view with a fixed screen label.
        setFaScreenView("AP1119 \u9762\u4f1a\u30ea\u30af\u30a8\u30b9\u30c8(\u4ed6\u306e\u65e5\u6642\u3067\u8abf\u6574)")
        templatePresenter.attachView(this)
        registerEventBus(this)
    }

    /**
     * Only hands the comment text to the template presenter. The checks and navigation live in
     * showTemplateEmpty.
     */
    override fun onButtonRequestMeetingClicked() {
        templatePresenter.validateContent(etComment1019.text.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent ends handling here, even for the template request code.
        if (null == data) return
        // If CLOSE_TEMPLATE is true, the template list opens again. Otherwise the edited template
        // is restored into the comment. Non-empty content shows the comment field and btTemplate
        // and hides viewTemplate, and empty content does the reverse.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_ACTIVITY_TEMPLATE) {
            val isCloseTemplate = data.getBooleanExtra("CLOSE_TEMPLATE", false)
            if (isCloseTemplate) {
                onClickTemplate()

            } else {

                templatePresenter.restoreFromResult(data)
                etComment1019.setTextValue(templatePresenter.templateContent)
                btTemplate?.setVisible(!(templatePresenter.templateContent.isNullOrEmpty()))
                viewTemplate?.setVisible(templatePresenter.templateContent.isNullOrEmpty())
                btTemplate?.setTextValue(getString(R.string.template_hint))
                etComment1019.setVisible(!(templatePresenter.templateContent.isNullOrEmpty()))

            }
        }
    }

    /**
     * While a finger is on the comment field, the parent may not intercept touches, so the field
     * can scroll inside a scrolling parent. The lock is released on ACTION_UP, and masking with
     * ACTION_MASK drops the pointer-index bits.
     */
    @OnTouch(R.id.et_comment_1019)
    fun handleNoteFieldTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the EditText and the click binding still receive the event.
        return false
    }

    /**
     * Resets the template state: the comment is cleared, the selection set to -1 and the
     * visibility recomputed. Templates are then fetched again with a loading indicator, and the
     * list reopens when the fetch completes.
     */
    override fun showTemplateError() {
        etComment1019.setTextValue("")
        templatePresenter.clearState()
        templatePresenter.selectTemplateAt(-1)
        btTemplate?.setVisible(!(templatePresenter.templateContent.isNullOrEmpty()))
        viewTemplate?.setVisible(templatePresenter.templateContent.isNullOrEmpty())
        templatePresenter.fetchTemplates(serviceId = "MEETING", showLoading = true) { onClickTemplate() }
    }

    @OnClick(R.id.tv_number_visits_1019)
    fun onClickNumberVisit(view: View) {
        // The id check limits the picker to the visit-count view, even though the handler takes
        // any View.
        if (view.id == R.id.tv_number_visits_1019) {
            showNumberVisitsPicker()
        }
    }

    override fun showMeetingRequest(meetingDetail: MeetingDetail) {

        if (meetingDetail != null) {
            tvPurpose1019.setTextValue(meetingDetail.purpose)
            // Purpose Sub - Supplement
            if (meetingDetail.purposeSub.isNullOrEmpty()) {
                viewSupplementPurposeDrug1019.visibility = View.GONE
            } else {
                viewSupplementPurposeDrug1019.visibility = View.VISIBLE
                // The supplement gets HashHelper.prefix in front, and each newline becomes "、", so
                // multi-line text shows on one line.
                val prefix = HashHelper.prefix
                val supplementPurposeDrug = "${prefix}${meetingDetail.purposeSub}".replace("\n", "、")
                tvSupplementPurposeDrug1019.text = supplementPurposeDrug
            }
            etLocation1019.setEditableText(meetingDetail.place)
            mCommentAdapter.setComments(meetingDetail.comment)

        }
        val meetingType = presenter.typeMeeting2

        tvTypeMeeting.setWebMeetingTypeText(
            meetingType = meetingType,
            webMeetingType = meetingDetail?.webMeetingType
        )
        // visitorNumber is one-based, the same as selectedIndex: a value of 2 shows purposeList[1]
        // and stores 2. This requires visitorNumber to be no larger than the number_visits array.
        if (!numberVisitsPrefilled && presenter.requestOrigin.visitorNumber > 0) {
            val purposes = resources.getStringArray(R.array.number_visits)
            val purposeList = purposes.asList()
            tvNumberVisits1019.text =  purposeList[presenter.requestOrigin.visitorNumber - 1]
            // the default selected value in dialog is -1
            requestPresenter.selectedIndex = presenter.requestOrigin.visitorNumber
            numberVisitsPrefilled = true
        }

        // typeMeeting2 == 0 is the in-person layout, with visit count and place shown and phone
        // hidden. Any other value gets the web layout.
        if (presenter.typeMeeting2 == 0) {
            viewNumberVisits.visibility = View.VISIBLE
            viewPlace.visibility = View.VISIBLE
            viewPhoneNumber.visibility = View.GONE
        } else {
            // For web meetings not of the CalmeLio kind, the type is forced to 3 and the external
            // meeting type and URL are kept in idTitlePair, which goToConfirm later passes to
            // launchMeetingRequest.
            if (!WebMeetingType.isCalmeLioWebMeeting(meetingDetail?.webMeetingType)) {
                // WebMeetingType.getValue gets the nullable webMeetingType, and a missing URL
                // becomes an empty string.
                presenter.typeMeeting = 3
                // Create web meeting info
                val webType = WebMeetingType.getValue(meetingDetail?.webMeetingType)
                val webUrl = meetingDetail?.webMeetingUrl ?: ""
                idTitlePair = Pair(webType, webUrl)
            }

            viewNumberVisits.visibility = View.GONE
            viewPlace.visibility = View.GONE
            viewPhoneNumber.visibility = View.VISIBLE
            // The phone number comes from the MeetingRequestOrigin extra under
            // "jp.syvemex.app.DATA". If that number is null or empty, or the extra is missing,
            // AppEnvironment.application.phoneNumber is used instead.
            if (!phonePrefilled) {
                val activity = activity
                val data = activity?.intent?.getParcelableExtra<MeetingRequestOrigin>("jp.syvemex.app.DATA")
                if (data?.phoneNo.isNullOrEmpty()) {
                    edtMobilePhone.setText(AppEnvironment.application.phoneNumber)
                } else {
                    edtMobilePhone.setText(data?.phoneNo)
                }

                phonePrefilled = true
            }
        }
    }

    companion object {

        /**
         * One request code both launches the template editor and filters its result in
         * onActivityResult.
         */
        private const val CODE_ACTIVITY_TEMPLATE = 101112

    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showAdjustRequestMeeting(this)
    }
}
