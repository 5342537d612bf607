/*
 * Shows a searchable list of groups in a RecyclerView and passes user actions to the presenter P;
 * the presenter answers through the GroupListView callbacks below, which redraw the adapter.
 * onViewCreated must run initView before initArticleType, because initView creates the adapter and
 * layout manager that most callbacks check for before they touch the list. The presenter's group
 * list and its pinned user are shared by showGroupItemState and onClickUnPinUndo, and the
 * main-thread handler times out the undo bar between them. onDestroy cancels that timer before it
 * detaches the presenter.
 */
package jp.syvemex.app.presentation.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import ui.event.FlagEvent

import org.greenrobot.eventbus.EventBus

import app.util.AppEnvironment
import adapter.GroupListAdapter
import callback.GroupListView
import app.group.contents.GroupListPresenter
import app.widget.decoration.DividerDecoration

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.QRCodeReaderHandlingActivity
import jp.syvemex.app.presentation.activity.group.EditHandlingGroupActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleDetailActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.activity.group.GroupUnseenArticleListActivity
import jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager

/**
 * Subclasses supply the presenter, the adapter through createAdapter and the search through
 * searchGroups; this class keeps the list, search box and unpin-undo bar in step with them.
 */
abstract class BaseGroupListFragment<V : GroupListView, P : GroupListPresenter<V>> : BaseCMListFragment(), GroupListView {

    @BindView(R.id.ll_view_data)
    lateinit var llViewData: LinearLayout

    @BindView(R.id.tv_no_result)
    lateinit var tvNoResult: TextView

    /**
     * Assigned only in initView, so every callback that touches it checks ::adapter.isInitialized
     * first; a call before the view exists is then dropped instead of throwing
     * UninitializedPropertyAccessException.
     */
    protected lateinit var adapter: GroupListAdapter
    /**
     * Assigned in initView only when context is non-null.
     */
    protected lateinit var layoutManager: WrapContentLinearLayoutManager
    /**
     * Nullable, so every use goes through a safe call.
     */
    @JvmField
    @BindView(R.id.layout_confirm_un_pin)
    var layoutConfirmUnPin: RelativeLayout? = null

    /**
     * Main-thread handler whose only posted task is the delayed hiding of the undo bar; each post
     * is preceded by removeCallbacksAndMessages(null), so at most one hide is pending.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    abstract val presenter: P

    companion object {}

    /**
     * Picks the type from the runtime class: an instance of HandlingGroupListFragment sends
     * "outsideArticle", any other subclass sends "insideArticle".
     */
    private fun initArticleType() {
        val articleType = if (this is HandlingGroupListFragment) {
            "outsideArticle"
        } else {
            "insideArticle"
        }
        presenter.updateGroupType(articleType)
    }

    /**
     * Exactly one of the list container and the no-result text is visible after each call.
     */
    private fun showEmptyState(hasContents: Boolean) {
        if (hasContents) {
            llViewData.visibility = View.VISIBLE
            tvNoResult.visibility = View.GONE
        } else {
            llViewData.visibility = View.GONE
            tvNoResult.visibility = View.VISIBLE
        }
    }

    /**
     * An empty text is ignored, but whitespace-only text such as "  " passes isNotEmpty and
     * reaches searchGroups as the trimmed "".
     */
    override fun showGroupName(searchText: String) {
        if (searchText.isNotEmpty()) {
            if (isNetworkAvailable()) {
                searchGroups(searchText.trim())
            } else {
                showDialogNoInternet()
            }
        }
    }

    override fun showGroupUsers(newListGroup: List<GroupUser>, result: DiffUtil.DiffResult) {
        // Posting defers the diff to the RecyclerView's queue, so the precomputed DiffResult is
        // applied outside the current call.
        rcvList.post {
            if (::adapter.isInitialized) {
                adapter.updateGroups(newListGroup, result)
            }
        }
    }

    /**
     * After the insert notification, the list smooth-scrolls to the top only when unCover is set,
     * the first fully visible row is 0 and the list is idle, so a row inserted at the top shows
     * while the user is already there.
     */
    override fun addItemGroup(cursor: Int, unCover: Boolean) {
        if (::adapter.isInitialized) {
            adapter.notifyGroupInserted(cursor)
        }
        if (!::layoutManager.isInitialized) {
            return
        }
        val scrollTo = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (unCover && 0 == scrollTo && rcvList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            rcvList.smoothScrollToPosition(0)
        }
    }

    override fun scrollToTop(uncover: Boolean) {
        // Scrolls only while attached (isAdded) and when the adapter holds at least one item.
        if (::adapter.isInitialized && isAdded && adapter.itemCount > 0) {
            rcvList.scrollToPosition(0)
        }
    }

    /**
     * Always stops the refresh indicator; true shows the list and false shows the no-result text.
     */
    override fun setListEnabled(enabled: Boolean) {
        setGroupRefreshing(false)
        showEmptyState(enabled)
    }

