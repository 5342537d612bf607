/*
 * Shows the same user list as the history screen in selectable form, and opens status input for
 * the user that is picked. newInstance stores the office, the names and the list in the arguments.
 * onCreate restores the list and names and attaches the presenter, and onViewCreated builds the
 * list before filling it. The add-status button is hidden, so selectUser is the only path onward.
 * Scrolling to the end asks for the first page again with the stored office id and names.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.attachEndlessScroll
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager

/**
 * Lets the user pick one of several medical office users to input a status for.
 */
class QRUserStatusHistorySelectFragment : BaseFragment(), MedicalOfficeUserView2 {


    @BindView(R.id.rvHistoryStatus)
    lateinit var rvHistoryStatus: RecyclerView

    /**
     * Hidden in initView; this screen has no add-status action of its own.
     */
    @BindView(R.id.tvAddStatus)
    lateinit var tvAddStatus: TextView

    /**
     * Not assigned in this class; it must be set before onCreate attaches this fragment to it.
     */
    lateinit var presenter: QrOfficeUserListPresenter

    private lateinit var qrMedicalOfficeUserAdapter: MedicalOfficeUserAdapter2
    /**
     * Null until initData reads it from the arguments; while it is null, fetches and the adapter's
     * display name fall back to empty strings.
     */
    private var medicalOffice: QRMedicalOffice? = null
    /**
     * Restored in onCreate, then given to both the presenter and the adapter in initData.
     */
    private var listData: List<QRMedicalOfficeUser> = ArrayList()
    private var stateController: EndlessScrollListener? = null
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
        ): QRUserStatusHistorySelectFragment {
            val fragment = QRUserStatusHistorySelectFragment()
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
        appComponent.showQRUserStatusHistorySelect(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments override the fields set in newInstance; a field fills in only a missing
        // key.
        listData = arguments?.getSerializable(ARG_LIST_DATA) as? List<QRMedicalOfficeUser> ?: listData
        first_name = arguments?.getString(ARG_FIRST_NAME) ?: first_name
        last_name = arguments?.getString(ARG_LAST_NAME) ?: last_name
        // Paired with detach in onDestroy, so the presenter keeps this view until the fragment
        // itself is destroyed.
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
        // initView creates the adapter that initData then fills, so this order must hold.
        initView()
        initData()
    }

    private fun initData() {
        medicalOffice = arguments?.getSerializable(ARG_MEDICAL_OFFICE) as QRMedicalOffice
        // The presenter's user list and the adapter both start from the list passed in.
        presenter.getUsers().addAll(listData)
        showUsers(listData)
    }

    @SuppressLint("DefaultLocale")
    private fun initView() {
        // GONE also takes away the space the button would fill in the shared layout.
        tvAddStatus.visibility = View.GONE
        // Built with true on this screen, while QRUserStatusHistoryFragment passes false to the
        // same adapter.
        qrMedicalOfficeUserAdapter = MedicalOfficeUserAdapter2(
            true,
            medicalOffice?.displayNameNormal ?: "",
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
        // Reaching the end of the list calls retryHistory, which asks for the first page again.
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
     * Left empty; the only onward step from this screen is selectUser.
     */
    override fun openUser(medicalOfficeUser: QRMedicalOfficeUser) {

    }

    /**
     * Opens status input for the picked user, filled in with that user's last status code and
     * name. The reason code is always empty, and nothing happens if the host is not
     * QRCodeInvitationActivity.
     */
    override fun selectUser(medicalOfficeUser: QRMedicalOfficeUser) {
        (activity as? QRCodeInvitationActivity)?.addFragment(
            QRStatusInputFragment
                .newInstance(
                    searchDrViewId = medicalOfficeUser.searchDrViewId,
                    lastStatusCode = medicalOfficeUser.lastStatusCode ?: "",
                    lastStatusName = medicalOfficeUser.lastStatusName ?: "",
                    lastReasonCode = "",
                    lastReasonName = medicalOfficeUser.getLastReasonName()
                ),
            QRStatusInputFragment::class.java.name
        )
    }

    fun fetchHistory() {
        // Sends the same request as retryHistory: reload from the first page.
        presenter.fetchFirstPage(medicalOffice?.id ?: "",last_name,first_name)
    }


}
