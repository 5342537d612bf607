/*
 * Shows a representative's profile and handles the pin, block and avatar-change actions for it.
 * The injected presenter is attached in onViewCreated and detached in onDestroyView, and it pushes
 * data into the view through the ProfileDetailView callbacks. The host calls loadProfile, which
 * makes the presenter fill the header texts, the avatar and the attribute list built by
 * buildProfileItems. A new avatar goes from the options dialog to a camera capture or a gallery
 * pick, then to the trimming screen, and onActivityResult passes the trimmed image to
 * presenter.uploadAvatar. Results are matched by request codes 1 (camera), 3 (trimming) and 1011
 * (picker).
 */
package jp.syvemex.app.presentation.fragment.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import adapter.ProfileAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick
import constants.GenderType
import app.view.contract.ProfileDetailView
import app.widget.decoration.SeparatorDecoration
import app.di.FragmentNavigator
import event.AvatarChangedEvent
import java.io.File
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.isTrue
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.openWebMeeting
import jp.syvemex.app.common.extension.setClickableText
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.domain.model.Mr
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.activity.common.ImageTrimmingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.BlockButton
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.ColorImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.MrActionButton
import jp.syvemex.app.presentation.widget.PinButton
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import logging.Logger
import app.zalleno.ZalleNoPresenter
import permission.PermissionRequester
import app.meeting4.PrefectureGroup
import app.util.CameraFileHelper
import app.util.ImageUtils
import app.util.logEventWithMrId

/**
 * Handles MR detail rendering, pin/block actions, and avatar management.
 */
class ZalleNoFragment : BaseFragment(), ProfileDetailView {
    @BindView
    lateinit var tvMobilePhone: TextView

    @BindView
    lateinit var tvPhone: TextView

    @BindView
    lateinit var tvDrugContactNo: TextView

    @BindView
    lateinit var tvName: TextView

    @BindView
    lateinit var tvKanaName: TextView

    @BindView
    lateinit var tvCompany: TextView

    @BindView
    lateinit var rvProfile: RecyclerView

    @BindView
    lateinit var tvSelfPr: TextView

    @BindView
    lateinit var btnPin: PinButton

    @BindView
    lateinit var viewPinBlock: View

    @BindView
    lateinit var btnBlock: BlockButton

    @BindView
    lateinit var ivAvatar: CircleImageView

    @BindView
    lateinit var ivChangeAvatar: ColorImageView

    @BindView
    lateinit var layoutOptionBottom: LinearLayout

    @BindView
    @JvmField
    var vAvatarContainer: RelativeLayout? = null

    @BindString
    lateinit var textDash: String

    @Inject
    lateinit var presenter: ZalleNoPresenter

    /**
     * Created in onViewCreated, so the camera and trimming flows that call requestPermissions on
     * it can only run after the view exists.
     */
    private lateinit var rxPermission: PermissionRequester
    /**
     * Read by the three dial click handlers when a tap happens, to log the representative id.
     */
    private lateinit var zalleNoModel: MrUserPermission
    private lateinit var profileAdapter: ProfileAdapter
    /**
     * Both listeners are set only by newInstance; every use goes through ?. so a fragment built
     * another way just skips the callbacks.
     */
    private var clickListener: ClickListener? = null
    private var blockStatusListener: BlockStatusListener? = null
    /**
     * Holds the file from the last camera request, so result code 1 can add it to the gallery or
     * delete it.
     */
    private var cameraImageFile: File? = null
    private var firstLoad = false

    interface ClickListener {
        fun onClick()
    }

    interface BlockStatusListener {
        fun onStatusChanged(isBlocked: Boolean)
    }

