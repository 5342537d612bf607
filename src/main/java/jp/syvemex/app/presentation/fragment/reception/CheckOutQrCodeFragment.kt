/*
 * Scans one QR code to confirm a check-out and reports the outcome to the hosting activity. On
 * every resume it asks for camera permission and, once granted, arms a one-shot decode. On pause
 * the scanner stops. The decoded text is compared with a string built from the meeting's officeId
 * and a stored preference. A match finishes the activity, while a mismatch opens an error screen
 * whose message is passed back to this activity's caller.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import callback.BaseView

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView

import app.di.FragmentNavigator

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.activity.reception.QrCodeErrActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import permission.PermissionRequester

import reception.ReceptionPresenter

import scanner.BarcodeScannerSetup as ScannerHelper

import app.util.getStringPref

class CheckOutQrCodeFragment : BaseFragment(), BaseView {
    @Inject
    lateinit var presenter: ReceptionPresenter

    @BindView(R.id.barcodeView)
    @JvmField
    var barcodeView: CompoundBarcodeView? = null

    private lateinit var rxPermission: PermissionRequester

    @BindView(R.id.tvScan)
    @JvmField
    var tvScan: TextView? = null

    /**
     * Starts as an empty meeting, and onViewCreated keeps an empty one when the intent has no
     * meeting extra, so checkQrCodeResult always has an instance to read.
     */
    private var hospitalMeeting: HospitalMeeting = HospitalMeeting()

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCheckOutQrCode(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK leaves this screen open, and scanning is re-armed by the
        // following onResume.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 1123 is the request code used for the error screen in checkQrCodeResult. If data is
            // null, nothing is forwarded and this screen stays open.
            1123 -> {
                data?.let {
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_MESSAGE_ERR", data.getStringExtra("KEY_MESSAGE_ERR")))
                    activity?.finish()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_check_in_qr_code, true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermission = PermissionRequester(activity)
        hospitalMeeting = activity?.intent?.getParcelableExtra<HospitalMeeting>("KEY_HOSPITAL_MEETING") ?: HospitalMeeting()
        // Only this text differs from the check-in screen, whose layout is reused above.
        tvScan?.text = getString(R.string.AP1150_QR_CODE_DESCRIPTION_CHECK_OUT)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            // Back also reports RESULT_OK, but carries this flag so the caller can tell it apart
            // from a successful scan, which returns an empty intent.
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_BACK_SCREEN_QR_CODE", true))
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        requestCameraPermission()
    }

    override fun onPause() {
        pauseBarcodeView()
        super.onPause()
    }

    private fun pauseBarcodeView() {
        barcodeView?.pause()
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        rxPermission.requestPermissions(Manifest.permission.CAMERA)
                .subscribe {
                    // first is the grant flag. On denial the scanner is never armed and no message
                    // is shown.
                    if (it.first) {
                        startBarcodeScanning()
                        barcodeView?.resume()
                    }
                }
    }

    private fun startBarcodeScanning() {
        ScannerHelper.prepare(this)
        // decodeSingle delivers at most one result, so every later scan must call this again.
        barcodeView?.decodeSingle(object : BarcodeCallback {
            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
            }

            override fun barcodeResult(result: BarcodeResult?) {
                if (result == null) return
                // Stops the camera before checking, so no frames run while the error screen may be
                // opening.
                pauseBarcodeView()
                checkQrCodeResult(result = result)
            }
        })
    }

    override fun handleError(error: Throwable, tag: Any?) {
        super.handleError(error, tag)
        // The one-shot callback was already used, so scanning is re-armed after a presenter error.
        startBarcodeScanning()
        barcodeView?.resume()
    }

    private fun checkQrCodeResult(result: BarcodeResult) {
        // pref is null when the fragment has no context.
        val pref = context?.let { getStringPref(it, "KEY_QR_CODE_CHECK_OUT") }
        // The scanned text must equal the expected check-out code built from the office id and the stored value
        val qrCodeFormat = getString(R.string.AP1150_QR_CHECK_IN_COMPARE, hospitalMeeting.officeId, pref)
        if (result.text == qrCodeFormat) {
            // An empty intent marks success, in contrast to the back flag set in setupHeaderBar.
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        } else {
            val qrErrIntent = QrCodeErrActivity.createIntent(context)
            startActivityForResult(qrErrIntent, 1123)
        }
    }

    companion object {}
}
