/*
 * Shows a list of drug image entries in a RecyclerView, one row per DrugImageInfo, all built from
 * one layout and bound by DrugDataResultBodyBasicImagesViewHolder.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.search2.DrugImageInfo
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugDataResultBodyBasicImagesViewHolder

class DrugBasicImagesAdapter(
    private var contents: List<DrugImageInfo>
) : RecyclerView.Adapter<DrugDataResultBodyBasicImagesViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugDataResultBodyBasicImagesViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_basic_images, parent, false)
        // Each new holder gets its own mutable copy of the whole list, made when the holder is
        // created, as well as the single item bound in onBindViewHolder.
        return DrugDataResultBodyBasicImagesViewHolder(itemView, contents.toMutableList())
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onBindViewHolder(holder: DrugDataResultBodyBasicImagesViewHolder, position: Int) {
        holder.bind(contents[position])
    }
}