    companion object {
        fun newInstance(
            click: ClickListener,
            blockStatus: BlockStatusListener,
            firstLoad: Boolean
        ): ZalleNoFragment {
            val fragment = ZalleNoFragment()
            fragment.clickListener = click
            fragment.blockStatusListener = blockStatus
            fragment.setFirstLoadFlag(firstLoad)
            return fragment
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showZalleNo(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_mr_profile, false)
    }

    override fun onDestroyView() {
        // Paired with the attach in onViewCreated, so a view recreated on the same instance gets
        // the presenter again.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before initView, so a callback that arrives early finds
        // profileAdapter uninitialized; showProfileDetail checks for that and drops the data.
        presenter.attach(this)
        rxPermission = PermissionRequester(activity)
        initView()
        setupListeners()
        // The picker callback passes the first picked file to startImageTrimming, which then asks
        // for storage permission before trimming.
        initSinglePhotoPicker { file -> startImageTrimming(file.first()) }
    }

    override fun showLoading(show: Boolean) {
        if (show) showProgress() else dismissProgress()
    }

    override fun showProfileDetails(officeUserId: String, imageUrl: String, avatarVersion: String) {
        ivAvatar.loadCachedImage(
            officeUserId,
            imageUrl,
            name = avatarVersion,
            group = vAvatarContainer
        )
        // This replaces the listener bound for the onClick method on the same view. It uses
        // isShown, which is also false when an ancestor is hidden, while onClick checks only the
        // view's own visibility.
        ivAvatar.setOnClickListener {
            if (ivChangeAvatar.isShown) {
                showAvatarOptions()
            } else {
                openAvatarPreview()
            }
        }
    }

    override fun showProfileUrl(url: String) {
        setClickableText(tvPhone, url)
        tvPhone.setOnClickListener {
            // The id falls back to an empty string when mrData or its id is null.
            firebaseAnalytics.logEventWithMrId("fa_ap7009_0002", zalleNoModel.mrData?.id.orEmpty())
            // Dials whatever text the view shows when tapped, not the value passed in.
            dialPhone(tvPhone.text.toString())
        }
    }

    override fun showProfileEmpty() {
        // An empty profile is reported to the host through the same callback used after a block
        // dialog.
        clickListener?.onClick()
    }

    override fun setProfileVisible(isBlocked: Boolean) {
        // For example, isBlocked false, mrInfoEditable false and funcAuthority true gives VISIBLE;
        // if any of the first two is true, or funcAuthority is not true, the row is GONE.
        if (isBlocked || presenter.mrInfoEditable) {
            viewPinBlock.visibility = View.GONE
        } else {
            viewPinBlock.visibility = if (presenter.funcAuthority.isTrue()) View.VISIBLE else View.GONE
        }
    }

    override fun showProfilePhone(phone: String) {
        setTextValue(tvKanaName, phone)
    }

    override fun showProfileMail(mail: String) {
        setTextValue(tvName, mail)
    }

    override fun showProfileStatus(status: String) {
        setTextValue(tvCompany, status)
    }

    override fun showProfileName(name: String) {
        setClickableText(tvDrugContactNo, name)
        tvDrugContactNo.setOnClickListener {
            firebaseAnalytics.logEventWithMrId("fa_ap7009_0003", zalleNoModel.mrData?.id.orEmpty())
            dialPhone(tvDrugContactNo.text.toString())
        }
    }

    override fun showProfileText(text: String) {
        setTextValue(tvSelfPr, text)
    }

    override fun showProfileError(text: String) {
        setClickableText(tvMobilePhone, text)
        tvMobilePhone.setOnClickListener {
            firebaseAnalytics.logEventWithMrId("fa_ap7009_0001", zalleNoModel.mrData?.id.orEmpty())
            dialPhone(tvMobilePhone.text.toString())
        }
    }

    override fun setProfileFlags(visitLimited: Boolean, videoCallLimited: Boolean?) {
        if (!visitLimited) {
            // The button is built only when a context exists; it is disabled when videoCallLimited
            // is true.
            val webMeetingButton = context?.let { ctx ->
                MrActionButton(
                    ctx,
                    R.string.COMMON_WEB_MEETING,
                    ContextCompat.getDrawable(ctx, R.drawable.ic_wm_gray)
                ).apply {
                    setDisabled(videoCallLimited)
                }
            }

            // Zero width with weight 1 makes the button share the row width with any other
            // weighted children.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            webMeetingButton?.setOnClickListener {
                // A null videoCallLimited counts as not limited, so the tap opens the meeting.
                if (videoCallLimited != true) {
                    openWebMeeting(presenter.wmRoomRequest)
                }
            }
            layoutOptionBottom.addView(webMeetingButton, params)
        }
        // The whole bottom row is hidden when visits are limited, so no web meeting button is
        // added or shown then.
        layoutOptionBottom.visibility = if (visitLimited) View.GONE else View.VISIBLE
    }

