/*
 * Shows one stamp group as a four-column grid and keeps its highlighted stamp in step with
 * event-bus messages. newInstance puts the page index and group in the arguments and sets the
 * listener directly. onCreate reads them back and, if the listener is missing, takes it from the
 * parent fragment. The view is bound in onViewCreated before initView builds the adapter from the
 * group's available stamps and the last selected stamp id. The adapter and binding are dropped in
 * onDestroyView, but the event-bus registration lasts from onCreate to onDestroy, so events that
 * arrive without a view only update selectedStampId.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import event.StampClearSelectedEvent
import event.StampSelectedEvent

import org.greenrobot.eventbus.Subscribe

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.model.stamp.StampCate
import jp.syvemex.app.presentation.model.stamp.StampItemView

import app.injection.chat.HasBadgeCount

import logging.Logger

import org.greenrobot.eventbus.ThreadMode

import app.chat.view.StampListener

import app.chat.adapter2.StampAdapter

/**
 * Badge count reports the page's index, set by newInstance.
 */
class StampFragment : Fragment(), HasBadgeCount {

    @BindView(R.id.rcv_stamps)
    lateinit var rcvStamps: RecyclerView

    private var adapter: StampAdapter? = null
    private var category: StampCate? = null

    /**
     * Null when the fragment has no arguments, and then getBadgeCount returns null.
     */
    private var selectedIndex: Int? = null
    private var listener: StampListener? = null
    /**
     * Outlives the view, so a rebuilt grid is built with the last selection passed to the group.
     */
    private var selectedStampId: String? = null
    private var unbinder: Unbinder? = null

    private fun initView() {
        // Four stamps per row.
        rcvStamps.layoutManager = GridLayoutManager(context, 4)
        // When the fragment is not attached, no adapter is set and the grid stays empty.
        if (isAdded) {
            val contexts = context
            val listStampAvailable: ArrayList<StampItemView> =
                category?.getListStampAvailable(selectedStampId) ?: arrayListOf()
            adapter = StampAdapter(
                contexts,
                this,
                listStampAvailable,
                listener
            )
            rcvStamps.adapter = adapter
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system makes anew has its index and group only in the arguments, and its
        // listener in the chat screen that holds it.
        selectedIndex = arguments?.getInt("KEY_INDEX")
        category = arguments?.getParcelable("KEY_CATEGORY")
        // A listener set by newInstance is kept; the cast gives null when there is no parent or it
        // is not a StampListener.
        if (listener == null) listener = parentFragment as? StampListener
        registerEventBus(this)
    }


    override fun getBadgeCount(): Int? {
        return selectedIndex
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearSampSelected(event: StampSelectedEvent) {
        // Stored as well as applied, so a selection made while the view is gone shows once it is
        // rebuilt.
        val stampId = event.stampId
        selectedStampId = stampId
        adapter?.selectStampById(stampId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_stamp, container, false)
    }

    override fun onDestroyView() {
        // The adapter is taken off the RecyclerView before the binding is released.
        rcvStamps.adapter = null
        adapter = null
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Events keep arriving until here, even after onDestroyView.
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStampClearSelected(event: StampClearSelectedEvent) {
        Logger.log("xyz--onStampClearSelected--")
        // Clearing the stored id as well keeps a rebuilt grid from showing the old selection.
        selectedStampId = null
        adapter?.clearSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before initView, which uses rcvStamps.
        unbinder = ButterKnife.bind(this, view)
        initView()
    }


    companion object {

        /** The page of one stamp group; a picked stamp goes to the listener with the page's index. */
        fun newInstance(index: Int, category: StampCate, listener: StampListener) = StampFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_INDEX", index)
                putParcelable("KEY_CATEGORY", category)
            }
            // The listener is not put in the arguments, so a page the system recreates gets it
            // only through the lookup in onCreate.
            this.listener = listener
        }
    }
}
