/*
 * A screen for creating or editing a message room whose members come from the user's own office,
 * other offices and linked members. All room state lives in RoomMemberPresenter, which calls back
 * into this fragment through the ChatMemberView methods. onCreate attaches the presenter and
 * restores its state from the host activity's intent. onViewCreated builds the list adapter and
 * then starts preparation. Each picker button opens a selection activity with its own request
 * code; onActivityResult reads the picked members from that activity's static callback, passes
 * them to the presenter and redraws the list. The complete button saves through the presenter, and
 * back asks for confirmation once anything has changed.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.app.Dialog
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
import chat2.RoomMemberPresenter
import event.CreatedOuterRoomEvent
import org.greenrobot.eventbus.EventBus
import app.util.AppEnvironment
import app.message.AuthorityLevel
import app.errors.ErrorListener
import app.content.change.SearchScreenResult
import app.di.FragmentNavigator
import app.injection.chat.BaseRoomFragment
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setupCommonBehavior
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.SelectInnerMemberActivity
import jp.syvemex.app.presentation.activity.common.SelectLinkedMrMemberActivity
import jp.syvemex.app.presentation.activity.common.SelectOuterMemberActivity
import jp.syvemex.app.presentation.adapter.chat.OuterLinkedMemberAdapter
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import chatview.ChatMemberView

/**
 * presenter is lateinit and is first read in onCreate, so it must be assigned before onCreate
 * runs; inject hands this fragment to FragmentNavigator.showEditOuterMessage for that purpose.
 */
class EditOuterMessageFragment : BaseRoomFragment(), ChatMemberView {

    @BindView
    lateinit var btnDelete: Button

    @BindView
    lateinit var rcvMember: RecyclerView

    @BindView
    lateinit var tvNumberMember: TextView

    private var currentUser = Member()

    @BindView
    lateinit var tvRoomName: EditText

    /**
     * Stays null until setupHeaderBar finds the button in the menu's action view; setSaveEnabled
     * and onCompleteClick both allow for null.
     */
    private var completeButton: AppCompatTextView? = null

    /**
     * Holds a copy of the list passed to the latest showMemberList call; that call clears it
     * first.
     */
    private var preparedMembers: ArrayList<Member> = ArrayList()

    private var selectedOuterMembers: ArrayList<Member> = ArrayList()
    private lateinit var outerMessageListAdapter: OuterLinkedMemberAdapter
    lateinit var presenter: RoomMemberPresenter

    /**
     * Filled by splitByOfficeId with members whose officeId equals the office passed to
     * showMemberList. It is appended to and never cleared, so entries build up over repeated
     * showMemberList calls.
     */
    private val innerMembers: ArrayList<Member> = ArrayList()

    /**
     * Holds the members splitByOfficeId sends to the other side of the office comparison; its
     * authority values follow showOtherOfficeSelection and applyOuterMemberResult.
     */
    private val outerMembers: ArrayList<Member> = ArrayList()

    /**
     * Authority values are overwritten by showOutsideSelection and cleared by
     * onMemberRemovedFromView.
     */
    private val linkedMembers: ArrayList<Member> = ArrayList()


    override fun showActionType(actionType: String) {

    }

    /**
     * リンクしてるMR候補者メンバー
     */
    override fun showOutsideSelection(listSelected: ArrayList<Member>) {
        // Each linked member takes the authority of the selected entry with the same officeUserId,
        // or NO_AUTHORITY if there is none. Selected members not already in the list are not
        // added, so the list's size never changes here.
        linkedMembers.forEach { member ->
            val selected = listSelected.find { it.userData.officeUserId == member.userData.officeUserId }
            if (selected != null) member.authority = selected.authority
            else member.authority = AuthorityLevel.NO_AUTHORITY
        }
    }

