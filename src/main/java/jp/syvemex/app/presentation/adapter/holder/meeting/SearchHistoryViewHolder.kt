/*
 * Holds one search-history row with its text and arrow views, and passes the row's adapter
 * position to onClickItem when the row is tapped.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

class SearchHistoryViewHolder(itemView: View, onClickItem: (Int) -> Unit) :
	RecyclerView.ViewHolder(itemView) {
	@BindView
	lateinit var textSearch: TextView
	@BindView
	lateinit var imgArrowNext: AppCompatImageView

	init {
		ButterKnife.bind(this, itemView)
		itemView.setOnClickListener {
			onClickItem(adapterPosition)
		}
	}
}
