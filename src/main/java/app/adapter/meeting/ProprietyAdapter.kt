/*
 * Lists detail entries in a RecyclerView with one layout, passing the optional click callback to
 * every holder. setItems replaces the whole list and redraws it.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.DetailPropriety
import jp.syvemex.app.presentation.adapter.holder.meeting.DetailsProprietyHolder

/**
 * The callback may be null. It is handed unchanged to each holder, which decides what a click
 * passes as the string, flag and view.
 */
class ProprietyAdapter(private val onItemClick: ((String, Boolean, View) -> Unit)?) :
    RecyclerView.Adapter<DetailsProprietyHolder>() {
    private val items = ArrayList<DetailPropriety>()
    override fun onBindViewHolder(holder: DetailsProprietyHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsProprietyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_accurate_or_false_information, parent, false)
        return DetailsProprietyHolder(view, onItemClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(listInfo: List<DetailPropriety>) {
        // Copies the given list, so later changes to the caller's list do not affect the rows
        // shown.
        items.clear()
        items.addAll(listInfo)
        notifyDataSetChanged()
    }


}