    override fun setProfileBusy(busy: Boolean) {
        // INVISIBLE keeps the icon's layout space. The icon's visibility also decides whether a
        // tap on the avatar opens the options dialog or the preview.
        ivChangeAvatar.visibility = if (busy) View.VISIBLE else View.INVISIBLE
    }

    override fun setProfileFlag(visible: Boolean) {
        btnPin.setPinned(visible)
    }

    override fun setProfileEnabled(status: Boolean) {
        // The block flag and the drawn state are set together here; setProfileSaved updates only
        // the drawn state.
        btnBlock.block = status
        btnBlock.setBlockedState(status)
    }

    /**
     * Builds localized list of profile attributes (office, department, address, etc.).
     * Handles pharmacy-specific graduation flag and handling fields/offices.
     */
    private fun buildProfileItems(zalleNo: MrUserPermission): ArrayList<ProfileAdapter.ProfileItem> =
        arrayListOf(
            ProfileAdapter.ProfileItem(
                getString(R.string.AP7009_LBL_4),
                orDash(zalleNo.mrData?.serviceOfficeName)
            ),
            ProfileAdapter.ProfileItem(
                getString(R.string.AP7009_LBL_5),
                orDash(zalleNo.mrData?.department)
            ),
            ProfileAdapter.ProfileItem(
                getString(R.string.AP7009_LBL_6),
                orDash(zalleNo.mrData?.serviceOfficeAddress)
            ),
            ProfileAdapter.ProfileItem(
                getString(R.string.lbl_handling_office),
                joinHandlingFields(zalleNo.handlingOfficeList)
            ),
            ProfileAdapter.ProfileItem(
                getString(R.string.AP7009_LBL_7),
                when (zalleNo.mrData?.gender) {
                    // A null mrData or any other gender value shows the dash.
                    GenderType.male -> getString(R.string.COMMON_MALE)
                    GenderType.female -> getString(R.string.COMMON_FEMALE)
                    else -> textDash
                }
            ),
            ProfileAdapter.ProfileItem(
                getString(R.string.AP7009_LBL_8),
                orDash(zalleNo.mrData?.industryName)
            ),
            ProfileAdapter.ProfileItem(
                getString(R.string.AP7009_LBL_8_1),
                orDash(zalleNo.jobTypeName)
            ),
            ProfileAdapter.ProfileItem(
                getString(R.string.AP7009_LBL_9),
                zalleNo.mrData?.experiences?.let { "${it}年" } ?: textDash
            )
        ).apply {
            // The graduation row is added only for one industry type code; a null mr never
            // matches.
            if (isPharmacyIndustry(zalleNo.mrData)) {
                add(
                    ProfileAdapter.ProfileItem(
                        getString(R.string.AP7009_LBL_10),
                        getPharmacyGraduationText(zalleNo.mrData)
                    )
                )
            }
            // One row per handling field, labelled only on the first so the rest read as one
            // group. For example ["A", "", "C"] gives (label, A), ("", dash), ("", C).
            zalleNo.mrData?.handlingFields?.forEachIndexed { index, data ->
                val label = if (index == 0) getString(R.string.AP7009_LBL_11) else ""
                val displayText = data.takeIf { it.isNotEmpty() } ?: textDash
                add(ProfileAdapter.ProfileItem(label, displayText))
            }
            // Same grouping for offices; a null or empty officeName shows the dash.
            zalleNo.mrData?.handlingOffices?.forEachIndexed { index, data ->
                val label = if (index == 0) getString(R.string.AP7009_LBL_12) else ""
                val displayText = data.officeName?.takeIf { it.isNotEmpty() } ?: textDash
                add(ProfileAdapter.ProfileItem(label, displayText))
            }
            // Hobby and birthplace always come last, after any variable-length groups.
            add(ProfileAdapter.ProfileItem(getString(R.string.AP7009_LBL_14), orDash(zalleNo.mrData?.hobby)))
            add(ProfileAdapter.ProfileItem(getString(R.string.AP7009_LBL_15), orDash(zalleNo.mrData?.placeBornIn)))
        }

