/*
 * Shows a list of medical office users passed in by the caller, and from it opens one user's QR
 * code or moves on to entering a status. newInstance puts the office, the names and the user list
 * into the arguments. onCreate restores the list and names from them and attaches the presenter.
 * onViewCreated then builds the list in initView before filling it in initData, which hands the
 * same users to the presenter and to the adapter. Scrolling to the end asks the presenter for the
 * first page again with the stored office id and names. The add-status button chooses the next
 * screen by how many users the list holds.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import app.welterio.QrOfficeUserListPresenter
import app.response.QRMedicalOffice
import app.response.QRMedicalOfficeUser
import app.qr.invitation.MedicalOfficeUserAdapter2
import app.drugsearch.scroll.MedicalOfficeUserView2
import app.widget.decoration.DividerDecoration
import butterknife.BindView
import butterknife.OnClick
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.attachEndlessScroll
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager

/**
 * Shows the status history of the users of a medical office.
 */
class QRUserStatusHistoryFragment : BaseFragment(), MedicalOfficeUserView2 {


    /**
     * Filled by ButterKnife binding, not by code here; initView uses it, so it is only usable once
     * the layout is bound.
     */
    @BindView(R.id.rvHistoryStatus)
    lateinit var rvHistoryStatus: RecyclerView

    /**
     * Not assigned in this class; it must already be set when onCreate runs, because onCreate
     * attaches this fragment to it.
     */
    lateinit var presenter: QrOfficeUserListPresenter

    /**
     * Created in initView; showUsers writes to it, so showUsers must not run before initView.
     */
    private lateinit var qrMedicalOfficeUserAdapter: MedicalOfficeUserAdapter2
    /**
     * Stays null until initData reads it from the arguments; while it is null, fetches send an
     * empty office id and openUser passes null.
     */
    private var medicalOffice: QRMedicalOffice? = null
    /**
     * The users shown here; their count decides the next screen in goToStatusHistoryScreen.
     */
    private var listData: List<QRMedicalOfficeUser> = ArrayList()
    private var stateController: EndlessScrollListener? = null
    /**
     * Both names go to every fetch, with last_name before first_name, and are passed on unchanged
     * to the select screen.
     */
    private var first_name = ""
    private var last_name = ""

