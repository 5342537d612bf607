/*
 * Shows one staff member's profile and lets the viewer act on it or, when allowed, change the
 * avatar. The presenter drives the screen by calling the StaffProfileView methods here: header
 * texts, avatar, the profile list built from a Staff, the favorite label and a bottom bar of
 * action buttons. onViewCreated has to attach the presenter and build the adapter before initData
 * asks it to load the staff. Changing the avatar runs from a camera or gallery pick through the
 * trimming screen to presenter.uploadStaffImage, with onActivityResult routing each step by
 * request code. cameraImageFile and showFooter are the state these steps share.
 */
package jp.syvemex.app.presentation.fragment.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import app.util.CameraFileHelper
import app.util.DateCalculator
import app.util.DateFormatter
import app.util.ImageUtils
import app.util.logEventWithMrId
import app.util.logEventWithParams

import app.constants.JobTypeConstants
import app.constants.SearchConstants

import app.di.FragmentNavigator

import event.AvatarChangedEvent

import app.notification.ProfileAdapter
import app.notification.ProfileAdapter.Item

import app.widget.decoration.SeparatorDecoration

import app.zalleno.StaffProfilePresenter

import app.view.contract.StaffProfileView

import permission.PermissionRequester

import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick

import java.io.File

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.composeMail
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setVisibleOrGone
import jp.syvemex.app.common.extension.updateFavoriteView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.domain.model.common.SearchScope
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.WebMeetingActivity
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.DrProfileContainerActivity
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.activity.common.ImageTrimmingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.ColorImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.MrActionButton
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view and as the single click listener for both the ButterKnife-bound
 * views and the action buttons created at runtime.
 */
class StaffProfileFragment : BaseFragment(), StaffProfileView, View.OnClickListener {

    @BindView(R.id.iv_avatar) lateinit var ivAvatar: CircleImageView
    @BindView(R.id.tv_department) lateinit var tvDepartment: TextView
    @BindView(R.id.tv_name) lateinit var tvName: TextView
    @BindView(R.id.rv_profile) lateinit var rvProfile: RecyclerView
    @BindView(R.id.layout_option_bottom) lateinit var layoutOptionBottom: LinearLayout
    @BindView(R.id.iv_change_avatar) lateinit var ivChangeAvatar: ColorImageView
    @BindView(R.id.tv_kana_name) lateinit var tvKanaName: TextView
    /**
     * Nullable rather than lateinit, and passed as it is to loadAvatar in showStaffDetails.
     */
    @BindView(R.id.v_avatar_container) @JvmField var vAvatarContainer: RelativeLayout? = null

    /**
     * Placeholder text for every profile value that is empty or hidden by its publishing scope.
     */
    @BindString(R.string.COMMON_EMP_STR_HYPHEN_EMPTY) lateinit var textDash: String

    @BindView(R.id.btn_authority) lateinit var btnAuthority: Button
    @BindView(R.id.tv_favorite) lateinit var tvFavorite: TextView

    /**
     * Not assigned anywhere in this class, yet onViewCreated calls attachView on it, so it must be
     * set before the view is created or the lateinit access throws.
     */
    lateinit var presenter: StaffProfilePresenter
    lateinit var profileAdapter: ProfileAdapter

    /**
     * Created in onViewCreated, and used both before camera capture and before trimming.
     */
    private lateinit var rxPermission: PermissionRequester
    /**
     * Set only when camera permissions are granted. Result branch 1 registers or deletes it, and
     * branch 3 passes it to the upload. Nothing here clears it.
     */
    private var cameraImageFile: File? = null

    /**
     * Read from the intent in initData. When true, the favorite label and the bottom action bar
     * stay hidden.
     */
    private var showFooter: Boolean = false

    companion object {

    }

    /**
     * showStaffProfiles turns each value into one bottom button and stores the value as that
     * button's tag. onClick then dispatches on that tag.
     */
    enum class StaffAction {
        CALL, MESSAGE, REQUEST_MEETING, WEB_MEETING
    }

    private fun isPublishingAll(publishingType: SearchScope): Boolean {
        return publishingType == SearchScope.ALL
    }

