/*
 * Shows one expandable result row per DrugResultsConfig, choosing the row layout from the app-wide
 * current search type rather than from the item. Every holder receives the same seven callbacks,
 * so the action a row triggers is decided inside ExpandableItemViewHolder.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.model.DrugResultsConfig
import app.drug.search2.ResultItemType
import app.drug.search2.SearchType
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.ExpandableItemViewHolder
import net.cachapa.expandablelayout.ExpandableLayout

class ExpandableDrugAdapter(
    private val expands: List<DrugResultsConfig>,
    private val onExpandChanged: ((expanded: Boolean) -> Unit)?,
    private val onFirstAction: (() -> Unit)?,
    private val onSecondAction: (() -> Unit)?,
    private val onThirdAction: (() -> Unit)?,
    private val onTextPair: ((String, String) -> Unit)?,
    private val onTextBoolean: ((String, Boolean) -> Unit)?,
    private val onExpandView: ((View, ExpandableLayout) -> Unit)?
): RecyclerView.Adapter<ExpandableItemViewHolder>() {
    /**
     * Only the two body types bind; any other view type leaves the holder as created.
     */
    override fun onBindViewHolder(holder: ExpandableItemViewHolder, position: Int) {
        val item = expands[position]
        val viewType = getItemViewType(position)
        when (viewType) {
            ResultItemType.SEARCH_BY_CODE_BODY.type -> {
                holder.bindDrugByCode(item)
            }
            ResultItemType.SEARCH_BY_KEYWORD_BODY.type -> {
                holder.bindKeywordItem(item)
            }
        }

    }

    /**
     * view is inflated up front but used only by the else branch; the keyword branch inflates the
     * same layout again, and the code branch uses item_body_search_by_code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result, parent, false)
        return when (viewType) {
            ResultItemType.SEARCH_BY_KEYWORD_BODY.type -> {
                ExpandableItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_body_drug_result, parent, false),
                    onExpandChanged, onFirstAction, onSecondAction, onThirdAction, onTextPair, onTextBoolean, onExpandView)
            }
            ResultItemType.SEARCH_BY_CODE_BODY.type -> {
                ExpandableItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_body_search_by_code, parent, false),
                onExpandChanged, onFirstAction, onSecondAction, onThirdAction, onTextPair, onTextBoolean, onExpandView)

            }
            else -> ExpandableItemViewHolder(view, onExpandChanged, onFirstAction, onSecondAction, onThirdAction, onTextPair, onTextBoolean, onExpandView)
        }
    }

    override fun getItemCount(): Int = expands.size

    /**
     * position is ignored, so all rows share one type at a time; BY_CODE selects the code body and
     * every other search type the keyword body.
     */
    override fun getItemViewType(position: Int): Int {
        return when (AppEnvironment.instance.application.currentSearchType()) {
            SearchType.BY_CODE -> ResultItemType.SEARCH_BY_CODE_BODY.type
            else -> ResultItemType.SEARCH_BY_KEYWORD_BODY.type
        }
    }
}
