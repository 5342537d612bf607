/*
 * Shows one swatch in a color picker list; a tap anywhere on the row passes its adapter position
 * to the listener.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.ColorImageView

class ColorViewHolder(
    itemView: View,
    onClickItemListener: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.imv_color)
    lateinit var imvColor: ColorImageView

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { v ->
            onClickItemListener(adapterPosition)
        }
    }

    fun bindSelectedColor(color: String, selectedColor: String?) {
        imvColor.setColor(Color.parseColor(color))
        // The check mark appears only on a case-insensitive match, so "#FF0000" matches "#ff0000".
        // A null selectedColor never matches.
        if (color.equals(selectedColor, ignoreCase = true)) {
            imvColor.setImageResource(R.drawable.ic_color_check)
        } else {
            // Clearing the image stops a recycled holder from keeping the check mark of an earlier
            // item.
            imvColor.setImageDrawable(null)
        }
    }
}
