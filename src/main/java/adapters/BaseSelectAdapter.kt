package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.CommonSelectionViewHolder
import jp.syvemex.app.presentation.model.SelectAllModel
import jp.syvemex.app.presentation.model.SelectModel

/**
 * One row per SelectModel of the fragment's list, its check mark showing isCheck. A tap on a
 * real item flips its check (the select-all row is flipped by the fragment), then reports the
 * row index.
 */
class BaseSelectAdapter(
    private val models: List<SelectModel>,
    selectedValues: ArrayList<String>?,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<CommonSelectionViewHolder>() {

    fun getModels(): List<SelectModel> = models

    private fun selectItem(position: Int) {
        if (position !in models.indices) return
        val model = models[position]
        if (model !is SelectAllModel) model.isCheck = !model.isCheck
        onItemSelected(position)
    }

    override fun getItemCount() = models.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommonSelectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_base_select, parent, false),
            false,
            ::selectItem
        )

    override fun onBindViewHolder(holder: CommonSelectionViewHolder, position: Int) {
        holder.bindContent(models[position].title, models[position].isCheck)
    }
}
