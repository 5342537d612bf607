/*
 * Shows the user's stamp history in a four-column grid as one page of the stamp panel, and keeps
 * the highlighted stamp in step with selections made elsewhere. The presenter loads the history
 * through loadHistoryStamps and answers through setStampLoading and showStamps. The list is
 * reloaded when the view is created, on every resume and whenever the page becomes visible after
 * its view exists. StampSelectedEvent and StampClearSelectedEvent arrive over EventBus on the main
 * thread and update selectedStampId, which showStamps reapplies to each newly loaded list. The
 * presenter and the bus registration are set up in onCreate and released in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.chat

import app.chat.adapter2.StampAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import chat2.StampHistoryPresenter
import app.chat.view.StampListener
import app.chat.view.StampView
import app.di.FragmentNavigator
import event.StampClearSelectedEvent
import event.StampSelectedEvent
import app.injection.chat.HasBadgeCount
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.stamp.StampItemView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * [HistoryStampFragment] is a [BaseFragment]
 * subclass for history stamps tab in Message screen.
 */
class HistoryStampFragment : BaseFragment(), HasBadgeCount, StampView {

    @BindView(R.id.rcvStamps)
    internal lateinit var rcvStamps: RecyclerView

    @BindView(R.id.tvEmpty)
    internal lateinit var tvEmpty: TextView

    @Inject
    lateinit var presenter: StampHistoryPresenter

    private var adapter: StampAdapter? = null

    private var listener: StampListener? = null

    /**
     * Nothing here changes stampType, so getBadgeCount reports 0.
     */
    private var stampType = 0

    /**
     * Starting list given to the adapter; later lists reach the adapter through setStamps.
     */
    private var stamps = ArrayList<StampItemView>()

    /**
     * Id of the stamp selected elsewhere, or null when none is selected.
     */
    private var selectedStampId: String? = null

    /**
     * Set once the view exists, so a visibility change that arrives before onViewCreated does not
     * start a load.
     */
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system makes anew finds its listener in the chat screen that holds it.
        if (listener == null) listener = parentFragment as? StampListener
        // Attaching and registering before the view exists lets selection events received early
        // still update selectedStampId; the adapter calls are skipped while it is null.
        presenter.attachView(this)
        registerEventBus(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_stamp_history, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialized = true
        initView()
        presenter.loadHistoryStamps()
    }

    private fun initView() {
        // Four stamps per row.
        rcvStamps.layoutManager = GridLayoutManager(context, 4)
        // A picked stamp goes to the listener given by newInstance or found in onCreate.
        adapter = StampAdapter(context, this, stamps, listener)
        rcvStamps.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && initialized) {
            presenter.loadHistoryStamps()
        }
    }

    // The pager resumes only its current page: the history is read again each time its tab is shown.
    override fun onResume() {
        super.onResume()
        presenter.loadHistoryStamps()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        unregisterEventBus(this)
    }

    /**
     * tvEmpty follows only the loading flag: it is shown while loading and hidden afterwards,
     * whatever the list size.
     */
    override fun setStampLoading(value: Boolean) {
        if (value) {
            tvEmpty.visibility = View.VISIBLE
        } else {
            tvEmpty.visibility = View.GONE
        }
    }

    /**
     * @see StampView.showStamps
     */
    override fun showStamps(listStamps: List<StampItemView>) {
        // Reapplies the remembered selection to each loaded list. Only the first item whose
        // idStamp matches is marked; a null or empty id, or one not in the list, marks nothing.
        if (selectedStampId != null && selectedStampId!!.isNotEmpty()) {
            val stampItem: StampItemView? = listStamps.firstOrNull { new -> new.idStamp == selectedStampId }
            if (stampItem != null) {
                stampItem.select = true
            }
        }
        // Before initView the adapter is null and the list is dropped; the next load after the
        // view exists shows it.
        adapter?.setStamps(listStamps)
    }

    override fun getBadgeCount(): Int? {
        return stampType
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showHistoryStamp(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearSampSelected(event: StampSelectedEvent) {
        // The id is stored as well as shown, so a later reload through showStamps keeps the
        // highlight.
        selectedStampId = event.stampId
        adapter?.selectStampById(event.stampId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStampClearSelected(event: StampClearSelectedEvent) {
        // Clearing the id stops later reloads from marking any item again.
        selectedStampId = null
        adapter?.clearSelection()
    }

    companion object {
        /** The history page of the stamp panel; a picked stamp goes to the listener. */
        fun newInstance(listener: StampListener) = HistoryStampFragment().apply { this.listener = listener }
    }
}
