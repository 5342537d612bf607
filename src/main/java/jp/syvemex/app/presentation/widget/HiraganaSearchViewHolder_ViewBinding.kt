/*
 * Fills and clears the tvHiragana field of a HiraganaSearchViewHolder. The constructor finds
 * tv_hiragana in the given view and stores it, and unbind releases the holder reference and that
 * field. A second unbind throws IllegalStateException.
 */
package jp.syvemex.app.presentation.widget

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import jp.syvemex.app.R

class `HiraganaFilterView$HiraganaSearchViewHolder_ViewBinding` : Unbinder {
    private var target: HiraganaFilterView.HiraganaSearchViewHolder? = null

    @UiThread
    constructor(target: HiraganaFilterView.HiraganaSearchViewHolder, view: View) {
        this.target = target
        // findRequiredViewAsType throws if the id is missing or is not a TextView.
        target.tvHiragana = Utils.findRequiredViewAsType(view, R.id.tv_hiragana, "field 'tvHiragana'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // A lateinit property cannot be set to null from Kotlin, so its field is cleared directly.
        HiraganaFilterView.HiraganaSearchViewHolder::class.java.getField("tvHiragana").set(target, null)
    }
}
