/*
 * Shows one web lecture filter option as a title with a check mark that is visible only when the
 * filter is checked. Each bind sets a new click listener that reports the position given to bind
 * to the callback from the constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.weblecture

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.presentation.model.WLFilter

class WLFilterHolder(itemView: View, private var onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var imvCheck: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    private fun onFilterClick(holder: WLFilterHolder, position: Int) {
        holder.onItemClick(position)
    }

    fun bind(wlFilter: WLFilter, position: Int) {
        tvTitle.text = wlFilter.titleValue
        imvCheck.visibility = if (wlFilter.checked) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so a recycled row reports its new position and
        // not the one it was first bound with.
        itemView.setOnClickListener {
            onFilterClick(this, position)
        }
    }
}