    /**
     * Turns both null and "" into textDash, so "" shows the dash and "A" shows "A".
     */
    private fun valueOrDash(value: String?): String {
        if (value.isNullOrEmpty()) {
            return textDash
        } else {
            return value!!
        }
    }

    /**
     * An INSIDE scope lets the value through only when the presenter reports that the viewer and
     * the staff are in the same office.
     */
    private fun isVisibleToInside(publishingType: SearchScope, staff: Staff): Boolean {
        return publishingType == SearchScope.INSIDE && presenter.isSameOffice(staff)
    }

    /**
     * Does nothing when the presenter has no image URL, so a tap on an avatar with no image opens
     * no preview.
     */
    private fun openAvatarPreview() {
        val imageUrl = presenter.getImageUrl()
        if (imageUrl != null) {
            startActivity(ImagePreviewActivity.createPreviewIntent(context, imageUrl, presenter.getLastName()))
        }
    }

    /**
     * Asks for storage and camera permissions together. Only when all are granted does it create
     * the camera file with request code 1, the code the camera branch of onActivityResult handles.
     * If any is denied, nothing happens and cameraImageFile keeps its old value.
     */
    private fun requestStoragePermissions() {
        rxPermission
                .requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe { (result, _) ->
                    if (result) {
                        cameraImageFile = CameraFileHelper.createCameraFile(this, 1)
                    }
                }
    }

    private fun openGallery() {
        CameraFileHelper.openGalleryPicker(this, false)
    }

    /**
     * Reads the launch extras from the host activity's intent. A missing office user id reaches
     * the presenter as null, and a missing footer flag counts as false. The visibility flag is
     * true only for that exact container type string. changeRestriction runs before loadStaff, and
     * the favorite label shows only when the footer is off.
     */
    private fun initData() {
        val officeUserId = activity?.intent?.getStringExtra("OFFICE_USER_ID_OF_STAFF")
        showFooter = activity?.intent?.getBooleanExtra("KEY_SHOW_FOOTER", false) ?: false
        val typeOfDoctor = activity?.intent?.getStringExtra("CONTAINER_TYPE")
        presenter.setVisibilityFlag(typeOfDoctor == "CONTAINER_TYPE_AP2XXX_OR_AP3XXX")
        presenter.changeRestriction(officeUserId)
        presenter.loadStaff(officeUserId)
        setVisibleOrGone(tvFavorite, !showFooter)
    }

    /**
     * Tapping a PHONE row dials the presenter's number and tapping a MAIL row opens mail. NONE
     * rows ignore taps. Nested scrolling is turned off so the list moves with the enclosing
     * scrolling layout instead of scrolling on its own.
     */
    private fun initView() {
        profileAdapter = ProfileAdapter(actionListener = fun(action: ProfileAdapter.Action) {
            when (action) {
                ProfileAdapter.Action.PHONE -> dialPhone(this, presenter.getPhoneNo())
                ProfileAdapter.Action.MAIL -> composeMail(this, presenter.getMailAddress())
                ProfileAdapter.Action.NONE -> {}
            }
        })
        rvProfile.addItemDecoration(SeparatorDecoration())
        ViewCompat.setNestedScrollingEnabled(rvProfile, false)
        rvProfile.adapter = profileAdapter
    }


    /**
     * A PRIVATE scope lets the value through only when the presenter reports that the viewer is
     * this staff member.
     */
    private fun isPrivatePublishing(publishingType: SearchScope, staff: Staff): Boolean {
        return publishingType == SearchScope.PRIVATE && presenter.isCurrentUserStaff(staff)
    }

