/*
 * RecyclerView for a message list that installs its own LinearLayoutManager and scroll listener in
 * every constructor. Scroll events are forwarded to the ItemEventListener set through
 * setLoadMessageListener. onTouchEvent tells taps from drags using a 20 px movement threshold. It
 * reports taps to the CancelListener and still lets RecyclerView handle every event.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessageListRecyclerView : RecyclerView {

    /**
     * Held so that enableStackFromEnd can flip the manager created by initLayoutManager.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Checked with isInitialized before each use, so scroll events are ignored until a listener is
     * set.
     */
    lateinit var loadMessage: ItemEventListener
    var interactor: CancelListener? = null
    /**
     * Raw screen coordinates recorded at ACTION_DOWN, used to measure how far the finger has
     * moved.
     */
    var startX: Float = 0.toFloat()
    var startY: Float = 0.toFloat()
    /**
     * True once the current gesture counts as a drag. It is reset at each ACTION_DOWN and can also
     * be set through setScroll.
     */
    private var scroll = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Each time scrolling comes to rest, the listener's onRetry is called.
                    if (::loadMessage.isInitialized) {
                        loadMessage.onRetry()
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> println("Scrolling")
                RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast fails if another kind of layout manager replaces the one installed here. On
            // an empty list both positions are RecyclerView.NO_POSITION.
            val firstVisibleItemPosition =
                    (getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItemPosition =
                    (getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()
            if (::loadMessage.isInitialized) {
                // The last visible position is reported on every scroll callback.
                loadMessage.onPageSelected(lastVisibleItemPosition)
                if (firstVisibleItemPosition == 0) {
                    loadMessage.onDismiss()
                }
                // RecyclerView also calls onScrolled with dy 0 after layout changes. This check
                // keeps those calls from reporting onItemRemoved.
                if (dy != 0) {
                    loadMessage.onItemRemoved(firstVisibleItemPosition)
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        initLayoutManager()
        addOnScrollListener(scrollListener)
    }

    private fun initLayoutManager() {
        layoutManager = LinearLayoutManager(context)
        // Starts top-aligned. enableStackFromEnd can switch to bottom alignment later.
        layoutManager!!.stackFromEnd = false
        setLayoutManager(layoutManager)

    }

    fun enableStackFromEnd() {
        // Only sets the flag when it is still false, so repeated calls change nothing.
        if (layoutManager != null && !layoutManager!!.stackFromEnd) {
            layoutManager?.stackFromEnd = true
        }
    }

    companion object {}

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (event == null) return true

        when (event.getActionMasked()) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                scroll = false
            }

            MotionEvent.ACTION_MOVE -> {
                // A move of 20 px or more on either axis marks a drag. For example, going from
                // (100,200) to (110,215) stays a tap.
                if (Math.abs(event.rawX - startX) >= 20 || Math.abs(event.rawY - startY) >= 20) {
                    scroll = true
                }
            }

            // When a gesture ends or is cancelled without becoming a drag, onCancel is sent to the
            // interactor, if one is set.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (!scroll) {
                if (interactor != null) {
                    interactor!!.onCancel()
                }
            }
        }

        // The event always goes on to RecyclerView, so scrolling still works whatever was decided
        // above.
        return super.onTouchEvent(event)
    }

    /**
     * Passing true before the gesture ends stops onCancel from firing on release.
     */
    fun setScroll(scroll: Boolean) {
        this.scroll = scroll
    }

    fun setLoadMessageListener(loadMessage: ItemEventListener) {
        this.loadMessage = loadMessage
    }

    fun setMessageInteractor(interactor: CancelListener) {
        this.interactor = interactor
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayoutManager()
        addOnScrollListener(scrollListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayoutManager()
        addOnScrollListener(scrollListener)
    }
}
