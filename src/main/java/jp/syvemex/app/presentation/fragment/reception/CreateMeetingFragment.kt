/*
 * Builds a meeting-creation form in which the doctor, visited section, purpose and products are
 * each picked in a separate activity, with the results coming back through onActivityResult keyed
 * by request codes 2 to 5. Times and headcount come from the embedded time picker through
 * timeListener, which writes them into labels that submitMeeting later parses back. The fields
 * modeType, member, section, drugMeetings and productIds hold the form state, and resetForm clears
 * them whenever the mode tab is toggled. Submitting runs validateForm, which shows the first
 * failing rule in a dialog or calls submitMeeting, which always finishes the hosting activity.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import app.di.FragmentNavigator
import app.util.DateUtils3
import butterknife.BindView
import butterknife.OnClick
import app.reception.view.MeetingView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.formatTwoDigits
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.parseLeadingInt
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.reception.DrugMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.domain.model.reception.OfficeMember
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.presentation.activity.reception.MeetingCheckInActivity
import jp.syvemex.app.presentation.activity.reception.SelectDoctorActivity
import jp.syvemex.app.presentation.activity.reception.SelectPartsActivity
import jp.syvemex.app.presentation.activity.reception.SelectProductActivity
import jp.syvemex.app.presentation.activity.reception.SelectPurposeActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.DrawableSpan
import jp.syvemex.app.presentation.widget.timepicker.TimePickerCreateMeeting
import reception.MeetingPresenter

class CreateMeetingFragment : BaseFragment(), MeetingView {

    @Inject
    lateinit var presenter: MeetingPresenter

    @BindView
    lateinit var edtProduct: EditText

    @BindView
    lateinit var lnChooseDoctor: LinearLayout

    @BindView
    lateinit var lnProductInfo: LinearLayout

    @BindView
    lateinit var lnRemarks: LinearLayout

    @BindView
    lateinit var timePickerMeetingView: TimePickerCreateMeeting

    @BindView
    lateinit var tvChooseDoctor: TextView

    @BindView
    lateinit var tvInput: EditText

    @BindView
    lateinit var tvNumberPeople: TextView

    @BindView
    lateinit var tvProduct: TextView

    @BindView
    lateinit var tvPurposeMeeting: TextView

    @BindView
    lateinit var tvTabModeDoctor: TextView

    @BindView
    lateinit var tvTimeEnd: TextView

    @BindView
    lateinit var tvTimeStart: TextView

    @BindView
    lateinit var tvTitleProduct: TextView

    @BindView
    lateinit var tvVisit: TextView

    /**
     * 0 is doctor mode, where the doctor chooser and remarks are shown and validateForm requires a
     * doctor; 1 is no-doctor mode.
     */
    private var modeType = 0
    private var section = Section()
    private var member = OfficeMember()
    private var drugMeetings = ArrayList<DrugMeeting>()
    /**
     * Kept here rather than read from the view, so each toggleTimePicker call flips this flag
     * first and then pushes it to the picker.
     */
    private var timePickerVisible = false
    /**
     * Derived from drugMeetings by updateProductIds and passed to createMeeting; a product whose
     * id is null is skipped.
     */
    private val productIds = ArrayList<String>()

    /**
     * Each time field is formatted separately and joined with a colon, so the start and end labels
     * read as hour:minute.
     */
    private val timeListener = object : TimePickerCreateMeeting.OnTimeSelectedListener {
        override fun onTimeSelected(time: TimePickerCreateMeeting.MeetingTime) {
            tvTimeStart.text = buildString {
                append(formatTwoDigits(time.startHour2.toInt()))
                append(":")
                append(formatTwoDigits(time.startMinute2.toInt()))
            }
            tvTimeEnd.text = buildString {
                append(formatTwoDigits(time.endHour2.toInt()))
                append(":")
                append(formatTwoDigits(time.endMinute2.toInt()))
            }
            // peopleIndex2 is zero-based, so index 0 shows 1 member, and index 2 shows 3.
            tvNumberPeople.text = getString(R.string.AP1003_members, time.peopleIndex2 + 1).format()
        }

        override fun onNoTimeAvailable() {
            showErrorDialog(getString(R.string.AP1135_VALIDATE_TIME_ERROR))
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCreateMeeting(this)
    }

    /**
     * The form is cleared before the mode changes, so switching modes never carries a doctor,
     * purpose or products over.
     */
    @OnClick
    fun onClickTabMode() {
        resetForm()

        // Each set*Mode call writes the opposite value into modeType, so each tap alternates
        // between the two modes.
        when (modeType) {
            0 -> setNoDoctorMode()
            else -> setDoctorMode()
        }
    }

    @OnClick
    fun onClickChooseDoctor() {
        // Passes the current member and section; the pick comes back as request code 5 and is
        // applied through setMember.
        context?.let {
            startActivityForResult(
                SelectDoctorActivity.createIntent(
                    it,
                    presenter.getOfficeId(),
                    member,
                    section
                ),
                5
            )
        }
    }

    @OnClick
    fun onClickVisitAffiliation() {
        // The chosen section comes back as request code 2.
        context?.let {
            startActivityForResult(
                SelectPartsActivity.createIntent(
                    it,
                    presenter.getOfficeId(),
                    section
                ),
                2
            )
        }
    }

    @OnClick
    fun onClickPurposeMeeting() {
        // Passes the current mode and the presenter's selection list; request code 3 is handed
        // back to the presenter.
        context?.let {
            startActivityForResult(
                SelectPurposeActivity.createIntent(
                    it,
                    presenter.getOfficeId(),
                    modeType,
                    presenter.getIndexSelect()
                ),
                3
            )
        }
    }

    @OnClick
    fun onClickProductName() {
        // Passes the currently picked products so the chooser can start from them; the result
        // comes back as request code 4.
        context?.let {
            startActivityForResult(
                SelectProductActivity.createIntent(
                    it,
                    drugMeetings
                ),
                4
            )
        }
    }

    @OnClick
    fun onClickAddMeeting() = validateForm()

    @OnClick
    fun onClickCancel() {
        activity?.finish()
    }

    /**
     * Request code 1 has no branch in onActivityResult, so nothing that this activity returns is
     * read here.
     */
    override fun showMeetings(list: ArrayList<Meetings>) {
        context?.let {
            startActivityForResult(
                MeetingCheckInActivity.createIntent(
                    it,
                    presenter.getOfficeId(),
                    list,
                    true,
                    presenter.getTemperature(),
                    presenter.getTempDevice()
                ), 1
            )
        }
    }

    /**
     * The purpose type s is matched against localized strings, so it must be the same resource
     * text the presenter sends.
     */
    override fun showSearchFilter(purpose: String?, s: String?) {
        tvPurposeMeeting.text = purpose
        // Any purpose change drops products picked for an earlier purpose.
        clearSelections()

        when {
            // For drugs, products come only from the chooser list, and validateForm requires at
            // least one.
            s == getString(R.string.AP1135_DRUG) -> {
                tvTitleProduct.setText(R.string.AP1135_PRODUCT_INFO)
                lnProductInfo.setVisible(true)
                edtProduct.setVisible(false)
                tvProduct.apply {
                    text = ""
                    setVisible(true)
                }
            }

            s == getString(R.string.AP1135_PRODUCT) -> setProductMode(R.string.AP1135_HINT_PRODUCT)
            s == getString(R.string.AP1135_INVESTIGATIONAL_DRUG) -> setProductMode(R.string.AP1135_HINT_INVESTIGATIONAL_DRUG)
            else -> {
                edtProduct.text.clear()
                lnProductInfo.setVisible(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_create_meeting, false, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Cancelled results and results without data are ignored, and so is a branch whose expected
     * extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (data == null || resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            2 -> {
                val newSection =
                    data.getParcelableExtra<Section>("KEY_SELECT_PART") ?: return
                setSection(newSection)

                // A doctor from another department is replaced by an empty member that belongs to
                // the newly chosen section.
                if (section.id != member.departmentId) {
                    setMember(
                        OfficeMember().apply {
                            departmentId = section.id
                            departmentName = section.name
                        }
                    )
                }
            }
            // Purpose results are handled by the presenter, which is expected to call back
            // showSearchFilter.
            3 -> presenter.handleSelectionResult(data)
            4 -> {
                val drugMeetings =
                    data.getParcelableArrayListExtra<DrugMeeting>("KEY_PRODUCT_NAME")
                        ?: return
                setDrugMeetings(drugMeetings)
            }
            5 -> {
                val newMember =
                    data.getParcelableExtra<OfficeMember>("KEY_CHOOSE_DOCTOR")
                        ?: return
                setMember(newMember)
            }
        }
    }

    /**
     * State is restored from the hosting activity's intent extras, not from the fragment's
     * arguments.
     */
    private fun initData() {
        val args = activity?.intent?.extras
        if (args != null) {
            presenter.restoreState(args)
        }
    }

    private fun initView() {
        // Called on the root view with no anchor, so touches hide the keyboard without moving
        // focus anywhere.
        view?.setupTouchListeners()
        tvInput.clearFocus()
        timePickerMeetingView.setOnTimeSelectedListener(timeListener)

        setHintWithArrow(tvChooseDoctor, getString(R.string.AP1135_SELECT))
        setHintWithArrow(tvVisit, getString(R.string.AP1135_SELECT))
        setHintWithArrow(tvPurposeMeeting, getString(R.string.AP1135_SELECT))
        setHintWithArrow(tvProduct, getString(R.string.AP1135_SELECT))
    }

    /**
     * Reads the field member rather than newMember, so setMember must assign the field first; the
     * section label then follows the doctor's department.
     */
    private fun updateMemberView(newMember: OfficeMember) {
        tvChooseDoctor.text = newMember.name
        setSection(
            Section(
                member.departmentId,
                member.departmentName, true
            )
        )
    }

    /**
     * The field is assigned before updateMemberView runs, because that method builds the section
     * from this field.
     */
    private fun setMember(newMember: OfficeMember) {
        member = newMember
        updateMemberView(newMember)
    }

    private fun setSection(newSection: Section) {
        section = newSection
        tvVisit.text = newSection.name
    }

    private fun setDrugMeetings(drugMeetings: ArrayList<DrugMeeting>) {
        this.drugMeetings = drugMeetings
        updateProductIds()
    }

    /**
     * productIds is rebuilt from scratch so it always mirrors drugMeetings.
     */
    private fun updateProductIds() {
        productIds.clear()
        drugMeetings.forEach { product ->
            product.id?.let { productIds.add(it) }
        }
        // An empty list leaves tvProduct's text as it was.
        if (drugMeetings.isNotEmpty()) {
            tvProduct.text = presenter.joinText(drugMeetings)
        }
    }

    /**
     * The lists are cleared in place, so the list received from the product chooser is emptied as
     * well.
     */
    private fun clearSelections() {
        drugMeetings.clear()
        productIds.clear()
    }

    /**
     * The presenter's selection list is cleared in place, which assumes getIndexSelect returns its
     * own mutable list. The member is reset to an empty one in the current section, so the section
     * label survives.
     */
    private fun resetForm() {
        presenter.getIndexSelect().clear()
        tvPurposeMeeting.text = ""
        edtProduct.text.clear()
        tvInput.text.clear()
        setMember(OfficeMember().apply {
            departmentId = section.id
            departmentName = section.name
        })
        lnProductInfo.setVisible(false)
        clearSelections()
    }

    private fun setNoDoctorMode() {
        setMode(false, getString(R.string.AP1135_MODE_NO_DOCTOR), 1)
    }

    private fun setDoctorMode() {
        setMode(true, getString(R.string.AP1135_MODE_DOCTOR), 0)
    }

    /**
     * isStart decides whether the doctor chooser and the remarks row are shown.
     */
    private fun setMode(isStart: Boolean, modeText: String, newMode: Int) {
        modeType = newMode
        tvTabModeDoctor.text = modeText
        lnChooseDoctor.setVisible(isStart)
        lnRemarks.setVisible(isStart)
    }

    /**
     * typeCreate is null when the activity was started without KEY_TYPE_CREATE.
     */
    private fun submitMeeting() {
        val typeCreate =
            activity?.intent?.extras?.takeIf { it.containsKey("KEY_TYPE_CREATE") }?.getInt("KEY_TYPE_CREATE")

        // Start, end and headcount are read back from the labels that timeListener filled in.
        // Product text comes from the free-text field whenever the chooser label is hidden.
        val meeting = presenter.createMeeting(
            modeType,
            member,
            section,
            DateUtils3.parseDate(tvTimeStart.text.toString()),
            DateUtils3.parseDate(tvTimeEnd.text.toString()),
            tvNumberPeople.text.toString().parseLeadingInt(),
            tvPurposeMeeting.text.toString(),
            productIds,
            tvInput.text.toString(),
            if (!tvProduct.isShown) edtProduct.text.toString() else tvProduct.text.toString()
        )

        // Only a typeCreate of 0 saves through the presenter; otherwise the meeting is handed back
        // to the caller as the activity result.
        if (typeCreate == null || typeCreate != 0) {
            Intent().apply {
                putExtra("KEY_CREATE_MEETING", meeting)
                putExtras(Bundle())
            }.also { activity?.setResult(Activity.RESULT_OK, it) }
        }else{
            presenter.addMeeting(meeting)
        }
        activity?.finish()
    }

    /**
     * Installs the listeners recursively over the whole view tree. A later setOnTouchListener call
     * on the same view replaces the earlier one, so the picker-tag branch overrides the generic
     * listener.
     */
    private fun View.setupTouchListeners(anchorView: View? = null) {
        // Closes an open picker unless the touch is on the picker itself or on a NestedScrollView,
        // and consumes the touch only when it is on the picker view.
        val hideKeyboardAndPicker = { view: View, event: MotionEvent? ->
            hideKeyboard(view)
            anchorView?.requestFocus()
            if (timePickerVisible && view.id != R.id.time_picker_meeting_view && view !is NestedScrollView) {
                toggleTimePicker()
            }
            view.id == R.id.time_picker_meeting_view
        }

        if (this !is EditText) {
            setOnTouchListener { v, e -> hideKeyboardAndPicker(v, e) }
        } else {
            // Returning false lets the EditText still take focus and the keyboard after the picker
            // closes.
            setOnTouchListener { _, _ ->
                if (timePickerVisible) {
                    toggleTimePicker()
                }
                false
            }
        }

        // Views with the picker tag open or close the picker on ACTION_UP and consume every event,
        // including ACTION_DOWN.
        if (tag == getString(R.string.AP1135_PICKER_TAG)) {
            setOnTouchListener { v, e ->
                hideKeyboard(v)
                anchorView?.requestFocus()
                if (e.action == MotionEvent.ACTION_UP) {
                    toggleTimePicker()
                }
                true
            }
        }

        if (this is ViewGroup && this !is SearchView) {
            for (i in 0 until this.childCount) {
                // This test is on the parent, so when the parent is the time picker none of its
                // children get listeners.
                if (this is TimePickerCreateMeeting) continue
                this.getChildAt(i).setupTouchListeners(anchorView)
            }
        }
    }

    private fun toggleTimePicker() {
        timePickerVisible = !timePickerVisible
        timePickerMeetingView.setPickerVisible(timePickerVisible)
    }

    private fun setProductMode(hintRes: Int) {
        edtProduct.apply {
            text.clear()
            setHint(hintRes)
        }
        tvTitleProduct.setText(R.string.AP1135_PRODUCT_INFO_NOT_REQUIRED)
        lnProductInfo.setVisible(true)
        tvProduct.setVisible(false)
        edtProduct.setVisible(true)
    }

    /**
     * Draws an arrow drawable over the last character of the hint, so defaultText must not be
     * empty; an empty string would give a span start of -1.
     */
    private fun setHintWithArrow(view: TextView, defaultText: String) {
        view.hint = SpannableString(defaultText).apply {
            setSpan(
                DrawableSpan(
                    context,
                    R.drawable.ic_play_arrow
                ), defaultText.length - 1, defaultText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Rules are checked in order and only the first failure is reported; for example, a missing
     * doctor in doctor mode hides a missing time.
     */
    private fun validateForm() {
        when {
            tvChooseDoctor.text.isEmpty() && modeType == 0 -> {
                showErrorDialog(getString(R.string.AP1135_VALIDATE_DOCTOR))
            }

            tvTimeStart.text.isEmpty() || tvTimeEnd.text.isEmpty() -> {
                showErrorDialog(getString(R.string.AP1135_VALIDATE_TIME))
            }

            presenter.isTimeRangeInvalid(tvTimeStart, tvTimeEnd) -> {
                showErrorDialog(getString(R.string.AP1135_VALIDATE_TIME_OUT))
            }

            tvNumberPeople.text.isEmpty() -> {
                showErrorDialog(getString(R.string.AP1135_VALIDATE_PEOPLE))
            }

            tvPurposeMeeting.text.isEmpty() -> {
                showErrorDialog(getString(R.string.AP1135_VALIDATE_PURPOSE))
            }

            // Products are required only when both the chooser label and its section are on
            // screen, which showSearchFilter sets up only for the drug purpose.
            drugMeetings.isEmpty() && (tvProduct.isShown && lnProductInfo.isShown) -> {
                showErrorDialog(getString(R.string.AP1135_VALIDATE_PRODUCT))
            }

            else -> submitMeeting()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must close it with the yes button.
     */
    private fun showErrorDialog(message: String) {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(message)
                .setCancelableOption(false)
                .setYesListener { dialog ->
                    dialog.dismiss()
                }.show()
        }
    }

    companion object {}
}
