/*
 * Reads a body temperature from nearby Bluetooth LE advertisements and passes it on to the meeting
 * flow. Tapping the scan button checks BLE support and permissions, then starts an unfiltered scan
 * with a 10-second timeout. scanCallback keeps one entry per macAddress in scannedDevices, and the
 * first entry opens a 3-second window after which resultRunnable takes the strongest-signal
 * reading. A reading is shown through showTemperature and setScanViewState; a timeout or an empty
 * reading opens the retry dialog, which switches to a manual temperature picker once three scans
 * have been tried. Yes sends the device or picked value to MeetingCheckInActivity or
 * CreateMeetingActivity, depending on presenter.meetings.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat
import app.reception.BeaconPacket as CalendarCallback
import butterknife.BindView
import butterknife.OnClick
import views.ListChange
import app.di.FragmentNavigator
import event.ElectronicCardEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.showBluetoothDisabledDialog
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.common.extension.getTextValue
import jp.syvemex.app.common.extension.hasBluetoothPermissions
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.activity.reception.BLEUsageGuideActivity
import jp.syvemex.app.presentation.activity.reception.CreateMeetingActivity
import jp.syvemex.app.presentation.activity.reception.MeetingCheckInActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.TemperatureProgressDialog
import jp.syvemex.app.presentation.widget.timepicker.SelectTemperatureDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reception.TemperaturePresenter
import app.util.AppEnvironment
import app.util.setBooleanPref

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class TemperatureFragment : BaseFragment(), ListChange {

    @JvmField
    @BindView
    var tvNameHospital: TextView? = null

    @JvmField
    @BindView
    var imvLogo: ImageView? = null

    @JvmField
    @BindView
    var btnGetTemperature: Button? = null

    @JvmField
    @BindView
    var tvTitleTemperature: TextView? = null

    @JvmField
    @BindView
    var tvWarningTemperature: TextView? = null

    @JvmField
    @BindView
    var tvTitleGetTemperature: TextView? = null

    @JvmField
    @BindView
    var tvErrTemperature: TextView? = null

    @JvmField
    @BindView
    var tvDataTemperature: TextView? = null

    @JvmField
    @BindView
    var lnSelectTemperature: LinearLayoutCompat? = null

    @JvmField
    @BindView
    var tvSelectTemperature: TextView? = null

    @JvmField
    @BindView
    var lnTemperature: LinearLayoutCompat? = null

    @JvmField
    @BindView
    var btnCancel: Button? = null

    @JvmField
    @BindView
    var btnYes: Button? = null

    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Devices seen in the current scan, one per macAddress. It is cleared after a result or a
     * retry so the next scan's first hit posts resultRunnable again.
     */
    val scannedDevices = mutableListOf<CalendarCallback>()

    /**
     * Being lateinit, it must be assigned before onCreate, which calls attachView on it; otherwise
     * that access throws.
     */
    lateinit var presenter: TemperaturePresenter
    /**
     * True while a device reading or the manual picker is showing. The back button uses it to
     * return to the start state instead of closing the activity.
     */
    private var hasTemperature = false

    private lateinit var progressTemperature: TemperatureProgressDialog

    private val scanTimeoutRunnable by lazy {
        Runnable {
            showRetryDialog()
        }
    }
    private val scanHandler by lazy { Handler() }
    /**
     * Runs 3 seconds after the first device is added. Only a type 1 entry leads to
     * showTemperature; otherwise the 10-second timeout stays posted and later opens the retry
     * dialog.
     */
    private val resultRunnable by lazy {
        Runnable {
            // Uses the reading of the device with the strongest signal
            val lTemp = scannedDevices.sortedWith(RssiComparator()).get(0)
            if (lTemp.type == 1) {
                showTemperature(lTemp.value)
            }
        }
    }
    private val resultHandler by lazy { Handler() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_temperature)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        registerEventBus(this)
        progressTemperature = TemperatureProgressDialog(requireContext())
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // A missing adapter is treated the same as a disabled one, so only the dialog is shown.
        if (bluetoothAdapter == null || bluetoothAdapter?.isEnabled == false) {
            context?.let { it.showBluetoothDisabledDialog { } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setScanViewState(false)
        // Depends on initData having restored the presenter from the intent extras first.
        tvNameHospital?.text = presenter.hospitalMeeting.officeName
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            // If a result is on screen, back clears the attempt count and restores the scan
            // button; only from the start state does it finish the activity.
            if (hasTemperature) {
                hasTemperature = false
                presenter.meetingNames.clear()
                tvDataTemperature?.setVisible(false)
                setScanViewState(false)
            } else activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is true both when the adapter is on and when it is null.
        if (bluetoothAdapter?.isEnabled != false) {
            stopScanning()
        }
        scanHandler.removeCallbacks(scanTimeoutRunnable)
        resultHandler.removeCallbacks(resultRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goToScreenElectronicCard(event: ElectronicCardEvent) {
        activity?.finish()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showTemperature(this)
    }

    private fun initData() {
        activity?.intent?.extras?.let { presenter.restoreState(it) }
    }

    /**
     * The scan is started from two places: the stop-then-start order here, and the timeouts
     * registered below.
     */
    @OnClick
    fun startScan() {
        if (!ensureBluetoothReady()) return

        // Stops any scan still running on the same callback, so a repeated tap does not start a
        // second one.
        stopScanning()
        if (bluetoothAdapter?.isEnabled == true) {
            val scanFilters = mutableListOf<ScanFilter>()
            // A filter built with no criteria matches every advertisement. A report delay of 0
            // delivers each result to onScanResult at once instead of in batches.
            val scanFilter = ScanFilter.Builder().build()
            scanFilters.add(scanFilter)
            val settingsBuilder = ScanSettings.Builder()
            settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            settingsBuilder.setReportDelay(0L)
            bluetoothAdapter?.bluetoothLeScanner?.startScan(
                scanFilters,
                settingsBuilder.build(),
                scanCallback
            )
            // An empty entry is added for each scan started, so meetingNames.size counts attempts
            // since the last clear. showRetryDialog reads that count.
            presenter.meetingNames.add("")
            // If no type 1 reading arrives within 10 seconds, the retry dialog opens.
            // showTemperature and showRetryDialog cancel this timeout.
            scanHandler.postDelayed(scanTimeoutRunnable, 10000L)
            progressTemperature.show()
        } else {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Checks are ordered: the BLE feature and adapter state first, then permissions. On any
     * failure the progress dialog is dismissed, so callers can just return.
     */
    private fun ensureBluetoothReady(): Boolean {
        if (!isBluetoothLeEnabled()) {
            context?.let {
                it.showBluetoothDisabledDialog {}
            }
            progressTemperature.dismiss()
            return false
        }
        if (!checkLocationEnabled()) {
            progressTemperature.dismiss()
            return false
        }
        return true
    }

    private fun isBluetoothLeEnabled(): Boolean {
        return context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) == true &&
            (context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
                .adapter.isEnabled
    }

    private fun checkLocationEnabled(): Boolean {
        val ctx = context ?: return false
        if (!ctx.hasBluetoothPermissions()) {
            // The guide activity is not opened again while it is already marked as showing.
            if (!AppEnvironment.application.bleGuideShowing) {
                startActivity(BLEUsageGuideActivity.createIntent(ctx))
            }
            return false
        }
        return true
    }

    private fun showTemperature(value: String) {
        scanHandler.removeCallbacks(scanTimeoutRunnable)
        resultHandler.removeCallbacks(resultRunnable)
        // An empty value from the strongest device counts as a failed attempt.
        if (value.isEmpty()) {
            showRetryDialog()
            return
        }
        stopScanning()
        // The (true, true) state shows the picker row and the Cancel button and hides the prompt
        // texts. lnTemperature is then hidden again just below.
        setScanViewState(true, true)
        context?.setBooleanPref("KEY_DEVICE_TEMP", true)
        tvDataTemperature?.text = StringUtils.format(value)
        tvDataTemperature?.setVisible(true)
        lnTemperature?.setVisible(false)
        hasTemperature = true
        scannedDevices.clear()
    }

    private fun goToNextScreen() {
        context?.apply {
            // With existing meetings the user goes to check-in for a result. With none, a meeting
            // is created with createType 0. Both paths send tempDevice = true.
            if (!presenter.meetings.isNullOrEmpty()) {
                startActivityForResult(
                    MeetingCheckInActivity.createIntent(
                        context =  this,
                        hospital = presenter.hospitalMeeting,
                        listMeeting = presenter.meetings,
                        reloadData = false,
                        temp = if (isSelectedTemperatureInvalid()) tvDataTemperature?.getTextValue()
                        else tvSelectTemperature?.getTextValue(),
                        tempDevice = true
                    ), REQUEST_CODE_STATUS_MEETING
                )
            } else {
                this@TemperatureFragment.startActivity(
                    CreateMeetingActivity.createIntent(
                        context = this,
                        hospitalMeeting = presenter.hospitalMeeting,
                        createType = 0,
                        temperature = if (isSelectedTemperatureInvalid()) tvDataTemperature?.getTextValue()
                        else tvSelectTemperature?.getTextValue(),
                        tempDevice = true
                    )
                )
            }
        }
    }

    @OnClick
    fun onClickCancel() {
        // Resets the attempt count, so the manual picker path needs three fresh failed scans
        // again.
        presenter.meetingNames.clear()
        tvDataTemperature?.setVisible(false)
        setScanViewState(false)
    }

    @OnClick
    fun onClickSelectTemperature() {
        context?.let {
            // The current text is passed in as the starting value. Picking a value enables Yes,
            // which the retry path had disabled.
            SelectTemperatureDialog(it, tvSelectTemperature?.getTextValue().orEmpty()) { temp ->
                tvSelectTemperature?.text = StringUtils.format(temp)
                btnYes?.isEnabled = true
            }.show()
        }
    }

    @OnClick
    fun onClickYes() {
        goToNextScreen()
    }

    /**
     * Any text that does not parse as a Float, such as the default placeholder, makes
     * goToNextScreen send the device reading instead.
     */
    private fun isSelectedTemperatureInvalid() =
        tvSelectTemperature?.getTextValue()?.toFloatOrNull() == null

    /**
     * isShow switches between the start state (logo, titles and scan button) and the result state
     * (picker rows). isScan additionally hides the title and error texts and shows Cancel.
     */
    private fun setScanViewState(isShow: Boolean, isScan: Boolean = false) {
        lnSelectTemperature?.setVisible(isShow)
        lnTemperature?.setVisible(isShow)
        tvTitleGetTemperature?.setVisible(isShow && !isScan)
        tvErrTemperature?.setVisible(isShow && !isScan)
        tvWarningTemperature?.setVisible(!isShow)
        tvTitleTemperature?.setVisible(!isShow)
        btnGetTemperature?.setVisible(!isShow)
        imvLogo?.setVisible(!isShow)
        btnCancel?.setVisible(isScan)
    }

    private fun stopScanning() {
        // The scan is stopped only when BLE and permissions pass. A failed check here can itself
        // show the disabled dialog or the guide activity.
        if (!ensureBluetoothReady()) return
        context?.let {
            if (it.hasBluetoothPermissions())
                bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        }
        progressTemperature.dismiss()
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // manufacturerSpecificData is keyed by manufacturer ID, so this takes only the payload
            // stored under ID 0. Other advertisements are ignored.
            val data = result.scanRecord?.manufacturerSpecificData?.get(0)
            if (data != null) {
                val device = CalendarCallback(data)
                device.mRssi = result.rssi
                // Only types 1 and 2 are tracked; every other type is dropped before the list is
                // touched.
                if (device.type == 1 || device.type == 2) {
                    for (index in scannedDevices.indices) {
                        val item = scannedDevices[index]
                        if (item.macAddress == device.macAddress) {
                            // Same advertisement already handled
                            if (item.seq == device.seq) {
                                return
                            }
                            // A new seq from a known device updates that entry in place with the
                            // latest reading and signal, so the list never holds duplicates.
                            item.seq = device.seq
                            item.type = device.type
                            item.value = device.value
                            item.mRssi = result.rssi
                            return
                        }
                    }
                    // Only a macAddress not yet in the list is appended here, with this result's
                    // rssi.
                    scannedDevices.add(device)
                    // Only the first device added starts the 3-second collection window. Later
                    // devices just join the list before it ends.
                    if (scannedDevices.size == 1) {
                        resultHandler.postDelayed(resultRunnable, 3000L)
                    }
                }
            }
        }
    }

    private fun showRetryDialog() {
        // Stopping the scan and clearing the list first means a result arriving during the dialog
        // can't show a stale reading.
        stopScanning()
        resultHandler.removeCallbacks(resultRunnable)
        scannedDevices.clear()
        showOptionDialog(R.string.content_dialog_pi_to_syu) {
            // After three or more attempts, the screen switches to manual entry with Yes disabled
            // until a value is picked. Below three, dismissing returns to the scan state.
            if (presenter.meetingNames.size >= 3) {
                hasTemperature = true
                btnYes?.isEnabled = false
                tvSelectTemperature?.text = getString(R.string.default_select_temp)
                setScanViewState(true)
            }
            it.dismiss()
            context?.setBooleanPref("KEY_DEVICE_TEMP", false)
        }
    }

    // Orders devices by signal strength, strongest first
    class RssiComparator : Comparator<CalendarCallback> {
        override fun compare(lhs: CalendarCallback?, rhs: CalendarCallback?): Int {
            // The order is reversed so a higher rssi sorts first. For example, with lhs -50 and
            // rhs -70, (-70).compareTo(-50) is -1, so -50 comes before -70.
            return rhs?.mRssi?.compareTo(lhs?.mRssi ?: 0) ?: 0
        }
    }

    companion object {
        /**
         * The request code used when MeetingCheckInActivity is started for a result.
         */
        private const val REQUEST_CODE_STATUS_MEETING = 1
    }
}