    /**
     * Builds the rows in a fixed order. Mobile and mail rows are shown when any one of the ALL,
     * INSIDE or PRIVATE rules passes, and only a non-empty value makes the row tappable. A hidden
     * value still gets its row, showing the dash with no action. For example, a mail address with
     * INSIDE scope seen from another office appears as the dash and cannot be tapped.
     */
    private fun buildProfileItems(staff: Staff): ArrayList<ProfileAdapter.Item> {
        val items = arrayListOf<ProfileAdapter.Item>()
        items.add(Item(getString(R.string.AP7008_LBL_1), presenter.getGenderText(context, staff.gender)))
        items.add(Item(getString(R.string.AP7008_LBL_2), valueOrDash(staff.jobType)))
        val mobile = staff.mobileNoPublishingType
        if (isPublishingAll(mobile) || isVisibleToInside(mobile, staff) || isPrivatePublishing(mobile, staff)) {
            val phoneNo = staff.mobilePhoneNo
            if (phoneNo.isNullOrEmpty()) {
                items.add(Item(getString(R.string.AP7008_LBL_3), valueOrDash(staff.mobilePhoneNo), ProfileAdapter.Action.NONE))
            } else {
                items.add(Item(getString(R.string.AP7008_LBL_3), valueOrDash(staff.mobilePhoneNo), ProfileAdapter.Action.PHONE))
            }
        } else {
            items.add(Item(getString(R.string.AP7008_LBL_3), textDash, ProfileAdapter.Action.NONE))
        }

        val mail = staff.mailAddressPublishingType
        if (isPublishingAll(mail) || isVisibleToInside(mail, staff) || isPrivatePublishing(mail, staff)) {
            val mailAddress = staff.mailAddress
            if (mailAddress.isNullOrEmpty()) {
                items.add(Item(getString(R.string.AP7008_LBL_4), valueOrDash(staff.mailAddress), ProfileAdapter.Action.NONE))
            } else {
                items.add(Item(getString(R.string.AP7008_LBL_4), valueOrDash(staff.mailAddress), ProfileAdapter.Action.MAIL))
            }
        } else {
            items.add(Item(getString(R.string.AP7008_LBL_4), textDash, ProfileAdapter.Action.NONE))
        }

        items.add(Item(getString(R.string.AP7008_LBL_5), valueOrDash(staff.phsNo)))
        items.add(Item(getString(R.string.AP7008_LBL_6), valueOrDash(staff.departmentFull)))

        // A positive stored experience count is shown directly. Otherwise it is derived as the
        // current year minus the graduation year: a graduation year 10 below now shows 10. When
        // neither source gives a positive number, for example graduation this year, no experience
        // row is added at all.
        val experiences = staff.experiences
        if (experiences != null && experiences > 0) {
            // 経験年数 > 0
            items.add(Item(getString(R.string.AP7008_LBL_7), String.format(getString(R.string.AP7008_LBL_16), experiences)))
        } else {
            if (staff.graduationDate != null) {
                // 卒業年 is not null
                // 経験年数を取得
                val year = DateFormatter.toDateFields(staff.graduationDate!!).year
                val age = DateCalculator.getNow().year - year
                if (age > 0) {
                    // 経験年数 > 0
                    items.add(Item(getString(R.string.AP7008_LBL_7), String.format(getString(R.string.AP7008_LBL_16), age)))
                }
            }
        }

        // 専攻科は最大5件まで表示
        if (staff.jobType == JobTypeConstants.DEFAULT_JOB_TYPE) {
            // Specialized departments are listed only for the default job type, and a null list
            // counts as zero. Each of at most five entries adds two rows: its numbered title with
            // the field name, then an untitled row with the type name. Seven entries give ten
            // rows, and zero entries give one pair of dash rows.
            val specializedDepartmentSize = staff.specializedDepartment?.count() ?: 0

            if (specializedDepartmentSize > 0) {
                val columnNum = minOf(specializedDepartmentSize, 5)
                for (i in 0 until columnNum) {
                    val nameResID = String.format("AP7008_LBL_8_%d", i + 1)
                    // Looks up AP7008_LBL_8_1 to AP7008_LBL_8_5 by name at runtime, so all five
                    // string resources have to exist under the app's package name.
                    val linesID = resources.getIdentifier(nameResID, "string", calmelioApplication().packageName)
                    val columnTitle = getString(linesID)
                    val columnName = staff.specializedDepartment?.get(i)?.fieldName
                    val typeName = staff.specializedDepartment?.get(i)?.typeName

                    items.add(Item(columnTitle, valueOrDash(columnName)))
                    items.add(Item("", valueOrDash(typeName)))
                }
            } else {
                items.add(Item(getString(R.string.AP7008_LBL_8_1), textDash))
                items.add(Item("", textDash))
            }
        }

        items.add(Item(getString(R.string.AP7008_LBL_9), valueOrDash(staff.biography)))
        items.add(Item(getString(R.string.AP7008_LBL_10), valueOrDash(staff.qualification)))
        items.add(Item(getString(R.string.AP7008_LBL_11), valueOrDash(staff.position)))
        items.add(Item(getString(R.string.AP7008_LBL_12), valueOrDash(staff.hobby)))
        items.add(Item(getString(R.string.AP7008_LBL_13), valueOrDash(staff.placeBornIn)))
        return items
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showStaffProfile(this)
    }

