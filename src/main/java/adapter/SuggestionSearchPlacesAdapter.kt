/*
 * Binds each position of the fixed places list into the platform's two-line list row. The row is
 * held by an anonymous ViewHolder with no fields, so its views are looked up again on every bind.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.domain.model.calendar.EventPlaces

/** The places found for the text typed in the place search: each row shows the place's name and, below it, its address. */
class SuggestionSearchPlacesAdapter<T : EventPlaces>(
    context: Context?,
    listener: OnClickItemListener,
    private val places: List<T>
) : SuggestionAdapter<T>(listener) {

    override fun getItemCount(): Int = places.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val place = places[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = place.mainText
        holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = place.secondaryText
        // The position is read when the row is tapped, not when it is bound, so it follows moves.
        // It is RecyclerView.NO_POSITION if the row is leaving the list, and the listener receives
        // that value as it is.
        holder.itemView.setOnClickListener { listener.onClickItem(holder.bindingAdapterPosition) }
    }
}
