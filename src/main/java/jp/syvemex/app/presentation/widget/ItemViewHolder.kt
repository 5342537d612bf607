/*
 * A selectable text row holder. Tapping anywhere on the row reports its adapter position, and bind
 * shows the selection icon only for rows whose position is in the selected list.
 */
package jp.syvemex.app.presentation.widget

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

internal class ItemViewHolder(itemView: View, onClick: ((Int) -> Unit)?) :
  RecyclerView.ViewHolder(itemView) {

  @BindView(R.id.tv_content)
  lateinit var tvContent: TextView

  @BindView(R.id.imv_selection)
  lateinit var imvSelection: AppCompatImageView

  init {
    ButterKnife.bind(this, itemView)
    itemView.setOnClickListener {
      // Passes NO_POSITION (-1) if the row is no longer bound.
      onClick?.invoke(adapterPosition)
    }
  }

  fun bind(text: String, position: Int, selectedPositions: List<Int>) {
    tvContent.text = text
    // With no selections every icon is hidden. Otherwise the icon shows only when this row's
    // position is in the list, e.g. position 2 with [0, 2] shows it.
    if (selectedPositions.isEmpty()) {
      imvSelection.visibility = View.GONE
    } else {
      if (selectedPositions.contains(position)) {
        imvSelection.visibility = View.VISIBLE
      } else {
        imvSelection.visibility = View.GONE
      }
    }

  }
}
