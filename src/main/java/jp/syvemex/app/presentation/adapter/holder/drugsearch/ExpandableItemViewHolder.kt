/*
 * A RecyclerView row holder for one drug search result. It shows a header with the brand name and
 * an original or generic badge, and an expandable body filled by a nested DrugBodyAdapter.
 * bindKeywordItem builds the body rows from keyword-search data, and bindDrugByCode fills the
 * header and image from code-search data. Both apply the application's filter-condition expand
 * settings through updateExpandState. Clicks from the nested adapter and the header are passed to
 * the constructor's listeners. adapterItems is the one list shared with the body adapter, so it is
 * changed in place and then notified.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import app.util.StoragePaths
import app.constants.SearchDefaults
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import drugsearch.adapter.DrugBodyAdapter
import org.greenrobot.eventbus.EventBus
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.loadFileImageWithCallbacks
import jp.syvemex.app.presentation.widget.FullHeightRecyclerView
import net.cachapa.expandablelayout.ExpandableLayout
import app.drug.model.DrugDisplayState
import app.drug.model.DrugNotice
import app.drug.model.DrugResultsConfig
import app.drug.model.KeywordDrugItem
import app.drug.model.UserEventType
import app.drug.search2.ContraindicationType
import app.drug.search2.DrugOriginality
import app.drug.search2.DrugReference
import app.drug.search2.ResultItemType
import app.drug.search2.SearchType
import app.drug.search2.SelectableCategory

/**
 * Every listener is nullable, and a null listener turns its click into a no-op, because each call
 * goes through a safe invoke.
 */
