/*
 * Shows a QR code invitation for an office and optional staff details, and lets the user send it
 * by mail. The arguments written by newInstance are read in onViewCreated and passed to the
 * presenter as a search condition. The presenter answers through showNonce with a nonce id and
 * token. showNonce merges these with the stored fields into an InvitationInfo, serialises it to
 * JSON, encodes it as a QR bitmap, saves it under a date-based title and displays it. The
 * presenter is attached in onCreate and detached in onDestroy, and the send button stays disabled
 * until showNonce enables it.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.approach.UserSearchCondition
import app.di.FragmentNavigator
import app.welterio.QRInvitationPresenter
import app.response.QRMedicalOffice
import app.util.AttachmentUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import util.DateUtils2
import butterknife.BindView
import butterknife.OnClick
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import contract.QRInvitationView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboardOnTouch
import jp.syvemex.app.common.extension.MailUtils
import jp.syvemex.app.common.extension.hasStoragePermissions
import jp.syvemex.app.common.extension.setHighlightedText
import jp.syvemex.app.domain.model.InvitationInfo
import jp.syvemex.app.presentation.fragment.BaseFragment
import log.Logger
import permission.PermissionRequester

class QRCodeFragment : BaseFragment(), QRInvitationView {
    @BindView(R.id.qr_code_view)
    lateinit var qrCodeView: ImageView

    @BindView(R.id.iv_send_mail)
    lateinit var ivSendMail: ImageView

    @BindView(R.id.tv_notice)
    lateinit var tvNotice: TextView

    @Inject
    lateinit var qrCodePresenter: QRInvitationPresenter

    /**
     * These fields default to empty strings, so a missing argument still gives a non-null value to
     * the search condition and the invitation payload.
     */
    private var officeId = ""
    private var officeName = ""
    private var searchDrViewId = ""
    private var firstName: String = ""
    private var lastName: String = ""
    private var firstNameKana: String = ""
    private var lastNameKana: String = ""
    private var jobType: String = ""
    /**
     * newInstance always writes this key, storing true only when the office is non-null and
     * activated.
     */
    private var isHospitalActivated: Boolean = true
    /**
     * Lazy, so getString runs only once the fragment is in use. The date is formatted once, so the
     * title stays fixed for the fragment's life and clearCachedTitle deletes the same file that
     * saveBitmap wrote. If context is null on first access, null is passed as the format argument.
     */
    private val imageTitle: String by lazy {
        getString(
            R.string.QR_IMAGE_TITLE,
            context?.let {
                DateUtils2.formatCurrentDate(it)
            }
        )
    }

    private val mailSubject: String by lazy { getString(R.string.QR_INVITE_MAIL_SUBJECT) }

    private val mailBody: String by lazy { getString(R.string.QR_INVITE_MAIL_BODY) }
    /**
     * Assigned only in showNonce, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var qrImage: Bitmap

    private lateinit var rxPermission: PermissionRequester

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRCode(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached here, before initData calls createInvitation, so it is registered
        // before any result can arrive.
        qrCodePresenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_qr_code, false, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        qrCodePresenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the controls are dimmed and disabled before the request starts.
        initView()
        initData()
    }

    private fun initData() {
        rxPermission = PermissionRequester(activity)
        officeId = arguments?.getString("OFFICE_ID") ?: ""
        officeName = arguments?.getString("OFFICE_NAME") ?: ""
        // getString returns null for a key stored as null, and the elvis turns that into an empty
        // string.
        searchDrViewId = arguments?.getString("SEARCH_DR_VIEW_ID") ?: ""
        firstName = arguments?.getString("FIRST_NAME") ?: ""
        lastName = arguments?.getString("LAST_NAME") ?: ""
        firstNameKana = arguments?.getString("FIRST_NAME_KANA") ?: ""
        lastNameKana = arguments?.getString("LAST_NAME_KANA") ?: ""
        jobType = arguments?.getString("JOB_TYPE") ?: ""
        // On a non-null Bundle, getBoolean returns false for a missing key, so the true fallback
        // applies only when arguments is null.
        isHospitalActivated = (arguments?.getBoolean("IS_HOSPITAL_ACTIVATED")) ?: true
        // A blank view id is sent as null. For example, both "" and "  " become null, while every
        // other field is passed as stored.
        qrCodePresenter.createInvitation(
            UserSearchCondition(
                officeId,
                if (searchDrViewId.isBlank()) null else searchDrViewId,
                firstName,
                lastName,
                firstNameKana,
                lastNameKana,
                jobType
            )
        )
    }

    private fun initView() {
        // Dimmed to 0.1 while no code exists yet; showNonce restores full opacity.
        qrCodeView.alpha = 0.1f
        ivSendMail.alpha = 0.1f
        ivSendMail.isEnabled = false
        context?.let {
            tvNotice.setHighlightedText(
                ContextCompat.getColor(it, R.color.ap1005_color_red),
                getString(R.string.QR_CODE_STAFF_NOTICE),
                getString(R.string.QR_CODE_STAFF_NOTICE_HIGHLIGHT),
            )
        }
        hideKeyboardOnTouch()
    }

    /**
     * Deletes the saved PNG named by imageTitle. Does nothing when the fragment has no context.
     */
    fun clearCachedTitle() {
        context?.let {
            AttachmentUtils.deleteDcimPngFile(imageTitle, it)
        }
    }

    @OnClick
    fun onClickBack() {
        activity?.onBackPressed()
    }

    @OnClick
    @SuppressLint("CheckResult")
    fun onClickSendMail() {
        // This repeats the enabled state set in showNonce, so no mail is attempted before qrImage
        // has been assigned.
        if (ivSendMail.isEnabled) {
            // With storage permissions held, the mail is sent at once. Otherwise both storage
            // permissions are requested, the result is delivered on the main thread to
            // onPermissionResult, and errors are only printed.
            if (hasStoragePermissions()) {
                MailUtils.sendQrCodeMail(this, qrImage, imageTitle, mailSubject, mailBody)
            } else {
                rxPermission
                    .requestPermissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onPermissionResult, ::printError)
            }
        }
    }

    /**
     * The first element of the pair tells whether the request was granted; the second element is
     * not read.
     */
    private fun onPermissionResult(permission: Pair<Boolean, Any?>) {
        if (permission.first) {
            MailUtils.sendQrCodeMail(this, qrImage, imageTitle, mailSubject, mailBody)
        } else {
            showErrorDialog(context, 1, R.string.COMMON_NO_PERMISSION_ALERT)
        }
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * The UTF-8 hint lets non-ASCII text in the JSON, such as kana names, be encoded. The result
     * is a square 2048 by 2048 bitmap.
     */
    private fun createQrBitmap(invitation: String): Bitmap {
        val hashMap = HashMap<EncodeHintType, String>()
        hashMap[EncodeHintType.CHARACTER_SET] = "UTF-8"
        return BarcodeEncoder().encodeBitmap(invitation, BarcodeFormat.QR_CODE, 2048, 2048, hashMap)
    }

    companion object {
        fun newInstance(
            office: QRMedicalOffice?,
            searchDrViewId: String? = "",
            firstName: String = "",
            lastName: String = "",
            firstNameKana: String = "",
            lastNameKana: String = "",
            jobType: String = ""
        ): QRCodeFragment {
            // A null office gives an empty id and name and an activated flag of false. A null
            // searchDrViewId is stored as null and read back as an empty string.
            val fragment = QRCodeFragment()
            val args = Bundle()
            args.putString("OFFICE_ID", office?.id ?: "")
            args.putString("OFFICE_NAME", office?.name ?: "")
            args.putString("FIRST_NAME", firstName)
            args.putString("LAST_NAME", lastName)
            args.putString("FIRST_NAME_KANA", firstNameKana)
            args.putString("LAST_NAME_KANA", lastNameKana)
            args.putString("JOB_TYPE", jobType)
            args.putString("SEARCH_DR_VIEW_ID", searchDrViewId)
            // Comparing with true maps both a null office and a null activated value to false.
            args.putBoolean("IS_HOSPITAL_ACTIVATED", office?.activated == true)
            fragment.arguments = args
            return fragment
        }
    }

    override fun showNonce(nonceId: String, nonceToken: String) {
        try {
            val qrInvitationInfo = InvitationInfo()
            qrInvitationInfo.nonceId = nonceId
            qrInvitationInfo.nonceToken = nonceToken
            qrInvitationInfo.officeId = officeId
            qrInvitationInfo.hospitalName = officeName
            qrInvitationInfo.firstName = firstName
            qrInvitationInfo.lastName = lastName
            qrInvitationInfo.firstNameKana = firstNameKana
            qrInvitationInfo.lastNameKana = lastNameKana
            qrInvitationInfo.titleName = jobType
            qrInvitationInfo.iah = isHospitalActivated
            qrInvitationInfo.source = "1"
            // Encoding, saving and showing happen only when isValidInvitationQr holds, and sending
            // below is enabled only then, so qrImage is always set before a tap on send reads it.
            if (qrInvitationInfo.isValidInvitationQr) {
                // Gson serialises the whole InvitationInfo, so the QR content is this JSON text,
                // including the nonce id and token.
                val invitationJson = Gson().toJson(qrInvitationInfo)
                qrImage = createQrBitmap(invitationJson)
                context?.let {
                    // The bitmap is saved before it is displayed, so a file named imageTitle
                    // exists for MailUtils and for clearCachedTitle to remove.
                    AttachmentUtils.saveBitmap(qrImage, imageTitle, it, true)
                }
                qrCodeView.setImageBitmap(qrImage)
            }
            // Reaching here means the nonce arrived; the dimmed 0.1 alpha set in initView is
            // lifted and sending is enabled when the invitation is valid.
            qrCodeView.alpha = 1f
            ivSendMail.alpha = 1f
            ivSendMail.isEnabled = qrInvitationInfo.isValidInvitationQr
        } catch (e: WriterException) {
            Logger.logException(e)
        } catch (e: NullPointerException) {
            Logger.logException(e)
        }
    }
}
