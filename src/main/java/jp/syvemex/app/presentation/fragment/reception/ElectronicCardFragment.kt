/*
 * Shows the day's meetings under a date label that updates every second, and drives an ESL card
 * for the chosen contract through pairing, unpairing and check-in. The presenter loads the
 * meetings and calls back handleContract. In the ready path, the fragment compares the contract's
 * card MAC with the locally stored card and starts a pairing or an unpairing. The other path opens
 * PairingCardActivity or loads zalleNo, and the arrival of zalleNo in showZalleNo starts the
 * check-in. Device calls report immediate errors through their result callbacks, and later
 * outcomes arrive in onStateChanged, which uses pendingAction to tell ESL results apart from
 * check-in results.
 */
package jp.syvemex.app.presentation.fragment.reception

import contract.ElectronicCardView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import app.network.DeviceModes as DeviceMode
import app.util.DateFormatter
import app.util.getBooleanPref
import app.util.getStringPref
import butterknife.BindView
import butterknife.OnClick
import java.util.Calendar
import java.util.Date
import java.util.Locale
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.connectByMac
import jp.syvemex.app.common.extension.connectEsl
import jp.syvemex.app.common.extension.enterWithoutAppoint
import jp.syvemex.app.common.extension.findCurrentUserCard
import jp.syvemex.app.common.extension.getTemperatureLabel
import jp.syvemex.app.common.extension.hasBluetoothPermissions
import jp.syvemex.app.common.extension.hasEslCard
import jp.syvemex.app.common.extension.isBluetoothEnabled
import jp.syvemex.app.common.extension.isContractActive
import jp.syvemex.app.common.extension.registerEslCard
import jp.syvemex.app.common.extension.removeStoredCard
import jp.syvemex.app.common.extension.saveCard
import jp.syvemex.app.common.extension.setVisible as setVisibleOrGone
import jp.syvemex.app.common.extension.showBluetoothDisabledDialog
import jp.syvemex.app.common.extension.showNoMeetingContractDialog
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.reception.ESLCard
import jp.syvemex.app.domain.model.reception.MeetingContract
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.activity.reception.ElectronicCardActivity
import jp.syvemex.app.presentation.activity.reception.PairingCardActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import reception.MeetingListPresenter
import app.adapter.MeetingElectronicCardAdapter as ListMeetingElectronicCardAdapter

class ElectronicCardFragment : BaseFragment(), ElectronicCardView {

    @BindView
    lateinit var rcvListMeeting: RecyclerView

    @BindView
    lateinit var tvDate: TextView

    @BindView
    lateinit var tvNameHospital: TextView

    @BindView
    lateinit var rootLayout: RelativeLayout

    @BindView
    lateinit var layoutLoading: RelativeLayout

    private lateinit var listMeetingElectronicCardAdapter: ListMeetingElectronicCardAdapter
    /**
     * Holds the runnable that the clock posts each second; onDestroy removes pending posts through
     * this reference.
     */
    private var refreshRunnable: Runnable? = null
    /**
     * Handler() binds to the looper of the constructing thread, and the clock runnable writes
     * tvDate, so that thread must be the main thread.
     */
    private val handler = Handler()

    /**
     * Must be assigned before onCreate calls attachView; reading this lateinit property earlier
     * throws.
     */
    lateinit var presenter: MeetingListPresenter

    /**
     * Replaced by showZalleNo. bindMeetingInfo reads its mrData and starts nothing when the office
     * abbreviation or the name is null.
     */
    private var zalleNo = MrUserPermission()
    /**
     * The MAC used by connectEsl, connectByMac, saveCard and the reports to the presenter. It is
     * set in handleContract and can be empty.
     */
    private var macAddr = ""
    /**
     * The last contract given to handleContract. Starting an ESL operation, a successful pairing
     * result and retryPendingContract all clear it.
     */
    private var pendingContract: MeetingContract? = null
    private var appointed: Boolean = false

    /**
     * Records which ESL operation is waiting for its outcome in onStateChanged. While it is not
     * NONE, check-in outcomes are ignored.
     */
    private var pendingAction = PendingAction.NONE

