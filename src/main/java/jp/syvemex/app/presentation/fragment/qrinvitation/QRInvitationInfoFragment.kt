/*
 * Collects an invitee's name, kana name and job type, validates them through the presenter, and
 * then opens a QR code screen in the host activity. The presenter is attached in onCreate and
 * detached in onDestroy. Job types are requested once the view exists and come back through
 * showJobTypes, which sorts them and stores both the list and its names on the presenter. Tapping
 * the spinner opens a selection dialog built from those names. Failed validation comes back
 * through showFieldError, which marks fields that resetFieldStates clears again on the next
 * generate tap.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import app.model.JobType2 as JobType
import app.welterio.JobTypePresenter
import app.welterio.NameField
import app.response.QRMedicalOffice
import app.di.FragmentNavigator

import butterknife.BindView
import butterknife.OnClick

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboardOnTouch
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.HintSpinner
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import contract.JobTypeView

class QRInvitationInfoFragment : BaseFragment(), JobTypeView {

    @BindView
    internal lateinit var etFirstName: EditText
    @BindView
    internal lateinit var etFirstNameKana: EditText
    @BindView
    internal lateinit var etLastName: EditText
    @BindView
    internal lateinit var etLastNameKana: EditText
    @BindView
    internal lateinit var sJobType: HintSpinner
    @BindView
    internal lateinit var tvHospital: TextView
    @BindView
    internal lateinit var tvJobError: TextView
    @BindView
    internal lateinit var tvNameError: TextView
    @BindView
    internal lateinit var tvNameKanaError: TextView

    @Inject
    lateinit var presenter: JobTypePresenter

    /**
     * Read from the arguments in initView and passed on to QRCodeFragment; it is null when no
     * office was supplied.
     */
    private var medicalOffice: QRMedicalOffice? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRInvitationInfo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflateView(R.layout.fragment_invitation_input, true, false)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before onViewCreated calls loadJobTypes, gives the presenter a view to
        // deliver results to; the matching detach is in onDestroy.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Fetching job types early lets a later spinner tap open the dialog without waiting for a
        // request.
        presenter.loadJobTypes()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun showJobTypes(jobTypes: List<JobType>?, shouldOpenDialog: Boolean) {
        // A null list stays null, and sortedWith is stable, so job types with equal displayOrder
        // keep their incoming order; for example, orders 3, 1, 2 become 1, 2, 3.
        val sortedTypes = jobTypes?.sortedWith(DisplayOrderComparator())
        presenter.jobTypes = sortedTypes

        // Each job type maps to exactly one name, and null names become empty strings, so index i
        // in jobTypeCodes matches index i in jobTypes; selectJobType(position) depends on that
        // alignment.
        val names = presenter.jobTypes?.flatMapTo(arrayListOf()) { listOf(it.jobName.orEmpty()) }
        // jobTypeCodes is replaced only for a non-null list, so a null result keeps the previous
        // names.
        names?.let { presenter.jobTypeCodes = it.toMutableList() }

        if (shouldOpenDialog) {
            showJobTypeDialog()
        }
    }

    @OnClick
    fun onClickGenerateQR() {
        val group = listOf(etFirstName, etLastName, etFirstNameKana, etLastNameKana, sJobType)
        // Clears the error marks from the previous attempt before validating, so only errors
        // reported by this run through showFieldError remain visible.
        resetFieldStates(group)

        // Without a context the fragment is detached, and the tap is ignored.
        val ctx = context ?: return
        val isValid = presenter.validateInput(ctx, etFirstName.text.toString(), etLastName.text.toString(),
            etFirstNameKana.text.toString(), etLastNameKana.text.toString())
        if (!isValid) return

        openQrCode()
    }

    private fun openQrCode() {
        // The QR screen is added only when the host is QRCodeInvitationActivity; with any other
        // host the tap does nothing.
        val host = activity as? QRCodeInvitationActivity ?: return
        // The job type is passed as the presenter's selectedJobTypeId, not read from the spinner
        // view.
        val fragment = QRCodeFragment.newInstance(medicalOffice, null, etFirstName.text.toString(), etLastName.text.toString(),
            etFirstNameKana.text.toString(), etLastNameKana.text.toString(), presenter.selectedJobTypeId)

        host.addFragment(fragment, QRCodeFragment::class.java.name)
    }

    @OnClick
    fun onClickJobSpinner() {
        // If names are already loaded, the dialog opens at once; otherwise the fetch passes true
        // so that showJobTypes opens the dialog when the names arrive.
        if (presenter.jobTypeCodes.isNotEmpty()) {
            showJobTypeDialog()
        } else {
            presenter.loadJobTypes(true)
        }
    }

    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns.
        val view = activity?.currentFocus ?: return

        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun initView() {
        headerBar?.setupToolbar(getString(R.string.REGISTER_GENERATE_NEW_ACCOUNT))
        // A missing argument casts to null, which leaves the hospital label empty.
        medicalOffice = arguments?.getSerializable(ARG_MEDICAL_OFFICE) as QRMedicalOffice?
        tvHospital.text = medicalOffice?.name
        hideKeyboardOnTouch()
    }

    /**
     * The back arrow delegates to the activity's back press, so it behaves the same as the system
     * back action.
     */
    private fun CommonToolbar.setupToolbar(title : String) {
        this.visibility = View.VISIBLE
        shadow?.visibility = View.VISIBLE
        setTitle(title)
        setNavigationIcon(R.drawable.ic_arrow_back_orange)
        setNavigationOnClickListener {
            this@QRInvitationInfoFragment.activity?.onBackPressed()
        }
    }

    /**
     * This is the inverse of markError: EditTexts return to the gray border and HintSpinners leave
     * the error state, while other view types are untouched. The labels are set INVISIBLE rather
     * than GONE, so they keep their layout space.
     */
    private fun resetFieldStates(fields : List<View>) {
        fields.forEach {
            when (it) {
                is EditText -> it.setBackgroundResource(R.drawable.bg_text_field_gray_border)
                is HintSpinner -> it.setErrorState(false)
            }
        }
        tvNameError.visibility = View.INVISIBLE
        tvNameKanaError.visibility = View.INVISIBLE
        tvJobError.visibility = View.INVISIBLE
    }

    override fun showFieldError(validationError: Int, nameField: NameField, errorText : String) {
        // Value 0 marks the name fields, 1 marks the kana fields and 2 marks the job spinner, each
        // showing its label with errorText; any other value changes nothing.
        when (validationError) {
            0 -> {
                updateNameErrors(nameField)
                tvNameError.visibility = View.VISIBLE
                tvNameError.text = errorText
            }
            1 -> {
                updateKanaErrors(nameField)
                tvNameKanaError.visibility = View.VISIBLE
                tvNameKanaError.text = errorText
            }
            2 -> {
                sJobType.markError()
                tvJobError.visibility = View.VISIBLE
                tvJobError.text = errorText
            }
        }
    }

    private fun updateNameErrors(field : NameField) {
        // FIRST or LAST marks only that field; any other NameField marks both.
        when (field) {
            NameField.FIRST -> etFirstName.markError()
            NameField.LAST -> etLastName.markError()
            else -> {
                etFirstName.markError()
                etLastName.markError()
            }
        }
    }

    private fun updateKanaErrors(field : NameField) {
        when (field) {
            NameField.FIRST -> etFirstNameKana.markError()
            NameField.LAST -> etLastNameKana.markError()
            else -> {
                etFirstNameKana.markError()
                etLastNameKana.markError()
            }
        }
    }

    private fun View.markError() {
        when (this) {
            is EditText -> this.setBackgroundResource(R.drawable.bg_text_field_error)
            is HintSpinner -> this.setErrorState(true)
        }
    }

    private fun showJobTypeDialog() {
        // Guards against an empty list, because showJobTypes can call this with a result that had
        // no entries.
        if (presenter.jobTypeCodes.isEmpty()) return

        val selectedIndex = presenter.selectedJobTypeIndex
        val ctx = context ?: return

        // Null names are shown as empty options so that positions stay aligned with jobTypes.
        val options = presenter.jobTypeCodes.map { it ?: "" }

        // The current selection is preselected, and with no buttons a single tap both selects and
        // closes the dialog; cancelling also hides the keyboard.
        val dialog = SelectionCommonDialog.Builder(ctx)
            .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
            .setOptions(options)
            .setSelectedPositions(selectedIndex)
            .setShowButtons(false)
            .setOnItemClickListener { d, position -> onJobTypeSelected(d, position) }
            .setOnCancelListener { d -> onJobTypeDialogCancel(d) }
            .build()

        dialog.show()
    }

    private fun onJobTypeDialogCancel(dialog: Dialog) {
        dialog.dismiss()
        hideKeyboard()
    }

    private fun onJobTypeSelected(dialog: Dialog, position: Int) {
        dialog.dismiss()
        // The position indexes jobTypeCodes, which shares its order with the sorted jobTypes.
        presenter.selectJobType(position)
        // The spinner displays the presenter's updated selection, so the view and the presenter
        // stay in step.
        sJobType.setSelectedValue(presenter.selectedJobType)
    }

    companion object {

        private const val ARG_MEDICAL_OFFICE = "MEDICAL_OFFICE"

        /**
         * Storing the office in the arguments Bundle lets initView read it back, including after
         * the system recreates the fragment.
         */
        fun newInstance(medicalOffice: QRMedicalOffice?): QRInvitationInfoFragment {
            val fragment = QRInvitationInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_MEDICAL_OFFICE, medicalOffice)
            fragment.arguments = bundle

            return fragment
        }
    }
}
