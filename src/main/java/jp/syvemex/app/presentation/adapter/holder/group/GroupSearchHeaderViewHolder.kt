/*
 * Holds a group search header row: a text label set from a string resource, and an arrow that
 * points up when the row is selected and down when it is not.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife

import app.ui.holder.SelectableViewHolder

import jp.syvemex.app.R

class GroupSearchHeaderViewHolder(itemView: View) : SelectableViewHolder(itemView) {

  @BindView(R.id.ivExpend)
  lateinit var ivExpend: AppCompatImageView

  @BindView(R.id.tvHeader)
  lateinit var tvHeader: TextView

  init {
    ButterKnife.bind(this, itemView)
  }

  /**
   * Changes only the arrow drawable. The header text is set separately through setHeaderText.
   */
  override fun onBindSelection(position: Int, isSelected: Boolean) {
    if (isSelected) {
      ivExpend.setImageResource(R.drawable.ic_arrow_up_orange)
    } else {
      ivExpend.setImageResource(R.drawable.ic_arrow_down_orange)
    }
  }

  fun setHeaderText(stringRes: Int) {
    tvHeader.setText(stringRes)
  }
}
