/*
 * Shows category labels (SelectableText), one row each, in the order and number of the list passed
 * in.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.search2.SelectableText
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugLabelsViewHolder

class DrugLabelAdapter(
    private var labels: ArrayList<SelectableText>
) : RecyclerView.Adapter<DrugLabelsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugLabelsViewHolder {
        // Every label uses the same layout, so viewType is ignored and no getItemViewType override
        // is needed.
        return DrugLabelsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_label, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onBindViewHolder(holder: DrugLabelsViewHolder, position: Int) {
        holder.bind(labels[position])
    }
}
