/*
 * Scans QR codes, either live from the camera or from a picked bitmap through ML Kit, and turns
 * their contents into a request to join a group of type 3. Both input paths feed parseBarcodeJson
 * and then handleQrResult, which copies the group fields into the fragment's private state and
 * asks the presenter whether the member already exists. The presenter answers through the
 * StatusView callbacks, which open the group article list with a notice message or ask the user to
 * confirm the join. The scanner is paused whenever a result, dialog or permission prompt is being
 * handled, and resumed when the user dismisses it, so a code is not processed again while its
 * outcome is still pending.
 */
package jp.syvemex.app.presentation.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.OnClick
import callback.StatusView
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import app.di.FragmentNavigator
import app.util.AppEnvironment
import app.error.ErrorResponse
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isEightCharCode
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.GroupSummary
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.QRCodeReaderHandlingActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import logging.Logger
import permission.PermissionRequester
import app.group.contents.GroupJoinPresenter
import app.article.PostJoinHandlingGroupRequest
import java.io.IOException

class QRCodeHandlingReaderFragment : BaseFragment(), StatusView {
    /**
     * Must be set before onCreate, where attachView reads it; reading an unset lateinit property
     * throws.
     */
    lateinit var presenter: GroupJoinPresenter

    @BindView
    lateinit var btnClose: AppCompatImageView

    @BindView
    lateinit var barcodeView: CompoundBarcodeView

    @BindView
    lateinit var requestPermissionLayout: RelativeLayout

    @BindView
    lateinit var btRequestPermission: AppCompatButton

    /**
     * These fields hold the last result that had a non-empty groupId; they are kept because the
     * presenter callbacks carry no group data, so startGroupArticleList and the join dialog read
     * them from here.
     */
    private var groupId: String = ""
    private var groupTitle: String = ""
    private var medicalOfficeName: String = ""
    private var pharmacyOfficeName: String = ""
    private var pharmacyOfficeId: String = ""

    private lateinit var rxPermission: PermissionRequester
    /**
     * The current user is read lazily, on first use of member; the !! throws if no user is set at
     * that moment.
     */
    private val memberLazy = lazy { Member(AppEnvironment.instance.application.getCurrentUser()!!) }
    private val member by memberLazy
    /**
     * Assigned in initView only when context is non-null; handleDecodedResults calls show() on it,
     * which throws if it was never assigned.
     */
    private lateinit var invalidDialog: CommonAlertDialog

