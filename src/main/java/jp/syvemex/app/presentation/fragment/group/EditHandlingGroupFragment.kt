/*
 * Creates or edits a handling group. initData reads the screen type and group id from the host
 * activity's intent extras and calls presenter.start, and the presenter returns the group through
 * showHandlingMrGroup, which fills the name, description, thumbnail and member list. To pick
 * members, the screen serialises the shared HandlingMrGroupModel to a string preference with Gson,
 * launches SelectHandlingMemberActivity, and reads the model back in onActivityResult, so
 * showHandlingMrGroup must run before any member picker opens. The complete action validates the
 * input and calls presenter.save. The presenter's result callbacks then finish the host activity,
 * and most of them post a ChangedMetadataGroupEvent first.
 */
package jp.syvemex.app.presentation.fragment.group

import android.Manifest
import android.annotation.SuppressLint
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.approve.HandlingMrPresenter
import app.di.FragmentNavigator
import app.imagecache.CacheStore
import app.util.AppEnvironment
import app.util.CameraFileHelper
import app.util.ImageUtils
import app.util.getStringPref
import app.util.removePref
import app.util.setStringPref
import app.view.group.GroupUserHandlingView

import butterknife.BindView

import com.google.gson.Gson

import event.ChangedMetadataGroupEvent

import app.handling.MemberListAdapter as HandlingMemberAdapter

import org.greenrobot.eventbus.EventBus

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.loadGroupThumbnail
import jp.syvemex.app.common.extension.setOnClick
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.domain.model.group.handling.HandlingMrGroupModel
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import jp.syvemex.app.presentation.activity.common.ImageTrimmingActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.activity.group.SelectHandlingMemberActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import handling.HandlingGroupParam

import logging.Logger

import permission.PermissionRequester

import com.bumptech.glide.Glide

import javax.inject.Inject