    override fun confirmEditRoom(room: EditRoomCommand.EditedRoom) {
        // LBL_10 is shown only when the member list changed and nothing was added, e.g. removals
        // alone; an addition, or no change to the list, gives LBL_9.
        val message: String? = if (presenter.memberListChanged && !presenter.hasAddedMembers) {
            context?.resources?.getString(R.string.AP2007_LBL_10)
        } else {
            context?.resources?.getString(R.string.AP2007_LBL_9)
        }

        // No dialog appears while the fragment has no context. Yes edits the room through
        // confirmRoomAction; cancel only closes the dialog.
        context?.let {
            CommonAlertDialog(it, 2)
                    .setContentText(message)
                .setCancelListener { dialog -> dismissRoomActionDialog(dialog) }
                .setYesListener { dialog -> confirmRoomAction(room, dialog) }
                .show()
        }
    }

    /**
     * 院内
     */
    override fun showSameOfficeSelection(listMemberSelected: ArrayList<Member>) {
        // Applies the same match-or-reset rule as showOutsideSelection, but to the same-office
        // list.
        innerMembers.forEach { member ->
            val selected = listMemberSelected.find { it.userData.officeUserId == member.userData.officeUserId }
            if (selected != null) member.authority = selected.authority
            else member.authority = AuthorityLevel.NO_AUTHORITY
        }
    }

    @OnClick
    fun deleteRoom() {
        // Confirming calls presenter.fetchRoomDetail in confirmRoomDelete, not a delete call; the
        // later steps follow from the presenter's callbacks.
        context?.let {
            CommonAlertDialog(it, 2)
                    .setContentText(it.resources.getString(R.string.AP2000_C_LBL_6))
                .setCancelListener { dialog -> dismissDialog(dialog) }
                .setYesListener { dialog -> confirmRoomDelete(dialog) }
                .show()
        }
    }

    /**
     * Clears the authority of the members in the given list that have the given office user id.
     */
    private fun resetAuthorityByOfficeUser(list: ArrayList<Member>, userId: String) {
        // Every entry with the id is cleared, duplicates included; an empty list is left as it is.
        if (list.size > 0) {
            list.forEach {
                if (it.userData.officeUserId == userId) {
                    it.authority = AuthorityLevel.NO_AUTHORITY
                }
            }
        }
    }

    override fun showOtherOfficeSelection(listSelected: ArrayList<Member>) {
        // Same match-or-reset rule as the other selection callbacks, here for the other-office
        // list.
        outerMembers.forEach { member ->
            val selected = listSelected.find { it.userData.officeUserId == member.userData.officeUserId }
            if (selected != null) member.authority = selected.authority
            else member.authority = AuthorityLevel.NO_AUTHORITY
        }
    }

    /**
     * Clears the authority of a member: list type 0 is the outer list, 1 the inner list.
     */
    override fun notifyMemberRemoved(officeUserId: String, listType: Int) {
        // Any other listType does nothing, and linkedMembers is never touched here, unlike in
        // onMemberRemovedFromView.
        if (listType == 0) {
            setOuterAuthorityByOfficeUser(officeUserId, AuthorityLevel.NO_AUTHORITY)
        } else if (listType == 1) {
            setInnerAuthorityByOfficeUser(officeUserId, AuthorityLevel.NO_AUTHORITY)
        }
    }

    @OnClick
    fun selectMember() {
        // The cap leaves room only next to other-office members, e.g. 150 of them allow 50 picks.
        // Request code 1313 sends the result to the "inner" branch of onActivityResult.
        val maxAdditionalMembers = 200 - presenter.countOtherOfficeMembers()
        startActivityForResult(
            SelectInnerMemberActivity.createIntent(
                context,
                collectInnerSelection(), isMultiSelect = true, maxCountAccountSelect = maxAdditionalMembers
            ), 1313
        )
    }

    @OnClick
    fun selectStaffOuter() {
        val nonMatchingMembers = ArrayList<Member>()
        presenter.getSameOfficeMembers().forEach { member ->
            val alreadySelected = outerMembers.any { it.userData.officeUserId == member.userData.officeUserId }
            if (!alreadySelected) nonMatchingMembers.add(member)
        }

        nonMatchingMembers.size
        presenter.countSameOfficeMembers()
        // The cap counts all members; with 230 members this is -30, and minCountAccountSelect is clamped
        // to 0 while maxCount still receives -30.
        val maxAdditionalMembers = 200 - presenter.countAllMembers()
        // The picker receives outerMembers itself as its preselection. For example, with 180
        // members both maxCount and minCount are 20. Request code 1314 triggers both the selection
        // handler and the additional-member merge.
        startActivityForResult(
            SelectOuterMemberActivity.createIntent(
                context,
                outerMembers,
                presenter.getApprovedOfficeUserIds(),
                presenter.getOutsidePharmacies(), isMultiSelect = true, maxCountAccountSelect = maxAdditionalMembers,
                minCountAccountSelect = if (maxAdditionalMembers < 0) 0 else maxAdditionalMembers
            ), 1314
        )
    }

