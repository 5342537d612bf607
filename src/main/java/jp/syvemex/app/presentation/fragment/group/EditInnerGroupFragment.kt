/*
 * Lets the user edit an inner group's name, avatar and member list, or delete the group, with
 * GroupEditPresenter holding the state and making the decisions. The fragment attaches itself as
 * the presenter's MemberListView in onCreate and detaches in onDestroyView; in between, user
 * actions call the presenter and the presenter calls back into the overridden view methods to show
 * dialogs, refresh adapter rows, set titles and toggle the complete button. onViewCreated binds
 * views, builds the member adapter and passes the activity's extras to presenter.initFromBundle.
 * Avatar changes pass through a source dialog, permission requests and activity results, and every
 * image ends in a trimming activity (request 108) whose output becomes presenter.imageUri. After a
 * successful save the fragment posts ChangedMetadataGroupEvent and finishes the activity.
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

import app.group.adapter.MemberEditAdapter

import butterknife.BindView

import app.imagecache.CacheStore

import app.di.FragmentNavigator

import event.ChangedMetadataGroupEvent

import com.bumptech.glide.Glide

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addMenuButton
import jp.syvemex.app.common.extension.loadGroupThumbnail
import jp.syvemex.app.common.extension.setHeaderMenuClickListener as setToolbarAction
import jp.syvemex.app.common.extension.bindViews as setupFragmentView
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.activity.common.ImageTrimmingActivity
import jp.syvemex.app.presentation.activity.common.SelectInnerMemberActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import org.greenrobot.eventbus.EventBus

import permission.PermissionRequester

import app.approve.GroupEditPresenter

import app.util.CameraFileHelper
import app.util.ImageUtils

import app.view.group.MemberListView

class EditInnerGroupFragment : BaseFragment(), MemberListView {

    @BindView
    lateinit var edtNameGroup: EditText

    @BindView
    lateinit var numberMembers: TextView

    @BindView
    lateinit var layoutImage: RelativeLayout

    @BindView
    lateinit var rvMember: RecyclerView

    @BindView
    lateinit var ivGroupAvatar: CircleImageView

    @BindView
    lateinit var tvSelectMember: TextView

    @BindView
    lateinit var tvDeleteGroup: TextView

    /**
     * Created in onCreate from the host activity; both permission chains below go through it.
     */
    private lateinit var rxPermission: PermissionRequester
    /**
     * Assigned in initView from presenter.selectedMembers, so it must not be touched by presenter
     * callbacks before onViewCreated has run.
     */
    private lateinit var editInnerGroupAdapter: MemberEditAdapter

    /**
     * Stays null until setupHeaderBar finds the button; its enabled flag gates saving and is set
     * by setRefreshing.
     */
    private var completeButton: AppCompatTextView? = null

    @Inject
    lateinit var presenter: GroupEditPresenter

    /**
     * The presenter is read in onCreate, so this injection must have happened by then.
     */
    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showEditInnerGroup(this)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with detachView in onDestroyView.
        presenter.attachView(this)
        rxPermission = PermissionRequester(activity)
    }

    override fun finishScreen() {
        // Each keystroke calls markChanged, which handleBackPress later reads through isChanged;
        // calling this twice registers two watchers.
        edtNameGroup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                presenter.markChanged()
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_edit_inner_group)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener {
                handleBackPress()
            }
            inflateMenu(R.menu.edit_inner_group)
            // The completion layout goes on menu item 0, which getItem(0) below reads; if it has
            // no action view, completeButton stays null and the click never saves.
            addMenuButton(headerBar, 0, R.layout.view_menu_btn_complete)
            completeButton =
                menu.getItem(0).actionView?.findViewById(R.id.btn_complete)
            setToolbarAction(headerBar, 0) {
                // Comparing with true treats a missing button as disabled.
                if (completeButton?.isEnabled == true) {
                    // The name is trimmed before validation, so "  Team " is checked as "Team".
                    presenter.validateAndSave(
                        edtNameGroup.text.toString().trim().toString()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // Only the first picked image is trimmed; any others are ignored.
        initSinglePhotoPicker { images ->
            startImageTrimming(images.first())
        }
    }

    override fun navigateBack() {
        context?.let {
            // Shows the AP3009_VALIDATION_1_1 alert and leaves the screen open.
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3009_VALIDATION_1_1).show()
        }
    }

    override fun showDialogMessage(memberPosition: Int) {
        // Removes only the row at memberPosition, so the presenter must already have removed that
        // member from the list the adapter shows.
        editInnerGroupAdapter.notifyItemRemoved(memberPosition)
    }

    override fun showListGroupMembers(
        listMember: MutableList<Member>,
        changeCenterOnYou: Boolean?,
        name: String?,
        code: String?,
    ) {
        editInnerGroupAdapter.updateMembers(listMember, changeCenterOnYou, name, code)
    }

    override fun showEmptyView() {
        // Clears the static callback that the request-45123 branch of onActivityResult reads.
        SelectInnerMemberActivity.setMemberCallback(null)
    }

    override fun setRefreshing(isLoading: Boolean) {
        // The flag maps directly to the enabled state: true enables saving, false blocks it.
        completeButton?.isEnabled = isLoading
    }

    override fun showProgressWithText(show: Boolean, screenType: String?) {
        // The selection link is hidden when show is true and is never made visible again here.
        if (show) {
            tvSelectMember.visibility = View.INVISIBLE
        }

        // NEW_SCREEN_TYPE always uses AP3009_TITLE; EDIT_SCREEN_TYPE uses TITLE_3 when show is
        // true and TITLE_2 otherwise; any other type leaves the title unchanged.
        if (screenType == "NEW_SCREEN_TYPE") {
            headerBar?.setTitleText(R.string.AP3009_TITLE)
        } else if (screenType == "EDIT_SCREEN_TYPE") {
            if (show) {
                headerBar?.setTitleText(R.string.AP3009_TITLE_3)
            } else {
                headerBar?.setTitleText(R.string.AP3009_TITLE_2)
            }
        }
    }

    override fun showMembers(listInput: ArrayList<Member>) {
        // Passes the current members, the presenter's ids and count; the code 45123 routes the
        // result to the matching branch below.
        startActivityForResult(
            SelectInnerMemberActivity.createIntent(
                context,
                listInput,
                presenter.memberIds,
                presenter.count,
            ), 45123
        )
    }

    override fun clearMembers() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3009_VALIDATION_1_3).show()
        }
    }

    override fun hideKeyboard() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP3009_VALIDATION_1_2).show()
        }
    }

    override fun showMessageRes(memberPosition: Int) {
        // The payload string goes to the adapter's bind call so that only the authority part of
        // that row is rebound.
        editInnerGroupAdapter.notifyItemChanged(memberPosition, "KEY_CHANGE_AUTHORITY")
    }

    override fun setSearchEnabled(isEnable: Boolean) {
        // Only the message depends on the flag; in both cases confirming updates the group with
        // the trimmed name.
        val messageRes = if (isEnable) {
            R.string.AP3000_C_LBL_21
        } else {
            R.string.AP3000_C_LBL_28
        }
        context?.let {
            CommonAlertDialog(it, 2).apply {
                setContentRes(messageRes).setYesListener { dialog ->
                    dialog.dismiss()
                    presenter.updateGroup(edtNameGroup.text.trim().toString())
                }
            }.show()
        }
    }

    override fun showSnackbar(url: String?) {
        ivGroupAvatar.apply {
            loadGroupThumbnail(url)
        }
    }

    override fun setTitleRes(res: Int) {
        // The number itself is shown, not a string resource: 3 becomes "3".
        numberMembers.text = res.toString()

    }

    /**
     * group button
     */

    override fun setFooterVisible(visible: Boolean) {
        // GONE removes the delete link from the layout entirely instead of just hiding it.
        tvDeleteGroup.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun showErrorText(name: String?) {
        // If finishScreen has registered its watcher, this setText also calls markChanged.
        edtNameGroup.setText(name)
    }

    override fun showLoading(isEnable: Boolean) {
        if (isEnable) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    override fun onChangedMetadataGroupSuccessfully(
        path: String?,
        isEdit: Boolean,
        isClosed: Boolean,
        groupUser: GroupUser?,
    ) {
        // A null path skips the cache increment, but the event is still built and posted with a
        // null path.
        if (path != null) {
            CacheStore.incrementGroupCount(path)
        }
        val groupType = GroupType.Inside()
        val event = ChangedMetadataGroupEvent(path, groupType, isEdit)
        // Posting only when a subscriber exists avoids posting an event nobody receives.
        if (EventBus.getDefault().hasSubscriberForEvent(ChangedMetadataGroupEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
        //delete unused image.
        ImageUtils.deleteUri(context, presenter.imageUri)
        if (isClosed) {
            // When isClosed is true, groupUser must be non-null, because !! throws otherwise.
            startActivity(GroupArticleListActivity.newIntent(context, groupUser!!))
        }

        // The activity finishes in every case, after the article list has been started if it was
        // needed.
        activity?.apply {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // When the result has no data intent: on OK, the file at presenter.imageUri is added
            // to the gallery (an empty path if it has none) and then trimmed; otherwise that
            // prepared uri is deleted.
            requestCode == 100 && data == null -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (presenter.imageUri != null) {
                        CameraFileHelper.addToGallery(
                            context,
                            presenter.imageUri!!.path ?: ""
                        )
                        startImageTrimming(presenter.imageUri)
                    }
                } else {
                    ImageUtils.deleteUri(context, presenter.imageUri)
                }
            }
            // The first uri extracted from the returned intent is trimmed; a null extraction does
            // nothing.
            requestCode == 1011 && resultCode == Activity.RESULT_OK && data != null -> {
                CameraFileHelper.apply {
                    extractImageUris(data, requireContext())?.let {
                        startImageTrimming(
                            it.first()
                        )
                    }
                }
            }
            // A null member list skips saving, but updateCount still runs, with 0 when the
            // callback is missing.
            requestCode == 45123 && resultCode == Activity.RESULT_OK -> {
                val listMember = SelectInnerMemberActivity.getMemberCallback()?.selectedMembers
                val count: Int = SelectInnerMemberActivity.getMemberCallback()?.countNewMember ?: 0
                if (listMember != null) {
                    presenter.saveSelectedMembers(listMember)
                }
                presenter.updateCount(count)
            }
            // The old presenter.imageUri is deleted before it is replaced; reversing these two
            // steps would delete the freshly trimmed image.
            requestCode == 108 && resultCode == Activity.RESULT_OK && data != null -> {
                ImageUtils.deleteUri(context, presenter.imageUri)
                presenter.updateImageUri(data.data)
                loadAvatarFromIntent(data)
            }
        }
    }

    fun initView() {
        // Views must be bound before any @BindView field below is read.
        setupFragmentView(this)
        editInnerGroupAdapter = MemberEditAdapter(presenter.selectedMembers, presenter)
        rvMember.apply {
            adapter = this@EditInnerGroupFragment.editInnerGroupAdapter
            // With no item animator, removals and payload changes show at once without animation.
            itemAnimator = null
        }
        tvSelectMember.setOnClickListener {
            presenter.showMemberList()
        }
        layoutImage.setOnClickListener {
            showImageSourceDialog()
        }
        tvDeleteGroup.setOnClickListener {
            showDeleteGroupDialog()
        }
    }

    private fun initData() {
        // The intent is taken only when the activity exists and has one; otherwise initFromBundle
        // receives null.
        val intent = activity?.takeIf { activity != null && it.intent != null }?.intent
        val bundle = intent?.extras
        presenter.initFromBundle(bundle)
    }

    private fun showImageSourceDialog() {
        context?.let { context ->
            SelectionCommonDialog.Builder(context)
                .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                .setOptions(
                    listOf(getString(R.string.COMMON_SELECT_CAMERA), getString(R.string.COMMON_SELECT_GALLERY))
                )
                .setShowButtons(false)
                .setOnItemClickListener { dialog, which ->
                    dialog.dismiss()
                    // Index 1 matches the gallery label and opens the gallery directly; index 0,
                    // the camera label, goes through the permission chain.
                    if (which == 1) {
                        CameraFileHelper.openGallery(this, false)
                    } else {
                        requestStoragePermission(which)
                    }
                }
                .build().show()
        }
    }

    fun handleBackPress() {
        // Unsaved changes trigger a confirmation dialog; with none, the activity closes at once.
        if (presenter.isChanged()) {
            showLeaveConfirmDialog()
        } else {
            activity?.finish()
        }
    }

    private fun showLeaveConfirmDialog() {
        context?.let {
            CommonAlertDialog(it, 2).apply {
                setContentRes(R.string.COMMON_PAGE_LEAVE).setYesListener {
                    it.dismiss()
                    activity?.finish()
                }
            }.show()
        }
    }

    private fun requestStoragePermission(requestCode: Int) {
        // Storage access is requested first; the camera request follows only when the emitted
        // result's first value is true.
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe {
            if (it.first) {
                requestStorageAndCameraPermission(requestCode)
            }
        }
    }

    private fun requestStorageAndCameraPermission(requestCode: Int) {
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe {
            // Only option 0 creates a camera file, and this method only stores its uri in the
            // presenter.
            if (it.first && requestCode == 0) {
                presenter.updateImageUri(
                    Uri.fromFile(CameraFileHelper.createCameraFile(this)))
            }
        }
    }

    private fun loadAvatarFromIntent(data: Intent) {
        // Shows the trimmed image, center-cropped, in the round avatar view.
        Glide.with(this).load(data.data).centerCrop().into(ivGroupAvatar)
    }

    private fun startImageTrimming(uri: Uri?) {
        // A null uri throws here; the trimmed result comes back with request code 108.
        startActivityForResult(ImageTrimmingActivity.createIntent(context, uri!!),
            108)
    }

    private fun showDeleteGroupDialog() {
        context?.let {
            CommonAlertDialog(it, 2).apply {
                // Confirming dismisses the dialog and asks the presenter to delete the group.
                setContentRes(R.string.AP3000_C_LBL_22).setYesListener {
                    it.dismiss()
                    presenter.deleteGroup()
                }
            }.show()
        }
    }
}
