/*
 * Scans a check-in QR code with a continuously decoding barcode view and passes a matching code to
 * the presenter, which answers through one of the navigate methods. onViewCreated reads the
 * hospital and expected key code from the host intent. Each onResume then either starts the
 * scanner or shows one permission dialog at a time, and that dialog leads to the system prompt or
 * the app settings page. onPause stops the camera, and isReturnedFromSettings and
 * isPermissionDialogShown carry state across these lifecycle calls. A decoded code pauses the
 * scanner; bad codes end in an error dialog that closes the activity, and presenter errors restart
 * decoding.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.drugsearch.scroll.MeetingsCheckInView as CheckInQrCodeView

import app.constants.PermissionChecker
import app.di.FragmentNavigator
import app.util.getBooleanDefaultTrue
import app.util.setBooleanPref

import butterknife.BindView

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView

import javax.inject.Inject

import permission.PermissionRequester

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.showOptionDialog
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.activity.reception.CreateMeetingActivity
import jp.syvemex.app.presentation.activity.reception.MeetingCheckInActivity
import jp.syvemex.app.presentation.activity.reception.TemperatureActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

import reception.MeetingsCheckInPresenter

import scanner.BarcodeScannerSetup

class CheckInQrCodeFragment : BaseFragment(), CheckInQrCodeView {
    companion object{}

    @Inject
    lateinit var presenter: MeetingsCheckInPresenter

    @JvmField
    @BindView(R.id.barcodeView)
    var barcodeView: CompoundBarcodeView? = null

    private var hospital: HospitalMeeting = HospitalMeeting()
    /**
     * Stays empty when the intent has no "QR_KEY_CODE" extra, so no scanned key can equal it.
     */
    private var qrKeyCode: String = ""
    private lateinit var rxPermission: PermissionRequester
    /**
     * Set just before opening settings, then read and cleared by the next onResume.
     */
    private var isReturnedFromSettings: Boolean = false
    /**
     * Blocks a second dialog while one is open, since onResume can run repeatedly.
     */
    private var isPermissionDialogShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // The view is detached before the base teardown, so the presenter stops calling back into
        // a destroyed fragment.
        presenter.detachView()
        super.onDestroy()
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflateView(R.layout.fragment_check_in_qr_code, true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because onResume, which always follows onViewCreated, may call
        // requestCameraPermission, and that uses this requester.
        rxPermission = PermissionRequester(activity)
        // A missing extra falls back to an empty HospitalMeeting instead of null.
        hospital = activity?.intent?.getParcelableExtra<HospitalMeeting>("HOSPITAL") ?: HospitalMeeting()
        qrKeyCode = activity?.intent?.getStringExtra("QR_KEY_CODE") ?: ""
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCheckInQrCode(this)
    }

    private fun openAppSettings() {
        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity?.packageName))

        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        isReturnedFromSettings = true
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only code 0 is handled, which is the code the permission dialog passes to
        // requestPermissions.
        if (requestCode != 0) return

        // True when the result array is empty, as with an interrupted request. Then, as on a
        // denial, the activity closes; a grant starts the scanner.
        val canApplyPermission = grantResults.count() == 0

        if (canApplyPermission || grantResults[0] != PackageManager.PERMISSION_GRANTED){
            activity?.finish()
        } else {
            requestCameraPermission()
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.let { activity ->
            when (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)) {
                PackageManager.PERMISSION_DENIED -> {
                    // Still denied after coming back from settings, so the settings dialog is
                    // shown again and the flag is cleared.
                    if (isReturnedFromSettings) {
                        isReturnedFromSettings = false
                        showPermissionDialog(DIALOG_STATE_SETTINGS)
                    } else if (getBooleanDefaultTrue(activity, "IS_FIRST_REQUEST_PERMISSION")) {
                        setBooleanPref(activity, "IS_FIRST_REQUEST_PERMISSION", false)
                        showPermissionDialog(DIALOG_STATE_GO_BACK_APP)
                    } else {
                        val permissionState = PermissionChecker.checkPermissionState(activity, Manifest.permission.CAMERA)

                        // A state of 2 sends the user to settings; any other state asks through
                        // the system prompt.
                        if (2 != permissionState)
                        {
                            showPermissionDialog(DIALOG_STATE_GO_BACK_APP)
                        } else {
                            showPermissionDialog(DIALOG_STATE_SETTINGS)
                        }
                    }
                }
                PackageManager.PERMISSION_GRANTED -> {
                    // Even when already granted, the start goes through the requester, so decoding
                    // begins only once its result arrives.
                    requestCameraPermission()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        // The subscription's returned handle is ignored, hence the CheckResult suppression. Only a
        // true first value starts decoding and resumes the camera.
        rxPermission.requestPermissions(Manifest.permission.CAMERA)
            .subscribe {  requestResult ->
                if (requestResult.first) {
                    startBarcodeDecoding()
                    barcodeView?.resume()
                }
            }
    }

    override fun onPause() {
        pauseScanner()
        super.onPause()
    }

    private fun startBarcodeDecoding() {
        BarcodeScannerSetup.prepare(this)

        // Results keep arriving until the view is paused. Each non-null result pauses it first, so
        // one code is handled at a time.
        barcodeView?.decodeContinuous(object : BarcodeCallback {

            override fun possibleResultPoints(possibleResultPoints: MutableList<ResultPoint>?) {

            }

            override fun barcodeResult(result: BarcodeResult?) {
                if (result == null) {
                    return
                }
                pauseScanner()

                val resultText = result.text

                // The expected shape is 24 lowercase letters or digits, a colon, then 8 lowercase
                // hex digits, for example "0123456789abcdefghijklmn:0a1b2c3d".
                if (StringUtils.matchesPattern(
                        resultText,
                        "[a-z0-9]{24}+:[a-f0-9]{8}"
                    )
                ) {
                    handleScanResult(result)
                } else {
                    showErrorDialog(R.string.AP1150_QR_CODE_NOT_VALID)
                }
            }
        })
    }

    private fun handleScanResult(result: BarcodeResult) {
        // After the pattern check the text holds one colon, so index 0 is the office part and
        // index 1 is the key part.
        val qrArray = result.text.split(":")
        // A text equal to the formatted office id and expected key submits the check-in, with the
        // hospital's temperature-screen flag passed along.
        val forwardData = getString(
            R.string.AP1150_QR_CHECK_IN_COMPARE,
            hospital.officeId,
            qrKeyCode
        )
        when {
            result.text == forwardData -> {
                presenter.submitCheckIn(hospital, hospital.showTemperatureScreenOnMobile)
            }
            // Same office: the not-active error appears only when the key part differs from
            // qrKeyCode.
            qrArray[0] == hospital.officeId -> {
                if (qrArray[1] != qrKeyCode) showErrorDialog(R.string.AP1150_QR_CODE_NOT_ACTIVE)
            }
            // A different office part reports that the hospital was not found.
            qrArray[0] != hospital.officeId -> showErrorDialog(R.string.AP1150_NOT_FOUND_HOSPITAL)
            else -> showErrorDialog(R.string.AP1150_QR_CODE_NOT_VALID)
        }
    }

    private fun showErrorDialog(msgId: Int) {
        // Confirming the error always closes the host activity as well as the dialog.
        showOptionDialog(msgId) { optionDialog ->
            optionDialog.dismiss()
            activity?.finish()
        }
    }

    private fun showPermissionDialog(state: Int) {

        if (isPermissionDialogShown) {
            return
        }

        // The guard flag is set only after the activity is known, so a detached fragment never
        // blocks later dialogs.
        val activity = activity ?: return
        isPermissionDialogShown = true

        CommonAlertDialog(activity, 2)
            .setContentRes(R.string.AP1143_REQUIRE_PERMISSION)
            .setYesLabelRes(R.string.COMMON_BTN_OK_ENG)
            .setCancelableOption(false)
            .setYesListener {
                // OK clears the guard, then state 0 asks the system with request code 0, and state
                // 2 opens app settings.
                isPermissionDialogShown = false
                it.dismiss()
                when (state) {
                    DIALOG_STATE_GO_BACK_APP -> {
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            0
                        )
                    }
                    DIALOG_STATE_SETTINGS -> {
                        openAppSettings()
                    }
                }
            }
            .setCancelListener {
                // Cancel clears the guard and closes the host activity.
                isPermissionDialogShown = false
                it.dismiss()
                activity.finish()
            }
            .show()
    }

    private fun pauseScanner() {
        barcodeView?.pause()
    }

    override fun navigateToMeetingCreation(hospital: HospitalMeeting, showTemperatureScreenOnMobile: Boolean) {
        // Without a context nothing starts. When the temperature flag is set, the temperature
        // screen opens with an empty meeting list; otherwise meeting creation opens, and the host
        // then finishes.
        context?.let {
            if (showTemperatureScreenOnMobile) {
                startActivity(
                    TemperatureActivity.createIntent(
                        it,
                        arrayListOf(),
                        hospital
                    )
                )
            } else {
                startActivity(
                    CreateMeetingActivity.createIntent(
                        it,
                        hospital,
                        0,
                        tempDevice = showTemperatureScreenOnMobile
                    )
                )
            }
            activity?.finish()
        }
    }

    override fun navigateToMeetingCheckIn(
        listMeeting: ArrayList<Meetings>,
        hospitalMeeting: HospitalMeeting,
        showTemperatureScreenOnMobile: Boolean
    ) {
        context?.let {
            if (showTemperatureScreenOnMobile) {
                startActivity(
                    TemperatureActivity.createIntent(
                        it,
                        listMeeting,
                        hospitalMeeting
                    )
                )
            } else {
                // The check-in screen is started for result with code 1, and the host activity is
                // finished right after, as in every branch.
                startActivityForResult(
                    MeetingCheckInActivity.createIntent(
                        it,
                        hospitalMeeting,
                        listMeeting,
                        false,
                        tempDevice = showTemperatureScreenOnMobile
                    ), 1
                )
            }
            activity?.finish()
        }
    }

    override fun handleError(error: Throwable, payload: Any?) {
        super.handleError(error, payload)
        // barcodeResult paused the scanner, so after a presenter error decoding is restarted and
        // the camera resumed for another try.
        startBarcodeDecoding()
        barcodeView?.resume()
    }

}

/**
 * Dialog states matched by showPermissionDialog: 0 asks through the system prompt and 2 opens app
 * settings.
 */
const val DIALOG_STATE_GO_BACK_APP = 0
const val DIALOG_STATE_SETTINGS = 2
