/*
 * Runs the meeting-request form. It binds the form views, opens screens to pick the purpose,
 * requester, drugs and web meeting URL, and sends each screen's result back by request code in
 * onActivityResult to the presenter callbacks and view updates. RequestMeetingPresenter holds the
 * form state (typeMeeting, timeFrame, stepDays, purpose, drugs, selectedIndex). updateViewState
 * redraws the meeting-type section from that state and does nothing until initView sets viewReady.
 * TemplatePresenter and the EventBus subscription are attached in onViewCreated and released in
 * onDestroyView, and they fill etComment from templates. Submitting hands the comment to
 * templatePresenter.validateContent, while the field checks and the move to the confirm screen
 * live in showTemplateEmpty.
 */
package jp.syvemex.app.presentation.fragment.mr

import app.meeting.view.MeetingTypeView
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch
import callback.TemplateView
import app.di.FragmentNavigator
import event.TemplateUpdateEvent
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.isViewVisible
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.presentation.activity.common.SelectWebMeetingUrlActivity
import jp.syvemex.app.presentation.activity.mr.CMSelectDrugActivity
import jp.syvemex.app.presentation.activity.mr.ConfirmRequestMeetingActivity
import jp.syvemex.app.presentation.activity.mr.SelectDrugActivity
import jp.syvemex.app.presentation.activity.mr.SelectMeetingPurposeActivity
import jp.syvemex.app.presentation.activity.mr.SelectMeetingRequestorActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.meeting3.BaseRequestMeetingPresenter
import app.meeting3.RequestMeetingPresenter
import app.meeting4.EditTemplateEntity
import app.meeting4.TemplateDynamicInput
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.meeting.view.WebMeetingJoinView
import app.group.contents.TemplatePresenter

/**
 * Implements WebMeetingJoinView, TemplateView and MeetingTypeView itself, so both presenters call
 * back into this fragment; requestView below returns this instance to the base class.
 */