    /**
     * Hide the scanning laser of the view finder
     */
    private fun hideViewfinderAlpha() {
        // Reflection replaces the viewfinder's SCANNER_ALPHA field with a one-element array
        // holding 0; if the field is missing or inaccessible, the error is only printed and the
        // laser keeps its normal look.
        val viewfinderView = barcodeView.viewFinder
        try {
            val field = viewfinderView.javaClass.getDeclaredField("SCANNER_ALPHA")
            field.isAccessible = true
            field.set(viewfinderView, IntArray(1))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRCodeHandlingReader(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here and detached in onDestroy, so presenter callbacks can still arrive while
        // the view is being recreated but the fragment is alive.
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_qr_code_handling_reader, false, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here, so onClickBrowse depends on onViewCreated having run first.
        rxPermission = PermissionRequester(activity)
        // The close button, the permission button and invalidDialog are set up before scanning
        // starts, so a result can never reach handlers that don't exist yet.
        initView()
        setupScanner()
    }

    /**
     * Parse barcode data to get group information
     *
     * @param barcodeData contains group information
     *
     */
    private fun parseBarcodeJson(barcodeData: String?): GroupSummary? {
        // Gson returns null for null or empty input, which handleQrResult reports as an error;
        // malformed JSON throws instead. For example, a plain "ABCD1234" throws, and if
        // isEightCharCode accepts it, a default GroupSummary is returned rather than null.
        return try {
            Gson().fromJson(barcodeData, GroupSummary::class.java)
        } catch (e: Exception) {
            if (barcodeData.toString().isEightCharCode()) {
                GroupSummary()
            } else {
                null
            }
        }
    }

    /**
     * Start group article activity
     *
     * @param messageId notice message stored before the screen is opened
     *
     */
    private fun startGroupArticleList(messageId: String?) {
        // The notice message is stored on the application object before launch, so the next screen
        // can pick it up; a null messageId is stored as an empty string.
        val user = GroupUser()
        user.id = groupId
        user.title = groupTitle
        user.type = GroupType.Handling()
        user.medicalOfficeName = medicalOfficeName
        user.pharmacyOfficeName = pharmacyOfficeName
        user.pharmacyOfficeId = pharmacyOfficeId
        AppEnvironment.instance.application.setNoticeMessage(messageId ?: "")
        val intent = GroupArticleListActivity.newIntent(context, user)
        startActivity(intent)
    }

    /**
     * Handle barcode list which was decoded by Image file
     *
     * @param barcodeList contain barcode list
     *
     */
    private fun handleDecodedResults(barcodeList: List<Barcode>) {
        // Each barcode found in the image goes through handleQrResult in order. An empty list
        // pauses the scanner and shows the invalid-code dialog, and that dialog's Yes button
        // resumes scanning.
        if (barcodeList.isNotEmpty()) {
            for (barcode in barcodeList) {
                handleQrResult(parseBarcodeJson(barcode.rawValue))
            }
        } else {
            pauseScanner()
            invalidDialog.show()
        }
    }

    /**
     * @param messageId: id of string resource
     */
    private fun showQrErrorDialog(@StringRes messageId: Int) {
        // Pausing before the dialog stops new results while it is open; only Yes resumes. If
        // context is null, no dialog appears and the scanner stays paused.
        pauseScanner()
        context?.let { context ->
            CommonAlertDialog(context, 1)
                .setContentText(getString(messageId))
                .setYesListener {
                    it.dismiss()
                    resumeScanner()
                }
                .show()
        }
    }

    /**
     * Three outcomes are possible. Null shows QR_ERROR_LIMITED. A non-empty groupId stores the
     * fields, then groupType must be 3 to reach checkMemberExist; for example
     * {"groupId":"g1","groupType":2} stores g1 but shows QR_HANDLE_FAIL. Any other result just
     * resumes scanning.
     */
    private fun handleQrResult(result: GroupSummary?) {
        when {
            result == null -> showQrErrorDialog(R.string.QR_ERROR_LIMITED)
            result.groupId != "" -> {
                groupId = result.groupId
                groupTitle = result.title
                medicalOfficeName = result.medicalOfficeName
                pharmacyOfficeName = result.pharmacyOfficeName
                pharmacyOfficeId = result.pharmacyOfficeId
                if (result.groupType != 3) {
                    showQrErrorDialog(R.string.QR_HANDLE_FAIL)
                } else {
                    // officeUserId!! throws if the current user has no office user id.
                    presenter.checkMemberExist(result.groupId, member.userData.officeUserId!!)
                }
            }
            else -> resumeScanner()
        }
    }

    private fun setupScanner() {
        IntentIntegrator.forSupportFragment(this).apply {
            setDesiredBarcodeFormats("QR_CODE")
            setCameraId(0)
            setBeepEnabled(false)
            setOrientationLocked(false)
            setBarcodeImageEnabled(true)
        }

        // Each callback pauses first, so continuous decoding cannot deliver more results while
        // this one is handled; a null result resumes at once.
        barcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                pauseScanner()
                if (result == null) {
                    resumeScanner()
                    return
                }
                // The result's string form is what gets parsed as JSON.
                val groupSummary = parseBarcodeJson(result.toString())
                handleQrResult(groupSummary)
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
            }
        })
        // Applied after the decode callback is set up, on the view's current viewfinder.
        hideViewfinderAlpha()
    }

    private fun initView() {
        btnClose.setOnClickListener {
            activity?.finish()
        }
        btRequestPermission.setOnClickListener {
            (activity as? QRCodeReaderHandlingActivity)?.requestPermission()
        }
        // When context is null here, invalidDialog stays unassigned.
        context?.let { context ->
            invalidDialog = CommonAlertDialog(context, 1)
                .setContentText(getString(R.string.QR_ERROR_LIMITED))
                .setYesListener {
                    it.dismiss()
                    resumeScanner()
                }
        }
    }

    /**
     * Pause QR Code Scanner
     */
    private fun pauseScanner() {
        barcodeView.pause()
    }

    /**
     * Resume QR Code Scanner
     */
    private fun resumeScanner() {
        barcodeView.resume()
    }

    /**
     * Decode QR codes contained in a bitmap
     */
    private fun decodeBitmap(bitmap: Bitmap) {
        // Rotation 0 treats the bitmap as upright, and only QR format is requested. The scanner is
        // paused and the progress dialog shown before the asynchronous process call starts.
        val image = InputImage.fromBitmap(bitmap, 0)
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        pauseScanner()
        showProgressDialog(true)
        val scanner = BarcodeScanning.getClient(options)

        // Success hands the barcodes to handleDecodedResults. Failure reports QR_E001_3 as a 500
        // ApiException and resumes scanning. The complete listener hides the progress dialog and
        // closes the scanner client in both cases.
        scanner.process(image)
            .addOnSuccessListener { barcodeList ->
                handleDecodedResults(barcodeList)
            }
            .addOnFailureListener {
                showProgressDialog(false)
                val errorResponse = ErrorResponse()
                errorResponse.errorCodes = arrayListOf("QR_E001_3")
                showError(ApiException(errorResponse, 500))
                resumeScanner()

            }
            .addOnCompleteListener {
                showProgressDialog(false)
                scanner.close()
            }
    }

    override fun showStatusLoading() {
        // Loading resumes the camera, so the scanner restarts while the presenter works.
        resumeScanner()
    }

    override fun showStatusOk() {
        // The scanner is paused before the article list opens, with ERROR_GROUP_HANDLING_ALREADY
        // as its notice.
        pauseScanner()
        startGroupArticleList(getString(R.string.ERROR_GROUP_HANDLING_ALREADY))
    }

    override fun showStatusEmpty() {
        // Unlike showStatusOk, this does not pause the scanner before opening the article list.
        startGroupArticleList(getString(R.string.JOIN_HANDLING_GROUP_BY_QR_SUCCESS))
    }

    /**
     * A type-2 dialog asks the user to confirm joining groupTitle. Yes builds the join request
     * from the stored groupId and the member's officeUserId, and nothing here resumes scanning
     * after Yes; Cancel resumes it.
     */
    override fun showStatusError() {
        pauseScanner()
        context?.let { context ->
            CommonAlertDialog(context, 2)
                .setContentText(
                    getString(
                        R.string.QR_CODE_CONFIRM_JOIN_GROUP_HANDLING,
                        groupTitle
                    )
                )
                .setYesListener {
                    it.dismiss()
                    val request =
                        PostJoinHandlingGroupRequest(groupId, member.userData.officeUserId!!)
                    presenter.joinGroup(request)
                }
                .setCancelListener {
                    it.dismiss()
                    resumeScanner()
                }
                .show()
        }
    }

    @OnClick
    @SuppressLint("CheckResult")
    fun onClickBrowse() {
        // The scanner stays paused while the permission prompt and the image picker are up.
        pauseScanner()
        // A result is handled only when its first value is true; denial or an error resumes the scanner.
        rxPermission.requestPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe({
            if (it.first) {
                (activity as? QRCodeReaderHandlingActivity)?.pickImage()
            } else {
                resumeScanner()
            }
        }, {
            it.printStackTrace()
            resumeScanner()
        })
    }

    /**
     * The camera is paused before super.onPause and resumed before super.onResume, so it only runs
     * while the fragment is in the foreground.
     */
    override fun onPause() {
        pauseScanner()
        super.onPause()
    }

    override fun onResume() {
        resumeScanner()
        super.onResume()
    }

    /**
     * Entry point for a bitmap picked outside this fragment. Decoding failures mostly arrive later
     * through decodeBitmap's failure listener; an IOException caught here is logged and reported
     * with the same QR_E001_3 code.
     */
    fun decodeImage(data: Bitmap) {
        try {
            decodeBitmap(data)
        } catch (e: IOException) {
            Logger.error(e)
            val errorResponse = ErrorResponse()
            errorResponse.errorCodes = arrayListOf("QR_E001_3")
            showError(ApiException(errorResponse, 500))
        }
    }

    fun showPermissionRequest() {
        // The camera view is hidden and paused while the permission prompt layout is shown;
        // hidePermissionRequest reverses all three steps.
        requestPermissionLayout.visibility = View.VISIBLE
        barcodeView.visibility = View.INVISIBLE
        pauseScanner()
    }

    fun hidePermissionRequest() {
        requestPermissionLayout.visibility = View.GONE
        barcodeView.visibility = View.VISIBLE
        resumeScanner()
    }
}
