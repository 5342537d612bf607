/*
 * Drives the screen for creating or editing an inner chat room: its name, its member list with
 * each member's authority, and deleting the room. RoomEditPresenter holds the logic and calls back
 * through the RoomEditView methods, while the fragment keeps two lists. selectedMembers is what
 * the list shows; insideMembers is the pool handed to the member picker, and its authorities are
 * kept in step with selectedMembers. The presenter is attached in onCreate, and the adapter must
 * be built before handleArguments runs, because the presenter's callbacks fill the lists and
 * notify that adapter. Picker results come back through a static callback on
 * SelectInnerMemberActivity rather than through the result Intent.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import javax.inject.Inject

import app.util.AppEnvironment
import app.di.FragmentNavigator
import app.errors.ErrorListener
import app.chat.adapter2.MemberInnerAdapter
import app.injection.chat.BaseRoomFragment
import app.message.AuthorityLevel
import chat2.RoomEditPresenter

import app.drugsearch.scroll.RoomEditView

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboardOnTouch
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.SelectInnerMemberActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

class EditInnerMessageFragment : BaseRoomFragment(), RoomEditView {

    @BindView(R.id.tv_number_member)
    lateinit var tvNumberMember: TextView

    @BindView(R.id.rcv_member)
    lateinit var rcvMember: RecyclerView

    @BindView(R.id.tv_room_name)
    lateinit var tvRoomName: EditText

    @BindView(R.id.btn_select_staff)
    lateinit var btnSelectStaff: Button

    @BindView(R.id.btn_delete_room)
    lateinit var btnDeleteRoom: Button

    @Inject
    lateinit var presenter: RoomEditPresenter

    private lateinit var memberAdapter: MemberInnerAdapter
    /**
     * Members currently shown in the room list. It is passed to MemberInnerAdapter at
     * construction, and each change to it is followed by an adapter notify call. In add mode the
     * self member is the first entry.
     */
    private val selectedMembers: ArrayList<Member> = ArrayList()
    /**
     * Pool of members the picker may choose from. Its entries' authority values are rewritten to
     * mirror selectedMembers, matched by office user id.
     */
    private val insideMembers: ArrayList<Member> = ArrayList()
    /**
     * Stays empty until setActionType runs. With an empty value, selectStaff takes the non-add
     * branch and updateMemberList changes nothing.
     */
    private var actionType: String = ""
    /**
     * Null until setupHeaderBar finds it in the menu's action layout. onCompleteClick ignores taps
     * while it is null or disabled.
     */
    private var completeButton: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before onViewCreated, means the presenter already has its view when
        // handleArguments starts calling back. detachView in onDestroy ends that pairing.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_edit_inner_message)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView must create memberAdapter before initData, since callbacks
        // such as showMembers touch the lateinit adapter.
        initView()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker leaves everything unchanged, including the static callback.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_SELECT_MEMBER) {
            // The selection is read from SelectInnerMemberActivity's static callback; the data
            // Intent is not used. It is cleared afterwards even when it was null, so a later
            // result cannot reuse an old selection.
            val callback = SelectInnerMemberActivity.getMemberCallback()
            val listMember = callback?.selectedMembers
            listMember?.let { mergeSelectedMembers(it) }
            SelectInnerMemberActivity.setMemberCallback(null)
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP2006_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { onBackClicked() }
        headerBar.inflateMenu(R.menu.edit_inner_message)
        // The complete button lives in the action layout of menu item 0, so its view is looked up
        // only after the menu is inflated.
        headerBar.setMenuActionLayout(0, R.layout.view_menu_btn_complete)
        val menuItem = headerBar.getMenu().getItem(0)
        val actionView = menuItem.getActionView()
        completeButton = actionView?.findViewById(R.id.btn_complete)
        headerBar.setMenuActionClick(0) { onCompleteClick() }
    }

    private fun initData() {
        // Arguments come from the host activity's intent extras, not from the fragment's own
        // arguments.
        presenter.handleArguments(activity?.intent?.extras)
    }

    fun initView() {
        hideKeyboardOnTouch()
        memberAdapter = MemberInnerAdapter(context, selectedMembers, presenter)
        // The !! throws if the self member has no office user id.
        val userId = presenter.selfMember.userData.officeUserId!!
        memberAdapter.setUserId(userId)
        rcvMember.adapter = memberAdapter
    }

    fun onBackClicked() {
        // Check action made do save
        if (presenter.isMemberChanged()) {
            // Unsaved changes, as tracked by the presenter, need confirmation before the activity
            // closes.
            showLeaveDialog()
        } else {
            activity?.finish()
        }
    }

    private fun showLeaveDialog() {
        context?.let { ctx ->
            CommonAlertDialog(ctx, 2)
                .setContentText(ctx.resources.getString(R.string.COMMON_PAGE_LEAVE))
                .setCancelListener { d -> d.dismiss() }
                .setYesListener { d ->
                    d.dismiss()
                    activity?.finish()
                }
                .show()
        }
    }

    private fun onCompleteClick() {
        // The comparison with true is false when the button is null, so nothing is saved before
        // the header is set up.
        if (completeButton?.isEnabled == true) {
            presenter.saveRoom(tvRoomName.text.toString())
        }
    }

    @OnClick(R.id.btn_delete_room)
    fun deleteRoom() {
        // The presenter is asked for the room id only after the user confirms; the deletion result
        // arrives later through onRoomDeleted.
        context?.let { ctx ->
            CommonAlertDialog(ctx, 2)
                .setContentText(ctx.resources.getString(R.string.AP2000_C_LBL_6))
                .setCancelListener { d -> d.dismiss() }
                .setYesListener { d ->
                    presenter.requestRoomId()
                    d.dismiss()
                }
                .show()
        }
    }

    @OnClick(R.id.btn_select_staff)
    fun selectStaff() {
        // Add mode gives the picker the pool without self and mode 199. Any other action type
        // gives the full pool with mode 200 and a selection cap of 357.
        val intent = if (actionType == "action_add") SelectInnerMemberActivity.createIntent(
            context, getNonSelfInsideMembers(),
            isShowAdmin = true, modeAddAccount = 199,
        ) else SelectInnerMemberActivity.createIntent(
            context, insideMembers,
            isShowAdmin = true, modeAddAccount = 200, maxCountAccountSelect = 357,
        )
        // The result is handled in onActivityResult under the same request code.
        startActivityForResult(intent, REQUEST_CODE_SELECT_MEMBER)
    }

    // Logic for ADD mode — exclude self, preserve order as-is
    private fun getNonSelfInsideMembers(): ArrayList<Member> {
        // Makes two passes: it collects the matching indices first, then copies those members,
        // keeping the pool's order. Example: pool [A, self, B] gives indices [0, 2] and returns
        // [A, B]. A member whose id is null is dropped when the self id is null too.
        val selfOfficeUserId = presenter.getCurrentOfficeUserId()
        val filtered = ArrayList<Member>()
        val indices = ArrayList<Int>()
        for (index in insideMembers.indices) {
            val member = insideMembers[index]
            if (member.userData.officeUserId != selfOfficeUserId) {
                indices.add(index)
            }
        }
        for (index in indices) {
            filtered.add(insideMembers[index])
        }
        return filtered
    }

    /**
     * Every pool entry takes the authority of the selected member with the same office user id, or
     * NO_AUTHORITY when there is none. Example: pool [A, B] and selected [A(admin)] become A =
     * admin, B = NO_AUTHORITY.
     */
    private fun syncAuthorities(selectedMembers: ArrayList<Member>) {
        insideMembers.forEach { insideMember ->
            val member = selectedMembers.firstOrNull {
                it.userData.officeUserId == insideMember.userData.officeUserId
            }

            if (member != null) {
                insideMember.authority = member.authority
            } else {
                insideMember.authority = AuthorityLevel.NO_AUTHORITY
            }
        }
    }

    private fun mergeSelectedMembers(listMember: ArrayList<Member>) {
        // The list is rebuilt first so that the presenter receives the merged list. Authorities
        // are synced last so the pool reflects the final state.
        updateMemberList(listMember)
        presenter.replaceApprovedMembers(selectedMembers)
        presenter.markMembersChanged()
        syncAuthorities(selectedMembers)
    }

    /**
     * update member list while selectedActivity return member list
     */
    private fun updateMemberList(listMember: ArrayList<Member>) {
        when {
            actionType == "action_add" -> {
                // Add mode rebuilds the list from scratch with self first. The picker was given
                // the pool without self, so self is normally not added twice.
                selectedMembers.clear()
                selectedMembers.add(presenter.selfMember)
                selectedMembers.addAll(listMember)
            }
            actionType == "action_edit" -> {
                // remove all member accountLock==false
                val listRemove = selectedMembers.filter { it.userData.accountLock }
                selectedMembers.clear()
                selectedMembers.addAll(listRemove)
                // add new members, update the authority of members already in the list
                for (i in listMember) {
                    val itemCheck = selectedMembers.firstOrNull {
                        it.userData.officeUserId == i.userData.officeUserId
                    }
                    if (itemCheck == null) {
                        selectedMembers.add(i)
                    } else {
                        itemCheck.authority = i.authority
                    }
                }
            }
        }
        // The adapter is refreshed even when the action type matches neither branch.
        memberAdapter.notifyDataSetChanged()
    }

    private fun updateAuthorityByUserId(officeUserId: String?, authority: AuthorityLevel) {
        val listRemove = ArrayList<Int>()
        // Every pool entry with the id is updated, not just the first one, because indices are
        // collected over the whole list.
        for (j in insideMembers.indices) {
            if (insideMembers[j].userData.officeUserId == officeUserId) {
                listRemove.add(j)
            }
        }
        for (k in listRemove) {
            insideMembers[k].authority = authority
        }
    }

    override fun refreshMembers() {
        // From here on, any change to the room name text, whether typed or set from code, marks
        // the room as changed in the presenter.
        tvRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.markMembersChanged()
            }

            override fun afterTextChanged(editable: Editable?) {}

        })
    }

    override fun updateMemberAuthority(position: Int, authorityLevel: AuthorityLevel) {
        // The displayed row changes first, then the full list goes to the presenter, and the pool
        // entry with the same id gets the same authority.
        selectedMembers[position].authority = authorityLevel
        memberAdapter.notifyItemChanged(position, "KEY_CHANGE_AUTHORITY")
        presenter.replaceApprovedMembers(selectedMembers)
        presenter.markMembersChanged()

        updateAuthorityByUserId(selectedMembers[position].userData.officeUserId, authorityLevel)
    }

    override fun onMemberRemoved(position: Int, userId: String) {
        // The adapter removes the row itself. The pool entry for that user is reset to
        // NO_AUTHORITY so it no longer counts as selected.
        memberAdapter.removeMember(position)
        memberAdapter.notifyItemRemoved(position)
        updateAuthorityByUserId(userId, AuthorityLevel.NO_AUTHORITY)
    }


    override fun updateActionViews(actionType: String) {
        memberAdapter.setActionType(actionType)
    }

    override fun showMemberCount(count: String) {
        // An empty count string is shown as "0".
        tvNumberMember.text = if (count == "") "0" else count
    }

    override fun showRoomName(name: String) {
        tvRoomName.setText(name)
    }

    override fun setEditControlsVisible(visible: Boolean) {
        btnDeleteRoom.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showMembers(listMembers: ArrayList<Member>) {
        // Appends to what the list already holds; it does not clear it first.
        selectedMembers.addAll(listMembers)
        memberAdapter.notifyDataSetChanged()
    }

    override fun showSelectableMembers(listUserInside: List<Member>) {
        insideMembers.clear()
        insideMembers.addAll(listUserInside)
    }

    override fun confirmEditRoom(room: EditRoomCommand.EditedRoom) {
        // The default confirmation text is replaced when members changed and the presenter reports
        // no added members. If there is no context, the text falls back to empty, but then the
        // dialog is not shown at all.
        var contentDialog = context?.resources?.getString(R.string.AP2006_LBL_5) ?: ""
        if (presenter.isMemberChanged() && !presenter.hasAddedMembersFlag()) {
            contentDialog = context?.resources?.getString(R.string.AP2006_LBL_8) ?: ""
        }
        context?.let { ctx ->
            CommonAlertDialog(ctx, 2)
                .setContentText(contentDialog)
                .setCancelListener { dialog -> dialog.dismiss() }
                .setYesListener { dialog ->
                    presenter.editRoom(room)
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun setActionType(actionType: String) {
        this.actionType = actionType
        // Action types other than the two handled here leave the title as setupHeaderBar set it.
        when (this.actionType) {
            "action_add" -> {
                headerBar?.setTitleText(R.string.AP2006_TITLE)
            }
            "action_edit" -> {
                headerBar?.setTitleText(R.string.AP2006_TITLE_2)
            }
        }
    }

    override fun onRoomDuplicated(room: Room?) {
        // A null room leaves the user on this screen. Otherwise the message screen for the room
        // opens and this activity closes.
        if (room != null) {
            startActivity(MessageActivity.createIntent(context, room))
            activity?.finish()
        }
    }

    override fun setSaveEnabled(enabled: Boolean) {
        completeButton?.isEnabled = enabled
    }

    override fun onRoomDeleted(roomId: String) {
        // The deletion result goes back to the presenter for further handling.
        presenter.onRoomUpdated(roomId)
    }

    override fun onRoomCreated(room: Room?) {
        // A newly created room takes the same path as a duplicated one.
        onRoomDuplicated(room)
    }

    fun onRoomLeftSuccess(roomId: String) {
        // The room-deleted notice is sent before the activity finishes.
        notifyRoomDeleted()
        activity?.finish()
    }

    override fun onRoomEdited(room: Room) {
        activity?.finish()
    }

    override fun showRoomNameTooLong() {
        context?.let { ctx ->
            CommonAlertDialog(ctx, 1)
                .setContentRes(R.string.AP2006_VALIDATION_1_2)
                .setYesListener { dialog -> dialog.dismiss() }
                .show()
        }
    }

    override fun showNotEnoughMembers() {
        context?.let { ctx ->
            CommonAlertDialog(ctx, 1)
                .setContentRes(R.string.AP2006_VALIDATION_1_3)
                .setYesListener { dialog -> dialog.dismiss() }
                .show()
        }
    }

    override fun showNoAdminError() {
        context?.let { ctx ->
            CommonAlertDialog(ctx, 1)
                .setContentRes(R.string.AP2006_VALIDATION_1_4)
                .setYesListener { dialog -> dialog.dismiss() }
                .show()
        }
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    override fun showCreateRoomError(throwable: Throwable) {
        // Network failures are reported with the SCREEN_BACK transition.
        notifyError(
            AppEnvironment.instance.getString2(R.string.ERROR_NETWORK),
            throwable,
            null,
            ErrorListener.ErrorTransition.SCREEN_BACK
        )
    }

    override fun showAddAccountMode() {
        headerBar?.setTitleText(R.string.AP2006_TITLE_3)
        // Add-account mode retitles the screen and hides the room name field.
        tvRoomName.visibility = View.GONE
    }

    override fun showRoomDeleted() {
        showRoomDeletedDialog()
    }

    override fun inject(appComponent: FragmentNavigator) {
        // The component injects presenter into this fragment.
        appComponent.showEditInnerMessage(this)
    }

    companion object {
        /**
         * Checked in onActivityResult to pick out results from the member picker.
         */
        private const val REQUEST_CODE_SELECT_MEMBER = 101
    }

}
