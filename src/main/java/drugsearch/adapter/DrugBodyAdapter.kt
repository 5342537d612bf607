/*
 * Shows the body sections of a drug result, one row per KeywordDrugItem. getItemViewType returns
 * the item's expandType, and onCreateViewHolder uses it to pick one of three layouts. Every row
 * uses one holder class, which gets the retry, link, section-toggle and expand callbacks.
 * onBindViewHolder passes the item at that position to the holder.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.model.KeywordDrugItem
import app.drug.search2.ResultItemType
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugDataResultBodyViewHolder
import net.cachapa.expandablelayout.ExpandableLayout

class DrugBodyAdapter(
    private var bodies: List<KeywordDrugItem>,
    private val onRetryClick: () -> Unit,
    private val onLinkClick: (String, String) -> Unit,
    private val onSectionToggle: (String, Boolean) -> Unit,
    private val onExpandLayout: (View, ExpandableLayout) -> Unit
) : RecyclerView.Adapter<DrugDataResultBodyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugDataResultBodyViewHolder {
        // The common layout is inflated first as the fallback, so a viewType matching none of the
        // branches still gets a common row. A matched type inflates again, and DRUG_DATA_COMMON
        // inflates the same layout a second time.
        var itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_common, parent, false)
        when {
            viewType == ResultItemType.DRUG_DATA_BASIC_INFORMATION.type -> {
                itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_basic_information, parent, false)
            }
            viewType == ResultItemType.DRUG_DATA_COMMON.type -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_common, parent, false)
            }
            viewType ==  ResultItemType.DRUG_DATA_INJECTION.type -> {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result_injection, parent, false)
            }
        }
        // All three layouts share DrugDataResultBodyViewHolder, so each row gets the same four
        // callbacks whatever its type.
        return DrugDataResultBodyViewHolder(itemView, onRetryClick, onLinkClick, onSectionToggle, onExpandLayout)
    }

    override fun getItemCount(): Int {
        return bodies.size
    }

    override fun onBindViewHolder(holder: DrugDataResultBodyViewHolder, position: Int) {
        holder.bind(bodies[position])
    }

    /**
     * The value returned here is what onCreateViewHolder compares with the ResultItemType types,
     * so the item's expandType must hold one of those types.
     */
    override fun getItemViewType(position: Int): Int {
        return bodies[position].expandType
    }
}