class EditHandlingGroupFragment :
    BaseFragment(),
    GroupUserHandlingView {

    /**
     * Comes from the "SCREEN_TYPE" extra and falls back to "NEW_SCREEN_TYPE". Only isEditMode and
     * setToolbarTitle compare it.
     */
    private lateinit var screenType: String

    /**
     * Only enableSubmit sets this, and nothing resets it. Once true, the back button asks before
     * leaving.
     */
    private var isChanged = false

    /**
     * Found inside the toolbar menu's action view. Being nullable, every enable or disable call on
     * it does nothing while it is missing.
     */
    private var completeButton: AppCompatTextView? = null

    /**
     * The adapter holds this same list instance. Change it in place (clear, addAll, removeAt) and
     * then notify the adapter, because a new list object would not reach the adapter.
     */
    private var selectedMembers: ArrayList<UserHandlingEntity> = ArrayList()

    private lateinit var mHandlingMrGroupModel: HandlingMrGroupModel

    /**
     * Snapshot of selectedMembers taken after each refresh. It holds the same entity objects, and
     * in edit mode it is passed to getListSelected.
     */
    private var listDataSelectedBackup: ArrayList<UserHandlingEntity> = ArrayList()

    /**
     * Stays null unless ImageTrimmingActivity returns an image. It is handed to presenter.save as
     * the new avatar.
     */
    private var avatarUri: Uri? = null

    /**
     * Set only after the permissions are granted for the camera option. The file is deleted when
     * the camera is cancelled, after trimming succeeds, and after a successful update.
     */
    private var cameraUri: Uri? = null

    private lateinit var rxPermission: PermissionRequester

    private lateinit var handlingMemberAdapter: HandlingMemberAdapter

    /**
     * True for the office-group flow. It hides the avatar and member controls, drops the
     * name-required check, picks the office edit title and is half of isEditMode.
     */
    private var isFromOfficeGroup: Boolean = false

    /**
     * An empty string means a new group. Any other value is the loaded group's id and switches on
     * update or delete, the members' isEdit flags and listMemberEdit.
     */
    private lateinit var groupIdEdit: String

    /**
     * Members as loaded for an existing group. submitGroup compares against it to copy memberIds
     * and to find removed members.
     */
    private var listMemberEdit: ArrayList<UserHandlingEntity> = ArrayList()

    @Inject
    lateinit var presenter: HandlingMrPresenter

    @BindView(R.id.ll_action) @JvmField var llAction: LinearLayout? = null

    @BindView(R.id.edit_group_name) lateinit var edtGroupName: EditText

    @BindView(R.id.rl_avatar) lateinit var rlAvatar: RelativeLayout

    @BindView(R.id.edit_group_desc) lateinit var edtGroupDesc: EditText

    @BindView(R.id.imv_avatar_group) lateinit var imvAvatarGroup: CircleImageView

    @BindView(R.id.rv_data) lateinit var rvData: RecyclerView

    @BindView(R.id.tv_description) @JvmField var tvDescription: TextView? = null

    @BindView(R.id.tv_inside) lateinit var tvInside: TextView

    @BindView(R.id.tv_out_side) lateinit var tvOutSide: TextView

    @BindView(R.id.tv_mr_member) lateinit var tvMrMember: TextView

    @BindView(R.id.rl_header) @JvmField var rlHeader: LinearLayout? = null

    @BindView(R.id.tv_total_member) lateinit var tvTotalMember: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The view comes from inflateView. The view returned by the super call is not used.
        return inflateView(R.layout.fragment_edit_mr_group)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP3110 連携グループ作成・編集")
        // initView runs first because it reads isFromOfficeGroup, which setToolbarTitle inside
        // initData needs to choose the edit title.
        initView()
        initData()
        // When several images come back, only the first one goes to trimming.
        initSinglePhotoPicker { openImageTrimming(it.first()) }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) = with(headerBar) {
        setNavigationIcon(R.drawable.ic_arrow_back_orange)
        setNavigationOnClickListener { onBackPressedCheck() }
        inflateMenu(R.menu.edit_outer_group)
        val menuIndex = 0
        headerBar.setMenuLayout(menuIndex, R.layout.view_menu_btn_complete)
        val menuItem = menu.getItem(menuIndex)
        completeButton = menuItem.actionView?.findViewById(R.id.btn_complete)
        headerBar.setMenuClick(menuIndex) {
            // Taps are ignored while the button is disabled, for example during a pending save or
            // before any edit to an existing group.
            if (completeButton?.isEnabled == true) {
                if (validateInput()) {
                    // A new group is saved straight away. An existing group with at least one
                    // member param asks for confirmation. An existing group with zero params shows
                    // the delete confirmation, which then calls the same submitGroup with an empty
                    // member list.
                    if (groupIdEdit.isEmpty()) {
                        submitGroup()
                    } else if (mHandlingMrGroupModel.getUserParams().size > 0) {
                        showSubmitConfirm()
                    } else {
                        showDeleteConfirm()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached here, before onViewCreated calls presenter.start, and detached
        // in onDestroy.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun initData() {
        screenType = activity?.intent?.extras?.getString("SCREEN_TYPE") ?: "NEW_SCREEN_TYPE"
        Logger.d("screenType", "screenType $screenType")
        setToolbarTitle(screenType)
        val groupId = activity?.intent?.extras?.getString("KEY_GROUP_ID")
        val groupName = activity?.intent?.extras?.getString("KEY_GROUP_NAME")
        val groupDescription = activity?.intent?.extras?.getString("KEY_GROUP_DESCRIPTION")
        // Example: when KEY_GROUP_ID is "g1", groupIdEdit becomes "g1", the name and description
        // are prefilled from the extras and the button stays disabled until an edit. With no id it
        // stays "" and the screen creates a group.
        groupIdEdit = ""

        if (groupId != null){
            groupIdEdit = groupId
            setName(groupName)
            setDescription(groupDescription)
            completeButton?.isEnabled = false
        }
        // The loaded group comes back through showHandlingMrGroup.
        presenter.start(screenType, groupIdEdit)
    }

    private fun initView() {
        bindViews(this)
        rxPermission = PermissionRequester(this.activity)
        isFromOfficeGroup = activity?.intent?.extras?.getBoolean("IS_FROM_OFFICE_GROUP") ?: false
        if (isFromOfficeGroup) {
            llAction?.setVisible(false)
            rlHeader?.setVisible(false)
            rvData.setVisible(false)
            tvDescription?.setVisible(true)
            rlAvatar.setVisible(false)
        }
        // The adapter is only built when a context exists. refreshMemberList later uses it as a
        // lateinit, and the adapter reports removals to onRemoveMember by position.
        context?.let {
            handlingMemberAdapter = HandlingMemberAdapter(it, selectedMembers, ::onRemoveMember)
            rvData.adapter = handlingMemberAdapter
            // Item animations are turned off for the full-list notifications this screen uses.
            rvData.itemAnimator = null
        }

        rlAvatar.setOnClick {
            showPhotoChooser()
        }
        tvInside.setOnClick {
            openSelectMemberForResult()
        }
        tvOutSide.setOnClick {
            openSelectOutsideMemberForResult()
        }
        tvMrMember.setOnClick {
            openSelectOfficeMemberForResult()
        }
    }

    /**
     * Both conditions must hold. An "EDIT_SCREEN_TYPE" screen outside the office flow still reads
     * the current-user list.
     */
    private fun isEditMode(): Boolean = screenType == "EDIT_SCREEN_TYPE" && isFromOfficeGroup

    private fun refreshMemberList() {
        // In edit mode the selection is rebuilt from the previous snapshot. Otherwise the model's
        // current-user selection is used.
        val data: ArrayList<UserHandlingEntity> = if(isEditMode()) mHandlingMrGroupModel.getListSelected(listDataSelectedBackup)
        else mHandlingMrGroupModel.getCurrentUserListSelected()
        selectedMembers.clear()
        selectedMembers.addAll(data)
        // map is called only for its side effect, marking every entry as selected, and its result
        // is discarded.
        selectedMembers.map {
            it.isSelected = true
        }

        listDataSelectedBackup.clear()
        listDataSelectedBackup.addAll(selectedMembers)

        tvTotalMember.text = selectedMembers.size.toString()

        // isOwn is true only for the entry whose officeUserId matches the signed-in member. isEdit
        // is true for every entry when an existing group is being edited.
        for (member in selectedMembers) {
            if (member.officeUserId == presenter.member.userData.officeUserId) {
                member.isOwn = true
            } else {
                member.isOwn = false
            }
            member.isEdit = groupIdEdit.isNotEmpty()
        }

        // Locked accounts go to the end of the list
        selectedMembers.sortBy { it.accountLock }

        // sortBy on a Boolean is stable, so entries keep their relative order within the unlocked
        // and locked groups.
        handlingMemberAdapter.notifyDataSetChanged()
    }

    /**
     * The position indexes selectedMembers. The model user with the same officeUserId is
     * unselected, and if no such user exists the row is still removed while the model stays as it
     * was.
     */
    private fun onRemoveMember(position: Int) {
        enableSubmit()
        val matchingUser = mHandlingMrGroupModel.getUserList().firstOrNull {
            it.officeUserId  == selectedMembers[position].officeUserId
        }
        matchingUser?.let {
            mHandlingMrGroupModel.unSelectedUser(it)
        }
        selectedMembers.removeAt(position)
        tvTotalMember.text = selectedMembers.size.toString()
        handlingMemberAdapter.notifyDataSetChanged()
    }

    private fun openSelectMemberForResult() {
        // The model is saved first because the picker and the later result handling both use the
        // "DATA_HANDLING_GROUP_MODEL" preference.
        saveModelToPreferences()

        val i = SelectHandlingMemberActivity.createInsideIntent(context)
        // Results for 1111, 2222 and 9999 are all handled alike in onActivityResult.
        startActivityForResult(i, 1111)
    }

    private fun openSelectOutsideMemberForResult() {
        saveModelToPreferences()

        val i = SelectHandlingMemberActivity.createOutsideIntent(context)
        startActivityForResult(i, 2222)
    }

    private fun openSelectOfficeMemberForResult() {
        saveModelToPreferences()

        val i = SelectHandlingMemberActivity.createMrHandlingIntent(context)
        startActivityForResult(i, 9999)
    }

    private fun setToolbarTitle(screenType: String) {
        // A new screen always uses the create title, whatever isFromOfficeGroup says. Edit screens
        // pick the office title or the default edit title.
        if (screenType == "NEW_SCREEN_TYPE") {

            headerBar?.setTitleText(R.string.AP3018_title_handling_mr)
            return
        }
        if (isFromOfficeGroup) {
            headerBar?.setTitleText(R.string.AP3018_title_handling_office_edit)
            return
        }
        headerBar?.setTitleText(R.string.AP3018_title_handling_mr_edit)
    }

    /**
     * Called from showHandlingMrGroup after setName and setDescription, so prefilling the fields
     * does not mark the form as changed.
     */
    private fun addTextWatchers() {
        edtGroupName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val valueNew = s.toString()
                val originalName = mHandlingMrGroupModel.group?.name ?: ""
                // The comparison ignores case, so "Team" changed to "team" leaves submit alone.
                // Typing the original text back does not disable it again.
                if (!valueNew.equals(originalName, ignoreCase = true)) {
                    enableSubmit()
                }
            }

            override fun afterTextChanged(s: Editable?) {}


        })

        edtGroupDesc.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val valueNew = s.toString()
                val originalDesc = mHandlingMrGroupModel.group?.description ?: ""
                if (!valueNew.equals(originalDesc, ignoreCase = true)) {
                    enableSubmit()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Remove the last line break so the description stays on one line
                val str = s ?: return
                // Only the last line break is removed on each pass. Deleting it triggers the
                // watchers again, so pasted text with several breaks is stripped one break per
                // pass until none are left.
                for(i in str.length - 1 downTo 0) {
                    if (str[i] == '\n') {
                        str.delete(i, i + 1)
                        break
                    }
                }
            }
        })
    }

    /**
     * A one-way switch. Later edits never turn it off.
     */
    private fun enableSubmit() {
        isChanged = true
        completeButton?.isEnabled = true
    }

    private fun setName(name: String?) {
        // Null or blank input such as "   " becomes "". Any other input is kept untrimmed.
        val groupName = if (name?.trim().isNullOrEmpty()) "" else { name }
        edtGroupName.setText(groupName)
    }

    private fun setDescription(desc: String?) {
        val groupDesc = if (desc?.trim().isNullOrEmpty()) "" else { desc }
        edtGroupDesc.setText(groupDesc)
    }

    /**
     * Public so that back navigation can ask before discarding changes.
     */
    fun onBackPressedCheck() {
        if (isChanged) {
            showLeaveConfirm()
        } else {
            activity?.finish()
        }
    }

    private fun openImageTrimming(path: Uri?) {
        if (path != null) {
            val i = ImageTrimmingActivity.createIntent(context, path)
            startActivityForResult(i, 4444)
        }
    }

    override fun showHandlingMrGroup(group: HandlingMrGroupModel) {
        if (groupIdEdit.isNotEmpty()) {
            // Only an existing group keeps its loaded members, and a null member list becomes
            // empty.
            listMemberEdit = group.groupMembers ?: ArrayList()
        }

        mHandlingMrGroupModel = group

        mHandlingMrGroupModel.group?.let {
            setName(it.name)
            setDescription(it.description)
            // The thumbnail loads and officeUsers are marked editable only when the group has a
            // non-empty id.
            if ((it.id ?: "").isNotEmpty()) {
                imvAvatarGroup.loadGroupThumbnail(it.id)
                mHandlingMrGroupModel.officeUsers?.map {
                    it.isEdit = true
                }
            }
        }

        addTextWatchers()

        // The model's current-member list is refilled in place with listMemberEdit, which is empty
        // for a new group, before the member list is rebuilt.
        val list = mHandlingMrGroupModel.listCurrentMember
        list.clear()
        list.addAll(listMemberEdit)
        refreshMemberList()

    }

    private fun showNameRequiredError() {
        this.context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3010_VALIDATION_1_1)
                .show()
        }
    }

    private fun showNameTooLongError() {
        this.context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3010_VALIDATION_1_2)
                .show()
        }
    }

    private fun showDescriptionTooLongError() {
        this.context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3009_VALIDATION_1_4)
                .show()
        }
    }

    /**
     * Checks run in order and the first failure shows one dialog and returns false.
     */
    private fun validateInput(): Boolean {
        val name = edtGroupName.text.trim().toString()
        // Blank names are rejected only outside the office-group flow.
        if (name.isEmpty() && !isFromOfficeGroup) {
            showNameRequiredError()
            return false
        }
        // The length is measured untrimmed: "  abcdefghijklmnop" (18 characters) fails even though
        // its trimmed form has 16.
        if (edtGroupName.text.toString().length > 17) {
            showNameTooLongError()
            return false
        }
        if (edtGroupDesc.text.toString().length > 70) {
            showDescriptionTooLongError()
            return false
        }

        // Fails only when at least one user is selected and every selected user is locked. An
        // empty selection passes, because all returns true on an empty list.
        if (mHandlingMrGroupModel.getUserListSelected().all {it.accountLock} && mHandlingMrGroupModel.getUserListSelected().isNotEmpty()) {
            showAlert(1, R.string.ap30xx_group_has_account_lock, null, null)
            return false
        }
        return true
    }

    private fun saveModelToPreferences() {
        if (groupIdEdit.isNotEmpty()) {
            // Members are marked editable before serialising, so the copy read back after the
            // picker keeps the flag.
            mHandlingMrGroupModel.officeUsers?.map {
                it.isEdit = true
            }
        }

        // With no activity nothing is saved, and the later read in onActivityResult finds no
        // stored model.
        activity?.let {
            setStringPref(
                it,
                "DATA_HANDLING_GROUP_MODEL",
                Gson().toJson(mHandlingMrGroupModel)
            )

        }
    }

    private fun clearSavedModel() {
        activity?.let {
            // Removes the shared model once a save has finished.
            removePref(it, "DATA_HANDLING_GROUP_MODEL")
        }
    }

    private fun showSubmitConfirm() {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.AP3000_C_LBL_28)
                .setYesListener { d ->
                    d.dismiss()
                    // Closes the dialog and then saves.
                    submitGroup()
                }
        }?.show()
    }

    private fun showDeleteConfirm() {
        context?.let {
            CommonAlertDialog(it, 2)
                    .setContentText(activity?.getString(R.string.AP3018_confirm_delete_group))
                    .setYesLabelRes(R.string.COMMON_BTN_OK_ENG)
                    .setCancelLabelRes(R.string.COMMON_BTN_CANCEL)
                    .setYesListener {
                        it.dismiss()
                        // Goes through the normal save with the empty member list built by
                        // getUserParams.
                        submitGroup()
                    }
                    .setCancelListener {
                        it.dismiss()
                    }
        }?.show()
    }

    private fun submitGroup() {
        // Disabled at once so repeated taps are ignored. Only handleError enables it again.
        completeButton?.isEnabled = false
        val members = mHandlingMrGroupModel.getUserParams()
        // Copies memberId from the loaded members onto params that lack one, matching by
        // officeUserId.
        listMemberEdit.forEachIndexed { index, user ->
            members.firstOrNull { it.memberId.isNullOrEmpty() && it.officeUserId == user.officeUserId }?.also {
                // Example: a loaded member "u1" with memberId "m1" and a param for "u1" with no
                // memberId gives the param "m1".
                it.memberId = user.memberId
            }
        }
        val name = edtGroupName.text.toString().let {
            // A whitespace-only name is sent as "". Any other name is sent untrimmed, while the
            // description is always trimmed.
            if (it.trim().length == 0)
            ""
            else it
        }
        val description = edtGroupDesc.text.toString().trim()
        val data = HandlingGroupParam(name, groupIdEdit, members, description)
        val delMember = ArrayList<String>()
        // Every loaded member whose officeUserId has no param is listed for removal: loaded u1 and
        // u2 with params for u1 gives ["u2"]. Members with a null officeUserId are skipped.
        for (member in listMemberEdit) {
            val exist = members.firstOrNull { it.officeUserId == member.officeUserId }
            if (exist == null) {
                member.officeUserId?.let { delMember.add(it) }
            }
        }

        // The result comes back through the view callbacks below, or through handleError.
        presenter.save(data, avatarUri, delMember)
    }

    private fun showPhotoChooser() {
        this.context?.let { context ->
            SelectionCommonDialog.Builder(context)
                .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                .setOptions(
                    listOf(
                        getString(R.string.COMMON_SELECT_CAMERA),
                        getString(R.string.COMMON_SELECT_GALLERY)
                    )
                )
                .setShowButtons(false)
                .setOnItemClickListener { d, which ->
                    d.dismiss()
                    // Index 1 is the second option, the gallery. Index 0, the camera, first goes
                    // through the permission request.
                    if (which == 1) {
                        CameraFileHelper.openGallery(this@EditHandlingGroupFragment, false)
                    } else {
                        requestPhotoPermission(which)
                    }
                }
                .build()
        }?.show()
    }

    @SuppressLint("CheckResult")
    private fun requestPhotoPermission(action: Int) {
        // The returned subscription is not kept. it.first is the grant result, and cameraUri is
        // created only when permission is granted for the camera option.
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .subscribe {
                if (it.first && action == 0) {
                    cameraUri = Uri.fromFile(CameraFileHelper.createFile(this))
                }
            }
    }

    private fun showLeaveConfirm() {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.COMMON_PAGE_LEAVE)
                .setYesListener { d ->
                    d.dismiss()
                    // Leaving discards the unsaved changes.
                    activity?.finish()
                }
        }?.show()
    }

    private fun onGroupDeleted() {
        AppEnvironment.getApplication().showToast(getString(R.string.AP3018_confirm_delete_group_success))
        // The event carries no group id and posts only when a subscriber is registered, so an
        // unsubscribed post never happens.
        val event = ChangedMetadataGroupEvent(groupId = null, GroupType.Handling(), false)
        if (EventBus.getDefault().hasSubscriberForEvent(ChangedMetadataGroupEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
        // Reports success to the caller before closing the screen.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun showRemoveMemberResult(groupUser: GroupUser) {
        val groupMedicalOfficeName =
            activity?.intent?.extras?.getString("KEY_GROUP_MEDICAL_OFFICE_NAME")
        val groupPharmacyOfficeName =
            activity?.intent?.extras?.getString("KEY_GROUP_PHARMACY_OFFICE_NAME")
        // Office names come from the host intent's extras and are copied onto the group before the
        // article list opens.
        groupUser.medicalOfficeName = groupMedicalOfficeName
        groupUser.pharmacyOfficeName = groupPharmacyOfficeName

        val i = GroupArticleListActivity.newIntent(context, groupUser)
        startActivity(i)
        clearSavedModel()
        activity?.finish()
    }

    override fun setMemberAuthority(groupUser: GroupUser, isOnGoal: Boolean) {
        // This callback is sent to the deletion handling, and its parameters are not used.
        onGroupDeleted()
    }

    override fun updateMemberStatus(groupUser: GroupUser, isChangeLeader: Boolean, isOnGoal: Boolean) {
        // The cached count goes up only when the group has an id.
        groupUser.id?.let { CacheStore.incrementGroupCount(it) }
        val groupMedicalOfficeName =
            activity?.intent?.extras?.getString("KEY_GROUP_MEDICAL_OFFICE_NAME")
        val groupPharmacyOfficeName =
            activity?.intent?.extras?.getString("KEY_GROUP_PHARMACY_OFFICE_NAME")
        groupUser.medicalOfficeName = groupMedicalOfficeName
        groupUser.pharmacyOfficeName = groupPharmacyOfficeName
        // Without isOnGoal the article list opens. Otherwise a toast is shown and the screen just
        // closes.
        if (!isOnGoal) {
            val i = GroupArticleListActivity.newIntent(context, groupUser)
            startActivity(i)
        } else {
            AppEnvironment.getApplication().showToast(
                AppEnvironment.getString(
                    R.string.AP3000_C_LBL_25
                )
            )

        }
        val event = ChangedMetadataGroupEvent(groupUser.id, GroupType.Handling(), isChangeLeader)
        if (EventBus.getDefault().hasSubscriberForEvent(ChangedMetadataGroupEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
        // After a successful update the camera file is deleted, the saved model is cleared and the
        // screen closes.
        ImageUtils.deleteUri(context, cameraUri)
        clearSavedModel()
        activity?.finish()
    }

    override fun handleError(error: Throwable, data: Any?) {
        super.handleError(error, data)
        // Re-enabled so the user can retry after a failed save.
        completeButton?.isEnabled = true
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showEditHandlingGroup(this)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The three member-picker codes are handled the same way. Each marks the form changed and
        // swaps in a fresh model read from the preference, so earlier references to the old model
        // object no longer point at the current one.
        if (requestCode == 1111 && Activity.RESULT_OK == resultCode) {
            enableSubmit()
            mHandlingMrGroupModel = Gson().fromJson(activity?.getStringPref("DATA_HANDLING_GROUP_MODEL"), HandlingMrGroupModel::class.java)
            refreshMemberList()
        } else if (requestCode == 2222 && Activity.RESULT_OK == resultCode) {
            enableSubmit()
            mHandlingMrGroupModel = Gson().fromJson(activity?.getStringPref("DATA_HANDLING_GROUP_MODEL"), HandlingMrGroupModel::class.java)
            refreshMemberList()
        } else if (requestCode == 9999 && Activity.RESULT_OK == resultCode) {
            enableSubmit()
            mHandlingMrGroupModel = Gson().fromJson(activity?.getStringPref("DATA_HANDLING_GROUP_MODEL"), HandlingMrGroupModel::class.java)
            refreshMemberList()
        } else if (requestCode == 100) {
            if (Activity.RESULT_OK == resultCode) {
                cameraUri?.let {
                    CameraFileHelper.saveLastPath(context, it.path ?: "")
                    openImageTrimming(it)
                }
            } else {
                ImageUtils.deleteUri(
                    context,
                    cameraUri,
                )
            }
        } else if (requestCode == 1011 && Activity.RESULT_OK == resultCode && data != null) {
            val uris = CameraFileHelper.getPickedUris(data, requireContext())
            if (uris != null) {
                openImageTrimming(uris.first())
            }
        } else if (requestCode == 4444 && Activity.RESULT_OK == resultCode && data != null) {
            // The camera file is no longer needed once a trimmed image has been returned.
            ImageUtils.deleteUri(
                context,
                cameraUri,
            )
            enableSubmit()
            avatarUri = data.data
            // The trimmed image is previewed straight away, while the upload waits for the next
            // save.
            Glide.with(this).load(data.data).dontAnimate().into(imvAvatarGroup)
        }
    }

    companion object
}
