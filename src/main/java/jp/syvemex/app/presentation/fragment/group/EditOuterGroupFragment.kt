/*
 * Drives a screen for editing an outside group's name, avatar and member list, and for deleting
 * the group. The fragment forwards user actions to OutsideGroupPresenter and implements
 * MemberSelectionView, so the presenter can push member lists, dialogs, counts and title text back
 * into the views. Member pickers and image steps run as child activities whose results return
 * through onActivityResult, keyed by request code. Member selections are read from static
 * callbacks on the picker activities, not from the result intent. The avatar flow runs from camera
 * or picker to trimming to Glide display, with the presenter holding the camera and avatar URIs
 * between steps.
 */
package jp.syvemex.app.presentation.fragment.group

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.util.CameraFileHelper
import app.util.ImageUtils

import app.approve.OutsideGroupPresenter

import app.group.adapter.MemberGroupAdapter

import app.imagecache.CacheStore

import app.di.FragmentNavigator

import app.view.group.MemberSelectionView

import permission.PermissionRequester

import event.ChangedMetadataGroupEvent

import org.greenrobot.eventbus.EventBus

import butterknife.BindView

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews as setupFragment
import jp.syvemex.app.common.extension.loadGroupThumbnail
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.common.ImageTrimmingActivity
import jp.syvemex.app.presentation.activity.common.SelectInnerMemberActivity
import jp.syvemex.app.presentation.activity.common.SelectOuterMemberActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import com.bumptech.glide.Glide

class EditOuterGroupFragment : BaseFragment(), MemberSelectionView {

    @Inject
    lateinit var presenter: OutsideGroupPresenter

    private lateinit var memberAdapter: MemberGroupAdapter

    @BindView
    lateinit var imvAvatarGroup: CircleImageView

    @BindView
    lateinit var layoutAvatar: RelativeLayout

    @BindView
    lateinit var edtGroupName: EditText

    @BindView
    lateinit var tvTotalMember: TextView

    @BindView
    lateinit var tvSelectInnerMember: TextView


    @BindView
    lateinit var tvSelectOuterMember: TextView

    @BindView
    lateinit var rvMember: RecyclerView

    @BindView
    lateinit var tvDeleteGroup: TextView

    /**
     * Created in initView, so nothing may request permissions before onViewCreated has run.
     */
    private lateinit var rxPermission: PermissionRequester

    /**
     * Set in setupHeaderBar. It stays null if the menu action view has no btn_complete, and then
     * setRefreshing and the complete action both do nothing.
     */
    private var btnComplete: AppCompatTextView? = null

    private fun requestMediaPermission() {
        val permission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // Asks for storage and camera permissions together and reacts to the single result that
        // comes back.
        rxPermission.requestPermissions(*permission)
            .subscribe {
                // Only when the result's first value is true does it create an image file and
                // store its URI in the presenter. The camera result branch and the cleanup calls
                // later read that URI.
                if (it.first) {
                    presenter.setCameraUri(Uri.fromFile(CameraFileHelper.createImageFile(this)))
                }
            }
    }

    private fun startImageTrimming(uri: Uri?) {
        // The !! throws on a null URI. The trimmed image comes back under request code 6164, which
        // is handled at the end of onActivityResult.
        startActivityForResult(ImageTrimmingActivity.createIntent(context, uri!!), 6164)
    }

    private fun showAvatarOptions() {
        context?.let {
            SelectionCommonDialog.Builder(it)
                .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                .setOptions(listOf(getString(R.string.COMMON_SELECT_CAMERA), getString(R.string.COMMON_SELECT_GALLERY)))
                .setShowButtons(false)
                .setOnItemClickListener { dlg, position ->
                    dlg.dismiss()
                    // The options are listed as camera then gallery, so index 1 is the gallery
                    // entry and calls pickVideo; any other index, here 0, starts the permission
                    // and camera-file path.
                    if (position.toInt() == 1) {
                        pickVideo()
                    } else {
                        requestMediaPermission()
                    }
                }.build()
                .show()
        }
    }

