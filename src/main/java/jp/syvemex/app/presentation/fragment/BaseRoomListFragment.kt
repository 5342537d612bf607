/*
 * A generic base fragment that shows a list of rooms in a RecyclerView and turns the presenter's
 * view callbacks into adapter notifications. The view interface is attached to the presenter in
 * onCreate and detached in onDestroy, after pending handler work is cancelled. When the view is
 * created, it binds views, builds the adapter and endless-scroll listener, then asks the presenter
 * for the outside message and the first page. Paging, search, pinning and the add-chat dialog all
 * call back into the presenter, whose rooms list the adapter reflects. The pin flow shares
 * mainHandler and presenter.pinnedRoom across showPickerState, hideUnpinConfirm and the undo
 * click.
 */
package jp.syvemex.app.presentation.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.ScheduledMessage
import app.group.contents.RoomListPresenter
import app.util.AppEnvironment
import adapter.RoomListAdapter
import butterknife.BindView
import butterknife.OnClick
import callback.PickerView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.DocumentInfoBinder
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.common.extension.isTrue
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.attachEndlessScroll
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.presentation.activity.chat.EditMrMessageActivity
import jp.syvemex.app.presentation.activity.chat.EditOuterMessageActivity
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.SelectInnerMemberActivity
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager

/**
 * V is the view type handed to the presenter and P is the presenter bound to it. Search mode,
 * search query, schedule and the re-sort go through roomListAdapter, while most item notifications
 * go through adapter.
 */
abstract class BaseRoomListFragment<V : PickerView, P : RoomListPresenter<V>> : BaseCMRoomListFragment(), PickerView, RoomListAdapter.RoomListActions {

    @BindView(R.id.layout_confirm2)
    lateinit var contentLayout: View

    abstract val viewInterface: V
    abstract val presenter: P
    abstract val roomListAdapter: RoomListAdapter

