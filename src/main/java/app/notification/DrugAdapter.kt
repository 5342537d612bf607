/*
 * Shows a list of product names, one row per product. The list starts empty and is filled only
 * through setDrugs, which copies the given products and redraws the whole list.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.ProductModel
import jp.syvemex.app.presentation.adapter.holder.common.DrugViewHolder

class DrugAdapter : RecyclerView.Adapter<DrugViewHolder>() {
    /**
     * Owned copy of the products; callers change it only through setDrugs.
     */
    private val drugs: ArrayList<ProductModel> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.drug_item, parent, false)
        return DrugViewHolder(view)
    }

    override fun onBindViewHolder(holder: DrugViewHolder, position: Int) {
        holder.setDrugName(drugs[position].name)
    }

    override fun getItemCount(): Int {
        return drugs.size
    }

    /**
     * Replaces all rows; an empty list clears the display.
     */
    fun setDrugs(drugs: List<ProductModel>) {
        this.drugs.clear()
        this.drugs.addAll(drugs)
        notifyDataSetChanged()
    }
}
