/*
 * Shows drug categories in a RecyclerView, with each row's width fixed when its holder is created.
 * Every position is its own view type. As a result, the holder for position 1 is four units wide
 * and every other position gets three units.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.search2.SelectableCategory
import app.util.DimenConverter
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugCategoryViewHolder

class CategoryAdapter: RecyclerView.Adapter<DrugCategoryViewHolder>() {

    private val mItems = ArrayList<SelectableCategory>()

    override fun onBindViewHolder(holder: DrugCategoryViewHolder, position: Int) {
        holder.bind(mItems.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugCategoryViewHolder {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_view_ds, parent, false)
        val holder = DrugCategoryViewHolder(item)
        val layoutParams = item.layoutParams
        // available width split into 13 units: view type 1 takes 4 units, the others 3
        val screenWidth = DimenConverter.screenWidth() - DimenConverter.dp(8f) * 3 - DimenConverter.dp(12f) * 2
        // The division truncates toward zero, so up to 12px of the available width may stay
        // unused.
        val itemWidth = screenWidth.toInt() / 13
        when (viewType) {
            1 -> layoutParams.width = itemWidth * 4
            else -> layoutParams.width = itemWidth * 3
        }
        item.layoutParams = layoutParams
        return holder
    }

    /**
     * Returning the position makes every row a distinct view type. Holders are therefore reused
     * only for the same position, and the width set at creation stays tied to it.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount() = mItems.size

    fun setItems(data: ArrayList<SelectableCategory>) {
        mItems.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    companion object {

    }

}