class ExpandableItemViewHolder(
    view: View,
    private val expandChangeListener: ((Boolean) -> Unit)?,
    private val genericButtonClickListener: (() -> Unit)?,
    private val nonOriginalClickListener: (() -> Unit)?,
    private val byCodeClickListener: (() -> Unit)?,
    private val effectNameClickListener: ((effectName: String, webUrl: String) -> Unit)?,
    private val attachmentLinkListener: ((yjCode: String, isNew: Boolean) -> Unit)?,
    private val expandItemListener: ((View, ExpandableLayout) -> Unit)?) : RecyclerView.ViewHolder(view) {

    /**
     * These fields are set by ButterKnife.bind in init, and every later read uses a safe call, so
     * a null view only skips that step.
     */
    @BindView
    @JvmField
    var rlDrugDetail: RelativeLayout? = null

    @BindView
    @JvmField
    var ivGeneric: ImageView? = null

    @BindView
    @JvmField
    var vLine: View? = null

    @BindView
    @JvmField
    var tvBrandName: TextView? = null

    @BindView
    @JvmField
    var rvDrugBody: FullHeightRecyclerView? = null

    @BindView
    @JvmField
    var rlExpandable: RelativeLayout? = null

    @BindView
    @JvmField
    var ivDropDown: ImageView? = null

    @BindView
    @JvmField
    var expDetail: ExpandableLayout? = null

    @BindView
    @JvmField
    var ivDrug: ImageView? = null

    @BindView
    @JvmField
    var tvIdentificationId: TextView? = null

    @BindView
    @JvmField
    var tvNoImages: TextView? = null

    /**
     * bodyItems is written only by bindKeywordItem and keeps the last list that buildBodyItems
     * returned.
     */
    private var bodyItems: List<KeywordDrugItem> = ArrayList()
    /**
     * This is the same list instance given to DrugBodyAdapter, so binds clear it and add to it
     * rather than making a new list.
     */
    private val adapterItems: MutableList<KeywordDrugItem> = ArrayList()
    /**
     * The init block replaces this adapter with an equal one before setupBodyRecycler runs, and
     * both share adapterItems.
     */
    private var bodyAdapter = DrugBodyAdapter(adapterItems, this::onGenericButtonClick, this::onEffectNameClick, this::onAttachmentLinkClick, this::onExpandItem)

    init {
        // Binding must come first, because every view field read below is null until it runs.
        ButterKnife.bind(this, view)
        bodyAdapter = DrugBodyAdapter(adapterItems, this::onGenericButtonClick, this::onEffectNameClick, this::onAttachmentLinkClick, this::onExpandItem)
        // A 0 ms post runs setup after the constructor returns, so a bind before then only fills
        // adapterItems; if rvDrugBody is null nothing is posted.
        rvDrugBody?.postDelayed({
            setupBodyRecycler()
        }, 0)
    }

    private fun setupBodyRecycler() {
        rvDrugBody?.let {
            it.layoutManager = LinearLayoutManager(itemView.context)
            it.adapter = bodyAdapter
        }
    }

    /**
     * These four forwarders are handed to DrugBodyAdapter as method references, so body-row clicks
     * reach the constructor listeners.
     */
    private fun onAttachmentLinkClick(yjCode: String, isNew: Boolean) {
        attachmentLinkListener?.invoke(yjCode, isNew)
    }

    private fun onEffectNameClick(effectName: String, webUrl: String) {
        effectNameClickListener?.invoke(effectName, webUrl)
    }

    private fun onExpandItem(view: View, expDetail: ExpandableLayout) {
        expandItemListener?.invoke(view, expDetail)
    }

    private fun onGenericButtonClick() {
        genericButtonClickListener?.invoke()
    }

    /**
     * Does nothing when drugResultsByKeyword is null, which leaves the recycled row's previous
     * content. Rows are added in this order: basic, then the single category, then the single
     * attachment, then the full title list.
     */
    fun bindKeywordItem(expandItem: DrugResultsConfig) {
        expandItem.drugResultsByKeyword?.let {
            // The holder is recycled, so rows from an earlier bind must be dropped before new ones
            // are added.
            adapterItems.clear()

            it.basic?.let { basicData ->
                if (basicData.genericFlag == DrugOriginality.ORIGINAL.status) {
                    // Flags other than these two leave the badge drawable from the previous bind
                    // in place.
                    ivGeneric?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ap17002_original))
                } else if (basicData.genericFlag == DrugOriginality.NON_ORIGINAL.status) {
                    ivGeneric?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ap17002_generic))
                }
                tvBrandName?.text = basicData.name
                adapterItems.add(KeywordDrugItem(basicData, expandType = ResultItemType.DRUG_DATA_BASIC_INFORMATION.type))
            }

            it.category?.let { category ->
                vLine?.setVisible(expandItem.isShowBreakLine)
                // The injection-compatibility key gets its own row type, and every other key is
                // shown as a common row.
                if (category.key.equals(ContraindicationType.INJECTION_COMPATIBILITY.flag)) {
                    adapterItems.add(KeywordDrugItem(basic = it.basic, category = it.category, expandType = ResultItemType.DRUG_DATA_INJECTION.type, isMarked = expandItem.isMarkedCategories))
                } else {
                    adapterItems.add(KeywordDrugItem(basic = it.basic, category = it.category, expandType = ResultItemType.DRUG_DATA_COMMON.type, isMarked = expandItem.isMarkedCategories))
                }
            }

            it.attachment?.let { attachment ->
                vLine?.setVisible(expandItem.isShowBreakLine)
                adapterItems.add(KeywordDrugItem(it.attachmentBasic, attachment = attachment, expandType = ResultItemType.DRUG_DATA_MANUAL.type, isMarked = expandItem.isMarkedCategories))
            }

            // The per-title body is built only when no single category or attachment was given,
            // and a newly constructed DrugDisplayState reports no filter.
            if (it.category == null && it.attachment == null && !DrugDisplayState().isSearchWithFilter) {
                bodyItems = buildBodyItems(expandItem, it.categories, it.attachments)
                adapterItems.addAll(bodyItems)
            }

            // Applies the global expand settings and may post a DrugReference event; by-keyword
            // binds pass the mark flag and the basic data's codes.
            updateExpandState(expandItem.isMarkedCategories, it.basic?.yjCode, it.basic?.attachmentDocumentId, it.basic?.attachmentDocumentBranch)

            // The item's own isExpand overrides the state just set from settings, and it shows the
            // header even if the marked-categories setting hid it.
            it.isExpand?.let {
                expDetail?.isExpanded = it
                ivDropDown?.rotation = if (it) 180f else 0f
                rlExpandable?.setVisible(true)
            }

            // This runs 100 ms after the 0 ms setup posted in init, so on a first bind the adapter
            // is attached before it is notified; with no adapter, the safe call skips the notify.
            rvDrugBody?.postDelayed({
                notifyBodyChanged()
            }, 100)
        }
    }

    private fun notifyBodyChanged() {
        rvDrugBody?.adapter?.notifyDataSetChanged()
    }

    /**
     * Orders rows by SearchDefaults.drugItemLabels, so titles not in that list never appear.
     * Example: labels [A,B,C], category A with items, attachment B with empty contentNew, and
     * category C empty give [A common, B manual, C manual]. A null title throws, and a duplicate
     * title keeps the last entry.
     */
    private fun buildBodyItems(expandItem: DrugResultsConfig, categories: List<SelectableCategory>, attachments: List<DrugNotice>): List<KeywordDrugItem> {
        val items: ArrayList<KeywordDrugItem> = ArrayList()
        val missingAttachments: ArrayList<DrugNotice> = ArrayList()

        expandItem.drugResultsByKeyword?.let {
            val categoryByTitle = HashMap<String, SelectableCategory>()
            val attachmentByTitle = HashMap<String, DrugNotice>()
            categories.forEach { category -> categoryByTitle[category.title!!] = category }
            attachments.forEach { attachment -> attachmentByTitle[attachment.title!!] = attachment }

            SearchDefaults.drugItemLabels.forEach { title ->
                val category = categoryByTitle[title]
                val attachment = attachmentByTitle[title]

                if (category != null) {
                    // Common categories count their items, while injection categories use
                    // isNotEmpty instead.
                    var hasItems = category.items.size > 0
                    var resultType = ResultItemType.DRUG_DATA_COMMON.type
                    if (category.key == ContraindicationType.INJECTION_COMPATIBILITY.flag) {
                        resultType = ResultItemType.DRUG_DATA_INJECTION.type
                        hasItems = category.isNotEmpty()
                    }

                    if (hasItems) {
                        items.add(KeywordDrugItem(it.basic, category, expandType = resultType))
                    } else {
                        // A category with no content becomes a DrugNotice with empty content, and
                        // it is later shown as a manual row.
                        missingAttachments.add(DrugNotice(category.title, ""))
                    }
                }
                if (attachment != null) {
                    if (!attachment.contentNew.isNullOrEmpty()) {
                        items.add(KeywordDrugItem(it.attachmentBasic, attachment = attachment, expandType = ResultItemType.DRUG_DATA_MANUAL.type))
                    } else {
                        missingAttachments.add(DrugNotice(attachment.title, ""))
                    }
                }
            }

            // Entries without content go last, in the default title order
            items.addAll(missingAttachments.sortedWith(Comparator { notice1, notice2 ->
                val searchDefaults = SearchDefaults
                // Every missing title came from drugItemLabels, so indexOf finds it and the sort
                // restores label order.
                val index1 = searchDefaults.drugItemLabels.indexOf(notice1.title)
                val index2 = searchDefaults.drugItemLabels.indexOf(notice2.title)
                compareValues(index1, index2)
            }).map { attachment ->
                KeywordDrugItem(it.attachmentBasic, attachment = attachment, expandType = ResultItemType.DRUG_DATA_MANUAL.type)
            })
        }

        return items
    }

    /**
     * bindDrugByCode calls this with no arguments, so no mark override applies and no event is
     * posted.
     */
    private fun updateExpandState(isMark: Boolean = false, yjCode: String? = null, attachmentId: String? = null,
                                  attachmentBranch: String? = null) {
        // Settings are read again on each call, so every bind reflects the current filter
        // condition.
        val settings = AppEnvironment.getApplication().getFilterCondition()

        expDetail?.isExpanded = settings.isDrugExpand
        ivDropDown?.setVisible(settings.isDrugExpandDropdownDisplay)
        ivDropDown?.rotation = if (settings.isDrugExpand) 180f else 0f
        rlExpandable?.setVisible(true)

        // For marked categories, the header visibility and expansion come from separate settings
        // and replace the values set above.
        if (isMark) {
            rlExpandable?.setVisible(settings.isMarkedCategoriesHeaderDisplay)
            expDetail?.isExpanded = settings.isMarkedCategoriesExpand
        }

        yjCode?.let {
            // A DrugReference event is posted only when this item is expanded and expandable. It
            // is sent only if EventBus.getDefault().hasSubscriberForEvent accepts DrugReference.
            if (settings.isDrugExpand && settings.isDrugExpandable) {
                val reference = DrugReference(yjCode = yjCode, attachmentDocumentId = attachmentId,
                        attachmentDocumentBranch = attachmentBranch, event = UserEventType.DS_USER_DRUG.eventName)
                if (EventBus.getDefault().hasSubscriberForEvent(DrugReference::class.java)) {
                    EventBus.getDefault().post(reference)
                }
            }
        }
    }

    /**
     * Does nothing when drugResultsByCode is null, and it never touches adapterItems or the body
     * list.
     */
    fun bindDrugByCode(expandItem: DrugResultsConfig) {
        expandItem.drugResultsByCode?.let {
            updateExpandState()
            if (it.genericFlag == DrugOriginality.ORIGINAL.status) {
                ivGeneric?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ap17002_original))
            } else if (it.genericFlag == DrugOriginality.NON_ORIGINAL.status) {
                ivGeneric?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ap17002_generic))
            }

            tvBrandName?.text = it.brandName

            // The label string and the identification code are joined with no separator added
            // here.
            tvIdentificationId?.text = itemView.context.getString(R.string.DS_IDENTIFICATION_ID) + it.identificationCode

            // The image name is the text after the last '/'. For example, "a/b/x.png" loads
            // "x.png" from StoragePaths.drugSearchPath. A URL ending in '/' changes nothing, and a
            // null URL shows the no-images text.
            it.imageUrl?.let { imageUrl ->
                imageUrl.substringAfterLast('/').ifEmpty { null }?.let { imageName ->
                    ivDrug?.visibility = View.VISIBLE
                    tvNoImages?.visibility = View.GONE
                    ivDrug?.loadFileImageWithCallbacks(StoragePaths.drugSearchPath(imageName), skipCache = true)
                }
            } ?: run {
                ivDrug?.visibility = View.GONE
                tvNoImages?.visibility = View.VISIBLE
            }

            // The listener is set again on each bind, which replaces the previous one.
            rlDrugDetail?.setOnClickListener { onDrugDetailClicked(it) }
        }
    }

    private fun onDrugDetailClicked(view: View) {
        // The row is disabled for 500 ms to absorb repeated taps. Handler() uses the looper of the
        // calling thread.
        rlDrugDetail?.isEnabled = false
        Handler().postDelayed({ enableDrugDetail() }, 500)
        byCodeClickListener?.invoke()
    }

    private fun enableDrugDetail() {
        rlDrugDetail?.isEnabled = true
    }

    /**
     * For by-code and non-original searches, the tap goes to a listener; for every other search
     * type, it toggles the body.
     */
    @OnClick
    @Optional
    fun onExpandableClicked() {
        val searchType = AppEnvironment.application.currentSearchType()
        rlExpandable?.isEnabled = false
        Handler().postDelayed({ enableExpandableLayout() }, 500)

        // These branches return early, so the body is not toggled and expandItemListener is not
        // called, but the header is still re-enabled after 500 ms.
        if (searchType == SearchType.BY_CODE) {
            byCodeClickListener?.invoke()
            return
        } else if (searchType == SearchType.NON_ORIGINAL_DRUGS) {
            nonOriginalClickListener?.invoke()
            return
        } else {
            if (expDetail?.isExpanded == true) {
                expDetail?.collapse()
                ivDropDown?.rotation = 0f
            } else {
                expDetail?.expand()
                ivDropDown?.rotation = 180f
                // expandChangeListener fires only on expand, never on collapse.
                expandChangeListener?.invoke(expDetail?.isExpanded == true)

                if (adapterItems.isNotEmpty()) {
                    // The first body row records the new expanded state, so that state travels
                    // with the shared item list.
                    adapterItems[0].isExpand = expDetail?.isExpanded
                }
            }
        }
        // This runs after both a collapse and an expand, passing the header and the expandable
        // layout.
        rlExpandable?.let { layout -> expDetail?.let { expandItemListener?.invoke(layout, it) } }
    }

    private fun enableExpandableLayout() {
        rlExpandable?.isEnabled = true
    }
}
