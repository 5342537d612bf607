/*
 * Shows one page of chat event logs in a RecyclerView, in newest-first or oldest-first order, and
 * lets the user copy parts of a tapped event. newInstance sets the scroll target, the order and
 * the log id on a new fragment; initView reads all three once the view exists. initView loads the
 * logs from the application object and, 300 ms later, scrolls either to the last row or to the
 * target's row. While the view exists, the fragment listens on the event bus: an update reloads
 * the whole list in the current order, and a clear empties it only when the log id matches this
 * page. Two floating buttons move the list one row at a time.
 */
package jp.syvemex.app.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.EventLogAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.FragmentNavigator
import app.util.AppEnvironment
import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional
import com.google.android.material.floatingactionbutton.FloatingActionButton
import event.EventLogsClearedEvent
import event.EventLogsUpdatedEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.copyToPrimaryClipboard
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.chat.ChatEvent
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventLogPageFragment : BaseFragment(), EventLogAdapter.OnEventClickListener {
    @BindView(R.id.rvEventList)
    @JvmField
    var rvEventList: RecyclerView? = null

    @BindView(R.id.btnDownScroll)
    @JvmField
    var btnDownScroll: FloatingActionButton? = null

    @BindView(R.id.btnUpScroll)
    @JvmField
    var btnUpScroll: FloatingActionButton? = null

    private var newestFirst: Boolean = false
    private var logId: Int = 0
    /**
     * The second value is a row position and the third marks which order the target was taken
     * from; scrollToTarget uses the position only when that flag equals newestFirst.
     */
    private var scrollTarget: Triple<ChatEvent, Position, IsSystemEvent>? = null
    private var adapter: EventLogAdapter? = null

    fun setScrollTarget(target: Triple<ChatEvent, Position, IsSystemEvent>?) {
        scrollTarget = target
    }


    fun setLogId(id: Int) {
        logId = id
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showEventLogPage(this)
    }

    private fun initView() {
        adapter = EventLogAdapter(newestFirst, this)
        rvEventList?.adapter = adapter

        if (newestFirst)
            adapter?.setEvents(AppEnvironment.getApplication().getNewestFirstEventLogs())
        else
            adapter?.setEvents(AppEnvironment.getApplication().getOldestFirstEventLogs())
        val itemCount = adapter?.itemCount ?: 0
        // Example: 5 items give lastPosition 4, and an empty list leaves it at 0.
        val lastPosition = if (itemCount != 0) itemCount - 1 else itemCount
        // The scroll is posted to run 300 ms later, after the events have been handed to the
        // adapter, rather than immediately.
        rvEventList?.postDelayed({
            scrollToTarget(lastPosition)
        }, 300)
    }

    private fun scrollToTarget(lastPosition: Int) {
        scrollTarget?.let { target ->
            if (newestFirst != target.third) {
                rvEventList?.scrollToPosition(lastPosition)
            } else {
                rvEventList?.scrollToPosition(target.second)
            }
        } ?: run {
            rvEventList?.scrollToPosition(lastPosition)
        }
    }

    fun setNewestFirst(newestFirst: Boolean) {
        this.newestFirst = newestFirst
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(R.layout.fragment_page_event_log, false, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Registration comes after initView, so bus events arrive only once the adapter exists;
        // onDestroyView unregisters, so delivery stops with the view.
        registerEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClearEventLogs(eventLogsClearedEvent: EventLogsClearedEvent) {
        // Clears are filtered by logId, but updates below are not: every page reloads on any
        // EventLogsUpdatedEvent.
        if (eventLogsClearedEvent.logId == logId) {
            adapter?.clearEvents()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateEventLogs(eventLogsUpdatedEvent: EventLogsUpdatedEvent) {
        // The data source is chosen by the same flag initView uses, so a reload keeps the page's
        // order.
        if (newestFirst)
            adapter?.setEvents(AppEnvironment.getApplication().getNewestFirstEventLogs())
        else
            adapter?.setEvents(AppEnvironment.getApplication().getOldestFirstEventLogs())
    }

    override fun onClickItemListener(event: ChatEvent) {
        context?.let {
            SelectionCommonDialog
                .Builder(it)
                .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                .setOptions(copyMenuItems)
                .setShowButtons(false)
                .setOnItemClickListener { dialog, content ->
                    onCopyItemSelected(event, dialog, content)
                }
                .build().show()
        }
    }

    @OnClick
    @Optional
    fun onClickDown() {
        // Down passes -1, which in scrollByItem moves toward higher positions; up passes 1, which
        // moves toward lower ones.
        scrollByItem(-1)
    }

    @OnClick
    @Optional
    fun onClickUp() {
        scrollByItem(1)
    }

    fun scrollByItem(dir: Int) {
        val lm = rvEventList?.layoutManager as? LinearLayoutManager
        lm?.let { lm ->
            val totalItemCount = lm.itemCount
            when (dir) {
                1 -> {
                    // 上にスクロールしている
                    val position = lm.findFirstVisibleItemPosition()
                    // This stops at the top: a first visible position of 0, or -1 when none is
                    // visible, does nothing.
                    if (position > 0) {
                        rvEventList?.smoothScrollToPosition(position - 1)
                    }
                }

                -1 -> {
                    // 下にスクロールしている
                    val position = lm.findLastVisibleItemPosition()
                    // Targets the row after the last visible one with no upper bound check; any
                    // dir other than 1 or -1 does nothing.
                    rvEventList?.smoothScrollToPosition(position + 1)
                }
            }
        }
    }

    companion object Factory {
        /**
         * These labels also serve as the keys in onCopyItemSelected, and the dialog's row index is
         * looked up in this list, so text and order must stay in step.
         */
        private val copyMenuItems = arrayListOf(
                "Copy all",
                "Copy id",
                "Copy requestId",
                "Copy attachmentId",
                "Copy roomId",
                "Copy officeUserId",
        )

        private fun onCopyItemSelected(event: ChatEvent, dialog: Dialog, i: Int) {
            dialog.dismiss()
            // Index i comes from the dialog row; "Copy all" copies the event's JSON, and the other
            // options copy nothing when their value is null.
            when(copyMenuItems[i]) {
                "Copy all" -> event.toJson().copyToPrimaryClipboard()
                "Copy id" -> event.getMessageIdInfo()?.copyToPrimaryClipboard()
                "Copy requestId" -> event.requestId?.copyToPrimaryClipboard()
                "Copy attachmentId" -> event.getAttachmentIdInfo()?.copyToPrimaryClipboard()
                "Copy roomId" -> event.getRoomIdInfo()?.copyToPrimaryClipboard()
                "Copy officeUserId" -> event.getOfficeUserIdInfo()?.copyToPrimaryClipboard()
            }
        }

        fun newInstance(
            scrollTarget: Triple<ChatEvent, Position, IsSystemEvent>?,
            newestFirst: Boolean,
            logId: Int,
        ): EventLogPageFragment {
            // The setters fill plain fields on the new instance before the view is created, which
            // is when initView reads them.
            return EventLogPageFragment().apply {
                setScrollTarget(scrollTarget)
                setNewestFirst(newestFirst)
                setLogId(logId)
            }
        }
    }
}

typealias IsSystemEvent = Boolean
typealias Position = Int
