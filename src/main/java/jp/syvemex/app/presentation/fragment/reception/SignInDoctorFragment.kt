package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import app.di.FragmentNavigator as AppComponent
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addChangeListener
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.JobType
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.domain.model.reception.TempOfficeMember
import jp.syvemex.app.presentation.activity.reception.SelectJobActivity
import jp.syvemex.app.presentation.activity.reception.SelectPartsActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import reception.TempOfficeMemberPresenter
import app.reception.view.SignInDoctorView

class SignInDoctorFragment : BaseFragment(), SignInDoctorView {
    @Inject
    lateinit var presenter: TempOfficeMemberPresenter

    @BindView
    lateinit var edtSurname: EditText

    @BindView
    lateinit var edtName: EditText

    @BindView
    lateinit var edtKanaSurname: EditText

    @BindView
    lateinit var edtKanaName: EditText

    @BindView
    lateinit var tvJob: TextView

    @BindView
    lateinit var tvPart: TextView

    @BindView
    lateinit var cbConfirm: CheckBox

    @BindView
    lateinit var btnAdd: Button

    @BindView
    lateinit var layoutCheckbox: LinearLayout

    private var selectedJob = JobType()

    private var selectedSection = Section()

    private var hospitalMeeting = HospitalMeeting()

    private fun setupListeners() {
        // Views must be bound before listeners are attached, since the fields are lateinit.
        bindViews(this)

        edtName.addChangeListener { updateButtonState() }
        edtSurname.addChangeListener { updateButtonState() }
        edtKanaSurname.addChangeListener { updateButtonState() }
        edtKanaName.addChangeListener { updateButtonState() }
    }

    /**
     * Both selections start as empty models, so the form stays invalid until a job with an id and
     * a section with a name have come back from the selection screens.
     */
    private fun isFormValid(): Boolean {
        return edtName.text.isNotEmpty()
                && edtSurname.text.isNotEmpty()
                && edtKanaSurname.text.isNotEmpty()
                && edtKanaName.text.isNotEmpty()
                && selectedJob.id.isNullOrEmpty().not()
                && selectedSection.name.isNullOrEmpty().not()
    }

    private fun updateButtonState() {
        // Unchecking first keeps a confirmation from surviving a field being cleared, so the add
        // button can only be enabled after re-confirming a complete form.
        if (!isFormValid()) cbConfirm.isChecked = false
        layoutCheckbox.isClickable = isFormValid()
        // The button needs both a complete form and a checked confirmation; with the box unchecked
        // above, an incomplete form always disables it.
        btnAdd.isEnabled = isFormValid() && cbConfirm.isChecked
    }

    @OnClick
    fun checkConfirm() {
        // Toggling is ignored while the form is incomplete, so the box can only become checked
        // once every field and both selections are set.
        if (isFormValid()) {
            cbConfirm.isChecked = !cbConfirm.isChecked
            updateButtonState()
        }
    }

    @OnClick
    fun goToSelectJobScreen() {
        context?.let {
            // The request code 1 must match the job branch in onActivityResult.
            startActivityForResult(SelectJobActivity.createIntent(it, hospitalMeeting, selectedJob), 1)
        }
    }

    @OnClick
    fun goToSelectPartsScreen() {
        context?.let {
            // The request code 2 must match the part branch in onActivityResult.
            startActivityForResult(SelectPartsActivity.createIntent(it, hospitalMeeting, selectedSection), 2)
        }
    }

    override fun showTempOfficeMember(tempOfficeMember: TempOfficeMember) {
        Intent().apply {
            val bundle = Bundle()
            putExtra("KEY_CREATE_TEMP_OFFICE_MEMBER", tempOfficeMember)
            putExtras(bundle)
            // The created member is returned to the caller under this key and the screen closes
            // right away.
            activity?.setResult(Activity.RESULT_OK, this)
            activity?.finish()
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.showSignInDoctor(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or empty result keeps the current selections unchanged.
        data ?: return
        if (resultCode != Activity.RESULT_OK) return

        // 1: job selection, 2: part selection
        when (requestCode) {
            1 -> {
                // A result without the extra returns early, leaving the previous selection and
                // skipping the button update below.
                selectedJob = data.getParcelableExtra("KEY_SELECTED_JOB") ?: return
                tvJob.text = selectedJob.jobName
                context?.let {
                    tvJob.setTextColor(ContextCompat.getColor(it, R.color.common_text_primary))
                }
            }
            2 -> {
                selectedSection = data.getParcelableExtra("KEY_SELECT_PART") ?: return
                tvPart.text = selectedSection.name
                context?.let {
                    tvPart.setTextColor(ContextCompat.getColor(it, R.color.common_text_primary))
                }
            }
        }

        // Runs after either selection result so a newly chosen job or section can enable the
        // confirmation area.
        updateButtonState()
    }

    @OnClick
    fun onClickAdd() {
        presenter.postTempOfficeMember(
            TempOfficeMember(
                name = edtName.text.toString(),
                surname = edtSurname.text.toString(),
                kanaName = edtKanaName.text.toString(),
                kanaSurname = edtKanaSurname.text.toString(),
                jobId = selectedJob.id,
                sectionId = selectedSection.id,
                jobName = selectedJob.jobName,
                sectionName = selectedSection.name,
                branchId = hospitalMeeting.officeId
            )
        )
    }

    @OnClick
    fun onClickCancel() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is attached in onCreate, before any view exists, so presenter callbacks must
        // not touch views until onViewCreated has run.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflateView(
            contentLayoutRes = R.layout.fragment_sign_in_doctor,
            includeToolbar = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        // Without an office extra an empty meeting is used, so the branch id sent on add comes
        // from that empty model.
        hospitalMeeting = activity?.intent?.extras?.getParcelable("KEY_OFFICE") ?: HospitalMeeting()
    }

    companion object {}
}