    override fun showProfileDetail(profile: MrUserPermission, selectedPrefs: PrefectureGroup?) {
        val profileItems = buildProfileItems(profile)
        // NONE is chosen when selectedPrefs is null or has no prefectures; either way the row's
        // text is the dash string.
        val itemType = if (selectedPrefs?.prefectures.isNullOrEmpty()) {
            ProfileAdapter.ItemType.NONE
        } else {
            ProfileAdapter.ItemType.PREFECTURES
        }
        // buildProfileItems always starts with eight fixed rows, so index 3 is valid. It puts the
        // area row after office, department and address, before the handling office row.
        profileItems.add(
            3,
            ProfileAdapter.ProfileItem(
                getString(R.string.AP7009_AREA_IN_CHARGE),
                getString(R.string.COMMON_TEXT_DASH),
                itemType,
                selectedPrefs
            )
        )
        // Items that arrive before initView are discarded rather than kept for later.
        if (::profileAdapter.isInitialized) {
            profileAdapter.setItems(profileItems)
        }
    }

    override fun setProfileSaved(status: Boolean) {
        context?.let {
            // The drawn block state is set at once below. Setting it again, notifying the host and
            // reporting the new status wait until the user confirms this dialog.
            CommonAlertDialog(it, 1)
                .setContentRes(if (status) R.string.AP7009_BLOCK_SUCCESS else R.string.AP7009_UNBLOCK_SUCCESS)
                .setYesListener { dialog ->
                    dialog.dismiss()
                    btnBlock.setBlockedState(status)
                    clickListener?.onClick()
                    blockStatusListener?.onStatusChanged(status)
                }
                .show()
        }
        btnBlock.setBlockedState(status)
    }

    override fun showProfileLoaded() {
        val event = AvatarChangedEvent()
        // Posting only when a subscriber exists avoids EventBus's no-subscriber handling for this
        // event.
        if (EventBus.getDefault().hasSubscriberForEvent(AvatarChangedEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
    }

    /**
     * A plain string comparison with a fixed code; a null industryType is false.
     */
    private fun isPharmacyIndustry(mr: Mr?): Boolean =
        mr?.industryType == "I0001"

    /**
     * A null mr or a null graduation flag shows the dash.
     */
    private fun getPharmacyGraduationText(mr: Mr?): String =
        when (mr?.pharmacyGraduation) {
            true -> getString(R.string.AP7009_LBL_GRADUATED)
            false -> getString(R.string.AP7009_LBL_UNGRADUATED)
            else -> textDash
        }

    /**
     * Elements are joined with the line-break resource between them and none after the last. For
     * example ["A", "B"] gives A, break, B.
     */
    private fun joinHandlingFields(list: List<String>): String {
        val builder = StringBuilder()
        // An empty list gives the dash instead of an empty string.
        if (list.isEmpty()) return textDash
        list.forEachIndexed { index, value ->
            builder.append(value)
            if (index < list.size - 1) {
                builder.append(getString(R.string.break_line_character))
            }
        }
        return builder.toString()
    }

    /**
     * Both null and empty map to the dash, so every row shows some text.
     */
    private fun orDash(value: String?): String = if (value.isNullOrEmpty()) textDash else value

    @OnClick(R.id.iv_avatar, R.id.iv_change_avatar)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_avatar -> {
                // Compares the icon's own visibility, which setProfileBusy switches between
                // VISIBLE and INVISIBLE.
                if (ivChangeAvatar.visibility == View.VISIBLE) {
                    showAvatarOptions()
                } else {
                    openAvatarPreview()
                }
            }
            R.id.iv_change_avatar -> showAvatarOptions()
        }
    }

