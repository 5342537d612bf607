/*
 * Shows a QR code that encodes a group's details as JSON, and lets the user mail that image.
 * newInstance packs five strings into the arguments. onViewCreated unpacks them, builds the
 * bitmap, saves it through AttachmentUtils, shows it, and has the presenter start listening on the
 * group. The presenter reports back through onReload, which shows a dialog that leaves the screen.
 * qrImage and the lazily built qrImageTitle are shared by the saving, mailing and deleting code.
 */
package jp.syvemex.app.presentation.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.OnClick
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.di.FragmentNavigator
import app.view.group.ReloadView
import app.approve.GroupListenPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.MailUtils
import jp.syvemex.app.common.extension.hasStoragePermissions
import jp.syvemex.app.domain.model.GroupSummary
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import logging.Logger
import permission.PermissionRequester
import app.util.AttachmentUtils
import util.DateUtils2

class QRCodeHandlingFragment : BaseFragment(), ReloadView {

    @Inject
    lateinit var presenter: GroupListenPresenter

    @BindView
    lateinit var btnClose: ImageView

    @BindView
    lateinit var qrCodeView: AppCompatImageView

    private var groupId = ""

    private var groupName = ""

    private var medicalOfficeName = ""

    private var pharmacyOfficeName = ""

    private var pharmacyOfficeId = ""

    /**
     * Assigned only when generateQrCode gets past encoding; onClickSendMail reads it, so it
     * depends on that earlier step.
     */
    private lateinit var qrImage: Bitmap

    private lateinit var rxPermission: PermissionRequester

    /**
     * Computed once on first use, so the title used to save the image in generateQrCode is the
     * same one used later for mail and for saveQrImage.
     */
    private val qrImageTitle: String by lazy {
        getString(
            R.string.QR_HANDLING_IMAGE_TITLE,
            context?.let { DateUtils2.getDisplayName(it) }
        )
    }

    private val inviteMailSubject: String by lazy {
        getString(R.string.QR_HANDLING_INVITE_MAIL_SUBJECT)
    }

    private val inviteMailBody: String by lazy {
        getString(R.string.QR_HANDLING_INVITE_MAIL_BODY)
    }

    companion object {
        fun newInstance(
            groupId: String,
            groupName: String,
            medicalOfficeName: String,
            pharmacyOfficeName: String,
            pharmacyOfficeId: String
        ): QRCodeHandlingFragment {
            return QRCodeHandlingFragment().apply {
                // These keys must match the ones read in onViewCreated; a missing key is read back
                // as an empty string.
                arguments = Bundle().apply {
                    putString("groupId", groupId)
                    putString("groupName", groupName)
                    putString("medicalOfficeName", medicalOfficeName)
                    putString("pharmacyOfficeName", pharmacyOfficeName)
                    putString("pharmacyOfficeId", pharmacyOfficeId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_qr_code_handling, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Arguments must be read before generateQrCode, which copies these fields into the QR
        // payload; initView before them only wires the close button.
        groupId = arguments?.getString("groupId") ?: ""
        groupName = arguments?.getString("groupName") ?: ""
        medicalOfficeName = arguments?.getString("medicalOfficeName") ?: ""
        pharmacyOfficeName = arguments?.getString("pharmacyOfficeName") ?: ""
        pharmacyOfficeId = arguments?.getString("pharmacyOfficeId") ?: ""
        // Created here so onClickSendMail can request permissions later.
        rxPermission = PermissionRequester(activity)
        generateQrCode()
        // Listening starts whether or not the QR code was built, since generateQrCode catches its
        // own errors.
        presenter.listenGroup(true, groupId)
    }

    private fun initView() {
        btnClose.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun generateQrCode() {
        try {
            // groupType is fixed at 3 for every code built here; the other fields come from the
            // arguments.
            val group = GroupSummary().apply {
                groupId = this@QRCodeHandlingFragment.groupId
                title = groupName
                groupType = 3
                medicalOfficeName = this@QRCodeHandlingFragment.medicalOfficeName
                pharmacyOfficeName = this@QRCodeHandlingFragment.pharmacyOfficeName
                pharmacyOfficeId = this@QRCodeHandlingFragment.pharmacyOfficeId
            }
            // The JSON string produced by Gson is the exact text stored in the QR code.
            val message = Gson().toJson(group)
            qrImage = encodeQrBitmap(message)
            // The bitmap is saved before it is shown, so a failed save skips showing it. The catch
            // below logs any such failure and leaves the view without an image.
            AttachmentUtils.saveBitmap(qrImage, qrImageTitle, context!!, true)
            qrCodeView.setImageBitmap(qrImage)
            // Full opacity is set only after a bitmap has been placed.
            qrCodeView.alpha = 1.0f
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    @Throws(WriterException::class)
    private fun encodeQrBitmap(message: String): Bitmap {
        // The UTF-8 hint makes the encoder write non-ASCII group and office names as UTF-8 bytes.
        val hints: HashMap<EncodeHintType, Any> = HashMap()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        // Produces a square bitmap 2048 pixels on each side.
        return BarcodeEncoder().encodeBitmap(
            message,
            BarcodeFormat.QR_CODE,
            2048,
            2048,
            hints
        )
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRCodeHandling(this)
    }

    /**
     * Shows a one-button dialog with AP3000_C_LBL_25. Confirming dismisses it and leaves through
     * screenBack. Nothing is shown when the fragment has no context.
     */
    override fun onReload() {
        context?.let {
            val dialog = CommonAlertDialog(it, 1)
            dialog
                .setContentRes(R.string.AP3000_C_LBL_25)
                .setYesListener { alertDialog ->
                    alertDialog.dismiss()
                    screenBack()
                }
                .show()
        }
    }

    @SuppressLint("CheckResult")
    @OnClick
    fun onClickSendMail() {
        // With storage permissions already granted, the mail is sent at once. Otherwise both read
        // and write storage permissions are requested and the result is handled on the main
        // thread.
        val hasPermissions = hasStoragePermissions()
        if (hasPermissions) {
            MailUtils.sendQrCodeMail(this, qrImage, qrImageTitle, inviteMailSubject, inviteMailBody)
            return
        }
        rxPermission
            .requestPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // it.first decides the outcome: true sends the same mail as the granted path,
                    // false shows the no-permission alert. Errors from the request itself are only
                    // printed.
                    if (it.first) {
                        MailUtils.sendQrCodeMail(
                            this,
                            qrImage,
                            qrImageTitle,
                            inviteMailSubject,
                            inviteMailBody
                        )
                    } else {
                        showErrorDialog(context, 1, R.string.COMMON_NO_PERMISSION_ALERT)
                    }
                },
                {
                    it.printStackTrace()
                }
            )
    }

    fun saveQrImage() {
        // Passes qrImageTitle to AttachmentUtils.deleteDcimPngFile; nothing happens without a
        // context.
        context?.let { AttachmentUtils.deleteDcimPngFile(qrImageTitle, it) }
    }
}