    companion object {

        private const val ARG_MEDICAL_OFFICE = "MEDICAL_OFFICE"
        private const val ARG_LIST_DATA = "LIST_DATA"
        private const val ARG_FIRST_NAME = "FIRST_NAME"
        private const val ARG_LAST_NAME = "LAST_NAME"

        /**
         * A null listData becomes an empty list both in the field and in the arguments.
         */
        fun newInstance(
            medicalOffice: QRMedicalOffice?,
            firstName: String,
            lastName: String,
            listData: List<QRMedicalOfficeUser>?
        ): QRUserStatusHistoryFragment {
            val fragment = QRUserStatusHistoryFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_MEDICAL_OFFICE, medicalOffice)
            fragment.listData = listData ?: ArrayList()
            fragment.first_name = firstName
            fragment.last_name = lastName
            // The users and the names go in the arguments too, so a fragment re-created by the
            // system keeps them (read back in onCreate).
            bundle.putSerializable(ARG_LIST_DATA, ArrayList(listData ?: ArrayList()))
            bundle.putString(ARG_FIRST_NAME, firstName)
            bundle.putString(ARG_LAST_NAME, lastName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.QR_INVITATION_SEARCH_USER_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // The back arrow goes to the host activity's back handling, and does nothing if the
        // fragment has no activity.
        headerBar.setNavigationOnClickListener { v: View ->
            onBackClicked(v)
        }
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRUserStatusHistory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments win over the fields set in newInstance; a field is used only if its key is
        // missing.
        listData = arguments?.getSerializable(ARG_LIST_DATA) as? List<QRMedicalOfficeUser> ?: listData
        first_name = arguments?.getString(ARG_FIRST_NAME) ?: first_name
        last_name = arguments?.getString(ARG_LAST_NAME) ?: last_name
        // Attached here and detached in onDestroy, so the presenter keeps this view for the whole
        // life of the fragment, even when only its view is rebuilt.
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(
            R.layout.fragment_user_status_history,
            true
        )
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run first, because it creates the adapter that initData's showUsers
        // writes into.
        initView()
        initData()
    }

    private fun initData() {
        // Only after this assignment do fetches and openUser carry the office.
        medicalOffice = arguments?.getSerializable(ARG_MEDICAL_OFFICE) as QRMedicalOffice
        // The same entries go to the presenter's own user list and to the adapter, so both start
        // from the list passed in.
        presenter.getUsers().addAll(listData)
        showUsers(listData)
    }

    @SuppressLint("DefaultLocale")
    private fun initView() {
        // initView runs before initData sets medicalOffice, so the display name is read from the
        // arguments directly.
        qrMedicalOfficeUserAdapter = MedicalOfficeUserAdapter2(
            false,
            (arguments?.getSerializable(ARG_MEDICAL_OFFICE) as? QRMedicalOffice)?.displayNameNormal ?: "",
            presenter
        )
        rvHistoryStatus.layoutManager =
            WrapContentLinearLayoutManager(rvHistoryStatus.context)
        rvHistoryStatus.adapter = qrMedicalOfficeUserAdapter
        val dividerDecoration =
            DividerDecoration(DividerItemDecoration.VERTICAL)
        dividerDecoration.setDrawable(
            ContextCompat.getDrawable(
                rvHistoryStatus.context, R.drawable.divider_common_space_8dp
            )
        )
        rvHistoryStatus.addItemDecoration(dividerDecoration)
        // Reaching the end of the list calls retryHistory, which asks for the first page again
        // rather than a following page.
        stateController = (rvHistoryStatus.attachEndlessScroll(
            { retryHistory() }
        ))
    }

    private fun retryHistory() {
        // Argument order is office id, last name, first name; a null office gives an empty id.
        presenter.fetchFirstPage(medicalOffice?.id ?: "",last_name,first_name)
    }

    override fun showUsers(listMedicalOffice: List<QRMedicalOfficeUser>) {
        // initData calls this with the initial list.
        qrMedicalOfficeUserAdapter.addItems(listMedicalOffice)
    }

    /**
     * Opens the QR code screen for the tapped user and uses empty strings for missing name, kana
     * or job fields. Nothing happens if the host is not QRCodeInvitationActivity.
     */
    override fun openUser(medicalOfficeUser: QRMedicalOfficeUser) {
        (activity as? QRCodeInvitationActivity)?.addFragment(
            QRCodeFragment.newInstance(
                medicalOffice,
                medicalOfficeUser.searchDrViewId,
                medicalOfficeUser.firstName ?: "",
                medicalOfficeUser.lastName ?: "",
                medicalOfficeUser.firstNameKana ?: "",
                medicalOfficeUser.lastNameKana ?: "",
                medicalOfficeUser.jobType ?: ""
            ), QRCodeFragment::class.java.name
        )
    }

    /**
     * Left empty here; picking a user for status input happens in
     * QRUserStatusHistorySelectFragment.
     */
    override fun selectUser(medicalOfficeUser: QRMedicalOfficeUser) {
    }

    fun fetchHistory() {
        // Sends the same request as retryHistory: reload from the first page.
        presenter.fetchFirstPage(medicalOffice?.id ?: "", last_name, first_name)
    }

    @OnClick(R.id.tvAddStatus)
    fun goToStatusHistoryScreen() {
        // With two or more users, the whole list goes to the selection screen. For example, three
        // users open QRUserStatusHistorySelectFragment, one user skips it and opens status input
        // directly, and an empty list does nothing.
        if (listData.size > 1) {
            val searchResultsFragment =
                QRUserStatusHistorySelectFragment
                    .newInstance(
                        medicalOffice,
                        first_name,
                        last_name,
                        listData
                    )
            (activity as? QRCodeInvitationActivity)?.addFragment(
                searchResultsFragment,
                QRUserStatusHistorySelectFragment::class.java.name
            )
        } else {
            val user = listData.firstOrNull()
            // The only user's last status is filled in; the reason code is always sent empty, and
            // the reason name comes from getLastReasonName.
            if (user != null) {
                (activity as? QRCodeInvitationActivity)?.addFragment(
                    QRStatusInputFragment
                        .newInstance(
                            searchDrViewId = user.searchDrViewId,
                            lastStatusCode = user.lastStatusCode ?: "",
                            lastStatusName = user.lastStatusName ?: "",
                            lastReasonCode = "",
                            lastReasonName = user.getLastReasonName()
                        ),
                    QRStatusInputFragment::class.java.name
                )
            }
        }
    }
}