    @OnClick
    fun onClickSelectLinkedMember() {
        val nonMatchingMembers = ArrayList<Member>()
        presenter.getOutsideMembers().forEach { member ->
            val alreadySelected = linkedMembers.any { it.userData.officeUserId == member.userData.officeUserId }
            if (!alreadySelected) nonMatchingMembers.add(member)
        }
        nonMatchingMembers.size
        presenter.countSameOfficeMembers()
        // Same cap as the outer picker: 200 minus all members, with minCountAccountSelect never below 0.
        val maxAdditionalMembers = 200 - presenter.countAllMembers()
        // The preselection is the presenter's outside member list, not a local list. Request code
        // 1315 routes the result to the "linked" handlers.
        startActivityForResult(
            SelectLinkedMrMemberActivity.createIntent(
                context,
                presenter.getOutsideMembers(),
                presenter.getApprovedOfficeUserIds(),
                handlingOffices = presenter.getHandlingOffices(),
                maxCountAccountSelect = maxAdditionalMembers,
                minCountAccountSelect = if (maxAdditionalMembers < 0) 0 else maxAdditionalMembers
            ),
            1315
        )
    }


    override fun showLoginMember(currentUser: Member) {
        this.currentUser = currentUser
    }

    fun onRoomRemoved(roomId: String) {
        notifyRoomDeleted()
        activity?.finish()
    }

    /**
     * A successful edit just closes the screen; nothing is passed back to the previous screen.
     */
    override fun showEditedRoom(room: Room) {
        activity?.finish()
    }

    override fun onMemberRemovedFromView(officeUserId: String) {
        // The removed id is cleared in all three lists, since the view does not say which list
        // held it.
        resetAuthorityByOfficeUser(innerMembers, officeUserId)
        resetAuthorityByOfficeUser(outerMembers, officeUserId)
        resetAuthorityByOfficeUser(linkedMembers, officeUserId)
    }

