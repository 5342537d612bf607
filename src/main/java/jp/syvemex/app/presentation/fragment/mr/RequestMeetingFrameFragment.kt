/*
 * Collects a meeting request for one doctor's meeting frame and hands it to a confirmation screen.
 * initData reads the request kind and a handling flag from the host activity's intent and starts
 * the presenter loads. The presenter then calls back into showDoctor and showPrimaryAction to fill
 * and toggle the form. Purpose, drugs, web meeting URL and comment template are picked in child
 * screens, whose results return through onActivityResult under request codes 1, 2, 2104 and
 * 101112. The meeting mode lives in RequestMeetingFramePresenter, while the chosen URL pair and
 * the web-frame flag live here. Submitting runs local checks, passes the comment to
 * templatePresenter.validateContent, and opens the confirm screen only from the showTemplateEmpty
 * callback.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch

import event.TemplateUpdateEvent

import app.meeting3.RequestMeetingFramePresenter

import app.meeting.view.MeetingDoctorView

import app.group.contents.TemplatePresenter

import app.meeting4.EditTemplateEntity
import app.meeting4.TemplateDynamicInput

import app.di.FragmentNavigator

import app.screenmenu.AppStartup

import callback.TemplateView

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.setTextImmediately
import jp.syvemex.app.common.extension.setOptionalText
import jp.syvemex.app.common.extension.setTextFontReplaceImmediately
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.common.extension.bindViews as setupFragmentView
import jp.syvemex.app.common.extension.hideKeyboard as dismissKeyboard
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.domain.model.meeting.frame.Doctor
import jp.syvemex.app.domain.model.meeting.frame.FrameInfo
import jp.syvemex.app.presentation.activity.common.SelectWebMeetingUrlActivity
import jp.syvemex.app.presentation.activity.mr.CMSelectDrugActivity
import jp.syvemex.app.presentation.activity.mr.ConfirmRequestMeetingActivity
import jp.syvemex.app.presentation.activity.mr.SelectDrugActivity
import jp.syvemex.app.presentation.activity.mr.SelectMeetingPurposeActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RequestMeetingFrameFragment : BaseFragment(), MeetingDoctorView, TemplateView {
    companion object {}

    /**
     * Set to true only by showDoctor, when the frame's meeting type is "FRAME_WEB_MEETING".
     * setMeetingTypeIconState reads it to draw the in-person option with the disabled icon.
     */
    private var isWebMeetingFrame: Boolean = false

    /**
     * Holds the web meeting type value and URL; a first value of -1 means nothing is chosen yet.
     * onClickWebMeetingUrl checks that value to decide between opening the picker and switching to
     * mode 3. The pair is replaced by showDoctor, handleWebMeetingUrlResult and openWebMeeting,
     * and is sent to both the picker and buildMeetingIntent.
     */
    private var webMeetingUrlSelection: Pair<Int, String> = Pair(-1, "")

    @Inject
    lateinit var presenter: RequestMeetingFramePresenter

    @Inject
    lateinit var templatePresenter: TemplatePresenter

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showRequestMeetingFrame(this)
    }

    @BindView(R.id.edt_phone_number)
    lateinit var edtPhoneNumber: EditText

    @BindView(R.id.tv_purpose)
    lateinit var tvPurpose: TextView

    @BindView(R.id.tv_place)
    lateinit var tvPlace: TextView

    @BindView(R.id.tv_number_visits)
    lateinit var tvNumberVisits: TextView

    @BindView(R.id.tv_supplement_purpose_drug)
    lateinit var tvSupplementPurposeDrug: TextView

    @BindView(R.id.tv_type_meeting)
    lateinit var tvTypeMeeting: TextView

    @BindView(R.id.tv_title_name_dr)
    lateinit var tvTitleNameDr: TextView

    @BindView(R.id.edt_supplement_purpose_drug)
    lateinit var editSupplementPurposeDrug: EditText

    @BindView(R.id.edt_investigational_drug)
    lateinit var editInvestigationalDrug: EditText

    @BindView(R.id.tv_time_request)
    lateinit var tvTimeRequest: TextView

    @BindView(R.id.view_place)
    lateinit var viewPlace: View

    @BindView(R.id.view_number_visits)
    lateinit var viewNumberVisits: View

    @BindView(R.id.view_supplement_purpose_drug)
    lateinit var viewSupplementPurposeDrug: View

    @BindView(R.id.view_phone_number)
    lateinit var viewPhoneNumber: View

    @BindView(R.id.etComment)
    lateinit var etComment: EditText

    @JvmField
    @BindView(R.id.et_presentation_title)
    var etPresentationTitle: EditText? = null

    @JvmField
    @BindView(R.id.layout_presentation_title)
    var layoutPresentationTitle: LinearLayout? = null

    @JvmField
    @BindView(R.id.layout_lunch)
    var layoutLunch: LinearLayout? = null

    @JvmField
    @BindView(R.id.rb_lunch_yes)
    var rbLunchYes: RadioButton? = null

    @JvmField
    @BindView(R.id.rb_lunch_no)
    var rbLunchNo: RadioButton? = null

    @JvmField
    @BindView(R.id.tv_type_web_meeting)
    var tvTypeWebMeeting: TextView? = null

    @JvmField
    @BindView(R.id.tv_type_web_meeting_url)
    var tvTypeWebMeetingUrl: TextView? = null

    @JvmField
    @BindView(R.id.view_description)
    var viewDescription: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tv_comment_title)
    var tvCommentTitle: TextView? = null

    @JvmField
    @BindView(R.id.tv_type_web_meeting_url_presentation)
    var tvTypeWebMeetingUrlPresentation: TextView? = null

    @JvmField
    @BindView(R.id.iv_description)
    var ivDescription: ImageView? = null

    @JvmField
    @BindView(R.id.tv_description)
    var tvDescription: TextView? = null

    @JvmField
    @BindView(R.id.tv_template)
    var tvTemplate: TextView? = null

    @JvmField
    @BindView(R.id.view_template)
    var viewTemplate: RelativeLayout? = null

    @JvmField
    @BindView(R.id.btnTemplate)
    var btnTemplate: TextView? = null

    @JvmField
    @BindView(R.id.iv_checked_url)
    var ivCheckedUrl: ImageView? = null

    @JvmField
    @BindView(R.id.iv_select_url)
    var ivSelectUrl: ImageView? = null

    @JvmField
    @BindView(R.id.btn_edit_meeting_url)
    var btnEditUrl: Button? = null

    @JvmField
    @BindView(R.id.rl_meeting_url)
    var rlMeetingUrl: RelativeLayout? = null

    @JvmField
    @BindView(R.id.btn_template)
    var btTemplate: TextView? = null

    @JvmField
    @BindView(R.id.btn_submit)
    var btSubmit: Button? = null

    /**
     * The order matters: presenters are attached first, views are bound, then initData runs,
     * because initData writes to bound views and calls both presenters. The event bus is
     * registered last, so template update events only arrive once the form is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        templatePresenter.attachView(this)

        setFaScreenView("AP1126 \u9762\u4f1a\u30ea\u30af\u30a8\u30b9\u30c8(\u9762\u4f1a\u67a0)")

        setupFragmentView()

        initData()
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(
            R.layout.fragment_request_meeting_frame,
            withIgnoreNetwork = true
        )
    }

    /**
     * Undoes the attach and register steps of onViewCreated, so presenter callbacks and bus events
     * no longer reach this view after it is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        templatePresenter.detachView()
        unregisterEventBus(this)
    }

    /**
     * Runs on the main thread and passes the edited template from the event to templatePresenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTemplateEvent(event: TemplateUpdateEvent) {
        templatePresenter.updateFromEdit(event.template)
    }

    /**
     * While a finger is on the comment field, the parent may not intercept touches, so the field
     * can scroll inside a scrolling container. ACTION_UP gives interception back to the parent.
     * Returning false lets the EditText still handle the touch itself, for cursor and focus.
     */
    @OnTouch(value = [R.id.etComment])
    fun handleNoteFieldTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    @OnClick(
        value = [
            R.id.btnTemplate,
            R.id.btn_template,
            R.id.view_template,
            R.id.tv_template,
            R.id.tv_number_visits,
            R.id.tv_purpose,
            R.id.tv_supplement_purpose_drug,
            R.id.tv_type_meeting,
            R.id.tv_type_web_meeting
        ]
    )
    /**
     * Handles two template paths. btnTemplate inserts the chosen template's name at the comment
     * cursor. The other three template ids open the edit flow through onClickTemplate instead.
     */
    fun onClicked(v: View) {
        when (v.id) {
            R.id.btnTemplate -> showSelectDialog(
                R.string.lbl_name_of_template,
                templatePresenter.getTemplateNames(),
                templatePresenter.selectedIndex
            ) {
                templatePresenter.selectTemplateAt(it)
                val cursor = etComment.selectionStart
                etComment.text.insert(cursor, templatePresenter.getTemplateName(it))
            }
            R.id.btn_template, R.id.view_template, R.id.tv_template -> {
                onClickTemplate()
            }
            R.id.tv_number_visits -> {
                showNumberVisitsDialog()
            }
            R.id.tv_purpose -> {
                onSelectPurposeClick()
            }
            R.id.tv_supplement_purpose_drug -> {
                openDrugSelection()
            }
            // These taps only change the mode stored in the presenter. The icons and rows are
            // redrawn by showPrimaryAction, which reads the mode back with getMeetingMode.
            R.id.tv_type_meeting -> {
                presenter.setMeetingMode(0)
            }
            R.id.tv_type_web_meeting -> {
                presenter.setMeetingMode(1)
            }
        }
    }

    @OnClick(
        value = [
            R.id.rl_meeting_url,
            R.id.btn_edit_meeting_url
        ]
    )
    /**
     * Tapping the URL row before any URL is chosen (first == -1) opens the picker. After a URL is
     * chosen, the same tap switches back to mode 3 and keeps the stored pair. The edit button
     * always reopens the picker.
     */
    fun onClickWebMeetingUrl(v: View) {
        when (v.id) {
            R.id.rl_meeting_url -> {
                if (webMeetingUrlSelection.first == -1) {
                    openWebMeetingUrlSelection()
                } else {
                    presenter.setMeetingMode(3)
                }
            }
            R.id.btn_edit_meeting_url -> {
                openWebMeetingUrlSelection()
            }
        }
    }

    /**
     * Returns without changing any view until AppStartup reports it is initialized. Mode 0 puts
     * the check on the in-person row and shows place and visit count instead of phone. Every other
     * mode shows phone and hides place, visit count and lunch. Within those, mode 1 checks the web
     * row, and any other value shows the URL check mark instead. The validation in
     * onClickRequestMeeting depends on this visibility through isShown; in mode 0, for example, an
     * empty phone number passes.
     */
    override fun showPrimaryAction() {
        if (!AppStartup.isInitialized) {
            return
        }

        when (presenter.getMeetingMode()) {
            0 -> {
                setMeetingTypeIcon(tvTypeMeeting)
                clearWebMeetingIcon(tvTypeWebMeeting)
                clearWebMeetingIcon(tvTypeWebMeetingUrl)
                clearWebMeetingIcon(tvTypeWebMeetingUrlPresentation)
                ivCheckedUrl?.visibility = View.INVISIBLE

                viewPhoneNumber.setVisible(false)
                viewPlace.setVisible(true)
                viewNumberVisits.setVisible(true)

                if (presenter.meetingType == "PRESENTATION") {
                    setupLunchRadios()
                    layoutLunch?.setVisible(true)
                } else {
                    layoutLunch?.setVisible(false)
                }
            }
            else -> {
                clearWebMeetingIcon(tvTypeWebMeetingUrl)
                clearWebMeetingIcon(tvTypeWebMeetingUrlPresentation)
                if (presenter.getMeetingMode() == 1) {
                    setWebMeetingTypeIcon(tvTypeWebMeeting)
                    setMeetingTypeIconState(tvTypeMeeting)
                    ivCheckedUrl?.visibility = View.INVISIBLE
                } else {
                    ivCheckedUrl?.setVisible(true)
                    clearWebMeetingIcon(tvTypeWebMeeting)
                    setMeetingTypeIconState(tvTypeMeeting)
                }

                viewPhoneNumber.setVisible(true)
                viewPlace.setVisible(false)
                viewNumberVisits.setVisible(false)
                layoutLunch?.setVisible(false)
            }
        }
    }

    /**
     * Marks the lunch choice with isActivated rather than a checked state, and openConfirmScreen
     * reads rbLunchYes.isActivated. Each call sets "yes" as activated again, so returning to mode
     * 0 makes "yes" the active choice.
     */
    private fun setupLunchRadios() {
        rbLunchYes?.isActivated = true
        rbLunchYes?.setOnClickListener {
            rbLunchYes?.isActivated = true
            rbLunchNo?.isActivated = false
        }
        rbLunchNo?.setOnClickListener {
            rbLunchYes?.isActivated = false
            rbLunchNo?.isActivated = true
        }
    }

    /**
     * Missing extras give meetingType "" and active false. For example, no "TYPE" extra and no
     * "IS_HANDLING" extra lead to displayUnSubscribeView(false), with no load. "PRESENTATION"
     * fixes the purpose and shows the presentation URL row. An active request of any other type
     * shows the regular web rows instead.
     */
    private fun initData() {
        presenter.meetingType = activity?.intent?.getStringExtra("TYPE").orEmpty()
        // Comparing with true turns a missing activity or intent into false instead of null.
        presenter.setActive(activity?.intent?.getBooleanExtra("IS_HANDLING", false) == true)
        if (presenter.meetingType == "PRESENTATION" || presenter.isActive()) {
            if (presenter.meetingType == "PRESENTATION") {
                setupPresentationPurpose()
                btSubmit?.text = getString(R.string.AP1020_TITLE)
            } else {
                setWebMeetingViewsVisible()
                btSubmit?.text = getString(R.string.AP1018_LBL_9_1)
            }
            presenter.loadMeetingFrame(activity?.intent)
            presenter.loadMeetingUrl(activity?.intent)
            // The service is set before the fetch, and both use "MEETING".
            templatePresenter.setService("MEETING")
            // download template
            templatePresenter.fetchTemplates(serviceId = "MEETING")
        } else {
            displayUnSubscribeView(false)
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a dialog and stops. Several checks
     * apply only when their field isShown, so rows hidden by showPrimaryAction or applyPurpose are
     * skipped. When all checks pass, the comment goes to templatePresenter.validateContent. The
     * confirm screen opens from showTemplateEmpty, while showTemplateError clears the comment.
     */
    @OnClick(R.id.btn_submit)
    fun onClickRequestMeeting() {

        // Validate purpose
        if (tvPurpose.text.isEmpty()) {
            val message = getString(R.string.AP1126_VALIDATE_PURPOSE)
            showErrorMessage(message)
            return
        }

        // Applies only to "PRESENTATION" requests. The title is trimmed, so a title of spaces only
        // fails.
        if (etPresentationTitle?.text?.trim()?.isEmpty() == true && presenter.meetingType == "PRESENTATION") {
            val message = getString(R.string.AP1118_PRESENTATION_TITLE_MISSING)
            showErrorMessage(message)
            return
        }

        // Validate supplement purpose drug
        if (tvSupplementPurposeDrug.text.isEmpty() && tvSupplementPurposeDrug.isShown) {
            // isShown is true only when the view and all its ancestors are visible. For a
            // "PRODUCT" purpose, applyPurpose hides this text view, so an empty drug list passes.
            // The 100-character limit on the free-text drug field is checked only when the first
            // condition is false; for example, 101 characters fails.
            val message = getString(R.string.AP1126_VALIDATION_1)
            showErrorMessage(message)
            return
        } else if (editSupplementPurposeDrug.text.length > 100) {
            // Validate text length limit at 100 characters
            val message = getString(R.string.AP1018_VALIDATION_5)
            showErrorMessage(message)
            return
        }

        // Validate phone number
        if (edtPhoneNumber.text.trim().isEmpty() && edtPhoneNumber.isShown) {
            // The phone number is trimmed, so a field of spaces fails, but only while the phone
            // row is visible (modes other than 0).
            val message = getString(R.string.AP1126_VALIDATION_PHONE_NUMBER)
            showErrorMessage(message)
            return
        }

        // Validate number of visitors
        if (tvNumberVisits.text.isEmpty() && tvNumberVisits.isShown) {
            // The visit count is required only while its row is visible, which is mode 0.
            val message = getString(R.string.AP1126_VALIDATE_PEOPLE)
            showErrorMessage(message)
            return
        }

        // Validate comment
        if (etComment.text.isNullOrBlank()) {
            // A blank or whitespace-only comment fails, with a different message for presentation
            // requests.
            val message = when {
                presenter.meetingType == "PRESENTATION" -> getString(R.string.AP1126_VALIDATION_2_PRESENTATION)
                else -> getString(R.string.AP1126_VALIDATION_2)
            }
            showErrorMessage(message)
            return
        }

        // Counts the raw characters: 3000 passes and 3001 fails.
        if (etComment.length() > 3000) {
            // Validate text length limit at 3000 characters
            val message = getString(R.string.AP1018_VALIDATION_6)
            showErrorMessage(message)
            return
        }

        templatePresenter.validateContent(etComment.text.toString())
    }

    /**
     * BACK_SCREEN carries presenter.isEnabled(). When it is true, the host activity is finished
     * after the confirm screen starts, so going back skips this form. The phone number is passed
     * trimmed, and lunch is false when the "yes" radio is absent.
     */
    private fun openConfirmScreen() {
        val intent = Intent(context, ConfirmRequestMeetingActivity::class.java)
        intent.putExtra("BACK_SCREEN", presenter.isEnabled())
        presenter.buildMeetingIntent(
            intent,
            etComment.text.toString(),
            tvSupplementPurposeDrug.text.toString(),
            editSupplementPurposeDrug.text.toString(),
            editInvestigationalDrug.text.toString(),
            edtPhoneNumber.text.trim().toString(),
            webMeetingUrlSelection,
            etPresentationTitle?.text?.trim().toString(),
            rbLunchYes?.isActivated ?: false
        )

        startActivity(intent)
        if (presenter.isEnabled()) {
            activity?.finish()
        }
    }

    // Open the number of visits selection dialog
    private fun showNumberVisitsDialog() {
        // The dialog uses 0-based positions, while the presenter stores a 1-based count, with -1
        // meaning unset. For example, picking the third entry (position 2) stores 3, and reopening
        // preselects 3 - 1 = 2. Without a context, the builder is null and no dialog appears.
        val data = resources.getStringArray(R.array.number_visits).toList()
        val builder = context?.let { context ->
            SelectionCommonDialog.Builder(context)
                .setOptions(data)
                .setTitle(getString(R.string.COMMON_LIST_POPUP_TITLE))
                .setMultiSelect(false)
                .setShowButtons(false)
                .setOnItemClickListener { dialog, position ->
                    presenter.setVisitNumber(position + 1)
                    dialog.dismiss()
                    tvNumberVisits.text = data[position]
                }
        }
        if (presenter.getVisitNumber() != -1)
            builder?.setSelectedPositions(presenter.getVisitNumber() - 1)
        builder?.build()?.show()
    }

    /**
     * Fixes a drug-type purpose for presentation requests. applyPurpose shows the drug picker row,
     * and the purpose row is disabled and loses its drawables so it cannot be changed. The regular
     * web rows are swapped for the presentation URL row.
     */
    fun setupPresentationPurpose() {
        val presentationPurpose = MeetingPurpose.Purpose().apply {
            id = "M3302"
            text = "\u88fd\u54c1\u8aac\u660e\u4f1a"
            inputType = MeetingPurpose.InputType.DRUG
            productType = "DRUG"
        }
        presenter.setPurpose(presentationPurpose)
        applyPurpose(presentationPurpose)
        tvPurpose.isEnabled = false
        tvPurpose.isClickable = false
        tvPurpose.setCompoundDrawables(null, null, null, null)
        setWebMeetingViewsVisible(false)
        layoutPresentationTitle?.setVisible(true)
    }

    // Shows the drug input that matches the purpose's product type and clears the others
    private fun applyPurpose(purpose: MeetingPurpose.Purpose?) {
        // A null purpose hides the whole drug group and returns before tvPurpose is touched.
        if (purpose == null) {
            viewSupplementPurposeDrug.visibility = View.GONE
            return
        }
        tvPurpose.text = purpose.text
        viewSupplementPurposeDrug.visibility = View.VISIBLE
        // Only "DRUG" keeps the presenter's selected drugs and the drug label. Every other product
        // type clears both. For example, switching from "DRUG" to "PRODUCT" empties the selected
        // list.
        when (purpose.productType) {
            "PRODUCT" -> {
                editSupplementPurposeDrug.visibility = View.VISIBLE
                tvSupplementPurposeDrug.visibility = View.GONE
                tvSupplementPurposeDrug.text = ""
                editInvestigationalDrug.visibility = View.GONE
                editInvestigationalDrug.setText("")
                presenter.getSelectedDrugs()?.clear()
            }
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
                presenter.getSelectedDrugs()?.clear()
            }
            else -> {
                viewSupplementPurposeDrug.visibility = View.GONE
                tvSupplementPurposeDrug.text = ""
                editSupplementPurposeDrug.setText("")
                editInvestigationalDrug.setText("")
                presenter.getSelectedDrugs()?.clear()
            }
        }
    }

    /**
     * The presentation URL row is always the opposite of the other two rows. The default true
     * shows the regular web rows, and false shows only the presentation row.
     */
    private fun setWebMeetingViewsVisible(visible: Boolean = true) {
        tvTypeWebMeeting?.setVisible(visible)
        tvTypeWebMeetingUrl?.setVisible(visible)
        tvTypeWebMeetingUrlPresentation?.setVisible(!visible)
    }

    /**
     * Passes the current purpose to the picker. The result returns under request code 1.
     */
    private fun onSelectPurposeClick() {
        startActivityForResult(
            SelectMeetingPurposeActivity.createIntent(
                context,
                2,
                presenter.getPurpose()
            ), 1
        )
    }

    /**
     * The dialog cannot be dismissed by canceling, only with its yes button. Nothing is shown
     * while the fragment has no context.
     */
    private fun showErrorMessage(message: String) {
        context?.let { context ->
            CommonAlertDialog(context, 1)
                .setContentText(message)
                .setCancelableOption(false)
                .setYesListener {
                    it.dismiss()
                }
                .show()
        }
    }

    override fun showTemplateLoading() {}

    override fun showTemplateList(template: Pair<EditTemplateEntity?, TemplateDynamicInput>) {

    }

    /**
     * Clears the comment and template selection, then shows either the template button or the
     * placeholder, depending on templateContent. It then fetches templates again with a loading
     * indicator and reopens the template list when the fetch completes.
     */
    override fun showTemplateError() {
        etComment.setTextImmediately("")
        templatePresenter.clearState()
        templatePresenter.selectTemplateAt(-1)
        btTemplate?.setVisible(!templatePresenter.templateContent.isNullOrEmpty())
        viewTemplate?.setVisible(templatePresenter.templateContent.isNullOrEmpty())
        templatePresenter.fetchTemplates(serviceId = "MEETING", showLoading = true) {
            onClickTemplate()
        }
    }

    override fun showTemplateEmpty() {
        openConfirmScreen()
    }

    @SuppressLint("SetTextI18n")
    override fun showDoctor(doctorOrNull: Doctor?, timeRequestOrNull: String?, place: String?, frameInfoOrNull: FrameInfo?) {
        val doctor = doctorOrNull ?: Doctor()
        val timeRequest = timeRequestOrNull.orEmpty()
        val frameInfo = frameInfoOrNull ?: FrameInfo()
        val drName = "${doctor.lastName}${doctor.firstName}"
        tvCommentTitle?.text = when {
            presenter.meetingType == "PRESENTATION" -> getString(R.string.APPLY_COMMENT_TITLE)
            else -> getString(R.string.AP1018_LBL_7)
        }

        etComment.hint = when {
            presenter.meetingType == "PRESENTATION" -> getString(R.string.APPLY_COMMENT_HINT)
            else -> getString(R.string.AP1018_LBL_8)
        }

        etComment.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(if (presenter.meetingType == "PRESENTATION") 300 else 3000)
            )
        tvTitleNameDr.text =
            String.format(getString(R.string.AP1126_LBL_1), drName)
        headerBar?.setToolbarTitle(drName)
        tvTimeRequest.text = timeRequest
        tvPlace.setOptionalText(place)
        edtPhoneNumber.setText(presenter.getSender().phoneNo)

        if(presenter.meetingType == "PRESENTATION") {
            tvDescription?.setTextFontReplaceImmediately(frameInfo.description)
            // The info icon is hidden when the description renders as the dash placeholder, and
            // onClickDescription uses the same check.
            ivDescription?.setVisible(tvDescription?.text.toString() != getString(R.string.COMMON_TEXT_DASH))
        }

        viewDescription?.setVisible(presenter.meetingType == "PRESENTATION")

        if (frameInfo.frameMeetingType == "FRAME_WEB_MEETING") {
            isWebMeetingFrame = true
            tvTypeMeeting.isEnabled = false
            setMeetingTypeIconState(tvTypeMeeting)
            context?.let { tvTypeMeeting.setTextColor(ContextCompat.getColor(it, R.color.disable_color)) }
            // "NONE" and "CALMELIO" frames start in mode 1 with no URL. Any other type starts in mode
            // 3 with the frame's own URL preselected.
            if (frameInfo.webMeetingType == "NONE" || frameInfo.webMeetingType == "CALMELIO") {
                presenter.setMeetingMode(1)
            } else {
                presenter.setMeetingMode(3)
                // Mode 3 is already set at this point. The frame's URL is used only when no
                // selection is shown yet. A non-presentation request returns when the regular URL
                // label differs from WM_NO_SELECTED. A presentation request returns only when both
                // labels differ from it. This keeps a URL already applied by openWebMeeting or the
                // picker when showDoctor runs.
                if (tvTypeWebMeetingUrl?.text != getString(R.string.WM_NO_SELECTED) &&
                    (tvTypeWebMeetingUrlPresentation?.text != getString(R.string.WM_NO_SELECTED) ||
                        presenter.meetingType != "PRESENTATION")
                ) return

                // WebMeetingType.getValue turns the frame's type string into the int used as the
                // pair's first value.
                webMeetingUrlSelection = Pair(WebMeetingType.getValue(frameInfo.webMeetingType), frameInfo.webMeetingUrl.orEmpty())
                if (presenter.meetingType == "PRESENTATION") {
                    tvTypeWebMeetingUrlPresentation?.text = getString(
                        WebMeetingType.getDisplayStringId(
                            webMeetingUrlSelection.first, false
                        )
                    )
                } else {
                    tvTypeWebMeetingUrl?.text = getString(
                        WebMeetingType.getDisplayStringId(
                            webMeetingUrlSelection.first, false
                        )
                    )
                }
                // Swaps the select arrow for the edit button, just as handleWebMeetingUrlResult
                // and openWebMeeting do once a URL is set.
                ivSelectUrl?.setVisible(false)
                btnEditUrl?.setVisible(true)
            }
        } else {
            presenter.setMeetingMode(0)
        }
    }

    /**
     * offset0 only enables or disables btnTemplate. A load error hides the comment field, closes
     * its keyboard and shows the template placeholder. Otherwise the field and template button are
     * shown and the placeholder is hidden.
     */
    override fun enableTemplate(isLoadedError: Boolean, offset0: Boolean) {
        btnTemplate?.isEnabled = offset0
        if (isLoadedError) {
            btnTemplate?.setVisible(false)
            viewTemplate?.setVisible(true)
            tvTemplate?.setVisible(true)
            etComment.setVisible(false)
            etComment.dismissKeyboard()
        } else {
            btnTemplate?.setVisible(true)
            viewTemplate?.setVisible(false)
            tvTemplate?.setVisible(false)
            etComment.setVisible(true)
        }
    }

    /**
     * The chosen position becomes an edit intent. When createEditIntent returns null, nothing
     * starts. The result returns under code 101112.
     */
    private fun onClickTemplate() {
        showSelectDialog(
            R.string.lbl_name_of_template,
            templatePresenter.getTemplateNames(),
            templatePresenter.selectedIndex
        ) { position ->
            val intent = templatePresenter.createEditIntent(requireContext(), position, "MEETING")
                ?: return@showSelectDialog
            startActivityForResultIgnoreNetwork(intent, 101112)
        }
    }

    private fun openDrugSelection() {
        // Without drugs in charge, the plain drug picker is used. Otherwise the CM picker also
        // receives the in-charge flags and list. Both use request code 2 and pass the current
        // selection.
        if (presenter.drugsInCharge.isNullOrEmpty()) {
            startActivityForResult(
                SelectDrugActivity.createIntent(
                    context,
                    presenter.getSelectedDrugs()
                ), 2
            )
        } else {
            startActivityForResult(
                CMSelectDrugActivity.createIntent(
                    context,
                    presenter.getSelectedDrugs(),
                    presenter.hasMrInCharge(),
                    presenter.hasDrInCharge(),
                    presenter.drugsInCharge
                ), 2
            )
        }
    }

    override fun showDrugs(drugs: ArrayList<Drug>) {
        // A non-empty joined label is what lets the drug check in onClickRequestMeeting pass.
        tvSupplementPurposeDrug.text = presenter.joinDrugNames(drugs)
    }

    private fun openWebMeetingUrlSelection() {
        // Passes the current pair so the picker can show it. The last argument is true except for
        // presentation requests. Nothing starts without a context, and the result returns under
        // code 2104.
        context?.let {
            startActivityForResult(
                SelectWebMeetingUrlActivity.createChatPairIntent(
                    it,
                    presenter.getMeetingUrlRequest(),
                    webMeetingUrlSelection,
                    presenter.meetingType != "PRESENTATION"
                ), 2104
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data leaves all state unchanged, whatever the request code.
        data ?: return
        when (requestCode) {
            2 -> {
                val drugsSelected = data.getParcelableArrayListExtra<Drug>(
                    "DRUG_SELECTED_DATA"
                ) ?: return
                if (drugsSelected.size >= 0) {
                    presenter.updateSelectedDrugs(drugsSelected)
                }
            }
            1 -> {
                val purpose = data.getParcelableExtra<MeetingPurpose.Purpose>(
                    "PURPOSE_GROUP_SELECTED_DATA"
                )
                if (purpose != null) {
                    presenter.setPurpose(purpose)
                    tvPurpose.text = purpose.text
                    applyPurpose(purpose)
                }
            }
            2104 -> {
                handleWebMeetingUrlResult(data)
            }
            // CLOSE_TEMPLATE reopens the template list instead of applying anything. Otherwise the
            // restored content fills the comment. The comment field and template button show only
            // when the content is non-empty, and the placeholder shows otherwise.
            101112 -> {
                if (data.getBooleanExtra("CLOSE_TEMPLATE", false)) {
                    onClickTemplate()
                    return
                }

                templatePresenter.restoreFromResult(data)
                etComment.setTextImmediately(templatePresenter.templateContent)
                btTemplate?.setVisible(!templatePresenter.templateContent.isNullOrEmpty())
                viewTemplate?.setVisible(templatePresenter.templateContent.isNullOrEmpty())
                btTemplate?.text = getString(R.string.template_hint)
                etComment.setVisible(!templatePresenter.templateContent.isNullOrEmpty())
            }
        }
    }

    private fun handleWebMeetingUrlResult(data: Intent) {
        // Returns without changes when the picker sent no pair. Otherwise it sets mode 3 and swaps
        // the select arrow for the edit button. The label is written to both URL rows, whereas
        // showDoctor and openWebMeeting write only the row for the current request kind.
        val selected = data.getSerializableExtra("ARG_SELECTED_PAIR") ?: return
        val selectedUrlIndex = webMeetingUrlSelection.first
        presenter.setMeetingMode(3)
        ivSelectUrl?.setVisible(false)
        btnEditUrl?.setVisible(true)
        webMeetingUrlSelection = selected as Pair<Int, String>
        tvTypeWebMeetingUrl?.text = getString(
            WebMeetingType.getDisplayStringId(
                webMeetingUrlSelection.first, false
            )
        )
        tvTypeWebMeetingUrlPresentation?.text = getString(
            WebMeetingType.getDisplayStringId(
                webMeetingUrlSelection.first, false
            )
        )
    }

    override fun openWebMeeting(webMeetingUrl: WebMeetingUrl) {
        // The room id is copied onto the presenter's request whenever that request exists, even
        // when the type below is ignored.
        presenter.getMeetingUrlRequest()?.roomId = webMeetingUrl.roomId
        // Types -1 and 0 leave the pair and labels unchanged. For example, type 2 with URL u
        // stores (2, u) and updates one label.
        if (webMeetingUrl.webMeetingType != -1 && webMeetingUrl.webMeetingType != 0) {
            webMeetingUrlSelection = Pair(
                webMeetingUrl.webMeetingType,
                webMeetingUrl.webMeetingUrl.orEmpty()
            )
            if (presenter.meetingType == "PRESENTATION") {
                tvTypeWebMeetingUrlPresentation?.text = getString(
                    WebMeetingType.getDisplayStringId(
                        webMeetingUrlSelection.first, false
                    )
                )
            } else {
                tvTypeWebMeetingUrl?.text = getString(
                    WebMeetingType.getDisplayStringId(
                        webMeetingUrlSelection.first, false
                    )
                )
            }
            ivSelectUrl?.setVisible(false)
            btnEditUrl?.setVisible(true)
        }
    }

    private fun setMeetingTypeIcon(view: TextView?) {
        // Draws the row's own icon on the left and a check mark on the right, marking it as the
        // chosen mode.
        view?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meeting_gray_14, 0, R.drawable.ic_check, 0)
    }

    private fun setWebMeetingTypeIcon(view: TextView?) {
        view?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wm_gray_14, 0, R.drawable.ic_check, 0)
    }

    private fun setMeetingTypeIconState(view: TextView?) {
        // Draws the in-person icon without a check, using the disabled version for web-meeting
        // frames.
        if (isWebMeetingFrame) {
            view?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meeting_gray_14_disable, 0, 0, 0)
        } else {
            view?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meeting_gray_14, 0, 0, 0)
        }
    }

    private fun clearWebMeetingIcon(view: TextView?) {
        // Leaves the web icon without a check, so the row appears unselected.
        view?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wm_gray_14, 0, 0, 0)
    }

    @OnClick(R.id.iv_description)
    fun onClickDescription(v: View) {
        // Opens the full description in a dialog with only a cancel-labelled button. Nothing opens
        // when the text is the dash placeholder.
        if (tvDescription?.text.toString() != getString(R.string.COMMON_TEXT_DASH)) {
            context?.let {
                CommonAlertDialog(it, 1)
                    .setContentText(tvDescription?.text.toString())
                    .showContentOnly()
                    .setYesLabelRes(R.string.ND_BTN_CANCEL)
                    .show()
            }
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // The close icon finishes the host activity without opening the confirm screen.
        headerBar.setNavigationIcon(R.drawable.ic_close_orange)
        headerBar.setNavigationOnClickListener { closeScreen() }
    }

    private fun closeScreen() {
        activity?.finish()
    }

}