class RequestMeetingFragment : BaseRequestMeetingFragment<RequestMeetingPresenter, WebMeetingJoinView>(), WebMeetingJoinView, TemplateView,
    MeetingTypeView {
    /**
     * Filled by inject() through the component, and overrides the presenter the base class
     * declares.
     */
    @Inject
    override lateinit var presenter: RequestMeetingPresenter
    @Inject
    lateinit var templatePresenter : TemplatePresenter

    @BindView(R.id.btn_edit_meeting_url)
    @JvmField
    var btnEditUrl: Button? = null
    @BindView(R.id.line_meeting_url)
    @JvmField
    var lineMeetingUrl: View? = null
    @BindView(R.id.iv_checked_url)
    @JvmField
    var ivCheckedUrl: ImageView? = null
    @BindView(R.id.iv_select_url)
    @JvmField
    var ivSelectUrl: ImageView? = null
    @BindView(R.id.rl_meeting_url)
    @JvmField
    var rlMeetingUrl: RelativeLayout? = null
    @BindView(R.id.tv_type_web_meeting_url)
    @JvmField
    var tvTypeWebMeetingUrl: TextView? = null
    /**
     * The lateinit bindings are used directly, so touching one before ButterKnife binds the layout
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.edt_investigational_drug)
    lateinit var editInvestigationalDrug: EditText
    @BindView(R.id.edt_supplement_purpose_drug)
    lateinit var editSupplementPurposeDrug: EditText
    @BindView(R.id.edt_phone_number)
    lateinit var edtPhoneNumber: EditText
    @BindView(R.id.et_comment)
    lateinit var etComment: EditText
    @BindView(R.id.et_location)
    lateinit var etLocation: EditText
    @BindView(R.id.tv_number_visits)
    lateinit var tvNumberVisits: TextView
    @BindView(R.id.tv_purpose)
    lateinit var tvPurpose: TextView
    @BindView(R.id.tv_requester)
    lateinit var tvRequester: TextView
    @BindView(R.id.tv_supplement_purpose_drug)
    lateinit var tvSupplementPurposeDrug: TextView
    @BindView(R.id.tv_type_meeting)
    lateinit var tvTypeMeeting: TextView
    @BindView(R.id.tv_type_web_meeting)
    lateinit var tvTypeWebMeeting: TextView
    @BindView(R.id.view_comment)
    lateinit var viewComment: View
    @BindView(R.id.view_document)
    lateinit var viewDocument: View
    @BindView(R.id.view_number_visits)
    lateinit var viewNumberVisits: View
    @BindView(R.id.view_phone_number)
    lateinit var viewPhoneNumber: View
    @BindView(R.id.view_place)
    lateinit var viewPlace: View
    @BindView(R.id.view_requester)
    lateinit var viewRequester: View
    @BindView(R.id.view_supplement_purpose_drug)
    lateinit var viewSupplementPurposeDrug: View

    // Web meeting URL
    private var chatMeetingUrlRequest: ChatMeetingUrlRequest? = null

    @BindView(R.id.btn_template)
    @JvmField
    var btnTemplate: TextView? = null

    @BindView(R.id.view_template)
    @JvmField
    var viewTemplate: RelativeLayout? = null

    @BindView(R.id.tv_template)
    @JvmField
    var tvTemplate: TextView? = null

    /**
     * btTemplate (R.id.btnTemplate) is a different view from btnTemplate (R.id.btn_template): in
     * onClicked the first inserts a template name at the cursor and the second opens the template
     * edit flow.
     */
    @BindView(R.id.btnTemplate)
    @JvmField
    var btTemplate: TextView? = null
    /**
     * Guards updateViewState so presenter callbacks that arrive before initView do not touch views
     * that are not ready yet.
     */
    private var viewReady = false
    /**
     * Makes the phone field take the value from the activity intent only once, so switching back
     * to a web meeting later does not overwrite what the user typed.
     */
    private var phoneNumberInitialized = false

    override val contentLayoutId: Int get() = R.layout.fragment_request_meeting

    override val requestView: WebMeetingJoinView
        get() = this

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showRequestMeeting(this)
    }

    /**
     * presenter.selectedIndex is kept 1-based, with -1 meaning nothing chosen. Picking the third
     * entry (index 2) stores 3, and the next open preselects position 3 - 1 = 2.
     */
    @SuppressLint("SetTextI18n")
    private fun showNumberVisitsDialog() {

        val list = resources.getStringArray(R.array.number_visits).toList()
        val context = context
        // When the fragment has no context the builder is null, and nothing is shown.
        val builder: SelectionCommonDialog.Builder? = context?.let {
            SelectionCommonDialog.Builder(it)
                    .setOptions(list)
                    .setTitle(getString(R.string.COMMON_LIST_POPUP_TITLE))
                    .setMultiSelect(false)
                    .setShowButtons(false)
                    .setOnItemClickListener { dialog, index ->
                        presenter.selectedIndex = index + 1
                        dialog.dismiss()
                        tvNumberVisits.text = list[index]
                    }
        }

        if (presenter.selectedIndex != -1) {
            builder?.setSelectedPositions(presenter.selectedIndex - 1)
        }

        val dialog = builder?.build()
        dialog?.show()

    }

    private fun openPurposeSelection() {
        // dayStep is 0 only when the time frame is PASS and stepDays is exactly 1; every other
        // combination sends 2. The result comes back under request code 5416 and goes to
        // updatePurpose.
        val dayStep: Int = if (presenter.timeFrame == BaseRequestMeetingPresenter.TimeFrame.PASS && presenter.stepDays == 1) {
            0
        } else {
            2
        }

        startActivityForResult(
                SelectMeetingPurposeActivity.createIntent(context, dayStep, presenter.purpose),
                5416)
    }

    /**
     * Launches the requester selection screen.
     */
    private fun openRequesterSelection() {
        // The result comes back under 4561 and goes through presenter.onSectionSelected to
        // handleRequester.
        startActivityForResult(
                SelectMeetingRequestorActivity.createIntent(context, presenter.stepDays),
                4561)
    }

    /**
     * Launches the drug selection screen
     */
    private fun openDrugSelection() {
        val drugsInCharge = presenter.drugsInCharge
        val intent: Intent

        // A non-empty drugsInCharge list picks the CM selection screen, which also gets the MR/DR
        // in-charge flags. A null or empty list falls back to the plain drug screen. Both return
        // under 4513 to handleDrug.
        if (drugsInCharge != null && !drugsInCharge.isEmpty()) {
            intent = CMSelectDrugActivity.createIntent(context, presenter.drugs, presenter.hasMrInCharge(), presenter.hasDrInCharge(), presenter.drugsInCharge)
        } else {
            intent = SelectDrugActivity.createIntent(context, presenter.drugs)
        }

        startActivityForResult(intent, 4513)
    }

    // Meeting types: 0 = in-person meeting, 1 = web meeting, 3 = web meeting with a selected URL
    /** The presenter's meeting type changed, or the web meeting join state is to be shown. */
    override fun updateMeetingType() = updateViewState()

    /**
     * Showing the join state only redraws the same meeting-type section.
     */
    override fun showJoinButton() = updateViewState()

    /**
     * Redraws the meeting-type section in one of three branches: 0, then 1 or 3, then every other
     * value. Only typeMeeting and timeFrame are read, apart from idTitlePair for type 3.
     */
    fun updateViewState() {
        if (!viewReady)
            return
        // In-person: only the meeting option is checked, the URL check mark is hidden, and the
        // visit count is shown. The place row shows for every time frame except FUTURE.
        if (presenter.typeMeeting == 0) {
            setMeetingTypeIconChecked(tvTypeMeeting)
            setWebMeetingTypeIconPlain(tvTypeWebMeeting)
            setWebMeetingTypeIconPlain(tvTypeWebMeetingUrl)
            ivCheckedUrl?.visibility = View.INVISIBLE
            viewPhoneNumber.setViewVisible(false)
            viewNumberVisits.setViewVisible(true)
            viewPlace.setViewVisible(presenter.timeFrame != BaseRequestMeetingPresenter.TimeFrame.FUTURE)
        } else if (presenter.typeMeeting == 1 || presenter.typeMeeting == 3) {
            setWebMeetingTypeIconPlain(tvTypeWebMeetingUrl)
            if (presenter.typeMeeting == 1) {
                setWebMeetingTypeIconChecked(tvTypeWebMeeting)
                setMeetingTypeIconPlain(tvTypeMeeting)
                ivCheckedUrl?.visibility = View.INVISIBLE
            } else if (idTitlePair.first >= 0) {
                ivCheckedUrl?.setViewVisible(true)
                setWebMeetingTypeIconPlain(tvTypeWebMeeting)
                setMeetingTypeIconPlain(tvTypeMeeting)
            }

            if (!phoneNumberInitialized) {
                // Reads the phone number from the MeetingRequestOrigin parcelable the host
                // activity was started with. A missing intent or extra passes null to setText.
                edtPhoneNumber.setText(activity?.intent?.getParcelableExtra<MeetingRequestOrigin>("jp.syvemex.app.DATA")?.phoneNo)
                phoneNumberInitialized = true
            }

            viewPhoneNumber.setViewVisible(true)
            viewNumberVisits.setViewVisible(false)
            viewPlace.setViewVisible(false)
            // For a web meeting the comment row is shown only for a FUTURE time frame.
            viewComment.setViewVisible(presenter.timeFrame == BaseRequestMeetingPresenter.TimeFrame.FUTURE)
        } else {
            // Any other type forces the in-person look, greys out and disables the web meeting
            // option, hides the URL row, and shows every in-person field.
            tvTypeMeeting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meeting_gray_14, 0, R.drawable.ic_check, 0)
            tvTypeWebMeeting.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wm_gray_14_disable, 0, 0, 0)
            context?.let {
                tvTypeWebMeeting.setTextColor(ContextCompat.getColor(it, R.color.disable_color))
            }
            tvTypeWebMeeting.isEnabled = false
            rlMeetingUrl?.setViewVisible(false)
            lineMeetingUrl?.setViewVisible(false)
            viewPhoneNumber.setViewVisible(false)
            viewNumberVisits.setViewVisible(true)
            viewPlace.setViewVisible(true)
            viewDocument.setViewVisible(true)
            viewComment.setViewVisible(true)
        }
    }

    /**
     * Each helper puts the type icon on the left, and the checked variants also put a check mark
     * on the right.
     */
    private fun setMeetingTypeIconChecked(target: TextView?) {
        target?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meeting_gray_14, 0, R.drawable.ic_check, 0)
    }

    private fun setWebMeetingTypeIconChecked(target: TextView?) {
        target?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wm_gray_14, 0, R.drawable.ic_check, 0)
    }

    private fun setMeetingTypeIconPlain(target: TextView?) {
        target?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meeting_gray_14, 0, 0, 0)
    }

    private fun setWebMeetingTypeIconPlain(target: TextView?) {
        target?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wm_gray_14, 0, 0, 0)
    }

    /**
     * The URL row opens the selector when no pair is stored yet (first == -1); otherwise it only
     * switches the presenter to type 3. The edit button always opens the selector.
     */
    @OnClick(R.id.rl_meeting_url, R.id.btn_edit_meeting_url)
    fun onClickWebMeetingUrl(view: View) {
        val id = view.id
        if (id == R.id.rl_meeting_url) {
            if (idTitlePair.first == -1) {
                openWebMeetingUrlSelection()
            } else {
                presenter.typeMeeting = 3
            }
        } else if (id == R.id.btn_edit_meeting_url) {
            openWebMeetingUrlSelection()
        }
    }

    private fun openWebMeetingUrlSelection() {
        // Needs an attached context. The result returns under 2104 to handleWebMeetingUrlResult.
        context?.let { context ->
            startActivityForResult(
                    SelectWebMeetingUrlActivity.createChatPairIntent(context, chatMeetingUrlRequest, idTitlePair),
                    2104)
        }
    }

    /**
     * Builds the request passed to the URL selector later, using the room id and the DR/MR office
     * ids, with empty strings for null ids.
     */
    override fun openWebMeetingUrl(webMeetingUrl: WebMeetingUrl) {
        chatMeetingUrlRequest = ChatMeetingUrlRequest().apply {
            this.roomId = webMeetingUrl.roomId
            drOfficeUserId = presenter.mMeetingRequestOriginBundle.drOfficeUserId ?: ""
            mrOfficeUserId = presenter.mMeetingRequestOriginBundle.mrOfficeUserId ?: ""
        }

        // Only types other than -1 and 0 are adopted as the current pair. An in-person choice (0)
        // is left alone, and only type 1 is upgraded. Example: webMeetingType 2 while typeMeeting
        // is 1 gives idTitlePair (2, url) and typeMeeting 3.
        if (webMeetingUrl.webMeetingType != -1 && webMeetingUrl.webMeetingType != 0) {
            idTitlePair = Pair(webMeetingUrl.webMeetingType, webMeetingUrl.webMeetingUrl.orEmpty())
            tvTypeWebMeetingUrl?.text = getString(WebMeetingType.getDisplayStringId(idTitlePair.first, true))
            ivSelectUrl?.setViewVisible(false)
            btnEditUrl?.setViewVisible(true)
            if (presenter.typeMeeting == 1) {
                presenter.typeMeeting = 3
            }
        }
    }

    /**
     * Passed as the callback to presenter.onDrugSelected and shows the chosen drug text.
     */
    private fun handleDrug(text: String) {
        tvSupplementPurposeDrug.text = text
    }

    /**
     * The purpose's productType decides which of the three drug inputs is shown. The hidden inputs
     * are cleared, so a stale value from an earlier purpose is not submitted.
     */
    private fun updatePurpose(purpose: MeetingPurpose.Purpose?) {
        if (purpose != null) {
            tvPurpose.text = purpose.text
            viewSupplementPurposeDrug.visibility = View.VISIBLE

            when (purpose.productType) {
                "DRUG" -> {
                    tvSupplementPurposeDrug.visibility = View.VISIBLE
                    editSupplementPurposeDrug.visibility = View.GONE
                    editSupplementPurposeDrug.setText("")
                    editInvestigationalDrug.visibility = View.GONE
                    editInvestigationalDrug.setText("")
                }
                "INVESTIGATIONAL_DRUG" -> {
                    editInvestigationalDrug.visibility = View.VISIBLE
                    editSupplementPurposeDrug.visibility = View.GONE
                    editSupplementPurposeDrug.setText("")
                    tvSupplementPurposeDrug.visibility = View.GONE
                    tvSupplementPurposeDrug.text = ""
                    presenter.drugs?.clear()
                }
                "PRODUCT" -> {
                    editSupplementPurposeDrug.visibility = View.VISIBLE
                    tvSupplementPurposeDrug.visibility = View.GONE
                    tvSupplementPurposeDrug.text = ""
                    editInvestigationalDrug.visibility = View.GONE
                    editInvestigationalDrug.setText("")
                    presenter.drugs?.clear()

                }
                else -> {
                    viewSupplementPurposeDrug.visibility = View.GONE
                    tvSupplementPurposeDrug.text = ""
                    editSupplementPurposeDrug.setText("")
                    editInvestigationalDrug.setText("")
                    presenter.drugs?.clear()
                }
            }
        } else {
            viewSupplementPurposeDrug.visibility = View.GONE
        }
    }

    /**
     * The purpose screen gets a dayStep derived from stepDays, so when the requester change alters
     * the step, the chosen purpose and drugs are reset.
     */
    private fun handleRequester(dayStepChanged: Boolean, text: String?) {
        tvRequester.text = text

        if (dayStepChanged) {
            tvPurpose.text = ""
            tvSupplementPurposeDrug.text = ""
            editSupplementPurposeDrug.setText("")
            viewSupplementPurposeDrug.visibility = View.GONE
            presenter.drugs = null
            presenter.purpose = null
        }
    }

    /**
     * Resets the form to defaults after the presenter adjusts row visibility: no visit count (-1
     * and 0), stepDays 1, the default requester label, and empty purpose, drug, comment and
     * location fields with focus cleared.
     */
    override fun onSelectionCompleted() {
        presenter.updateViewVisibility(viewRequester, viewNumberVisits, viewComment, viewPlace)
        updateViewState()
        tvPurpose.text = ""
        tvSupplementPurposeDrug.text = ""
        editSupplementPurposeDrug.setText("")
        editInvestigationalDrug.setText("")
        etComment.setText("")
        etLocation.setText("")
        viewSupplementPurposeDrug.visibility = View.GONE
        etComment.clearFocus()
        etLocation.clearFocus()
        editSupplementPurposeDrug.clearFocus()
        editInvestigationalDrug.clearFocus()
        presenter.purpose = null
        presenter.drugs = null
        tvNumberVisits.text = ""
        presenter.selectedIndex = -1
        presenter.numberVisits = 0
        presenter.stepDays = 1
        tvRequester.text = getString(R.string.AP1021_LBL_1)
    }

    /**
     * The trimmed phone number is stored on the presenter before launchMeetingRequest fills the
     * intent. backScreen is compared with true, so null counts as false, and only true finishes
     * the host activity after the confirm screen starts.
     */
    private fun goToConfirmScreen() {
        val intent = Intent(context, ConfirmRequestMeetingActivity::class.java)
        intent.putExtra("BACK_SCREEN", presenter.backScreen)
        presenter.phoneNo = edtPhoneNumber.text.trim().toString()
        presenter.launchMeetingRequest(intent, idTitlePair)
        startActivity(intent)
        if (presenter.backScreen == true) {
            activity?.finish()
        }
    }

    /**
     * Shows a copy of the template names. The chosen index becomes an edit intent for "MEETING", a
     * null intent launches nothing, and the result returns under 101112.
     */
    private fun onClickTemplate() {
        val list = templatePresenter.getTemplateNames()
        showSelectDialog(R.string.lbl_name_of_template,
                copyList(list),
                templatePresenter.selectedIndex) { index ->
            val intent = templatePresenter.createEditIntent(requireContext(), index, "MEETING") ?: return@showSelectDialog
            startActivityForResultIgnoreNetwork(intent, 101112)
        }
    }

    /**
     * viewReady is set first so updateViewState calls made from here and from presenter callbacks
     * actually redraw.
     */
    override fun initView() {
        super.initView()
        viewReady = true
        // A missing IS_HANDLING extra counts as false. The form then shows the unsubscribed state
        // and skips all loading.
        presenter.hasSelection = activity?.intent?.getBooleanExtra("IS_HANDLING", false) == true
        if (!presenter.hasSelection) {
            displayUnSubscribeView(false)
        } else {
            if (presenter.mMeetingRequestOriginBundle.visibleMeeting) {
                updateViewState()
            } else {
                // When the origin bundle hides the in-person option, the web meeting type is
                // forced and the in-person option is dimmed and made unclickable.
                presenter.typeMeeting = 1
                tvTypeMeeting.apply {
                    isClickable = false
                    alpha = 0.5f
                }
            }

            presenter.loadApproveSettings()
            presenter.loadDrugsInCharge()
            presenter.requestChatMeetingUrl()

            templatePresenter.setService("MEETING")
            templatePresenter.fetchTemplates(null, null, "MEETING")
        }
    }

    /**
     * Only RESULT_OK with a non-null intent is handled, so cancelled screens change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                2104 -> handleWebMeetingUrlResult(data)
                4513 -> presenter.onDrugSelected(data, ::handleDrug)
                5416 -> presenter.onPurposeSelected(data) { updatePurpose(it) }
                4561 -> presenter.onSectionSelected(data, ::handleRequester)
                // CLOSE_TEMPLATE reopens the template picker. Otherwise the returned template is
                // restored into etComment, and btTemplate and viewTemplate are toggled opposite
                // each other based on whether that content is empty.
                101112 ->  {
                    if (data.getBooleanExtra("CLOSE_TEMPLATE", false)) {
                        onClickTemplate()
                    } else {
                        templatePresenter.restoreFromResult(data)

                        etComment.setTextValue(templatePresenter.templateContent)
                        btTemplate?.setViewVisible(!templatePresenter.templateContent.isNullOrEmpty())
                        viewTemplate?.setViewVisible(templatePresenter.templateContent.isNullOrEmpty())

                        btTemplate?.setTextValue(getString(R.string.template_hint))
                        etComment.setViewVisible(!templatePresenter.templateContent.isNullOrEmpty())
                    }
                }
            }
        }
    }

    /**
     * The pair arrives as a Serializable under ARG_SELECTED_PAIR. When it is absent nothing
     * changes; otherwise type 3 is set and the icons, check mark and edit button are redrawn here
     * directly.
     */
    private fun handleWebMeetingUrlResult(data: Intent) {
        val pair = data.getSerializableExtra("ARG_SELECTED_PAIR")
        if (pair != null) {
            val previousType: Int = idTitlePair.first
            presenter.typeMeeting = 3
            setMeetingTypeIconPlain(tvTypeMeeting)
            setWebMeetingTypeIconPlain(tvTypeWebMeeting)
            setWebMeetingTypeIconPlain(tvTypeWebMeetingUrl)
            ivCheckedUrl?.setViewVisible(true)
            ivSelectUrl?.setViewVisible(false)
            btnEditUrl?.setViewVisible(true)
            idTitlePair = pair as Pair<Int, String>
            tvTypeWebMeetingUrl?.text = getString(WebMeetingType.getDisplayStringId(idTitlePair.first, true))
        }
    }

    /**
     * Checks run in order and the first failure wins, with an empty string meaning valid. The
     * isShown checks skip hidden fields, so a blank phone number passes while its row is hidden.
     */
    private fun getValidationError(): String {
        return when {
            tvSupplementPurposeDrug.text.isEmpty() && tvSupplementPurposeDrug.isShown -> {
                getString(R.string.AP1126_VALIDATION_1)
            }
            edtPhoneNumber.text.trim().isEmpty() && edtPhoneNumber.isShown -> {
                getString(R.string.AP1126_VALIDATION_PHONE_NUMBER)
            }
            !presenter.isEndTimeSelectable() -> {

                getString(R.string.AP1018_invalid_meeting_time)
            }
            !presenter.isStartTimeSelectable() -> {
                getString(R.string.AP1018_invalid_document_time)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Runs the submit checks. presenter.validateSchedule returns -1 for no error, and the
     * investigational drug text takes priority over the supplement text when it is non-empty.
     */
    override fun showTemplateEmpty() {
        val scheduleItems = presenter.scheduleItems
        val location = etLocation.text.toString()
        val comment = etComment.text.toString()
        val errorRes = presenter.validateSchedule(scheduleItems, location,
                if (editInvestigationalDrug.text.isNotEmpty()) editInvestigationalDrug.text.toString() else editSupplementPurposeDrug.text.toString(),
                comment, tvSupplementPurposeDrug.text.toString())
        if (errorRes == -1) {
            // The comment is validated only while its row is visible, and a failure stops here
            // with a message.
            if (viewComment.isViewVisible()) {
                val commentErrorRes = presenter.validateComment(etComment.text.toString())
                if (commentErrorRes != -1) {
                    showMessageDialog(getString(commentErrorRes))
                    return
                }
            }
            if (getValidationError().isNotEmpty()) {
                showMessageDialog(getValidationError())
            } else if (etComment.text.contains(getString(R.string.circle_character))) {
                // The comment still contains the circle character, ask before continuing
                context?.let { context ->
                    CommonAlertDialog(context, 2)
                            .setContentText(getString(R.string.message_template_content_invalid))
                            .setYesLabel(getString(R.string.COMMON_BTN_OK_ENG))
                            .setCancelLabel(getString(R.string.COMMON_BTN_CANCEL))
                            .setYesListener { dialog ->
                                dialog.dismiss()
                                goToConfirmScreen()
                            }
                            .setCancelListener { dialog ->
                                dialog.dismiss()
                            }
                            .show()
                }
            } else if (scheduleTable.hasAnyOption(presenter.scheduleItems)) {
                context?.let { context ->
                    CommonAlertDialog(context, 2)
                            .setContentRes(R.string.AP1018_alert_same_dr_time)
                            .setYesListener { dialog ->
                                dialog.dismiss()
                                goToConfirmScreen()
                            }
                            .show()
                }
            } else {
                goToConfirmScreen()
            }
        } else {
            showMessageDialog(getString(errorRes))
        }
    }

    /**
     * Only passes the comment to the template presenter; the form checks run in showTemplateEmpty.
     */
    override fun onButtonRequestMeetingClicked() {
        templatePresenter.validateContent(etComment.text.toString())
    }

    /**
     * Returns -1, the same no-error value the validate calls in showTemplateEmpty use.
     */
    override fun getConflictMessageRes(): Int {
        return -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1118 \u9762\u4f1a\u30ea\u30af\u30a8\u30b9\u30c8")
        // The template presenter and the EventBus registration are paired with onDestroyView, so
        // onUpdateTemplateEvent and TemplateView callbacks reach this fragment only while its view
        // exists.
        templatePresenter.attachView(this)
        registerEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        templatePresenter.detachView()
        unregisterEventBus(this)
    }

    @OnTouch(R.id.et_comment)
    fun handleNoteFieldTouch(view : View, event : MotionEvent): Boolean{
        // Stops the scrolling parent from taking the gesture while the comment field is touched,
        // and releases it on ACTION_UP. Returning false lets the EditText still handle the event.
        view.parent.requestDisallowInterceptTouchEvent(true)
        if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
        {
            view.parent.requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    override fun showTemplateLoading() {

    }

    override fun showTemplateList(template: Pair<EditTemplateEntity?, TemplateDynamicInput>) {

    }

    /**
     * Clears the comment and the template selection, then refetches the templates with the extra
     * flag and reopens the picker once the fetch completes.
     */
    override fun showTemplateError() {
        etComment.setTextValue("")
        templatePresenter.clearState()
        templatePresenter.selectTemplateAt(-1)
        btTemplate?.setViewVisible(!templatePresenter.templateContent.isNullOrEmpty())
        viewTemplate?.setViewVisible(templatePresenter.templateContent.isNullOrEmpty())

        templatePresenter.fetchTemplates(null, null, "MEETING", true) {
            onClickTemplate()
        }
    }

    /**
     * isShow puts the template box in place of the comment field and hides the keyboard; otherwise
     * the comment field is restored. btnTemplate's enabled state follows enable in both cases.
     */
    override fun enableTemplate(isShow: Boolean, enable: Boolean) {
        btnTemplate?.isEnabled = enable
        if (isShow) {
            btnTemplate?.setViewVisible(false)
            viewTemplate?.setViewVisible(true)
            tvTemplate?.setViewVisible(true)
            etComment.setViewVisible(false)
            hideKeyboard(etComment)
        } else {
            btnTemplate?.setViewVisible(true)
            viewTemplate?.setViewVisible(false)
            tvTemplate?.setViewVisible(false)
            etComment.setViewVisible(true)
        }
    }

    /**
     * Delivered on the main thread because the update feeds the template presenter that drives
     * these views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTemplateEvent(event: TemplateUpdateEvent) {
        templatePresenter.updateFromEdit(event.template)
    }

    @OnClick(R.id.view_template, R.id.btn_template, R.id.tv_template, R.id.btnTemplate,
            R.id.tv_number_visits, R.id.tv_purpose, R.id.tv_requester, R.id.tv_supplement_purpose_drug,
            R.id.tv_type_meeting, R.id.tv_type_web_meeting)
    /**
     * Sends every bound click in this annotation to its handler. Picking a meeting type only
     * writes presenter.typeMeeting.
     */
    fun onClicked(view: View) {
        when (view.id) {
            R.id.btn_template, R.id.view_template, R.id.tv_template -> {
                onClickTemplate()
            }
            R.id.btnTemplate -> {
                showSelectDialog(R.string.lbl_name_of_template,
                        copyList(templatePresenter.getTemplateNames()),
                        templatePresenter.selectedIndex) { index ->
                    templatePresenter.selectTemplateAt(index)
                    // Inserts the chosen template's name at the comment's current cursor position
                    // instead of replacing the text.
                    val indexPos = etComment.selectionStart
                    etComment.text.insert(indexPos, templatePresenter.getTemplateName(index))
                }
            }
            R.id.tv_number_visits -> showNumberVisitsDialog()
            R.id.tv_purpose -> openPurposeSelection()
            R.id.tv_requester -> openRequesterSelection()
            R.id.tv_supplement_purpose_drug -> openDrugSelection()
            R.id.tv_type_meeting -> presenter.typeMeeting = 0
            R.id.tv_type_web_meeting -> presenter.typeMeeting = 1
        }
    }
}