    override fun showGroupTags(position: Int, payloads: ArrayList<String>?) {
        if (::adapter.isInitialized) {
            // A null payload list becomes empty and notifies nothing; each label is sent as its
            // own partial rebind of the same position.
            for (label in payloads.orEmpty()) {
                adapter.notifyPayloadChanged(position, label)
            }
        }
    }

    override fun handlePlusClick(headerBar: CommonToolbar) {
        hideKeyboard(searchView)
        searchView.clearFocus()

        val flagEvent = FlagEvent(false)
        // The event is posted only when a subscriber is registered, so EventBus has someone to
        // deliver it to.
        if (EventBus.getDefault().hasSubscriberForEvent(FlagEvent::class.java)) {
            EventBus.getDefault().post(flagEvent)
        }

        showAddGroupDialog(headerBar)
    }

    override fun showGroupRange(oldPosition: Int, newPosition: Int) {
        if (::adapter.isInitialized) {
            adapter.notifyGroupMoved(oldPosition, newPosition)
        }
    }

    override fun showGroupMessage(refresh: Boolean, message: String) {}

    override fun closeSearch() = searchView.closeSearch()

    override fun showGroupsByType(listGroupUser: ArrayList<GroupUser>, groupType: GroupType) {
        hideKeyboard(searchView)
        searchView.clearFocus()
        startActivity(GroupUnseenArticleListActivity.newIntent(context, groupType, listGroupUser))
    }

    override fun showGroupCount(position: Int) {
        if (::adapter.isInitialized) {
            // Partial rebind using the "KEY_PIN_STATE" payload instead of a full rebind of the
            // row.
            adapter.notifyPayloadChanged(position, "KEY_PIN_STATE")
        }
    }

    fun cancelPinnedGroup() {
        presenter.observeBlockedState()
    }

    override fun setGroupFavorite(visible: Boolean) {
        setPlusVisible(visible)
    }


    /**
     * Forwards to the presenter without touching the adapter here.
     */
    fun pinGroup(groupUser: GroupUser) {
        presenter.addGroupUser(groupUser)
    }

    fun setGroupList(data: List<GroupUser>) {
        presenter.replaceGroupList(data)
    }

    fun unpinGroup(groupUser: GroupUser) {
        presenter.updateGroupUser(groupUser)
    }

    fun deleteGroup(groupUser: GroupUser){
        presenter.removeGroupUser(groupUser)
    }