    /**
     * Back finishes the host activity. Menu item clicks are consumed by returning true but trigger
     * nothing.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.staff_profile)
        headerBar.setOnMenuItemClickListener { true }
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    override fun showStaffPhone(phone: String) {
        setTextValue(tvKanaName, phone)
    }

    override fun showStaffMail(mail: String) {
        setTextValue(tvName, mail)
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout. onClick reads this same
     * visibility to choose between the avatar options and the preview.
     */
    override fun setStaffBusy(busy: Boolean) {
        ivChangeAvatar.visibility = if (busy) View.VISIBLE else View.INVISIBLE
    }

    override fun showStaffRole(role: String) {
        setTextValue(tvDepartment, role)
    }

    /**
     * The event is posted only when some subscriber is registered for AvatarChangedEvent.
     */
    override fun showStaffLoaded() {
        val event = AvatarChangedEvent()
        if (EventBus.getDefault().hasSubscriberForEvent(AvatarChangedEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
    }

    override fun showStaffTitle(title: String) {
        headerBar?.setHeaderTitle(title ?: "")
    }

    /**
     * A null flag leaves the label untouched. True shows the second favorite text in the accent
     * color as pinned, and false shows the first text in black.
     */
    override fun showStaffFlag(flag: Boolean?) {
        if (flag != null) {
            context?.let {
                updateFavoriteView(tvFavorite,
                        textId = if (flag) R.string.AP7008_FAVORITE_2 else R.string.AP7008_FAVORITE_1,
                        textColor = ContextCompat.getColor(it, if (flag) R.color.colorAccent else R.color.black),
                        isPinned = flag)
            }
        }
    }

    override fun showStaffRetry() {
        activity?.finish()
    }

    /**
     * Clears the bar first, so repeated calls replace the buttons instead of adding more. The bar
     * is visible only with at least one action, the presenter's visibility flag off and no footer.
     * Width 0 with weight 1 splits the width evenly. Every button except the last shows a divider,
     * so with three actions indexes 0 and 1 get one. isDisabled applies only to the web meeting
     * button.
     */
    override fun showStaffProfiles(actions: ArrayList<StaffAction>, isDisabled: Boolean?) {
        layoutOptionBottom.removeAllViews()
        setVisibleOrGone(layoutOptionBottom, !actions.isEmpty() && !presenter.isVisibilityFlag() && !showFooter)

        context?.let {
            actions.forEachIndexed { index, action ->
                val actionBtn = when (action) {
                    StaffAction.CALL -> MrActionButton(it, R.string.AP7009_LBL_20, ContextCompat.getDrawable(it, R.drawable.ic_call_phone))
                    StaffAction.MESSAGE -> MrActionButton(it, R.string.AP7009_LBL_21, ContextCompat.getDrawable(it, R.drawable.footer_02))
                    StaffAction.REQUEST_MEETING -> MrActionButton(it, R.string.AP7009_LBL_22, ContextCompat.getDrawable(it, R.drawable.footer_01))
                    StaffAction.WEB_MEETING -> {
                        MrActionButton(it, R.string.COMMON_WEB_MEETING, ContextCompat.getDrawable(it, R.drawable.ic_wm_gray)).apply {
                            setDisabled(isDisabled)
                        }
                    }
                }
                val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    weight = 1f
                }
                actionBtn.setDividerVisible(index != actions.lastIndex)
                actionBtn.tag = action
                actionBtn.setOnClickListener(this)
                layoutOptionBottom.addView(actionBtn, params)
            }
        }
    }

    /**
     * For a subscribed app and a staff member without paymentHandlingHospital, the unsubscribe
     * view is shown and the list is not filled. In every other case the rows are rebuilt and
     * replace the adapter's items.
     */
    override fun showStaff(staff: Staff) {
        if (AppEnvironment.application.isSubscribed() && !staff.paymentHandlingHospital) {
            displayUnSubscribeView(false)
        } else {
            val items = buildProfileItems(staff)
            profileAdapter.setItems(items)
        }
    }

    override fun showStaffDetails(officeUserId: String, imageUrl: String, fallbackName: String) {
        ivAvatar.loadAvatar(officeUserId, imageUrl, enableLoad = true, lastName = fallbackName, avatarContainer = vAvatarContainer)
    }

    /**
     * Returns without opening the message screen when the room has no id.
     */
    override fun openStaffRoom(room: Room) {
        val roomId = room.id ?: return
        startActivity(MessageActivity.factory.createIntent(context, room))
    }

    override fun openStaffChat(room: Room) {
        val roomId = room.id
        val webMeetingRoom = WMRoomRQ().apply {
            id = roomId
            roomType = 3
        }
        WebMeetingActivity.launcher.createIntent(context, webMeetingRoom)
    }

    override fun getStaffLabel(resId: Int): String {
        return getString(resId) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_staff_profile)
    }

