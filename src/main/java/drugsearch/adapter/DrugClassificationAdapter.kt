/*
 * Lists drug classification entries (DrugEffect) in one row layout. Link taps in each row go to
 * the onLinkClick callback, which every holder receives.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.model.DrugEffect
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugDataResultBodyClassificationViewHolder

class DrugClassificationAdapter(
    private var classifications: List<DrugEffect>,
    private val onLinkClick: (String, String) -> Unit
) : RecyclerView.Adapter<DrugDataResultBodyClassificationViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugDataResultBodyClassificationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_body_drug_result_body_classification, parent, false)
        return DrugDataResultBodyClassificationViewHolder(itemView, onLinkClick)
    }

    override fun getItemCount(): Int {
        return classifications.size
    }

    override fun onBindViewHolder(holder: DrugDataResultBodyClassificationViewHolder, position: Int) {
        // When position is past the end of the list, nothing is bound and the holder keeps
        // whatever it showed before. This can only happen if the list shrinks without a notify
        // call, because getItemCount reports the list's size.
        if (classifications.size > position)
            holder.bind(classifications[position])
    }

}
