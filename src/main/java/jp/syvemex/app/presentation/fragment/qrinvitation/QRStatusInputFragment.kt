/*
 * Shows the status screen for one searchDrViewId entry, lets the user open QRStatusSelectFragment
 * to pick a status and reason, and sends the choice through QrStatusUpdatePresenter. Values passed
 * to newInstance are read into fields by initData once the view exists, and refreshStatus then
 * fills the status text and the save button. Last status codes "00" and "05" lock the status: the
 * save button starts enabled, the picker does not open, and statusCode is set to that code.
 * applyStatus takes a new selection, and onStatusUpdated closes the screen after an update.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.approach.StatusUpdateRequest
import butterknife.BindView
import butterknife.OnClick
import app.drugsearch.scroll.StatusInputView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.refreshLayout
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.welterio.QrStatusUpdatePresenter
import util.StringUtils

class QRStatusInputFragment : BaseFragment(), StatusInputView {
    companion object {
        private const val SEARCH_DR_VIEW_ID_KEY: String = "SEARCH_DR_VIEW_ID"
        private const val LAST_STATUS_CODE_KEY: String = "LAST_STATUS_CODE"
        private const val LAST_STATUS_NAME_KEY: String = "LAST_STATUS_NAME"
        private const val LAST_REASON_CODE_KEY: String = "LAST_REASON_CODE"
        private const val LAST_REASON_NAME_KEY: String = "LAST_REASON_NAME"

        /**
         * Stores all five values as string arguments, which the framework keeps across fragment
         * recreation, so initData can read them back; an empty string is stored and read back as
         * an empty string.
         */
        fun newInstance(
            searchDrViewId: String,
            lastStatusCode: String,
            lastStatusName: String,
            lastReasonCode: String,
            lastReasonName: String
        ): QRStatusInputFragment {
            val fragment = QRStatusInputFragment()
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
    lateinit var etMemo: EditText

    @BindView
    lateinit var tvStatus: TextView

    @Inject
    lateinit var presenter: QrStatusUpdatePresenter

    /**
     * Copies of the arguments; each stays "" until initData runs, and stays "" when its argument
     * is absent.
     */
    private var searchDrViewId = ""
    private var lastStatusCode = ""
    private var lastStatusName = ""
    private var lastReasonCode = ""
    private var lastReasonName = ""
    /**
     * The selection to submit, set by refreshStatus for a locked status or by applyStatus; empty
     * means no status has been chosen yet.
     */
    private var statusCode = ""
    private var reasonCode = ""

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRStatusInput(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with presenter.detach() in onDestroy, so the presenter holds this view only
        // between onCreate and onDestroy.
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_status_input, true, false)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP15006_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.onBackPressed() }

        headerBar.inflateMenu(R.menu.common_selection)
        headerBar.addMenuButton(0, R.layout.view_menu_btn_save_orange)
        headerBar.setMenuButtonClickListener(0) {
            // The confirm dialog opens only when there is something to save, either a locked last
            // status ("00" or "05") or a non-empty statusCode; otherwise the tap does nothing.
            if (lastStatusCode == "00" || lastStatusCode == "05" || !StringUtils.isEmpty(statusCode)) {
                CommonAlertDialog(headerBar.context, 2)
                    .setContentRes(R.string.CONFIRM_STATUS)
                    .setYesListener { dialog ->
                        dialog.dismiss()
                        // The request is built when Yes is pressed, so it carries the memo text
                        // and selection as they are at that moment, not as they were when the
                        // dialog opened.
                        val request = StatusUpdateRequest()
                        request.statusCode = statusCode
                        request.reasonCode = reasonCode
                        request.searchDrViewId = searchDrViewId
                        request.memo = etMemo.text.toString()

                        presenter.updateStatus(request)
                    }
                    .show()
            }
        }

        updateHeaderBarIfNeeded(headerBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs here rather than in onCreate because refreshStatus writes to tvStatus,
        // which needs the inflated view.
        initData()
    }

    private fun initData() {
        val args = arguments
        // The elvis fallback keeps every field non-null when the arguments or a single key are
        // missing.
        searchDrViewId = args?.getString(SEARCH_DR_VIEW_ID_KEY) ?: ""
        lastStatusCode = args?.getString(LAST_STATUS_CODE_KEY) ?: ""
        lastStatusName = args?.getString(LAST_STATUS_NAME_KEY) ?: ""
        lastReasonCode = args?.getString(LAST_REASON_CODE_KEY) ?: ""
        lastReasonName = args?.getString(LAST_REASON_NAME_KEY) ?: ""
        refreshStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onErrorAfterDialogDismiss(error: Throwable, customSetting: Any?) {
        super.onErrorAfterDialogDismiss(error, customSetting)
        view?.let { showProgressDialog(false) }
    }

    private fun refreshStatus() {
        // Safe calls make this a no-op when the header bar or its save item is not there; the
        // button starts enabled only for a locked status, because no new status has been chosen at
        // this point.
        headerBar?.menu?.getItem(0)
            ?.actionView?.findViewById<AppCompatTextView>(R.id.bt_save)
            ?.isEnabled = lastStatusCode == "00" || lastStatusCode == "05"

        // Default text, replaced below only for the two locked codes; for example, lastStatusCode
        // "03" leaves UNSELECT shown and statusCode unchanged.
        tvStatus.text = getString(R.string.UNSELECT)
        if (lastStatusCode == "00") {
            tvStatus.text = getString(R.string.QR_INVITATION_USER_STATUS_REGISTERED)

            // Unlike the checked cast in onClickStatus, this cast throws unless the host is
            // QRCodeInvitationActivity.
            val activity = activity as QRCodeInvitationActivity
            // Pushes the code into setInputName and its display text into setInputCode, the same
            // pattern QRStatusSelectFragment uses when it saves a chosen status.
            activity.setInputName("00")
            activity.setInputCode(getString(R.string.QR_INVITATION_USER_STATUS_REGISTERED))
            statusCode = "00"
        }

        if (lastStatusCode == "05") {
            tvStatus.text = getString(R.string.QR_INVITATION_USER_STATUS_PROVISIONAL)

            val activity = activity as QRCodeInvitationActivity
            activity.setInputName("05")
            activity.setInputCode(getString(R.string.QR_INVITATION_USER_STATUS_PROVISIONAL))
            statusCode = "05"
        }

        // Update layout.
        refreshLayout(this)
    }

    /**
     * Takes a new selection and updates statusCode, reasonCode, the status text and the save
     * button; the names are used only for display and are not stored.
     */
    fun applyStatus(
        newStatusCode: String,
        newStatusName: String,
        newReasonCode: String,
        newReasonName: String
    ) {
        this.statusCode = newStatusCode
        this.reasonCode = newReasonCode

        // Display the latest status here.
        val statusMsg = when (newStatusCode) {
            "00", "03", "04", "05" -> newStatusName
            "01", "02" -> "$newStatusName | $newReasonName"
            else -> getString(R.string.UNSELECT)
        }
        tvStatus.text = statusMsg

        // The save button is enabled once the status is fixed or a new one is selected.
        headerBar?.menu?.getItem(0)?.actionView
            ?.findViewById<AppCompatTextView>(R.id.bt_save)
            ?.isEnabled = lastStatusCode == "00" || lastStatusCode == "05" || !StringUtils.isEmpty(newStatusCode)
    }

    @OnClick
    fun onClickStatus() {
        // A locked status cannot be changed here, so the picker opens only for other codes, and
        // only when the host is QRCodeInvitationActivity.
        if (lastStatusCode != "00" && lastStatusCode != "05") {
            val activity = activity as? QRCodeInvitationActivity
            if (activity != null) {
                // The pending statusCode and reasonCode go into the "last" code slots so the
                // picker preselects the current choice, while both names still come from the
                // original arguments.
                val fragment = QRStatusSelectFragment.newInstance(
                    searchDrViewId,
                    statusCode,
                    lastStatusName,
                    reasonCode,
                    lastReasonName
                )
                activity.addFragment(fragment, QRStatusSelectFragment::class.java.name)
            }
        }
    }

    override fun onStatusUpdated() {
        val activity = activity
        if (activity is QRCodeInvitationActivity) {
            // Set before onBackPressed so that the back press which follows is already marked as
            // confirmed.
            activity.setBackConfirmed(true)
        }
        activity?.onBackPressed()
    }
}