    protected fun initView() {
        bindViews(this)
        // The listener returns true for every action, so it consumes other IME actions too; only
        // IME_ACTION_SEARCH starts a search.
        searchView.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchView.clearFocus()
                hideKeyboard(searchView)
                // A keyword that is empty after trimming starts no search and raises no network
                // dialog.
                val keyword = searchView.editText.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    if (isNetworkAvailable()) {
                        searchGroups(keyword.trim())
                    } else {
                        showDialogNoInternet()
                    }
                }
            }
            true
        }

        adapter = createAdapter()
        // The layout manager is created only when the fragment has a context.
        context?.let {
            layoutManager = WrapContentLinearLayoutManager(it)
        }
        rcvList.layoutManager = layoutManager
        rcvList.adapter = adapter
        rcvList.setHasFixedSize(true)

        // Vertical divider drawn between rows with the shared padded drawable.
        val decoration = DividerDecoration(DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(rcvList.context, R.drawable.divider_common_padding_12))
        rcvList.addItemDecoration(decoration)
    }

    abstract fun createAdapter(): GroupListAdapter
    abstract fun searchGroups(s: String)

    override fun goToGroupSearch(newText: String) {}

    override fun goToArticleListScreen(groupUser: GroupUser, hospital: String?, pharmacy: String?, outsideGroupName: String?) {
        hideKeyboard(searchView)
        searchView.clearFocus()

        val flagEvent = FlagEvent(false)
        if (EventBus.getDefault().hasSubscriberForEvent(FlagEvent::class.java)) {
            EventBus.getDefault().post(flagEvent)
        }
        val intent = GroupArticleListActivity.newIntent(context!!, groupUser, hospital, pharmacy, outsideGroupName)
        startActivity(intent)
    }

    override fun showGroupItemState(cursor: Int, isUndo: Boolean) {
        // Sorts a copy of the presenter's list with GroupUser.comparatorGroup, then clears and
        // refills the same list object, so anything holding that list sees the new order.
        val newList = presenter.getGroupUsers().asSequence().sortedWith { item1, item2 ->
            GroupUser.comparatorGroup(item1!!, item2!!)
        }.toList()
        presenter.getGroupUsers().clear()
        presenter.getGroupUsers().addAll(newList)
        if (::adapter.isInitialized) {
            // Rebinds every row, because any row may have moved after the sort.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        // After an unpin the undo bar shows for 5000 ms and then clears the pinned user; an undo
        // cancels the timer and does the same cleanup at once.
        if (!isUndo) {
            layoutConfirmUnPin?.setVisible(true)
            handler.removeCallbacksAndMessages(null)
            // Hide the undo bar again after five seconds
            handler.postDelayed({
                layoutConfirmUnPin?.setVisible(false)
                presenter.setPinnedGroupUser(null)
            }, 5000)
        } else {
            handler.removeCallbacksAndMessages(null)
            layoutConfirmUnPin?.setVisible(false)
            presenter.setPinnedGroupUser(null)
        }
    }

    fun showAddGroupDialog(headerBar: CommonToolbar) {
        clearSearchView(false)
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
        } else {
            // Menu item 1 is disabled while the dialog is open; both the item-click and cancel
            // paths enable it again.
            headerBar.menu.getItem(1).isEnabled = false
            (context ?: activity)?.run {
                val title = this@BaseGroupListFragment.getString(R.string.AP3000_C_LBL_16)
                val dialog = SelectionCommonDialog.Builder(this)
                    .setTitle(title)
                    .setOptionsFromResource(R.array.add_goup)
                    .setShowButtons(false)
                    .setOnItemClickListener { alertDialog, position ->
                        alertDialog.dismiss()
                        headerBar.menu.getItem(1).isEnabled = true

                        // Option 0 opens the create-group screen after the same keyboard and
                        // FlagEvent steps used elsewhere; option 1 opens the QR code reader.
                        when (position) {
                            0 -> {
                                hideKeyboard(searchView)
                                searchView.clearFocus()

                                val flagEvent = FlagEvent(false)
                                if (EventBus.getDefault().hasSubscriberForEvent(FlagEvent::class.java)) {
                                    EventBus.getDefault().post(flagEvent)
                                }
                                this@BaseGroupListFragment.startActivity(EditHandlingGroupActivity.newCreateIntent(this))
                            }
                            1 -> {
                                this@BaseGroupListFragment.startActivity(QRCodeReaderHandlingActivity.newIntent(this))

                            }
                        }
                    }
                    .setOnCancelListener {
                        it.dismiss()
                        headerBar.menu.getItem(1).isEnabled = true
                    }
                    .build()
                dialog.show()
            }

        }
    }

    override fun showGroupError() {
        if (::adapter.isInitialized) {
            adapter.refreshUnseen()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 112 with result code 777 is handled; any other result is ignored.
        if(requestCode == 112 && resultCode == 777){
            data?.extras?.let { extras ->
                val keyword = extras.get("DATA_SEARCH") ?: ""
                searchView.setQuery(keyword.toString(), false)
            }
            clearSearchView(false)
        }
    }

    @OnClick(R.id.tv_un_pin_undo)
    fun onClickUnPinUndo() {
        // Looks the pinned user up again by id, because its index may have changed since the
        // unpin.
        val pinnedGroupUser = presenter.getPinnedGroupUser()
        if (pinnedGroupUser != null) {
            val index = presenter.getGroupUsers().indexOfFirst { it.id == pinnedGroupUser.id }  // the list is read again after the unpin
            // If the id is no longer in the list, nothing is changed and the bar stays until the
            // timer hides it.
            if (index != -1) {
                presenter.onGroupPinTapped(index)
                handler.removeCallbacksAndMessages(null)
                layoutConfirmUnPin?.setVisible(false)
                presenter.setPinnedGroupUser(null)
            }
        } else {
            handler.removeCallbacksAndMessages(null)
            layoutConfirmUnPin?.setVisible(false)
        }
    }

    override fun onDestroy() {
        // Cancelling first keeps a pending hide from calling setPinnedGroupUser after detachView.
        handler.removeCallbacksAndMessages(null)
        presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AppEnvironment.instance.application.setCurrentId("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first, since it creates the views and adapter the rest of the screen
        // uses.
        initView()
        initArticleType()
    }

    fun setSearchKeyword(keyword: String?) {
        // The keyword may be null and is passed on unchanged.
        presenter.refreshAvatar(keyword)
    }

    override fun removeGroup(position: Int) {
        if (::adapter.isInitialized) {
            adapter.notifyGroupRemoved(position)
        }
    }

    /**
     * Hides the keyboard and posts FlagEvent(false) if anyone subscribes, then opens the detail
     * screen built from the group's fields and the presenter's current page number; context!!
     * throws if the fragment is detached.
     */
    override fun goToArticleDetailScreen(
        groupUser: GroupUser,
        hospitalName: String,
        doctorName: String?,
        doctorId: ArrayList<String>?
    ) {
        hideKeyboard(searchView)
        searchView.clearFocus()

        val flagEvent = FlagEvent(false)
        if (EventBus.getDefault().hasSubscriberForEvent(FlagEvent::class.java)) {
            EventBus.getDefault().post(flagEvent)
        }

        val intent =
            GroupArticleDetailActivity.newIntent(
                context!!,
                groupUser.id,
                hospitalName!!,
                doctorName,
                groupUser.type,
                groupUser.medicalOfficeName,
                groupUser.pharmacyOfficeName,
                groupUser.pharmacyOfficeId,
                doctorId,
                presenter.getPageNumber()
            )
        startActivity(intent)
    }
}
