/*
 * Shows an invited user's details and status history, looked up by an id taken from the fragment
 * arguments. After the view is created, the list adapter is set up first, and then the id is read
 * and passed to the presenter's search. The presenter answers through showUserDetail, which fills
 * the header texts, the avatar and the list, and remembers the latest status code and name. The
 * add-status button opens QRStatusInputFragment seeded with the id and those remembered values.
 * The presenter is attached in onCreate and detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.approach.UserDetail
import app.welterio.WelteRioPresenter

import butterknife.BindView
import butterknife.OnClick

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboardOnTouch
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.adapter.qrinvitation.QRHistoryStatusAdapter
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.di.FragmentNavigator

import contract.StatusHistoryView

class QRStatusHistoryFragment : BaseFragment(), StatusHistoryView {

    @BindView
    internal lateinit var ivAvatar: CircleImageView
    @BindView
    internal lateinit var rvHistoryStatus: RecyclerView
    @BindView
    internal lateinit var tvDate: TextView
    @BindView
    internal lateinit var tvMedicalOffice: TextView
    @BindView
    internal lateinit var tvName: TextView
    @BindView
    internal lateinit var tvStatus: TextView
    @BindView
    internal lateinit var vAvatarContainer: RelativeLayout

    @Inject
    lateinit var qrStatusHistoryPresenter: WelteRioPresenter

    /**
     * Created in initView, which runs before initData, so the adapter exists before the search is
     * requested.
     */
    private lateinit var qrStatusHistoryAdapter: QRHistoryStatusAdapter

    private var lastReasonCode = ""
    private var lastReasonName = ""
    /**
     * Filled by showUserDetail and forwarded to QRStatusInputFragment; each stays empty until a
     * detail arrives or when the detail's value is null.
     */
    private var lastStatusCode = ""
    private var lastStatusName = ""
    /**
     * Read from the arguments in initData; it is empty when no id was supplied.
     */
    private var searchDrViewId = ""

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRStatusHistory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflateView(R.layout.fragment_status_history, true, false)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qrStatusHistoryPresenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView creates the adapter that showUserDetail fills after initData
        // starts the search.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        qrStatusHistoryPresenter.detachView()
    }

    override fun setupHeaderBar(headerBar : CommonToolbar) {
        headerBar.setTitleText(R.string.AP15006_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // The back arrow delegates to the activity's back press.
        headerBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initData() {
        searchDrViewId = arguments?.getString(ARG_SEARCH_DR_VIEW_ID) ?: ""
        loadStatusHistory()
    }

    private fun initView() {
        qrStatusHistoryAdapter = QRHistoryStatusAdapter()

        rvHistoryStatus.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context)
            adapter = qrStatusHistoryAdapter
        }
        hideKeyboardOnTouch()
    }

    /**
     * Clears the host activity's inputs and then searches by the stored id; results arrive
     * asynchronously through showUserDetail.
     */
    fun loadStatusHistory() {
        (activity as QRCodeInvitationActivity).clearInputs()
        qrStatusHistoryPresenter.searchByDrViewId(searchDrViewId)
    }

    override fun showUserDetail(qrHistoryStatus: UserDetail) {
        lastStatusCode = qrHistoryStatus.lastStatusCode ?: ""
        lastStatusName = qrHistoryStatus.lastStatusName ?: ""

        tvMedicalOffice.text = qrHistoryStatus.officeName
        // Shows the last name first, then a space, then the first name.
        tvName.text = qrHistoryStatus.lastName + " " + qrHistoryStatus.firstName
        tvDate.text = qrHistoryStatus.lastApproachDateTime
        tvStatus.text = qrHistoryStatus.lastStatusName

        ivAvatar.loadAvatarImage(
            qrHistoryStatus.officeUserId,
            qrHistoryStatus.image,
            0,
            false,
            qrHistoryStatus.lastName,
            vAvatarContainer,
            R.color.common_orange
        )
        // The history rows come from the same detail response that filled the header fields.
        qrStatusHistoryAdapter.setItems(qrHistoryStatus.histories)
    }

    @OnClick
    fun onClickAddStatus() {
        // The input screen opens only when the host is QRCodeInvitationActivity; with any other
        // host the tap does nothing.
        val host = activity as? QRCodeInvitationActivity ?: return
        // Sends the values captured from the latest showUserDetail, so tapping before any detail
        // arrives passes empty strings.
        val fragment = QRStatusInputFragment.newInstance(searchDrViewId, lastStatusCode, lastStatusName, lastReasonCode, lastReasonName)

        host.addFragment(fragment, QRStatusInputFragment::class.java.name)
    }

    companion object {

        private const val ARG_SEARCH_DR_VIEW_ID = "SEARCH_DR_VIEW_ID"

        /**
         * The id is stored in the arguments so that initData can read it back, even after the
         * fragment is recreated.
         */
        fun newInstance(searchDrViewId: String) : QRStatusHistoryFragment {
            val fragment = QRStatusHistoryFragment()
            val bundle = Bundle()
            bundle.putString(ARG_SEARCH_DR_VIEW_ID, searchDrViewId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