    /**
     * Detaches the presenter before the base class tears the view down.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * rxPermission and attachView come first because initView and initData rely on them. initView
     * builds profileAdapter before initData starts loadStaff, whose result showStaff writes into
     * that adapter. From a single-photo pick only the first file goes on to trimming.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermission = PermissionRequester(activity)
        presenter.attachView(this)
        initView()
        initData()
        initSinglePhotoPicker { files -> launchImageTrimming(files.first())  }
    }

    /**
     * Option 0 is the camera, which asks for permissions and then creates the camera file. Any
     * other position opens the gallery picker. The dialog closes before either starts.
     */
    fun showAvatarOptions() {
        context?.let {
            SelectionCommonDialog.Builder(it)
                    .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                    .setOptions(arrayListOf(getString(R.string.COMMON_SELECT_CAMERA), getString(R.string.COMMON_SELECT_GALLERY)))
                    .setShowButtons(false)
                    .setOnItemClickListener { dialog, position ->
                        dialog.dismiss()
                        if (position == 0) {
                            requestStoragePermissions()
                        } else {
                            openGallery()
                        }
                    }
                    .build().show()
        }
    }

    /**
     * Needs a host activity and returns silently without one. Confirming logs the analytics event
     * with the staff's office user id from the intent, or "" if it is missing, then starts the
     * chat with true. Cancel only closes the dialog.
     */
    fun showWebMeetingDialog() {
        val activity = activity as FragmentActivity? ?: return
        CommonAlertDialog(activity, 2).setContentText(getString(R.string.COMMON_WEB_MEETING_INCOMING))
                .setCancelLabelRes(R.string.COMMON_BTN_NOT_OK)
                .setYesListener { dialog ->
                    val eventParams = hashMapOf<String, String>()
                    val officeUserId =  this@StaffProfileFragment.activity?.intent?.getStringExtra("OFFICE_USER_ID_OF_STAFF") ?: ""
                    eventParams.put("mendan_user_id", officeUserId)
                    firebaseAnalytics.logEventWithParams("fa_ap1124_appli_webmendan", params = eventParams)
                    dialog.dismiss()
                    presenter.startChat(true)
                }.setCancelListener { dialog ->
                    dialog.dismiss()
                }.show()
    }

