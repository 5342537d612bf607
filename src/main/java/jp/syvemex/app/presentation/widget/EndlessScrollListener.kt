/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager that asks the subclass for more
 * items when the end of the list comes into view during a forward scroll. The loading flag blocks
 * repeated requests until the owner calls setLoadingFinished(true) or resetLoading(). It starts as
 * true, so no load fires before one of those calls. Scroll-state changes go to
 * onScrollStateUpdated, together with a synthetic REACH_TOP state.
 */
package jp.syvemex.app.presentation.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val mLayoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    companion object {
        /**
         * 3 lies outside RecyclerView's own scroll states 0 to 2, so subclasses can tell it apart.
         */
        const val SCROLL_STATE_REACH_TOP = 3
    }

    private val visibleThreshold = 1
    private var firstVisibleItem: Int = 0
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var loading: Boolean = true

    fun setLoadingFinished(finished: Boolean) {
        loading = !finished
    }

    fun resetLoading() {
        loading = false
    }

    abstract fun onLoadMore()

    abstract fun onScrollStateUpdated(state: Int)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        onScrollStateUpdated(newState)
    }

    /**
     * 画面をスクロール中に位置を検出する
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy < 0) {
            // スクロールダウン
        } else if (dy == 0) {
            // An onScrolled call with no offset while idle, such as the one RecyclerView makes
            // after a layout, is reported as REACH_TOP.
            if (dx == 0 && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollStateUpdated(SCROLL_STATE_REACH_TOP)
            }
        } else {
            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
            totalItemCount = mLayoutManager.itemCount
            // Example: with 20 items and last visible position 19, 20 <= 19 + 1 holds and
            // onLoadMore fires. A list of one item or none never fires.
            if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold
                && totalItemCount > visibleThreshold
            ) {
                // スクロールが終わる
                onLoadMore()
                loading = true
            }
        }
    }
}