    override fun showRoomNameTooLong() {
        context?.let {
            // Yes only closes the dialog; the name stays in the field so the user can shorten it.
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP2007_VALIDATION_1_2)
                .setYesListener { dialog -> dismissValidationDialogTwo(dialog) }
                .show()
        }
    }

    override fun showRefreshNotice() {
        showRoomDeletedDialog()
    }

    /**
     * listJoin is not used; the adapter only redraws the data it was built with in initView.
     */
    override fun showDisplayedMembers(listJoin: ArrayList<Member>) {
        outerMessageListAdapter.notifyDataSetChanged()
    }

    override fun showNoMemberError() {
        context?.let {
            // Yes calls confirmMemberRemoval, which, like room deletion, asks the presenter for
            // the room detail.
            CommonAlertDialog(it, 2)
                    .setContentText(it.resources.getString(R.string.AP2000_C_LBL_8))
                    .setYesLabel(it.getString(R.string.COMMON_BTN_OK_ENG))
                    .setCancelLabel(it.getString(R.string.COMMON_BTN_CANCEL))
                .setCancelListener { dialog -> dismissRoomActionDialog(dialog) }
                .setYesListener { dialog -> confirmMemberRemoval(dialog) }
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker skips all handling, so the picker callbacks are left unread and the
        // inner callback is not cleared.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1313 -> {
                handleSelectionResult("inner")
            }
            1314 -> {
                // For the outer and linked pickers, the selection is replaced first, and then
                // members listed as additional are merged in through the apply method.
                handleSelectionResult("outer")
                applyOuterMemberResult(SelectOuterMemberActivity.getMemberCallback())
            }
            1315 -> {
                handleSelectionResult("linked")
                applyLinkedMemberResult(SelectLinkedMrMemberActivity.getMemberCallback())
            }
            else -> {
            }
        }
    }

    private fun setOuterAuthorityByOfficeUser(officeUserId: String, level: AuthorityLevel) {
        // Indexes are collected first and assigned in a second pass, so every duplicate entry for
        // the id gets the new level.
        val matchedIndexes = ArrayList<Int>()
        for (i in outerMembers.indices) {
            if (outerMembers[i].userData.officeUserId == officeUserId) {
                matchedIndexes.add(i)
            }
        }
        for (index in matchedIndexes) {
            outerMembers[index].authority = level
        }
    }

    private fun setInnerAuthorityByOfficeUser(officeUserId: String, level: AuthorityLevel) {
        val matchedIndexes = ArrayList<Int>()
        for (i in innerMembers.indices) {
            if (innerMembers[i].userData.officeUserId == officeUserId) {
                matchedIndexes.add(i)
            }
        }
        for (index in matchedIndexes) {
            innerMembers[index].authority = level
        }
    }

    override fun showMemberCount(numberMember: String) {
        tvNumberMember.text = numberMember
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view comes from the base class's inflateView; the result of super.onCreateView is
        // discarded.
        return inflateView(R.layout.fragment_edit_outer_message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP2107 院外メッセージ作成・編集")
        // initView must run before initData: preparation can call showDisplayedMembers or
        // notifyItemRemoved, and those use the lateinit adapter, which would throw if it were not
        // built yet.
        initView()
        initData()
    }

    override fun refreshList() {
        // Each call adds one more watcher. Any edit to the name marks the presenter as changed,
        // which later sets memberListChanged and triggers the leave confirmation in handleBack.
        tvRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.markChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * A created room is handled exactly like a duplicated one: the fragment opens it and closes
     * itself.
     */
    override fun showRoomCreated(room: Room?) {
        showDuplicatedRoom(room)
    }

    /**
     * onRoomDeleted also routes here, so both created and deleted room ids go back to the
     * presenter's onRoomCreated.
     */
    override fun showRoomId(s: String?) {
        presenter.onRoomCreated(s)
    }

    override fun onRoomDeleted(roomId: String) = showRoomId(roomId)

    override fun showRoomName(roomName: String) {
        tvRoomName.setText(roomName)
    }

    override fun setRefreshing(visible: Boolean) {
        // The visible flag only shows or hides the delete button.
        btnDelete.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showMemberList(listPrepareMember: ArrayList<Member>, officeId: String?) {
        preparedMembers.clear()
        preparedMembers.addAll(listPrepareMember)
        // The split uses preparedMembers, so innerMembers and outerMembers share the Member
        // objects in that list.
        splitByOfficeId(preparedMembers, officeId)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        completeButton?.isEnabled = enabled
    }

    override fun notifyItemRemoved(listType: Int, position: Int) {
        // listType is ignored because every list type is shown in the single adapter.
        outerMessageListAdapter.notifyItemRemoved(position)
    }

    override fun showCreateRoomError(throwable: Throwable) {
        // Any room creation failure shows the network error text and returns to the previous
        // screen.
        notifyError(AppEnvironment.getString(R.string.ERROR_NETWORK), throwable, null, ErrorListener.ErrorTransition.SCREEN_BACK)
    }

    override fun showNoOtherMemberError() {
        context?.let {
            CommonAlertDialog(it, 1).setContentRes(R.string.AP2007_VALIDATION_1_4)
                .setYesListener { dialog -> dismissValidationDialogOne(dialog) }
                .show()
        }
    }

    override fun showLoading(loading: Boolean) {
        if (loading) showProgress() else dismissProgress()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {

        // Only "action_add" gets AP2007_TITLE; any other action type, "action_edit" included, gets
        // AP2007_TITLE_4.
        if (presenter.getActionType() == "action_add") {
            headerBar.setTitleText(R.string.AP2007_TITLE)
        } else {
            headerBar.setTitleText(R.string.AP2007_TITLE_4)
        }
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { v -> onBackClick(v) }
        headerBar.inflateMenu(R.menu.edit_outer_message)
        // The complete button sits inside menu item 0's custom layout, so it is looked up in that
        // action view. If the view is missing, completeButton stays null and saving is blocked.
        headerBar.setMenuActionLayout(0, R.layout.view_menu_btn_complete)
        val actionView = headerBar.getMenu().getItem(0).actionView
        completeButton = actionView?.findViewById(R.id.btn_complete)
        headerBar.setMenuActionClickListener(0) { v -> onCompleteClick(v) }
    }

    fun initView() {
        setupCommonBehavior(this)
        outerMessageListAdapter = OuterLinkedMemberAdapter(
            presenter.getDisplayedMembers(),
            presenter.getActionType(), presenter
        )
        // The login member must already have an officeUserId at this point, or the !! throws.
        outerMessageListAdapter.setCurrentOfficeUserId(presenter.getLoginMember().userData.officeUserId!!)
        rcvMember.setAdapter(outerMessageListAdapter)
    }


    private fun initData() {
        presenter.startPrepare()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attach here is paired with detach in onDestroy. Restored state comes from the host
        // activity's intent extras, and is null when the fragment has no activity.
        presenter.attachView(this)
        presenter.restoreState(activity?.intent?.extras)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun applyOuterMemberResult(result: SearchScreenResult?) {
        if (result == null) return
        // Each additional member is either appended to the presenter's other-office list with
        // memberType 1, or, if its officeUserId is already there, updated in place with memberType
        // 1 and the new authority. For example, picking an id already in the list changes only its
        // authority, and a new id grows the list by one.
        if (result.additionalSelectedMembers != null) {
            presenter.markChanged()
            for (current in result.additionalSelectedMembers!!) {
                var selected = presenter.getOtherOfficeMembers().find {
                    current.userData.officeUserId == it.userData.officeUserId
                }
                if (selected == null) {
                    current.memberType = 1
                    presenter.getOtherOfficeMembers().add(current)
                } else {
                    selected.memberType = 1
                    selected.authority = current.authority
                }

                val matched = outerMembers.find { current.userData.officeUserId == it.userData.officeUserId }
                // outerMembers is not added to here; only an existing entry gets the new
                // authority.
                matched?.authority = current.authority
            }
            presenter.refreshMemberLists()
            outerMessageListAdapter.notifyDataSetChanged()
        }
    }

    private fun applyLinkedMemberResult(result: SearchScreenResult?) {
        if (result == null) return
        // Unlike the outer merge, memberType is left unchanged, whether the member is added or
        // updated.
        if (result.additionalSelectedMembers != null) {
            presenter.markChanged()
            for (current in result.additionalSelectedMembers!!) {
                var selected = presenter.getOutsideMembers().find {
                    current.userData.officeUserId == it.userData.officeUserId
                }
                if (selected == null) {
                    presenter.getOutsideMembers().add(current)
                } else {
                    selected.authority = current.authority
                }
            }
            presenter.refreshMemberLists()
            outerMessageListAdapter.notifyDataSetChanged()
        }
    }

    private fun handleSelectionResult(kind: String) {
        // The result is read from the static callback of the picker matching the kind. An unknown
        // kind leaves selected null, so no selection is applied.
        var args: SearchScreenResult? = null
        var selected: ArrayList<Member>? = null
        when (kind) {
            "inner" -> {
                args = SelectInnerMemberActivity.getMemberCallback()
                selected = args?.selectedMembers
            }
            "outer" -> {
                args = SelectOuterMemberActivity.getMemberCallback()
                selected = args?.selectedMembers
            }
            "linked" -> {
                args = SelectLinkedMrMemberActivity.getMemberCallback()
                selected = args?.selectedMembers
            }
            else -> {
            }
        }
        // A null selection only skips the presenter update; the adapter is still notified and the
        // lists are still refreshed below.
        if (selected != null) {
            if (kind == "linked") {
                applyLinkedSelection(selected)
            } else if (kind == "inner") {
                applyInnerSelection(selected)
            } else {
                applyOuterSelection(selected)
            }
        }
        // The inner member result is consumed once read
        if (kind == "inner") {
            SelectInnerMemberActivity.setMemberCallback(null)
        }
        // The adapter is notified before refreshMemberLists, and both run for every kind.
        outerMessageListAdapter.notifyDataSetChanged()
        presenter.refreshMemberLists()
    }

    private fun applyLinkedSelection(selected: ArrayList<Member>) {
        presenter.setOutsideSelection(selected)
    }

    private fun applyInnerSelection(selected: ArrayList<Member>) {
        presenter.setSameOfficeSelection(selected)
    }

    private fun applyOuterSelection(selected: ArrayList<Member>) {
        presenter.setOtherOfficeSelection(selected)
    }

    private fun splitByOfficeId(members: ArrayList<Member>, officeId: String?) {
        // The comparison is plain equality, so with a null officeId only members whose officeId is
        // also null go to innerMembers; every other member goes to outerMembers.
        members.forEach { member ->
            if (member.userData.officeId == officeId) {
                innerMembers.add(member)
            } else {
                outerMembers.add(member)
            }
        }
    }

    private fun collectInnerSelection(): ArrayList<Member> {
        val selected = ArrayList<Member>()
        // In edit mode every inner member is preselected, the login user included. In any other
        // mode, members with the login user's officeUserId are left out.
        if (presenter.getActionType() == "action_edit") {
            for (i in innerMembers.indices) {
                selected.add(innerMembers[i])
            }
        } else {
            for (i in innerMembers.indices) {
                if (innerMembers[i].userData.officeUserId != presenter.getLoginMember().userData.officeUserId) {
                    selected.add(innerMembers[i])
                }
            }
        }
        return selected
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showEditOuterMessage(this)
    }

    private fun onBackClick(view: View) {
        handleBack()
    }

    private fun onCompleteClick(view: View) {
        // Taps on a disabled button are ignored. The room name text is passed to saveRoom
        // unchanged, and length checks come back through showRoomNameTooLong.
        if (completeButton != null && completeButton!!.isEnabled) {
            presenter.saveRoom(tvRoomName.text.toString())
        }
    }

    private fun dismissValidationDialogOne(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun dismissValidationDialogTwo(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun dismissRoomActionDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun confirmRoomAction(room: EditRoomCommand.EditedRoom, dialog: Dialog) {
        // The edit starts before the dialog closes, so the dialog stays up while the presenter
        // call is made.
        presenter.editRoom(room)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun confirmRoomDelete(dialog: Dialog) {
        presenter.fetchRoomDetail()
        dialog.dismiss()
    }

    private fun confirmMemberRemoval(dialog: Dialog) {
        presenter.fetchRoomDetail()
        dialog.dismiss()
    }

    fun handleBack() {
        // memberListChanged decides whether leaving needs confirmation; without changes the
        // activity closes right away.
        if (presenter.memberListChanged) {
            showLeaveConfirmDialog()
        } else {
            activity?.finish()
        }
    }

    private fun showLeaveConfirmDialog() {
        context?.let {
            CommonAlertDialog(it, 2)
                    .setContentText(it.resources.getString(R.string.COMMON_PAGE_LEAVE))
                .setCancelListener { dialog -> dismissLeaveDialog(dialog) }
                .setYesListener { dialog -> confirmLeave(dialog) }
                .show()
        }
    }

    private fun dismissLeaveDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun confirmLeave(dialog: Dialog) {
        dialog.dismiss()
        activity?.finish()
    }

    override fun showDuplicatedRoom(room: Room?) {
        // A null room does nothing and the screen stays open. Otherwise the message screen opens,
        // CreatedOuterRoomEvent(false) is posted only if some subscriber is registered for that
        // class, and this activity closes.
        if (room != null) {
            startActivity(MessageActivity.createIntent(context, room))
            val createdOuterRoomEvent = CreatedOuterRoomEvent(false)
            if (EventBus.getDefault().hasSubscriberForEvent(CreatedOuterRoomEvent::class.java)) {
                EventBus.getDefault().post(createdOuterRoomEvent)
            }
            activity?.finish()
        }
    }
}