    /**
     * Runs two independent checks on each click. The first matches the ids of the bound views, and
     * the second matches the StaffAction tag that showStaffProfiles puts on each action button.
     */
    @OnClick(R.id.iv_avatar, R.id.iv_change_avatar, R.id.tv_favorite)
    override fun onClick(view: View) {
        when (view.id) {
            // When the change icon is visible, a tap on the avatar opens the change options.
            // Otherwise it opens the full-size preview.
            R.id.iv_avatar -> {
                if (ivChangeAvatar.visibility == View.VISIBLE) {
                    showAvatarOptions()
                } else {
                    openAvatarPreview()
                }
            }
            R.id.iv_change_avatar -> {
                showAvatarOptions()
            }
            // Flips the pinned state first, so the label redraw reads the new value, then asks the
            // presenter to save it.
            R.id.tv_favorite -> {
                presenter.setPinned(!presenter.isPinned())
                context?.let {
                    updateFavoriteView(tvFavorite,
                            textId = if (presenter.isPinned()) R.string.AP7008_FAVORITE_2 else R.string.AP7008_FAVORITE_1,
                            textColor = ContextCompat.getColor(it, if (presenter.isPinned()) R.color.colorAccent else R.color.black),
                            isPinned = presenter.isPinned())
                }
                presenter.updatePinned()
            }
        }

        when (view.tag) {
            StaffAction.CALL -> {
                // Logs the call with the staff id, or "" if no staff is loaded, before asking the
                // presenter to open the phone.
                firebaseAnalytics.logEventWithMrId("fa_ap7009_0004", presenter.getStaff()?.id ?: "")
                presenter.openMobilePhone()
            }
            StaffAction.MESSAGE -> presenter.startChat()
            // Opens DrProfileContainerActivity for this staff's office user id, with
            // SearchConstants.requestCode as the request code. Null is passed on when no staff is
            // loaded.
            StaffAction.REQUEST_MEETING -> startActivityForResultIgnoreNetwork(DrProfileContainerActivity.createIntent(context, presenter.getStaff()?.officeUserId), SearchConstants.requestCode)
            StaffAction.WEB_MEETING -> {
                showWebMeetingDialog()
            }
        }
    }

    override fun showStaffMessage(message: String) {
        dialPhone(this, message)
    }

    /**
     * Routes the three avatar steps by request code: 1011 with the picked image URIs, 1 for the
     * camera, 3 for trimming. Each of the first two ends in launchImageTrimming, which feeds
     * branch 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // ギャラリーから選択
            1011 -> {
                // Stops on a result with no data. Only the first returned URI is trimmed.
                data ?: return
                val context = requireContext()
                val images = CameraFileHelper.getImageUris(data, context)
                images?.let {
                    launchImageTrimming(images.first())
                }
            }
            // カメラで撮影
            1 -> {
                // Capture registers the file with the media store by its path and then trims it.
                // Any other result deletes the prepared camera file. The branch does nothing when
                // no camera file was created.
                if (resultCode == Activity.RESULT_OK) {
                    val file = cameraImageFile ?: return
                    CameraFileHelper.registerImage(context, file.path)
                    launchImageTrimming(Uri.fromFile(file))
                } else {
                    ImageUtils.deleteFile(context, cameraImageFile)
                }
            }
            // 画像トリミング結果
            3 -> {
                // Uploads only a successful crop whose data URI passes isValidImageUri. It sends
                // the crop's file name extra and the current cameraImageFile along with the URI.
                if (resultCode == Activity.RESULT_OK) {
                    data ?: return
                    if (CameraFileHelper.isValidImageUri(context, data.getData())) {
                        val fileName = data.getStringExtra("CROP_IMAGE_FILE_NAME")
                        val uri = data.getData()
                        if (uri != null) {
                            presenter.uploadStaffImage(uri, fileName, cameraImageFile)
                        }
                    }
                }
            }

        }
    }

    /**
     * Requests the storage permissions again right before trimming. Only on grant does it start
     * ImageTrimmingActivity with request code 3, and a denial drops the image without notice.
     */
    fun launchImageTrimming(uriImage: Uri) {
        rxPermission
                .requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { (result, _) ->
                    if (result) {
                        startActivityForResult(ImageTrimmingActivity.createIntent(context, uriImage), 3)
                    }
                }
    }
}
