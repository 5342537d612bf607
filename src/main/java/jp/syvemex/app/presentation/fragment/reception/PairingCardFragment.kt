/*
 * Scans a QR code, treats its text as an ESL card MAC address, and pairs or unpairs that card for
 * the current user. A scan goes to presenter.updateEslCard, then onEslCardUpdated calls
 * startPairing and connectEsl. The remove button goes to presenter.saveEslCard, then
 * onEslCardSaved calls startSetEsl and connectByMac. A nonzero connect callback code fails at
 * once; otherwise the outcome comes from onStateChanged. showMeetingContract gates the screen: an
 * inactive contract closes it, and an active one may start pairing or set-ESL on its own. The
 * flags and the two MAC fields carry state between these asynchronous steps, and public getters
 * expose three of the flags.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.OnClick
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.checkState
import jp.syvemex.app.common.extension.connectByMac
import jp.syvemex.app.common.extension.connectEsl
import jp.syvemex.app.common.extension.findCurrentUserCard
import jp.syvemex.app.common.extension.hasEslCard
import jp.syvemex.app.common.extension.isBluetoothEnabled
import jp.syvemex.app.common.extension.isContractActive
import jp.syvemex.app.common.extension.isDialogShowing
import jp.syvemex.app.common.extension.removeStoredCard
import jp.syvemex.app.common.extension.runWithPermission
import jp.syvemex.app.common.extension.saveCard
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.showBluetoothDisabledDialog
import jp.syvemex.app.common.extension.showNoMeetingContractDialog
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.domain.model.reception.ESLCard
import jp.syvemex.app.domain.model.reception.MeetingContract
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.activity.reception.PairingCardActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.network.DeviceModes.DeviceFunction
import app.network.DeviceModes.DeviceFunction.LoadLibrary
import app.network.DeviceModes.DeviceFunction.RemoveESL
import app.network.DeviceModes.DeviceFunction.SetESL
import app.network.DeviceModes.DeviceState as State
import app.network.DeviceModes.DeviceState.NoDevice
import app.network.DeviceModes.DeviceState.Normal
import app.network.DeviceModes.DeviceState.Uninitiated
import permission.CameraPermission
import reception.EslCardPresenter
import app.drugsearch.scroll.EslCardView as DisplayHelper

class PairingCardFragment : BaseFragment(), DisplayHelper {
    companion object {}

    @BindView
    lateinit var barcodeView: CompoundBarcodeView
    
    @BindView
    lateinit var layoutLoading: RelativeLayout
    
    @BindView
    lateinit var layoutPairing: RelativeLayout
    
    @BindView
    lateinit var layoutUnPairing: LinearLayout
    
    @Inject
    lateinit var presenter: EslCardPresenter

    /**
     * Set true only by the automatic pairing in showMeetingContract, and cleared in onPairFailed.
     */
    private var pairingInProgress = false
    private var unPairingInProgress = false
    /**
     * Mirrors whether the last meeting contract was active, not whether a card was paired.
     */
    private var paired = false
    /**
     * Holds the last QR text, or the contract's MAC during automatic pairing; startPairing
     * connects to it and onPairingSuccess saves it.
     */
    private var scannedMac = ""
    /**
     * MAC for the set-ESL/unpair path, taken from the contract or from the stored card.
     */
    private var pairMacAddr = ""
    /**
     * True from startSetEsl until its outcome is known; it makes onStateChanged reconnect on
     * SetESL reaching Normal instead of reporting a pairing success.
     */
    private var setEslPending = false

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showPairingCard(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(jp.syvemex.app.R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, args: Bundle?): View? {
        super.onCreateView(inflater, parent, args)
        return inflateView(R.layout.fragment_pairing_card, true, false)
    }

    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)
        initView()
        presenter.refreshContracts()
    }

    override fun onResume() {
        // While a dialog is up, scanning stays off; the dialog's own callback restarts it.
        if (!isDialogShowing) {
            startScanning()
            barcodeView.resume()
        }
        super.onResume()
    }

    override fun onPause() {
        pauseScanner()
        super.onPause()
    }

    private fun initView() {
        // The !! throws if the fragment has no context or no card is returned. This first layout
        // choice is later overridden by showMeetingContract.
        val esl = context?.findCurrentUserCard()!!
        val isGotoPair = esl.isUnPair || esl.macAddr.isNullOrEmpty()

        layoutPairing.setVisible(isGotoPair)
        layoutUnPairing.setVisible(!isGotoPair)
    }

    override fun showMeetingContract(meetingContract: MeetingContract, silent: Boolean) {
        val meetingActive = isContractActive(meetingContract)
        paired = meetingActive

        // An inactive contract stops the camera and finishes the activity once the dialog is
        // dismissed.
        if (!meetingActive) {
            pauseScanner()
            showNoMeetingContractDialog {
                it.dismiss()
                activity?.finish()
            }

            return
        } else {
            startScanning()
            barcodeView.resume()
        }

        //MacAddr from contract
        meetingContract.eslCard?.apply {
            macAddr?.let { pairMacAddr = it }
        }

        val hasEslAssigned = hasEslCard(pairMacAddr)

        layoutPairing.setVisible(!hasEslAssigned)
        layoutUnPairing.setVisible(hasEslAssigned)

        val baseActivity = activity as BaseActivity
        val stored = context?.findCurrentUserCard()!!

        // If the contract has a MAC but none is stored locally, pair to the contract's MAC.
        // Example: contract "X", stored empty, silent false sets scannedMac to "X" and
        // pairingInProgress to true, then startPairing runs once permission is granted. The
        // reverse case restores the stored MAC via startSetEsl. Any other case only checks device
        // state, and only if no ESL is assigned.
        if(!pairMacAddr.isEmpty() && stored.macAddr.isNullOrEmpty()) {
            layoutPairing.setVisible(true)
            layoutUnPairing.setVisible(false)
            scannedMac = pairMacAddr

            if(!silent) {
                pairingInProgress = true
                runWithPermission(baseActivity) {
                    startPairing()
                }
            }
        } else if(pairMacAddr.isEmpty() && !stored.macAddr.isNullOrEmpty()){
            layoutPairing.setVisible(false)
            layoutUnPairing.setVisible(true)
            // Safe to force-unwrap because this branch requires the stored MAC to be non-empty.
            pairMacAddr = stored.macAddr!!

            if (!silent) {
                unPairingInProgress = true
                runWithPermission(baseActivity) {
                    startSetEsl()
                }
            }
        } else if(!baseActivity.isPermissionDialogShown) {
            runWithPermission(baseActivity) {
                if (!hasEslAssigned) {
                    checkState(baseActivity)
                }
            }
        }
    }

    /**
     * A failed save happens on the remove path, hence the unpairing-failure message.
     */
    override fun onSaveEslCardError() {
        showMessageAndRescan(R.string.AP1143_UN_PAIRING_ESL_NOT_SUCCESS)
    }

    fun isPairInProgress(): Boolean {
        return pairingInProgress
    }

    fun isUnPairInProgress(): Boolean {
        return unPairingInProgress
    }

    override fun onUpdateEslCardError() {
        showMessageAndRescan(R.string.AP1143_ESL_USED_ERROR)
    }

    fun isPaired(): Boolean {
        return paired
    }

    /**
     * A successful update of the scanned card leads to the actual device connection.
     */
    override fun onEslCardUpdated() {
        startPairing()
    }

    override fun onEslCardSaved() {
        startSetEsl()
    }

    /**
     * Loading is shown and the camera paused before connecting, so no second scan can start a
     * parallel attempt.
     */
    fun startPairing() {
        showLoading(true)
        pauseScanner()

        activity?.connectEsl(scannedMac) { pairingError ->
            onPairingResult(pairingError)
        }
    }

    private fun onPairingResult(pairingError: Int) {
        // A zero code does nothing here; success is decided later in onStateChanged.
        if (pairingError != 0) {
            onPairFailed(Normal, pairingError)
        }
    }

    private fun onPairingSuccess() {
        // The scanned MAC is saved locally before the dialog, whose button returns RESULT_OK and
        // closes the screen.
        context?.saveCard(scannedMac, false)

        showOptionDialog(R.string.AP1143_PAIRING_SUCCESS) {
            showLoading(false)
            it.dismiss()
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        }
    }

    private fun onPairFailed(newState: State, code: Int) {
        // The card is reset to an empty, unpaired ESLCard. NoDevice or code 2 means the card was
        // not found, and code 1 means an invalid QR code. From onStateChanged the code is always
        // 0, so only the state decides.
        presenter.saveEslCard(ESLCard("", isUnPair = true), true)
        pairingInProgress = false

        //Show pair Error
        if(newState == NoDevice || code == 2){
            showMessageAndRescan(R.string.AP1143_NOT_FOUND_ESL)
        } else if (code == 1) {
            showMessageAndRescan(R.string.AP1143_INVALID_QR_CODE)
        } else {
            showMessageAndRescan(R.string.AP1143_PAIRING_NOT_SUCCESS)
        }
    }

    fun startSetEsl() {
        // The flag is raised and pairMacAddr stored before connecting, so the later SetESL state
        // change is routed to the reconnect branch.
        setEslPending = true
        context?.saveCard(pairMacAddr, true)
        showLoading(true)
        pauseScanner()

        activity?.connectByMac(pairMacAddr) { pairingError ->
            onSetEslResult(pairingError)
        }
    }

    private fun onSetEslResult(pairingError: Int) {
        // Only a failure clears the pending flag; on a zero code it stays set for onStateChanged.
        if (pairingError != 0) {
            onUnpairFailed(state = Normal, code = pairingError)
            setEslPending = false
        }
    }

    private fun onUnpairSuccess() {
        context?.removeStoredCard()

        showOptionDialog(R.string.AP1143_UN_PAIRING_ESL_SUCCESS) {
            showLoading(false)
            it.dismiss()
            activity?.finish()
        }
    }

    private fun onUnpairFailed(state: State, code: Int) {
        // On failure the card is updated again with pairMacAddr.
        presenter.updateEslCard(ESLCard(macAddr = pairMacAddr), true, true)
        unPairingInProgress = false

        //Show pair Error
        if(state == NoDevice || code == 2){
            showMessageAndRescan(R.string.AP1143_NOT_FOUND_ESL)
        } else {
            showMessageAndRescan(R.string.AP1143_UN_PAIRING_ESL_NOT_SUCCESS)
        }
    }

    private fun showLoading(isLoading : Boolean) {
        // Runs on the UI thread so the connection callbacks can call it. While loading, the header
        // bar is hidden and back press is disabled; the cast throws if the host is not
        // PairingCardActivity.
        activity?.runOnUiThread {
            headerBar?.apply { setVisible(!isLoading) }
            layoutLoading.setVisible(isLoading)
            (activity as PairingCardActivity).setBackPressEnabled(!isLoading)
        }
    }

    private fun startScanning() {
        // Camera permission is requested and the continuous decode callback re-registered on every
        // restart.
        CameraPermission.request(this)

        barcodeView.decodeContinuous(object: BarcodeCallback{
            override fun barcodeResult(result: BarcodeResult?) {
                if(result == null)
                    return

                // The camera is paused at the first result so only one code is handled. Every exit
                // path restarts it through a dialog callback or the presenter flow.
                pauseScanner()

                if (!isBluetoothEnabled()) {
                    context?.showBluetoothDisabledDialog {
                        startScanning()
                        barcodeView.resume()
                    }
                    return
                }

                scannedMac = result.text
                // A scanned MAC address must have 12 characters
                if(scannedMac.length != 12){
                    showMessageAndRescan(R.string.AP1143_INVALID_QR_CODE)
                } else {
                    presenter.updateEslCard(ESLCard(macAddr = scannedMac), endBg = false)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
            }
        })
    }

    private fun pauseScanner() {
        barcodeView.pause()
    }

    override fun handleError(error: Throwable, throwErrorDetail: Any?) {
        super.handleError(error, throwErrorDetail)
        // After the base error handling, scanning resumes so the user can try again.
        startScanning()
        barcodeView.resume()

    }

    override fun onStateChanged(oldState: State, newState: State, func: DeviceFunction) {
        super.onStateChanged(oldState, newState, func)
        
        // Transitions out of Uninitiated are ignored.
        if(oldState == Uninitiated)
            return

        // This check must stay ahead of the next branch; otherwise a pending set-ESL reaching
        // Normal would be shown as a pairing success.
        if(setEslPending && newState == Normal && func == SetESL){
            activity?.connectByMac(
                    pairMacAddr
            ) { pairingError ->
                onSetEslResult(pairingError)
            }
        } else if (newState == Normal && (func == SetESL || func == LoadLibrary)) {
            onPairingSuccess()
        } else if (newState == NoDevice && func == RemoveESL) {
            onUnpairSuccess()
            setEslPending = false
        } else {
            // Any other outcome counts as a failure of whichever function was running, with code
            // 0.
            if (func == SetESL || func == LoadLibrary){
                onPairFailed(newState, 0)
            } else if (func == RemoveESL) {
                onUnpairFailed(newState, 0)
            }
            setEslPending = false
        }
    }

    private fun showMessageAndRescan(messageRes: Int) {
        // Dismissing the message hides the loading view and restarts the camera on the UI thread.
        showOptionDialog(messageRes) {
            showLoading(false)
            it.dismiss()

            //call back to scan
            activity?.apply {
                runOnUiThread {
                    startScanning()
                    barcodeView.resume()
                }
            }
        }
    }

    @OnClick
    fun onClickRemove() {
        // The cast throws if the host is not a BaseActivity. Once permission is granted, an empty
        // unpaired card is saved, and onEslCardSaved continues the flow.
        val baseActivity = activity as BaseActivity

        runWithPermission(baseActivity) {
            presenter.saveEslCard(ESLCard("", isUnPair = true))
        }
    }
}