    private fun showLeaveConfirm() {
        context?.let {
            // Mode 2 is used by every confirmation here that sets a yes listener, while mode 1 is
            // used for message-only alerts.
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.COMMON_PAGE_LEAVE)
                .setYesListener { dlg ->
                    dlg?.dismiss()
                    // Leaves the screen without passing anything to the presenter, so pending
                    // edits are dropped.
                    activity?.finish()
                }.show()
        }
    }

    /**
     * Passes the hosting activity's extras, which may be null, to the presenter as the source of
     * the group being edited.
     */
    private fun initData() {
        val bundle = activity?.intent?.extras
        presenter.loadData(bundle)
    }

    private fun initView() {
        rxPermission = PermissionRequester(activity)
        // Runs before any @BindView field is read below.
        setupFragment(this)
        // The adapter is built on the presenter's own member and accordion lists, and the
        // presenter is passed in as well.
        memberAdapter = MemberGroupAdapter(presenter.listMember(), presenter.listAccordion(), presenter)
        rvMember.adapter = memberAdapter
        // With no item animator, notifyItemRemoved and notifyChildItemChanged from the view
        // callbacks apply without animation.
        rvMember.itemAnimator =null

        layoutAvatar.setOnClickListener { showAvatarOptions() }

        tvDeleteGroup.setOnClickListener {
            showDeleteGroupConfirm()
        }

        tvSelectInnerMember.setOnClickListener {
            presenter.onSelectInnerMember()
        }

        tvSelectOuterMember.setOnClickListener {
            presenter.onSelectOuterMember()
        }
    }

    private fun showDeleteGroupConfirm() {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.AP3000_C_LBL_22)
                .setYesListener { dlg ->
                    dlg?.dismiss()
                    // Deletion goes through the presenter only after the user confirms.
                    presenter.deleteGroup()
                }.show()
        }
    }

    override fun showSelectedMembers(
        allMembers: List<Member?>,
        accordionMembers: List<Member?>,
        currentOfficeUserId: String,
        screenType: String
    ) {
        // Null entries are dropped, so [a, null, b] becomes [a, b] before the lists reach the
        // adapter.
        val members = allMembers.filterNotNull().toMutableList()
        val accordion = accordionMembers.filterNotNull().toMutableList()
        // The currentOfficeUserId parameter is not used; the id comes from the session, and the !!
        // below requires it to be non-null.
        val curOfficeUserId = presenter.userSession().userData.officeUserId
        memberAdapter.setMembers(members, accordion, curOfficeUserId!!, screenType)
    }

    override fun showListAfterSelectMember(
        newListMember: ArrayList<Member>,
        listExpanse: ArrayList<Member>?
    ) {
        // Uses the two-argument setMembers, which takes no user id or screen type.
        memberAdapter.setMembers(newListMember, listExpanse)
    }

    override fun showMemberSelection(listInput: ArrayList<Member>, listApprovedMember: ArrayList<String>, index: Int) {
        // The inner picker result returns under 4241, and its selection is read from
        // SelectInnerMemberActivity's static callback.
        startActivityForResult(SelectInnerMemberActivity.createIntent(context, listInput, listApprovedMember, index), 4241)
    }

    fun handleBackPressed() {
        // A confirmation is shown only when the presenter reports changes; otherwise the activity
        // finishes at once.
        if (presenter.hasChanges()) {
            showLeaveConfirm()
        } else {
            activity?.finish()
        }
    }

    override fun showSnackbar(message: String) {
        // Treats the message string as the group thumbnail source and loads it into the avatar
        // view.
        imvAvatarGroup.loadGroupThumbnail(message)
    }


    override fun showErrorText(text: String) {
        // Writes the given text into the group name field.
        edtGroupName.setText(text)
    }

    override fun onChangedMetadataGroupSuccessfully(
        groupId: String?,
        isChangeMembers: Boolean
    ) {
        // The cache count is bumped only when a group id is present.
        groupId?.let {
            CacheStore.incrementGroupCount(it)
        }
        val changedMetadataGroupEvent =
            ChangedMetadataGroupEvent(groupId, GroupType.Outside(), isChangeMembers)
        // The event is posted only when something is subscribed to ChangedMetadataGroupEvent, so
        // with no listener the notice is skipped.
        if (EventBus.getDefault().hasSubscriberForEvent(ChangedMetadataGroupEvent::class.java)) {
            EventBus.getDefault().post(changedMetadataGroupEvent)
        }
        // Removes the file behind the camera URI before finishing, whether or not that URI was
        // used.
        ImageUtils.deleteUri(context, presenter.getCameraUri())
        activity?.finish()
    }

    override fun showMemberList(listInput: ArrayList<Member>, listApprovedMember: ArrayList<String>, index: Int) {
        // The index becomes the limitMemberApproved argument, and the result returns under 4451.
        startActivityForResult(SelectOuterMemberActivity.createIntent(context, listInput, listApprovedMember, limitMemberApproved = index), 4451)
    }

    override fun hideKeyboard() {
        context?.let {
            // A message-only alert with the AP3010_VALIDATION_1_2 text and no yes action.
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3010_VALIDATION_1_2)
                .show()
        }
    }

    override fun showNameError(screenType: String) {
        // Compares against the exact string "NEW_SCREEN_TYPE"; any other value gets the second
        // title. Nothing happens while headerBar is null.
        if (screenType == "NEW_SCREEN_TYPE") {
            headerBar?.setTitleText(R.string.AP3010_TITLE)
        } else {
            headerBar?.setTitleText(R.string.AP3010_TITLE_2)
        }
    }

    override fun showEmptyView() {
        // Clears the static callbacks that onActivityResult reads, so later results from either
        // picker carry no selection.
        SelectInnerMemberActivity.setMemberCallback(null)
        SelectOuterMemberActivity.setMemberCallback(null)
    }

    override fun clearMembers() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3010_VALIDATION_1_3)
                .show()
        }
    }

    override fun setRefreshing(b: Boolean) {
        // Enables or disables the complete button, which setupHeaderBar checks before calling
        // onCompleteClick.
        btnComplete?.isEnabled = b
    }

    override fun showDialogMessage(index: Int) {
        // Tells the adapter that the row at this index was removed.
        memberAdapter.notifyItemRemoved(index)
    }

    override fun setSearchEnabled(mIsOnlyLockFromAnother: Boolean) {
        context?.let {
            // The flag chooses the message, with true giving AP3000_C_LBL_21. Either way, Yes
            // sends the trimmed group name to updateGroup.
            CommonAlertDialog(it, 2)
                .setContentRes(
                    if (mIsOnlyLockFromAnother) {
                        R.string.AP3000_C_LBL_21
                    } else {
                        R.string.AP3000_C_LBL_28
                    }
                )
                .setYesListener { dlg ->
                    dlg?.dismiss()
                    presenter.updateGroup(edtGroupName.text.trim().toString())
                }.show()
        }
    }

    override fun navigateBack() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3010_VALIDATION_1_1)
                .show()
        }
    }

    override fun setCounter(count: Int, currentOfficeUserId: Int) {
        // Forwards both ints to the adapter's child-item update, tagged with the payload key
        // "KEY_CHANGE_AUTHORITY".
        memberAdapter.notifyChildItemChanged(count, currentOfficeUserId, "KEY_CHANGE_AUTHORITY")
    }

    override fun setTitleRes(titleRes: Int) {
        // Shows the integer as decimal text; for example, 5 becomes "5" in the total member view.
        tvTotalMember.text = titleRes.toString()
    }

    override fun setFooterVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden delete entry takes no layout space.
        tvDeleteGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun inject(appComponent: FragmentNavigator) {
        // The presenter field is read first in onCreate, so it must be filled by this call before
        // then.
        appComponent.showEditOuterGroup(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before any view setup, and onDestroy detaches it.
        presenter.attachView(this)
        // Registers a single picker whose chosen URI goes straight to trimming.
        initSingleVideoPicker { startImageTrimming(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_edit_outer_group)
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy so the presenter stops calling into this fragment as it
        // is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so that rxPermission and memberAdapter, both lateinit, exist before
        // loadData can trigger view callbacks that use them.
        initView()
        initData()

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectedMembers: ArrayList<Member>?
        var countNewMember = 0
        when {
            requestCode == 4241 ->
                if (resultCode ==
                    Activity.RESULT_OK
                ) {
                    // The selection comes from the picker's static callback, not from the data
                    // intent.
                    selectedMembers =
                        SelectInnerMemberActivity.getMemberCallback()?.selectedMembers

                    SelectInnerMemberActivity.getMemberCallback()?.let {
                        countNewMember = it.countNewMember
                    }
                    selectedMembers?.let {
                        presenter.onInnerMembersSelected(it)
                    }
                    // Runs even when no selection came back, in which case the count sent is 0.
                    presenter.updateNewMemberCount(countNewMember)
                }
            requestCode == 4451 -> if (resultCode == Activity.RESULT_OK) {
                val list =
                    SelectOuterMemberActivity.getMemberCallback()?.selectedMembers
                SelectOuterMemberActivity.getMemberCallback()?.let {
                    countNewMember = it.countNewMember
                }
                val additionalMembers =
                    SelectOuterMemberActivity.getMemberCallback()?.additionalSelectedMembers
                // A main selection takes precedence, and additional members are used only when the
                // main list is null.
                if (list != null) {
                    presenter.onOuterMembersSelected(list)
                } else if (additionalMembers != null) {
                    presenter.onAdditionalMembersSelected(additionalMembers)
                }
                presenter.updateNewMemberCount(countNewMember)
            }
            // A camera result is recognised by request code 100 with no result intent; the image
            // is at the URI stored earlier in the presenter.
            requestCode == 100 && data == null ->
                if (resultCode == Activity.RESULT_OK) {
                    presenter.getCameraUri()?.let { uri ->
                        CameraFileHelper.scanFile(context, uri.path ?: "")
                        // The captured file is scanned first, then sent to trimming.
                        startImageTrimming(uri)
                    }
                } else {
                    // On cancel or failure, the pre-created camera file is deleted.
                    ImageUtils.deleteUri(context, presenter.getCameraUri())
                }
            requestCode == 5151 && resultCode == Activity.RESULT_OK && data != null -> {
                startImageTrimming(data.data)
            }
            // If the trimming result has no intent, it is ignored and the camera file is kept.
            requestCode == 6164 && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    // Once trimming succeeds, the camera file is deleted; the presenter keeps the
                    // trimmed URI as the avatar and Glide shows it circle-cropped.
                    ImageUtils.deleteUri(context, presenter.getCameraUri())
                    presenter.setAvatarUri(data.data)
                    // update ui
                    Glide.with(this)
                        .load(data.data)
                        .circleCrop()
                        .into(imvAvatarGroup)
                }
            }
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { handleBackPressed() }
        headerBar.inflateMenu(R.menu.edit_outer_group)
        // Menu item 0 is given a custom layout, and btnComplete is looked up inside that layout.
        headerBar.setMenuActionView(0, R.layout.view_menu_btn_complete)
        val view = headerBar.menu.getItem(0).actionView
        btnComplete = view?.findViewById(R.id.btn_complete)
        headerBar.setMenuActionClickListener(0) {
            // Clicks are ignored unless the button exists and is enabled, which is set through
            // setRefreshing.
            if (btnComplete?.isEnabled == true) {
                presenter.onCompleteClick(edtGroupName.text.toString().trim())
            }
        }
    }

    override fun finishScreen() {

        // Every change to the name text reports to presenter.onGroupNameChanged; the before and
        // after callbacks do nothing.
        edtGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                presenter.onGroupNameChanged()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    companion object {

    }
}
