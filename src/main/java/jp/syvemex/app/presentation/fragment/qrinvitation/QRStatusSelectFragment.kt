/*
 * Lists the statuses loaded by QRStatusPresenter and, for a status that has change reasons, a
 * second list of those reasons, then hands the chosen pair back to QRCodeInvitationActivity.
 * initView runs before initData, so both adapters exist before loadStatuses is called and statuses
 * can arrive through showStatuses. Taps on either list write the selection into presenter fields,
 * which saveSelectionToActivity later copies to the activity. Leaving through the toolbar back
 * icon goes through confirmSelection, which requires a reason whenever the selected status offers
 * any.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import app.qr.invitation.OptionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approach.DrStatus
import butterknife.BindView
import app.constants.HashHelper
import contract.StatusSelectView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.refreshLayout
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.welterio.QRStatusPresenter
import util.StringUtils

class QRStatusSelectFragment : BaseFragment(), StatusSelectView {
    companion object {
        private const val LAST_STATUS_CODE_KEY: String = "LAST_STATUS_CODE"
        private const val LAST_STATUS_NAME_KEY: String = "LAST_STATUS_NAME"
        private const val LAST_REASON_CODE_KEY: String = "LAST_REASON_CODE"
        private const val LAST_REASON_NAME_KEY: String = "LAST_REASON_NAME"
        private const val SEARCH_DR_VIEW_ID_KEY: String = "SEARCH_DR_VIEW_ID"

        fun newInstance(
            searchDrViewId: String,
            lastStatusCode: String,
            lastStatusName: String,
            lastReasonCode: String,
            lastReasonName: String
        ): QRStatusSelectFragment {
            val fragment = QRStatusSelectFragment()
            val args = Bundle()
            args.putString(SEARCH_DR_VIEW_ID_KEY, searchDrViewId)
            args.putString(LAST_STATUS_CODE_KEY, lastStatusCode)
            args.putString(LAST_STATUS_NAME_KEY, lastStatusName)
            args.putString(LAST_REASON_CODE_KEY, lastReasonCode)
            args.putString(LAST_REASON_NAME_KEY, lastReasonName)
            fragment.arguments = args
            return fragment
        }
    }

    @BindView
    lateinit var rvReason: RecyclerView

    @BindView
    lateinit var rvStatus: RecyclerView

    @Inject
    lateinit var presenter: QRStatusPresenter

    private lateinit var reasonAdapter: OptionAdapter
    private lateinit var statusAdapter: OptionAdapter

    private var searchDrViewId = ""
    private var lastStatusCode = ""
    private var lastStatusName = ""
    private var lastReasonCode = ""
    private var lastReasonName = ""

    /**
     * If no reason is still required, it saves and goes back; otherwise it shows the SELECT_REASON
     * alert, saves nothing and stays on this screen.
     */
    fun confirmSelection() {
        if (isReasonListEmpty) {
            saveSelectionToActivity()
            (activity as QRCodeInvitationActivity).goBack()
        } else {
            context?.let {
                CommonAlertDialog(it, 1)
                    .setContentRes(R.string.SELECT_REASON)
                    .show()
            }
        }
    }

    /**
     * True means no reason is still required: either a reason code is held in
     * presenter.invitationName, or the current status is null or has no change reasons. For
     * example, a status with two reasons and no reason tapped gives false.
     */
    private val isReasonListEmpty: Boolean
        get() {
            if (presenter.invitationName.isNotEmpty()) {
                return true
            }

            val status = presenter.getStatus()
            if (status != null) {
                val reasons = status.changeReasonList
                if (reasons != null && !reasons.isEmpty()) {
                    return false
                }
            }

            return true
        }

    private fun saveSelectionToActivity() {
        val activity = activity

        // Nothing is written to the activity when presenter.statusCode is empty, so backing out
        // with no status chosen leaves the earlier input as it was.
        if (!StringUtils.isEmpty(presenter.statusCode) && activity is QRCodeInvitationActivity) {
            // Mapping from the tap handlers: statusCode is the status code, invitationId the
            // status name, invitationName the reason code and invitationNote the reason name.
            activity.setInputName(presenter.statusCode)
            activity.setInputCode(presenter.invitationId)
            activity.setInputDate(presenter.invitationName)
            activity.setInputNote(presenter.invitationNote)
        }
    }

    /**
     * Preselects the code passed in, which QRStatusInputFragment fills with its pending
     * statusCode; an empty code leaves nothing selected.
     */
    override fun showStatuses(statuses: java.util.ArrayList<DrStatus>) {
        statusAdapter.addStatuses(statuses)

        if (!StringUtils.isEmpty(lastStatusCode)) {
            statusAdapter.selectByCode(lastStatusCode)
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRStatusSelect(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with presenter.detach() in onDestroy.
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_status_select, true, false)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP15006_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // The back icon routes through confirmSelection instead of calling onBackPressed, so a
        // required reason cannot be skipped this way.
        headerBar.setNavigationOnClickListener { v: View? -> confirmSelection() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        presenter.loadStatuses()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onErrorAfterDialogDismiss(error: Throwable, customSetting: Any?) {
        super.onErrorAfterDialogDismiss(error, customSetting)
        // Any error, once its dialog is dismissed, closes this screen.
        activity?.onBackPressed()
    }

    private fun initView() {
        val args = arguments
        searchDrViewId = args?.getString(SEARCH_DR_VIEW_ID_KEY) ?: ""
        lastStatusCode = args?.getString(LAST_STATUS_CODE_KEY) ?: ""
        lastStatusName = args?.getString(LAST_STATUS_NAME_KEY) ?: ""
        lastReasonCode = args?.getString(LAST_REASON_CODE_KEY) ?: ""
        lastReasonName = args?.getString(LAST_REASON_NAME_KEY) ?: ""

        // This handler uses reasonAdapter, which is assigned just below; the handler only runs on
        // a tap, after both adapters exist.
        statusAdapter = OptionAdapter(OptionAdapter.AdapterType.STATUS) { position ->
            // Status item click
            statusAdapter.setSelectedIndex(position)
            statusAdapter.notifyDataSetChanged()
            // Changing status drops any reason picked for the previous one, resetting the reason
            // selection and clearing both reason fields, so isReasonListEmpty gives false again if
            // the new status has reasons.
            reasonAdapter.setSelectedIndex(HashHelper.DefaultPrefixHolder.noValue)
            presenter.statusCode = statusAdapter.selectedCode
            presenter.invitationId = statusAdapter.selectedName
            presenter.invitationName = ""
            presenter.invitationNote = ""
            // Rebuilds the reason list for the status the presenter now holds.
            updateReasonList(presenter.getStatus())
        }
        reasonAdapter = OptionAdapter(OptionAdapter.AdapterType.REASON) { position ->
            reasonAdapter.setSelectedIndex(position)
            reasonAdapter.notifyDataSetChanged()
            // The reason code goes into invitationName, which isReasonListEmpty checks to allow
            // leaving.
            presenter.invitationName = reasonAdapter.selectedCode
            presenter.invitationNote = reasonAdapter.selectedName
        }

        rvStatus.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = statusAdapter
            isNestedScrollingEnabled = false
        }
        rvReason.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = reasonAdapter
            isNestedScrollingEnabled = false
            // Hidden until a status with change reasons is chosen.
            visibility = View.GONE
        }

        // Update layout.
        refreshLayout(this)
    }

    /**
     * Clears the old reasons first, so switching statuses never mixes two lists.
     */
    private fun updateReasonList(status: DrStatus?) {
        reasonAdapter.reasons.clear()

        val changeReasonList = status?.changeReasonList
        // With no reasons, any held reason code is cleared so that isReasonListEmpty returns true,
        // and the list is hidden.
        if (status == null || changeReasonList == null || changeReasonList.isEmpty()) {
            presenter.invitationName = ""
            rvReason.visibility = View.GONE
        } else {
            reasonAdapter.addReasons(status)
            rvReason.visibility = View.VISIBLE
        }

        // lastReasonCode is applied again on every rebuild, that is, after each status tap.
        if (!StringUtils.isEmpty(lastReasonCode)) {
            reasonAdapter.selectByCode(lastReasonCode)
        }
    }
}