    fun setFirstLoadFlag(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    fun updateFirstLoad(firstLoad: Boolean) {
        this.firstLoad = firstLoad
    }

    fun loadProfile(zalleNo: MrUserPermission, isFirstLoad: Boolean, selectedPrefs: PrefectureGroup?) {
        // The first-load flag becomes the presenter's editable flag, which setProfileVisible reads
        // to hide the pin and block row.
        presenter.mrInfoEditable = isFirstLoad
        presenter.updateProfile(zalleNo, selectedPrefs)
        // zalleNoModel is assigned only after updateProfile. The phone click handlers read it
        // lazily when tapped, so the presenter callbacks that run before this line don't touch it.
        // A tap before loadProfile ever runs would throw on the uninitialized lateinit.
        zalleNoModel = zalleNo
    }

    private fun initView() {
        profileAdapter = ProfileAdapter {
            // Item clicks are ignored.
        }
        rvProfile.addItemDecoration(SeparatorDecoration())
        // Turning off nested scrolling lets the list scroll with its scrolling parent rather than
        // on its own.
        ViewCompat.setNestedScrollingEnabled(rvProfile, false)
        rvProfile.adapter = profileAdapter
    }

    private fun setupListeners() {
        // The checked state of the pin toggle goes straight to the presenter; the button's state
        // is updated later through setProfileFlag.
        btnPin.setOnPinListener { checked -> presenter.requestPin(checked) }
        // blocked is the current state. The dialog asks to unblock when it is true, and confirming
        // requests the opposite state.
        btnBlock.setOnBlockListener { blocked ->
            context?.let {
                CommonAlertDialog(it, 2)
                    .setContentRes(if (blocked) R.string.AP7009_UNBLOCK else R.string.AP7009_BLOCK)
                    .setYesListener { dialog ->
                        dialog.dismiss()
                        // The block flag flips before the presenter answers; the drawn state waits
                        // for setProfileSaved.
                        btnBlock.block = !blocked
                        presenter.requestBlock(!blocked)
                    }
                    .show()
            }
        }
    }

    private fun openAvatarPreview() {
        val avatar = presenter.avatarUrl
        // With no avatar URL the tap does nothing.
        if (avatar != null) {
            startActivity(ImagePreviewActivity.createPreviewIntent(context, avatar, presenter.lastName))
        }
    }

    fun showAvatarOptions() {
        context?.let {
            SelectionCommonDialog.Builder(it)
                .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                .setOptions(
                    listOf(
                        getString(R.string.COMMON_VIEW_AVATAR),
                        getString(R.string.COMMON_SELECT_CAMERA),
                        getString(R.string.COMMON_SELECT_GALLERY)
                    )
                )
                .setShowButtons(false)
                .setOnItemClickListener { dialog, selection ->
                    dialog.dismiss()
                    // Index 0 previews, 1 opens the camera, and any other index opens the gallery.
                    when (selection) {
                        0 -> openAvatarPreview()
                        1 -> openCameraForSelection()
                        else -> openImagePicker()
                    }
                }
                .build()
                .show()
        }
    }

    @SuppressLint("CheckResult")
    private fun openImagePicker() {
        CameraFileHelper.openGallery(this, false)
    }

    @SuppressLint("CheckResult")
    private fun openCameraForSelection() {
        // The camera file is created only when the granted flag in the pair is true. It uses
        // request code 1, which onActivityResult handles.
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { permission ->
            if (permission.first) {
                // Request code 1: camera capture
                cameraImageFile = CameraFileHelper.createCameraImageFile(this, 1)
            } else {
                Logger.log("Status", "Some permission is not granted ")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Camera capture
            1 -> {
                // A cancelled or failed capture deletes the prepared file. The field keeps its
                // reference until the next capture replaces it.
                if (resultCode == Activity.RESULT_OK) {
                    cameraImageFile?.let {
                        CameraFileHelper.addToGallery(context, it.path)
                        startImageTrimming(Uri.fromFile(it))
                    }
                } else {
                    ImageUtils.deleteFile(context, cameraImageFile)
                }
            }
            // Image trimming
            3 -> {
                // The trimmed image is uploaded only if the result is OK, carries data and its URI
                // passes the image check.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val imageUri = data.data
                    if (CameraFileHelper.isValidImageUri(context, imageUri)) {
                        presenter.uploadAvatar(imageUri)
                    }
                }
            }
            // Single image picker
            1011 -> {
                // This branch does not check resultCode; a null intent or no images ends it,
                // otherwise the first image is trimmed.
                if (data != null) {
                    val images = CameraFileHelper.getImagesFromIntent(data, requireContext())
                    if (images != null) {
                        startImageTrimming(images.first())
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun startImageTrimming(uri: Uri?) {
        // A null URI is ignored. Trimming starts only after storage permission is granted, and
        // code 3 routes its result back to onActivityResult.
        if (uri == null) return
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission.first) {
                startActivityForResult(ImageTrimmingActivity.createIntent(context, uri), 3)
            }
        }
    }
}
