/*
 * Adapter that feeds a list of option strings into a RecyclerView, using one of two row layouts
 * for the whole list. The row layout and holder class are fixed by the constructor's viewType, and
 * onBindViewHolder then dispatches on the holder's class, so every row in one adapter is bound the
 * same way.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R

class SelectionAdapter(
    context: Context,
    private val viewType: Int,
    private val listOption: List<String>,
    private val selectedPositions: List<Int>,
    private val onItemClick: ((Int) -> Unit)?,
    private val onDrugClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    override fun getItemCount() = listOption.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(listOption[position], position, selectedPositions)
        } else if (holder is ItemDrugViewHolder) {
            holder.bindOption(position, listOption)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder
        // The type argument from the framework is ignored, and getItemViewType is not overridden,
        // so the constructor value alone picks the layout, with 1 meaning the drug layout.
        if (viewType == 1) {
            val root = inflater.inflate(
                R.layout.item_option_dialog_selection_drug,
                parent,
                false
            )
            view = ItemDrugViewHolder(root, onDrugClick)
        } else {
            val root = inflater.inflate(
                R.layout.item_option_dialog_selection,
                parent,
                false
            )
            view = ItemViewHolder(root, onItemClick)
        }
        return view
    }
}
