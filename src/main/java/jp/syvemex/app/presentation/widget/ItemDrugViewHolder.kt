/*
 * A row holder for a list of text options with a delete icon. Tapping the icon passes the row's
 * adapter position to the click callback.
 */
package jp.syvemex.app.presentation.widget

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

internal class ItemDrugViewHolder(itemView: View, onClick: ((Int) -> Unit)?) :
  RecyclerView.ViewHolder(itemView) {

  @BindView(R.id.tv_content)
  lateinit var tvContent: TextView

  @BindView(R.id.imv_delete)
  lateinit var imvDelete: AppCompatImageView

  init {
    ButterKnife.bind(this, itemView)
    imvDelete.setOnClickListener {
      // adapterPosition can be NO_POSITION if the row is no longer bound, so the callback must
      // handle -1.
      onClick?.invoke(adapterPosition)
    }
  }

  /**
   * The position must be a valid index into listOption, or the lookup throws.
   */
  fun bindOption(position: Int, listOption: List<String>) {
    tvContent.text = listOption[position]
  }
}
