/*
 * Shows DrugMeeting items as product rows in a RecyclerView, with one row per item and a single
 * view type. setProducts copies the given list into the adapter's own list and redraws every row.
 * Each holder is inflated from item_product_success and receives the click callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.DrugMeeting
import jp.syvemex.app.presentation.adapter.holder.reception.ListProductSuccessViewHolder

class ProductSuccessAdapter(
    private val onItemClick: (Int) -> Unit,
    private var index : Int = 0
) : RecyclerView.Adapter<ListProductSuccessViewHolder>() {

    private val products = mutableListOf<DrugMeeting>()

    fun setProducts(
        products: ArrayList<DrugMeeting>
    ){
        this.products.clear()
        this.products.addAll(products)

        // The whole list is swapped with no per-item diff, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ListProductSuccessViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListProductSuccessViewHolder {

        val root = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_product_success,
                parent, false
            )
        return ListProductSuccessViewHolder(root, onItemClick)
    }

    override fun getItemCount() = products.size
}
