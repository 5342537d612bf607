/*
 * Lists color choices in a RecyclerView, one row per color string. Each row receives its own color
 * together with the adapter's selectedColor, and the holder is given both to draw the row; taps go
 * to onClickItemListener with the Int the holder supplies.
 */
package calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.calendar.ColorViewHolder

class ColorAdapter(
    context: Context?,
    listColors: List<String>,
    selectedColor: String?,
    onClickItemListener: (Int) -> Unit
) : RecyclerView.Adapter<ColorViewHolder>() {
    private val colors = listColors
    private val onClickItemListener = onClickItemListener
    private val inflater = LayoutInflater.from(context)
    /**
     * May be null, in which case every row receives null as the selection.
     */
    private var selectedColor = selectedColor

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bindSelectedColor(colors[position], selectedColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = inflater.inflate(R.layout.item_color, parent, false)
        return ColorViewHolder(view, onClickItemListener)
    }

    override fun getItemCount(): Int {
        return colors.size
    }
}