    enum class PendingAction {
        SET_ESL, REMOVE_ESL, NONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_electronic_card, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupWaitingMasterData()
    }

    override fun showZalleNo(zalleNo: MrUserPermission) {
        this.zalleNo = zalleNo
        bindMeetingInfo()
    }

    private fun initView() {
        // A tap on a row forwards only its position; the presenter decides which meeting is
        // selected.
        listMeetingElectronicCardAdapter = ListMeetingElectronicCardAdapter { position ->
            presenter.selectMeeting(position)
        }
        rcvListMeeting.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listMeetingElectronicCardAdapter
        }
        // Seeds the list with whatever the presenter already holds; showMeetings replaces it once
        // loading finishes.
        listMeetingElectronicCardAdapter.replaceMeetings(presenter.meetings)
    }

    @OnClick
    fun onClickSkip() {
        activity?.finish()
    }

    @OnClick
    fun onClickUpdate() {
        presenter.loadContracts(false)
    }

    private fun initData() {
        // With no context attached, the meetings are not loaded, but the clock still starts.
        context?.run {
            presenter.loadMeetingsByDateTime(this)
        }
        startClock()
    }

    // Updates the date label once per second
    private fun startClock() {
        // Each run formats the current time with the localized pattern, then posts the runnable
        // currently held in refreshRunnable one second later.
        val runnable = Runnable {
            val dateFormat = getString(R.string.MONTH_DATE_FORMAT_TIME_2_PR)
            tvDate.text = DateFormatter.localeDateFormat(dateFormat, Locale.JAPAN)
                    .format(Calendar.getInstance().time)
            refreshRunnable?.let { handler.postDelayed(it, 1000) }
        }
        refreshRunnable = runnable
        handler.post(runnable)
    }

    override fun showMeetings(list: ArrayList<Meetings>) {
        listMeetingElectronicCardAdapter.replaceMeetings(list)
        // The root layout is made visible here, once a meeting list has arrived.
        rootLayout.visibility = View.VISIBLE
        tvNameHospital.text = presenter.getDrOfficeName2()
    }

    /**
     * Takes the meeting the presenter reports as checked and starts one of two device check-ins,
     * passing the office abbreviation as the first argument. When no context is attached, the
     * temperature text defaults to "" and the show flag to false.
     */
    private fun bindMeetingInfo() {
        val contract = presenter.getCheckedMeeting()
        val officeAbbr = zalleNo.mrData?.officeAbbreviation
        val mrName = zalleNo.mrData?.name
        val startMin = toMinutesOfDay(contract.startMeetingAt)
        val endMin = toMinutesOfDay(contract.endMeetingAt)
        val tempCheckIn = context?.let { getStringPref(it, "KEY_TEMPERATURE_CHECK_IN") } ?: ""
        val showTemperatureCodeOrder = context?.let { getBooleanPref(it, "KEY_SHOW_TEMPERATURE_CARD") } ?: false

        // The preferences are already read at this point. If either value is null, nothing starts
        // and the loading overlay stays hidden.
        if (officeAbbr == null || mrName == null) return

        // A contract without a visitationRequestId checks in without an appointment; otherwise the
        // start and end times go with the registration.
        if (contract.visitationRequestId.isNullOrEmpty()) {
            startCheckIn(officeAbbr, mrName, tempCheckIn.getTemperatureLabel(showTemperatureCodeOrder))
        } else {
            startCheckInWithTime(officeAbbr, mrName, startMin, endMin, tempCheckIn.getTemperatureLabel(showTemperatureCodeOrder))
        }
    }

    /**
     * Converts a time to minutes since midnight. For example, 09:30 gives 9*60+30 = 570. A null
     * date, or text that does not split into exactly two parts, gives 0.
     */
    private fun toMinutesOfDay(date: Date?): Int {
        if (date == null) return 0
        val timeText = DateFormatter.simpleDateFormat("HH:mm").format(date)
        val parts = timeText.split(":")
        if (parts.size != 2) return 0
        return parts[0].toInt() * 60 + parts[1].toInt()
    }

    private fun startCheckInWithTime(drApproverName: String, mrName: String, startMin: Int, endMin: Int, temperatureLabel: String) {
        showLoading(true)
        activity?.run {
            registerEslCard(drApproverName, mrName, startMin, endMin, macAddr = macAddr, temperature = temperatureLabel) { result ->
                onCheckInWithTimeResult(result)
            }
        }
    }

    /**
     * A zero result shows nothing here; success is only reported later from onStateChanged.
     */
    private fun onCheckInWithTimeResult(result: Int) {
        if (result != 0) {
            handleCheckInFailure(DeviceMode.DeviceState.Normal, result)
        }
    }

    private fun startCheckIn(drApproverName: String, mrName: String, temperatureLabel: String) {
        showLoading(true)
        activity?.run {
            enterWithoutAppoint(drApproverName, mrName, macAddr = macAddr, temperature = temperatureLabel) { result ->
                onCheckInResult(result)
            }
        }
    }

    private fun onCheckInResult(result: Int) {
        if (result != 0) {
            handleCheckInFailure(DeviceMode.DeviceState.Normal, result)
        }
    }

    /**
     * Always stores the contract and the appointed flag first, so that retryPendingContract can
     * replay them later.
     */
    override fun handleContract(meetingContract: MeetingContract, ready: Boolean, appointed: Boolean) {
        pendingContract = meetingContract
        this.appointed = appointed

        if (ready) {
            // An appointed or inactive contract is only stored in the ready path.
            if (appointed) return
            if (!isContractActive(meetingContract)) return
            val ctx = activity as BaseActivity
            val localCard = context!!.findCurrentUserCard()
            // The contract's card MAC wins; macAddr is cleared when the contract has no card.
            macAddr = meetingContract.eslCard?.macAddr ?: ""
            // The contract has a card but the phone has none, so the card is paired. If Bluetooth
            // is off or permissions are missing, a dialog is shown instead and nothing starts.
            if (macAddr.isNotEmpty() && localCard.macAddr.isNullOrEmpty()) {
                if (!isBluetoothEnabled()) {
                    ctx.showBluetoothDisabledDialog() { noDeviceAction() }
                    return
                }
                if (!ctx.hasBluetoothPermissions()) {
                    ctx.showPermissionDialog(1)
                    return
                }
                startSetEsl()
                return
            }

            // The contract has no card but the phone still stores one, so the local MAC is taken
            // and that card is unpaired. When both sides have a card, or neither does, nothing
            // starts.
            if (macAddr.isEmpty() && !localCard.macAddr.isNullOrEmpty()) {
                macAddr = localCard.macAddr ?: ""
                if (!isBluetoothEnabled()) {
                    ctx.showBluetoothDisabledDialog() { permissionDeniedAction() }
                    return
                }
                if (!ctx.hasBluetoothPermissions()) {
                    ctx.showPermissionDialog(1)
                    return
                }
                startRemoveEsl()
            }
        } else {
            // Not-ready path. An inactive contract only gets the no-contract dialog.
            if (!isContractActive(meetingContract)) {
                this.showNoMeetingContractDialog() { dialog -> dialog.dismiss() }
                return
            }
            if (isBluetoothEnabled()) {
                // No stored card matches the contract's MAC, so pairing opens with request code 0,
                // which onActivityResult checks for.
                if (!this.hasEslCard(meetingContract.eslCard?.macAddr)) {
                    val intent = PairingCardActivity.createIntent(context)
                    startActivityForResult(intent, 0)
                } else {
                    // Keeps the previous macAddr when the contract has no card. Loading zalleNo
                    // leads to showZalleNo and then the check-in.
                    macAddr = meetingContract.eslCard?.macAddr ?: macAddr
                    presenter.loadZalleNo()
                }
            } else {
                context?.let {
                    it.showBluetoothDisabledDialog() { pairingBlockedAction() }
                }
            }
        }
    }

    private fun pairingBlockedAction() {
    }

    private fun noDeviceAction() {
    }

    private fun permissionDeniedAction() {
    }

    private fun startSetEsl() {
        // Clearing the contract here keeps retryPendingContract from replaying it while the
        // operation runs.
        pendingContract = null
        pendingAction = PendingAction.SET_ESL
        showLoading(true)
        activity?.run {
            this.connectEsl(macAddr) { result ->
                onSetEslResult(result)
            }
        }
    }

    private fun onSetEslResult(result: Int) {
        if (result != 0) {
            handlePairingFailure(DeviceMode.DeviceState.Normal, result)
        }
    }

    /**
     * Maps a failure to a message. For example, result 2 or the NoDevice state gives "not found",
     * and result 1 gives the invalid QR message. Calls from onStateChanged pass 0, so they give
     * "not found" only for NoDevice and the generic failure otherwise.
     */
    private fun handlePairingFailure(state: DeviceMode.DeviceState, result: Int) {
        pendingAction = PendingAction.NONE
        // Reports an empty card to the presenter through the silent call before any dialog is
        // shown.
        presenter.sendEslCardSilently(ESLCard("", null, true))
        if (state == DeviceMode.DeviceState.NoDevice || result == 2) {
            showMessageDialog(R.string.AP1143_NOT_FOUND_ESL)
            return
        }
        if (result == 1) {
            showMessageDialog(R.string.AP1143_INVALID_QR_CODE)
            return
        }
        showMessageDialog(R.string.AP1143_PAIRING_NOT_SUCCESS)
    }

    private fun startRemoveEsl() {
        pendingContract = null
        pendingAction = PendingAction.REMOVE_ESL
        context?.run {
            // The card is saved with the flag true before the unpair connection starts;
            // onUnpairSuccess removes it afterwards.
            this.saveCard(macAddr, true)
        }
        showLoading(true)
        activity?.run {
            this.connectByMac(macAddr) { result ->
                onRemoveEslResult(result)
            }
        }
    }

    private fun onRemoveEslResult(result: Int) {
        if (result != 0) {
            handleUnpairFailure(DeviceMode.DeviceState.Normal, result)
        }
    }

    private fun handleUnpairFailure(state: DeviceMode.DeviceState, result: Int) {
        pendingAction = PendingAction.NONE
        // Unlike a pairing failure, this reports the card with the current MAC through the
        // non-silent call.
        presenter.sendEslCard(ESLCard(macAddr))
        if (state == DeviceMode.DeviceState.NoDevice || result == 2) {
            showMessageDialog(R.string.AP1143_NOT_FOUND_ESL)
            return
        }
        showMessageDialog(R.string.AP1143_UN_PAIRING_ESL_NOT_SUCCESS)
    }

    /**
     * Leaves pendingAction alone, since a check-in never sets it.
     */
    private fun handleCheckInFailure(state: DeviceMode.DeviceState, result: Int) {
        if (state == DeviceMode.DeviceState.NoDevice || result == 2) {
            showMessageDialog(R.string.AP1143_NOT_FOUND_ESL)
            return
        }
        showMessageDialog(R.string.AP1143_CHECK_IN_ESL_NOT_SUCCESS)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.search_mr)
        headerBar.setMenuLayout(0, R.layout.view_menu_checkin)
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        loadDataOrShowOffline()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null data intent is ignored, even when the result is RESULT_OK.
        if (data == null) return
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // The contract kept from before the pairing is stale: replayed on resume, it would unpair the new card.
            pendingContract = null
            presenter.loadZalleNo()
        }
    }

    override fun onStateChanged(before: DeviceMode.DeviceState, after: DeviceMode.DeviceState, func: DeviceMode.DeviceFunction) {
        super.onStateChanged(before, after, func)
        // Resolve a pending pairing or unpairing first
        when {
            after == DeviceMode.DeviceState.Normal && pendingAction == PendingAction.SET_ESL -> onPairingSuccess()
            after == DeviceMode.DeviceState.NoDevice && pendingAction == PendingAction.REMOVE_ESL -> onUnpairSuccess()
            pendingAction == PendingAction.SET_ESL -> handlePairingFailure(after, 0)
            // Normal after a SetESL function during an unpair restarts the unpair. startRemoveEsl
            // sets REMOVE_ESL again, so the check-in section below returns.
            pendingAction == PendingAction.REMOVE_ESL && after == DeviceMode.DeviceState.Normal && func == DeviceMode.DeviceFunction.SetESL -> startRemoveEsl()
            pendingAction == PendingAction.REMOVE_ESL -> handleUnpairFailure(after, 0)
        }

        // Check-in results only count outside of an ESL operation
        if (func == DeviceMode.DeviceFunction.LoadLibrary || before == DeviceMode.DeviceState.Uninitiated) return
        // The branches above reset pendingAction to NONE, so the same call can still reach the
        // check-in mapping, which acts only on the Enter functions.
        if (pendingAction != PendingAction.NONE) return

        // A check-in succeeds only when the state matches its function, HaveAppoint with an
        // appointment or NoAppoint without one. Any other Enter outcome is a failure.
        when {
            after == DeviceMode.DeviceState.HaveAppoint && func == DeviceMode.DeviceFunction.EnterWithAppoint ->
                showCheckInSuccess()
            after == DeviceMode.DeviceState.NoAppoint && func == DeviceMode.DeviceFunction.EnterWithoutAppoint ->
                showCheckInSuccess()
            func == DeviceMode.DeviceFunction.EnterWithAppoint ||
                    func == DeviceMode.DeviceFunction.EnterWithoutAppoint ->
                handleCheckInFailure(after, 0)
        }
    }

    private fun onPairingSuccess() {
        pendingAction = PendingAction.NONE
        context?.run {
            // Saves the paired card with the flag false, unlike the true flag used before an
            // unpair.
            this.saveCard(macAddr, false)
        }
        showMessageDialog(R.string.AP1143_PAIRING_SUCCESS)
    }

    private fun onUnpairSuccess() {
        pendingAction = PendingAction.NONE
        context?.run {
            this.removeStoredCard()
        }
        showMessageDialog(R.string.AP1143_UN_PAIRING_ESL_SUCCESS)
    }

    private fun showCheckInSuccess() {
        // Success closes the host activity, so the loading overlay is not hidden first.
        this.showOptionDialog(R.string.AP1143_CHECK_IN_ESL_SUCCESS) { dialog ->
            dialog.dismiss()
            activity?.finish()
        }
    }

    private fun showMessageDialog(resId: Int) {
        // Dismissing this dialog is what hides the loading overlay and enables back press again
        // after an ESL or check-in result.
        this.showOptionDialog(resId) { dialog ->
            showLoading(false)
            dialog.dismiss()
        }
    }

    private fun loadDataOrShowOffline() {
        // Offline shows a dialog only. Online reruns initData, which reloads the meetings and
        // starts a new clock runnable.
        if (!isNetworkAvailable()) showDialogNoInternet() else initData()
    }

    private fun showLoading(show: Boolean) {
        // The host must be an ElectronicCardActivity, or the cast throws. The header bar is hidden
        // while the loading overlay is shown.
        activity?.runOnUiThread {
            headerBar?.run {
                setVisibleOrGone(!show)
            }
            layoutLoading.setVisibleOrGone(show)
            (activity as ElectronicCardActivity).setBackPressEnabled(!show)
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showElectronicCard(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending posts of the current clock runnable so it stops writing to the view
        // after destruction.
        refreshRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun refreshItem(index: Int) {
        // Passes a payload, so the adapter can bind that row partially instead of fully.
        listMeetingElectronicCardAdapter.notifyItemChanged(index, 0)
    }

    /**
     * Replays the last contract through the ready path using the appointed flag saved with it. The
     * field is cleared first, and handleContract stores the contract again.
     */
    fun retryPendingContract() {
        val contract = pendingContract ?: return
        pendingContract = null
        // Replaying with ready true can start a pairing or an unpairing again if the card MACs
        // still differ.
        handleContract(contract, ready = true, appointed = appointed)
    }

    companion object {}

}
