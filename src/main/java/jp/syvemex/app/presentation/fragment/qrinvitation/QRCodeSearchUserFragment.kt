/*
 * Shows the medical office passed in the arguments and searches that office's staff by last and
 * first name. A search tap asks the presenter to validate both names. The presenter answers in
 * showNameValidity, which either shows the error labels or calls searchStaff. The staff result
 * comes back in showUsers, which shows a no-result panel or opens the status-history screen with
 * the list and the typed names. The office is read from the arguments before the header views are
 * filled in.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import javax.inject.Inject
import app.response.QRMedicalOffice
import app.response.QRMedicalOfficeUser
import app.di.FragmentNavigator
import app.welterio.StaffSearchPresenter
import contract.UserSearchView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class QRCodeSearchUserFragment : BaseFragment(), UserSearchView
{
    companion object {
        /**
         * This is the argument key under which the serializable office is stored and read back in
         * initData.
         */
        private const val ARG_MEDICAL_OFFICE = "MEDICAL_OFFICE"
    }

    @BindView lateinit var tvHospitalName: TextView
    @BindView lateinit var tvHospitalAddress: TextView
    @BindView lateinit var etLastName: EditText
    @BindView lateinit var etFirstName: EditText
    @BindView lateinit var tvLastNameError: TextView
    @BindView lateinit var tvFirstNameError: TextView
    @BindView lateinit var layoutNoResult: LinearLayout
    @Inject lateinit var presenter: StaffSearchPresenter

    // This is null when the arguments hold no office, and searching is then disabled.
    private var medicalOffice: QRMedicalOffice? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Paired with detachView in onDestroy.
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_qr_search_user, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, which reads the office read here.
        initData()
        initView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar)
    {
        headerBar.setTitleText(R.string.QR_INVITATION_SEARCH_USER_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeScreen(it) }
    }

    override fun showUsers(result: List<QRMedicalOfficeUser>?)
    {
        // A null list and an empty list both show the no-result panel, and no screen is opened.
        if (result == null)
        {
            setNoResultVisible(true)
        }
        else
        {
            if (result.isEmpty()) setNoResultVisible(true)
            else
            {
                setNoResultVisible(false)
                openUserStatusHistory(result)
            }
        }
    }
    // Error labels are reset on each result, then shown for the names reported as invalid.
    override fun showNameValidity(result: StaffSearchPresenter.NameValidity)
    {
        tvLastNameError.visibility = View.GONE
        tvFirstNameError.visibility = View.GONE
        when (result)
        {
            StaffSearchPresenter.NameValidity.BOTH ->
            {
                tvLastNameError.visibility = View.VISIBLE
                tvFirstNameError.visibility = View.VISIBLE
            }
            StaffSearchPresenter.NameValidity.LAST_NAME -> { tvLastNameError.visibility = View.VISIBLE }
            StaffSearchPresenter.NameValidity.FIRST_NAME -> { tvFirstNameError.visibility = View.VISIBLE }
            else ->
            {
                // Any other validity value starts the staff search. The office id falls back to an
                // empty string, but onClickSearch has already returned when the id is null.
                presenter.searchStaff(
                    officeId = medicalOffice?.id ?: "",
                    lastName = etLastName.text.toString(),
                    firstName = etFirstName.text.toString()
                )
            }
        }
    }

    override fun inject(appComponent: FragmentNavigator)
    {
        appComponent.showQRCodeSearchUser(this)
    }

    @OnClick
    fun onClickSearch() {

        // With no office or no office id, the tap is ignored and no validation runs.
        if (medicalOffice == null || medicalOffice?.id == null) return

        presenter.validateName(etLastName.text.toString(), etFirstName.text.toString())
    }

    private fun initData()
    {
        // A missing argument yields null; a value of another type would throw ClassCastException.
        medicalOffice = arguments?.getSerializable(ARG_MEDICAL_OFFICE) as QRMedicalOffice?
    }

    private fun initView()
    {
        tvHospitalName.text = medicalOffice?.name
        tvHospitalAddress.text = medicalOffice?.address
    }

    private fun setNoResultVisible(visible: Boolean)
    {
        if (visible) layoutNoResult.visibility = View.VISIBLE
        else layoutNoResult.visibility = View.GONE
    }

    private fun openUserStatusHistory(result: List<QRMedicalOfficeUser>)
    {
        (activity as? QRCodeInvitationActivity)?.let {
            // The names passed on are read from the fields again at this moment.
            it.addFragment(
                QRUserStatusHistoryFragment.newInstance(
                    medicalOffice = medicalOffice,
                    firstName = etFirstName.text.toString(),
                    lastName = etLastName.text.toString(),
                    listData = result
                ),
                QRUserStatusHistoryFragment::class.java.name
            )
        }
    }

    // Opens the info screen even when no office was passed, handing it the null value.
    @OnClick
    fun onClickOther()
    {
        (activity as? QRCodeInvitationActivity)?.let {
            it.addFragment(
                QRInvitationInfoFragment.newInstance(medicalOffice),
                QRInvitationInfoFragment::class.java.name
            )
        }
    }

    private fun closeScreen(view: View)
    {
        // Goes through the activity's back handling, whereas the office search screen finishes the
        // whole activity.
        activity?.onBackPressed()
    }

}