    /**
     * Assigned only in initView, so it stays null until onViewCreated; every notifying method is a
     * no-op before then.
     */
    var adapter: RoomListAdapter? = null
        private set
    private var loadMoreHelper: EndlessScrollListener? = null
    /**
     * Holds only the delayed hide of the unpin confirmation; each pin path clears all of its
     * callbacks before posting again or hiding.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    @BindView(R.id.layout_confirm_un_pin)
    var layoutConfirmUnPin: RelativeLayout? = null

    companion object {}

    abstract fun createAdapter(): RoomListAdapter

    /** The presenter, for the screens that reach it before injection could set it. */
    open fun providePresenter(): P = presenter
    abstract fun fetchSearchResults(query: String)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before onViewCreated, means the presenter already has its view when the
        // first loads start.
        presenter.attachView(viewInterface)
    }

    override fun onDestroy() {
        // Cancelling the pending hide first stops it from writing presenter.pinnedRoom after the
        // presenter is detached.
        mainHandler.removeCallbacksAndMessages(null)
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The outside message is requested before the first page of rooms.
        loadRooms()
        presenter.firstLoadListRoom()
    }

    private fun initView() {
        bindViews(this)
        
        adapter = createAdapter()
        rcvList?.apply {
            this.adapter = this@BaseRoomListFragment.adapter
            itemAnimator = null
            layoutManager = WrapContentLinearLayoutManager(context)
        }
        
        // When the list nears its end, the listener calls loadMoreRooms; it is null if the list
        // view is missing.
        loadMoreHelper = rcvList?.let { list ->
            with(DocumentInfoBinder) {
                list.attachEndlessScroll({ loadMoreRooms(this@BaseRoomListFragment) })
            }
        }
        loadMoreHelper?.setLoadingFinished(true)
    }

    private fun loadRooms() {
        presenter.loadOutsideMessage()
    }

    private fun loadMoreRooms(fragment: BaseRoomListFragment<V, P>) {
        // Requests ten rooms after the adapter's last index; with a last index of 29 the call is
        // loadMoreRooms(29, 10), and with no adapter the offset is 0.
        fragment.presenter.loadMoreRooms(
                fragment.adapter?.getLastIndex() ?: 0,
                10
        )
    }

    override fun onSearch(query: String) {
        // The query is stored on the adapter before searchRooms runs; searchRooms first leaves
        // search mode, then fetches only when the network is connected and otherwise shows the
        // no-internet dialog.
        roomListAdapter.setSearchQuery(query)
        searchRooms(query)
    }

    private fun searchRooms(query: String) {
        clearSearchView(false)
        if (!isNetworkConnected(AppEnvironment.instance.application)) {
            showDialogNoInternet()
        } else {
            fetchSearchResults(query)
        }
    }

    override fun showPickerIndex(index: Int) {
        rcvList?.smoothScrollToPosition(index)
    }

    override fun clearSearchView(isSearching: Boolean) {
        // Skipped while the fragment is not attached.
        if (!isAdded) return
        roomListAdapter.setSearchMode(isSearching)
    }

    override fun showPickerValues(payload: String, vararg indices: Int) {
        adapter?.let { adapter ->
            for (index in indices) {
                // An empty payload triggers a full rebind of the row; otherwise the payload is
                // passed along for a partial update.
                if (TextUtils.isEmpty(payload)) {
                    adapter.notifyItemChanged(index)
                } else {
                    adapter.notifyItemChanged(index, payload)
                }
            }
            // After the updates, the picker is enabled only when the presenter reports no multiple
            // rooms.
            setPickerEnabled(!presenter.hasMultipleRooms())
        }
    }

    override fun showPickerCount(index: Int) {
        adapter?.notifyItemRemoved(index)
    }

    override fun scrollToTop(isSmooth: Boolean) {
        adapter?.let { adapter ->
            if (isAdded && adapter.itemCount > 0) {
                if (isSmooth) {
                    rcvList?.smoothScrollToPosition(0)
                } else {
                    rcvList?.scrollToPosition(0)
                }
            }
        }
    }

    override fun getPickerRange(): Pair<Int, Int> {
        val layoutManager = rcvList?.layoutManager
        // Both positions are -1 when the list is missing or its layout manager is not a
        // LinearLayoutManager.
        val firstVisibleItemPosition = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        val lastVisibleItemPosition = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
        return Pair(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    override fun showPickerPosition(index: Int) {
        adapter?.notifyItemChanged(index)
    }

    override fun onHeaderClick() {
        // If the outside message has no roomId, the return leaves onHeaderClick without starting
        // anything.
        presenter.outsideMessage?.let { pick ->
            activity?.startActivity(
                    MessageActivity.factory.createIntent(
                            context, pick.roomId ?: return
                    )
            )
        }
    }

    override fun handlePlusClick(headerBar: CommonToolbar) {
        clearSearchView(false)
        if (!isNetworkConnected(AppEnvironment.instance.application)) {
            showDialogNoInternet()
        } else {
            showAddChatDialog()
        }
    }

    override fun showPickerEmpty() {
        adapter?.notifyDataSetChanged()
    }

    override fun showPickerMessage(index: Int) {
        adapter?.let { adapter ->
            adapter.notifyItemRemoved(index)
            // Rebinding from the removed index to the end refreshes the rows whose positions moved
            // up by one.
            adapter.notifyItemRangeChanged(index, adapter.itemCount)
            setPickerEnabled(!presenter.hasMultipleRooms())
        }
    }

    private fun showAddChatDialog() {
        if (isAdded) {
            // Without a context there is nothing to build the dialog on, so no dialog is shown.
            val containerView = context ?: return
            SelectionCommonDialog.Builder(containerView)
                    .setTitle(getString(R.string.AP2000_C_LBL_1))
                    .setOptionsFromResource(
                            if (isTrue(presenter.funcAuthority)) R.array.add_chat else R.array.add_chat_not_permission
                    )
                    .setShowButtons(false)
                    .setOnItemClickListener { dialog, position ->
                        onAddChatSelected(
                                this,
                                containerView,
                                dialog,
                                position.toInt()
                        )
                    }
                    .build()
                    .show()
        }
    }

    override fun openRoomItem(room: Room) {
        clearSearchView(false)
        val roomId = room.id ?: return
        // The room is looked up again by id in the presenter's list, and a copy is passed to the
        // message screen.
        presenter.rooms.find { it.id == roomId }?.let {
            startActivity(MessageActivity.factory.createIntent(context, it.copy()))
        }
    }

    override fun pinRoomItem(index: Int) {
        presenter.togglePin(index)
    }

    override fun showPickerOptions(schedule: ScheduledMessage?) {
        if (isNull(schedule)) {
            roomListAdapter.updateSchedule(null)
        } else {
            roomListAdapter.updateSchedule(presenter.getOutsideMessageTitle())
        }
    }

    override fun showPickerState(index: Int, isClosing: Boolean) {
        // The sorted copy is written back into the same presenter list object, so holders of that
        // list see the new order; every row is then rebound.
        val sites = presenter.rooms.clone() as MutableList<Room>
        sites.sortWith(Room.CREATOR)

        presenter.rooms.clear()
        presenter.rooms.addAll(sites)
        roomListAdapter.notifyItemRangeChanged(0, roomListAdapter.itemCount)

        // Closing hides the banner and clears pinnedRoom at once. Otherwise the banner shows for
        // 5000 ms and then hideUnpinConfirm clears both.
        if (isClosing) {
            // Clear data
            mainHandler.removeCallbacksAndMessages(null)
            layoutConfirmUnPin?.setVisible(false)
            presenter.pinnedRoom = null
        } else {
            mainHandler.removeCallbacksAndMessages(null)
            layoutConfirmUnPin?.setVisible(true)
            mainHandler.postDelayed({
                hideUnpinConfirm(this)
            }, 5000L)
        }
    }

    private fun hideUnpinConfirm(fragment: BaseRoomListFragment<V, P>) {
        fragment.layoutConfirmUnPin?.setVisible(false)
        fragment.presenter.pinnedRoom = null
    }

    @OnClick(R.id.un_pin_undo)
    fun onClickUnPinUndo() {
        presenter.pinnedRoom?.let { room ->
            val index = presenter.rooms.indexOf(room)
            if (index != -1) {
                presenter.togglePin(index)
                mainHandler.removeCallbacksAndMessages(null)
                layoutConfirmUnPin?.setVisible(false)
                presenter.pinnedRoom = null
            }
        } ?: run {
            mainHandler.removeCallbacksAndMessages(null)
            layoutConfirmUnPin?.setVisible(false)
        }
    }

    override fun showPickerSelection(index: Int) {
        adapter?.notifyItemInserted(index)
    }

    override fun showPickerPair(index: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(index, count)
        // After the block of rows is removed, the error state is shown.
        showPickerError()
    }

    open fun refreshList() {
        adapter?.let {
            it.notifyDataSetChanged()
            // After a full refresh, the picker is enabled or disabled by the same multiple-rooms
            // rule as in showPickerValues.
            setPickerEnabled(!presenter.hasMultipleRooms())
        }
    }

    override fun setPickerLoading(isLoading: Boolean) {
        loadMoreHelper?.setLoadingFinished(isLoading)
    }

    private fun onAddChatSelected(fragment: BaseRoomListFragment<V, P>, context: Context, dialog: Dialog, position: Int) {
        dialog.dismiss()
        // Without permission the option list lacks its first entry
        val selectedPosition = if (isTrue(fragment.presenter.funcAuthority)) {
            position
        } else {
            position + 1
        }

        // Handle item callback
        when (selectedPosition) {
            0 -> fragment.startActivity(EditMrMessageActivity.factory.createIntent(context)) // New MR chat
            1 -> fragment.startActivity(SelectInnerMemberActivity.createIntent(context, goToChat = true, flagNew = true)) // Add inner members to the chat
            2 -> fragment.startActivity(EditOuterMessageActivity.factory.createIntent(context)) // New outer chat
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 112 with result code 777 updates the adapter's search result; any
        // other combination is ignored.
        if (requestCode == 112 && resultCode == 777) {
            adapter?.updateSearchResult(data)
        }
    }

}
