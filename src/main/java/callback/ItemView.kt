/*
 * Generic item screen contract over model M; getStringById resolves a string resource id.
 */
package callback

import androidx.annotation.StringRes

interface ItemView<M> : BaseView {
    fun showItem(item: M)
    fun showItemPosition(index: Int)
    fun showItemDetail(detail: String, limit: Int)
    fun showItemCount(count: Int)
    fun showItemEmpty()
    fun getStringById(@StringRes id: Int): String
}
