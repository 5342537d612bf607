/*
 * Shows one drug result card as a nested vertical list: the holder owns a mutable list of
 * DrugResultsConfig entries, hands it to an ExpandableDrugAdapter once in init, then refills that
 * same list on each bind and triggers a full refresh. A lookup by code gives a single entry, while
 * a keyword result may be followed by per-category and per-attachment entries when filtering is
 * on. Clicks inside the nested adapter come back through private relay methods, which forward them
 * to the optional constructor listeners and add this holder's adapter position for the expand and
 * button events. The guide view only responds once setGuideClickListener has been called.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.drug.model.DrugDisplayState
import app.drug.model.DrugItem
import app.drug.model.DrugNotice
import app.drug.model.DrugResultsConfig
import app.drug.model.KeywordDrugItem
import app.drug.search2.ContraindicationType
import app.drug.search2.ResultItemType
import app.drug.search2.SelectableCategory
import app.constants.SearchDefaults
import drugsearch.adapter.ExpandableDrugAdapter
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.drugsearch.DrugSearchGuideActivity
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Every listener is optional; when one is null, its event is simply dropped by the matching relay
 * method.
 */
class DrugDataResultViewHolder(
    view: View,
    private val expandListener: ((Int, Boolean) -> Unit)? = null,
    private val genericButtonListener: ((Int) -> Unit)? = null,
    private val nonOriginalExpandListener: ((Int) -> Unit)? = null,
    private val searchByCodeExpandListener: ((Int) -> Unit)? = null,
    private val effectNameListener: ((contraName: String, config: String) -> Unit)? = null,
    private val attachmentLinkListener: ((link: String, auth: Boolean) -> Unit)? = null,
    private val expandItemListener: ((arrow: View, contentLayout: ExpandableLayout) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {
    @JvmField
    @BindView(R.id.rvDrugDetail)
    var rvDrugDetail: RecyclerView? = null

    @JvmField
    @BindView(R.id.tvGuide)
    var tvGuide: View? = null

    /**
     * The adapter keeps this same list, so binds must change it in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private val items = mutableListOf<DrugResultsConfig>()
    private var filteredItems: List<DrugResultsConfig> = listOf()
    private var adapter: ExpandableDrugAdapter? = null

    init {
        // Binding has to happen before the adapter is attached, because rvDrugDetail stays null
        // until then and the safe calls below would quietly do nothing.
        ButterKnife.bind(this, itemView)
        adapter = ExpandableDrugAdapter(items,
            { isExpanded -> onExpanded(isExpanded) },
            { onGenericButtonClick() },
            { onNonOriginalExpandClick() },
            { onSearchByCodeExpandClick() },
            { contraName: String, config: String -> onEffectNameClick(contraName, config) },
            { link: String, auth: Boolean -> onAttachmentLinkClick(link, auth) },
            { arrow: View, contentLayout: ExpandableLayout -> onExpandItem(arrow, contentLayout) })
        rvDrugDetail?.adapter = adapter
        rvDrugDetail?.layoutManager = LinearLayoutManager(itemView.context)
    }

    private fun onAttachmentLinkClick(link: String, auth: Boolean) {
        attachmentLinkListener?.invoke(link, auth)
    }

    private fun onEffectNameClick(contraName: String, config: String) {
        effectNameListener?.invoke(contraName, config)
    }

    private fun onExpandItem(arrow: View, contentLayout: ExpandableLayout) {
        expandItemListener?.invoke(arrow, contentLayout)
    }

    private fun onExpanded(isExpanded: Boolean) {
        // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is detached or its
        // layout is pending, and that value is passed on unchanged.
        expandListener?.invoke(adapterPosition, isExpanded)
    }

    private fun onGenericButtonClick() {
        genericButtonListener?.invoke(adapterPosition)
    }

    private fun onNonOriginalExpandClick() {
        nonOriginalExpandListener?.invoke(adapterPosition)
    }

    private fun onSearchByCodeExpandClick() {
        searchByCodeExpandListener?.invoke(adapterPosition)
    }

    fun bindDetail(detail: DrugItem) {
        // Clearing first stops a recycled holder from keeping entries from the drug it showed
        // before.
        items.clear()
        items.add(DrugResultsConfig(itemView.context, drugResultsByCode = detail))
        adapter?.notifyDataSetChanged()
    }

    fun bindSearchResult(detail: KeywordDrugItem) {
        items.clear()
        items.add(DrugResultsConfig(itemView.context, drugResultsByKeyword = detail))
        val displaySetting = DrugDisplayState()
        if (displaySetting.isSearchWithFilter) {
            filteredItems = buildItems(detail, detail.categories, detail.attachments)
            items.addAll(filteredItems)
        }

        // The size only exceeds 1 when filtered entries were appended; for example, with one
        // matched category the list holds 2 entries and items[1] is that category.
        if (items.size > 1) {
            items[1].isShowBreakLine = true
        }

        adapter?.notifyDataSetChanged()
    }

    // Entries follow the order of the configured keys; for each key the category comes before the attachment.
    private fun buildItems(
        detail: KeywordDrugItem,
        categories: List<SelectableCategory>,
        attachments: List<DrugNotice>,
    ): List<DrugResultsConfig> {
        val items = mutableListOf<DrugResultsConfig>()
        val categoriesMap = hashMapOf<String, SelectableCategory>()
        val attachmentsMap = hashMapOf<String, DrugNotice>()

        // Each category and notice needs a non-null title, which becomes its lookup key; if two
        // share a title, the later one replaces the earlier.
        categories.forEach { category ->
            categoriesMap[category.title!!] = category
        }

        attachments.forEach { notice ->
            attachmentsMap[notice.title!!] = notice
        }

        // The configured labels set both which entries appear and their order, so titles that
        // match no label are left out.
        val keys = SearchDefaults.drugItemLabels
        keys.forEach { key ->
            val category = categoriesMap[key]
            val attachment = attachmentsMap[key]
            category?.let {
                var type = ResultItemType.DRUG_DATA_COMMON.type
                // A category gets the injection layout type only when its key equals the
                // injection-compatibility flag; a null or different key keeps the common type.
                category.key?.let {
                    if (category.key == ContraindicationType.INJECTION_COMPATIBILITY.flag) {
                        type = ResultItemType.DRUG_DATA_INJECTION.type
                    }
                }
                items.add(DrugResultsConfig(
                        itemView.context,
                        drugResultsByKeyword = KeywordDrugItem(category = it, expandType = type),
                        isShowBreakLine = true
                    )
                )
            }

            attachment?.let {
                // Attachment entries carry the parent result's basic data, which category entries
                // do not get.
                items.add(DrugResultsConfig(
                        itemView.context,
                        drugResultsByKeyword = KeywordDrugItem(
                            attachment = it,
                            expandType = ResultItemType.DRUG_DATA_COMMON.type,
                            basic = detail.basic
                        ),
                        isShowBreakLine = true
                    )
                )
            }
        }

        return items
    }

    fun setGuideClickListener() {
        // Each call replaces the previous listener, so calling it on every bind does not stack
        // handlers.
        tvGuide?.setOnClickListener {
            val intent = DrugSearchGuideActivity.newIntent(itemView.context)
            itemView.context.startActivity(intent)
        }
    }
}
