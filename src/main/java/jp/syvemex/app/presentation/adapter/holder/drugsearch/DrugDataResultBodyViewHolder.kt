/*
 * Binds one drug-search result row whose layout can hold basic drug information, a paged category
 * list, a manual attachment or injection compatibility data; bind picks the branch from the item's
 * expandType. Each branch fills ButterKnife-bound views and reads expand and header flags from the
 * application's filter condition. Most branches also build a DrugDataResultContentAdapter for
 * their nested list. Compatibility lists are paged 30 at a time. The raw lists, page counters and
 * adapters kept in fields let loadMore, handed to those adapters as loadMoreRef, append the next
 * page. Click handlers toggle expandable sections, post DrugReference events on EventBus when a
 * subscriber exists, and pass rows and links to the constructor callbacks.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import drugsearch.adapter.DrugClassificationAdapter
import drugsearch.adapter.DrugDataResultContentAdapter as DrugDataAdapter
import drugsearch.adapter.DrugBasicImagesAdapter as DrugImagesAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import app.drug.model.DocumentLink
import app.drug.model.DrugDetail
import app.drug.model.DrugDisplayState
import app.drug.model.DrugNotice
import app.drug.model.KeywordDrugItem
import app.drug.model.UserEventType
import app.drug.search2.ContraindicationType
import app.drug.search2.DrugImageInfo
import app.drug.search2.DrugOriginality
import app.drug.search2.DrugReference
import app.drug.search2.ExpandInfo
import app.drug.search2.ResultItemType
import app.drug.search2.SelectableCategory
import jp.syvemex.app.R
import androidx.core.view.isVisible
import jp.syvemex.app.common.extension.loadFileImageWithCallbacks
import jp.syvemex.app.presentation.activity.drugsearch.DrugImagesDetailActivity
import jp.syvemex.app.presentation.activity.drugsearch.DrugVideoDetailActivity
import jp.syvemex.app.presentation.widget.FullHeightRecyclerView
import kotlin.math.ceil
import net.cachapa.expandablelayout.ExpandableLayout
import org.greenrobot.eventbus.EventBus
import app.util.AppEnvironment
import app.util.StoragePaths

/**
 * Every constructor callback is optional and each use is a safe call, so a null callback turns
 * that action into a no-op. onGenericClick serves the generic button, onLinkClick the
 * classification links, onUrlClick the document links and URL references from nested adapters, and
 * onExpandToggle runs after section headers are toggled.
 */
class DrugDataResultBodyViewHolder(view: View, private val onGenericClick: (() -> Unit)?, private val onLinkClick: ((typeName: String, link: String) -> Unit)?, private val onUrlClick: ((url: String, showBrowser: Boolean) -> Unit)?, private val onExpandToggle: ((View, ExpandableLayout) -> Unit)?) :
  RecyclerView.ViewHolder(view) {
  /**
   * subName is stored as ExpandInfo.typeExpand in the expandable tags and compared again in
   * onCommonExpandableClicked to tell category rows from attachment rows.
   */
  enum class ExpandType(var subName: String) {
    CATEGORY("CATEGORY"),
    ATTACHMENT("ATTACHMENT")
  }

  /**
   * Each view field stays null until ButterKnife.bind in init fills it, so every access below goes
   * through a safe call.
   */
  @BindView(R.id.ivDropDown)
  @JvmField var ivDropDown: ImageView? = null

  @BindView(R.id.expDetail)
  @JvmField var expDetail: ExpandableLayout? = null

  @BindView(R.id.ivCommonDropDown)
  @JvmField var ivCommonDropDown: ImageView? = null

  @BindView(R.id.rlExpandable)
  @JvmField var rlExpandable: RelativeLayout? = null

  @BindView(R.id.rlCommonExpandable)
  @JvmField var rlCommonExpandable: RelativeLayout? = null

  @BindView(R.id.rlContentTitle)
  @JvmField var rlContentTitle: RelativeLayout? = null

  @BindView(R.id.expCommonDetail)
  @JvmField var expCommonDetail: ExpandableLayout? = null

  @BindView(R.id.rlCompatibility)
  @JvmField var rlCompatibility: RelativeLayout? = null

  @BindView(R.id.expCompatibility)
  @JvmField var expCompatibility: ExpandableLayout? = null

  @BindView(R.id.ivCompatibilityDropDown)
  @JvmField var ivCompatibilityDropDown: ImageView? = null

  @BindView(R.id.rvCompatibility)
  @JvmField var rvCompatibility: FullHeightRecyclerView? = null

  @BindView(R.id.tvNoDataCompatibility)
  @JvmField var tvNoDataCompatibility: TextView? = null

  @BindView(R.id.rlCompatibilityWithCondition)
  @JvmField var rlCompatibilityWithCondition: RelativeLayout? = null

  @BindView(R.id.expCompatibilityCondition)
  @JvmField var expCompatibilityCondition: ExpandableLayout? = null

  @BindView(R.id.ivCompatibilityConditionDropDown)
  @JvmField var ivCompatibilityConditionDropDown: ImageView? = null

  @BindView(R.id.rvCompatibilityCondition)
  @JvmField var rvCompatibilityCondition: FullHeightRecyclerView? = null

  @BindView(R.id.tvNoDataCompatibilityWithCondition)
  @JvmField var tvNoDataCompatibilityWithCondition: TextView? = null

  @BindView(R.id.rlIncompatibility)
  @JvmField var rlIncompatibility: RelativeLayout? = null

  @BindView(R.id.expIncompatibility)
  @JvmField var expIncompatibility: ExpandableLayout? = null

  @BindView(R.id.ivIncompatibilityDropDown)
  @JvmField var ivIncompatibilityDropDown: ImageView? = null

  @BindView(R.id.rvIncompatibility)
  @JvmField var rvIncompatibility: FullHeightRecyclerView? = null

  @BindView(R.id.tvNoDataIncompatibility)
  @JvmField var tvNoDataIncompatibility: TextView? = null

  @BindView(R.id.ivAntibacterial)
  @JvmField var ivAntibacterial: ImageView? = null

  @BindView(R.id.btnGeneric)
  @JvmField var btnGeneric: Button? = null

  @BindView(R.id.ivGeneric)
  @JvmField var ivGeneric: ImageView? = null
  @BindView(R.id.rlInjectionExpandable)
  @JvmField var rlInjectionExpandable: RelativeLayout? = null

  @BindView(R.id.expInjectionDetail)
  @JvmField var expInjectionDetail: ExpandableLayout? = null

  @BindView(R.id.llInjectionCompatibility)
  @JvmField var llInjectionCompatibility: LinearLayout? = null

  @BindView(R.id.vLineHeader)
  @JvmField var vLineHeader: View? = null

  @BindView(R.id.ivInjectionDropDown)
  @JvmField var ivInjectionDropDown: ImageView? = null

  @BindView(R.id.rvInjectionCompatibility)
  @JvmField var rvInjectionCompatibility: FullHeightRecyclerView? = null

  @BindView(R.id.tvInjectionCompatibilityNoData)
  @JvmField var tvInjectionCompatibilityNoData: TextView? = null

  @BindView(R.id.rvDrugImages)
  @JvmField var rvDrugImages: FullHeightRecyclerView? = null

  @BindView(R.id.tvNoImages)
  @JvmField var tvNoImages: TextView? = null

  @BindView(R.id.tvAttachment)
  @JvmField var tvAttachment: TextView? = null

  @BindView(R.id.tvInterviewForm)
  @JvmField var tvInterviewForm: TextView? = null

  @BindView(R.id.tvRmp)
  @JvmField var tvRmp: TextView? = null

  @BindView(R.id.tvOfficialWebsite)
  @JvmField var tvOfficialWebsite: TextView? = null

  @BindView(R.id.tvContentTitle)
  @JvmField var tvContentTitle: TextView? = null

  @BindView(R.id.llNoData)
  @JvmField var llNoData: LinearLayout? = null

  @BindView(R.id.tvNoData)
  @JvmField var tvNoData: TextView? = null

  @BindView(R.id.rvDrugDetail)
  @JvmField var rvDrugDetail: FullHeightRecyclerView? = null

  @BindView(R.id.tvName)
  @JvmField var tvName: TextView? = null

  @BindView(R.id.rvDrugClassification)
  @JvmField var rvDrugClassification: FullHeightRecyclerView? = null

  @BindView(R.id.tvNoClassification)
  @JvmField var tvNoClassification: TextView? = null

  @BindView(R.id.tvNoDataMarked)
  @JvmField var tvNoDataMarked: TextView? = null

  @BindView(R.id.vLine)
  @JvmField var vLine: View? = null

  /**
   * Bound to the R.id.ivAntibacterialClick view; bindBasic loads the video thumbnail into it.
   */
  @BindView(R.id.ivAntibacterialClick)
  @JvmField var imvImageVideo: ImageView? = null

  @BindView(R.id.layoutVideoDetail)
  @JvmField var layoutVideoDetail: RelativeLayout? = null

  /**
   * Shows the company phone line as HTML; setupPharmacyPhone gives it the JavaScript bridge that
   * its dial button calls.
   */
  @BindView(R.id.wvPharmacyPhone)
  @JvmField var wvPharmacyPhone: WebView? = null

  @BindView(R.id.tvAntibacterialLabel)
  @JvmField var tvAntibacterialLabel: TextView? = null

  @BindView(R.id.vButtonLine)
  @JvmField var vButtonLine: View? = null

  @BindView(R.id.tvPharmacyCompanyLabel)
  @JvmField var tvPharmacyCompanyLabel: TextView? = null

  @BindView(R.id.tvPharmacyCompany)
  @JvmField var tvPharmacyCompany: TextView? = null

  @BindView(R.id.tvPharmacyContactLabel)
  @JvmField var tvPharmacyContactLabel: TextView? = null

  @BindView(R.id.tvPharmacyName)
  @JvmField var tvPharmacyName: TextView? = null

  @BindView(R.id.tvSalesroomLabel)
  @JvmField var tvSalesroomLabel: TextView? = null

  @BindView(R.id.tvSalesroom)
  @JvmField var tvSalesroom: TextView? = null

  @BindView(R.id.tvSupplierLabel)
  @JvmField var tvSupplierLabel: TextView? = null

  @BindView(R.id.tvSupplier)
  @JvmField var tvSupplier: TextView? = null

  @BindView(R.id.tvGeneric)
  @JvmField var tvGeneric: TextView? = null

  /**
   * Three alternatives, hyphens optional: 0120 then 3 and 3 digits, 0120 then 2 and 4 digits, or a
   * 0 with 1 to 4 more digits, then 1 to 4 digits, then 4 digits. bindBasic collects every match
   * in the company phone text.
   */
  private val phoneRegex: String = "(0120-?([0-9]{3})-?([0-9]{3}))|(0120-?([0-9]{2})-?([0-9]{4}))|((0[0-9]{1,4})-?([0-9]{1,4})-?([0-9]{4}))"

  /**
   * Image entries shown by imagesAdapter; bindBasic clears and refills this list on every bind,
   * then calls notifyDataSetChanged.
   */
  private val imageInfos = mutableListOf<DrugImageInfo>()

  /**
   * Created here and again in init, both times over imageInfos; init attaches it to rvDrugImages.
   */
  private var imagesAdapter: DrugImagesAdapter = DrugImagesAdapter(imageInfos)

  /**
   * Adapter of whichever list bindItems filled last, rvDrugDetail or rvInjectionCompatibility;
   * reloadCommonItems clears and refills this one.
   */
  private var detailAdapter: DrugDataAdapter? = null

  /**
   * One adapter per compatibility kind, recreated by bindCompatibilityList on each injection bind;
   * loadMore picks the one matching the kind it receives, and appendPage adds pages to it.
   */
  private var compatibilityAdapter: DrugDataAdapter? = null

  private var compatibilityConditionAdapter: DrugDataAdapter? = null

  private var incompatibilityAdapter: DrugDataAdapter? = null

  /**
   * These page counters start at 0. They are incremented in loadMore and set back to 0 in
   * bindInjection.
   */
  private var compatibilityPage = 0
  private var incompatibilityPage = 0
  private var compatibilityConditionPage = 0

  /**
   * Path of the first antibacterial image, reset to null at the start of every basic bind; the
   * image's click listener reads it for DrugImagesDetailActivity.
   */
  private var antibacterialImage: String? = null

  /**
   * Full item list of the bound category; reloadCommonItems counts rows from it.
   */
  private var commonItems: List<DrugDetail> = mutableListOf()

  /**
   * Full raw lists per compatibility kind, stored by bindCompatibilityList so appendPage can cut
   * later pages of 30 from them.
   */
  private var compatibleItems: MutableList<DrugDetail> = mutableListOf()

  private var compatibleWithConditionItems: MutableList<DrugDetail> = mutableListOf()

  private var incompatibleItems: MutableList<DrugDetail> = mutableListOf()

  /**
   * ButterKnife.bind must run first, since everything after it reads the bound view fields.
   */
  init {
    ButterKnife.bind(this, itemView)
    imagesAdapter = DrugImagesAdapter(imageInfos)
    // With a zero delay the adapter and layout manager are set in a posted task that runs after
    // the constructor returns, not inline.
    rvDrugImages?.postDelayed({
        rvDrugImages?.let {
          it.setAdapter(imagesAdapter)
          it.setLayoutManager(LinearLayoutManager(itemView.context))
        }
    }, 0)
  }

  /**
   * Shows a category section: title, expand state from the filter condition, up to five rows plus
   * a load-more footer, and a no-data state when the category has no items. Marked items take
   * header visibility and expansion from the marked-category flags instead.
   */
  private fun bindCategory(detail: KeywordDrugItem) {
    detail.category?.let { it ->
      tvName?.text = it.title
      tvContentTitle?.text = it.title
      tvContentTitle?.visibility = View.VISIBLE
      vLineHeader?.visibility = View.VISIBLE
      tvNoData?.visibility = View.GONE
      ivGeneric?.visibility = View.GONE
      // The tag lets onCommonExpandableClicked build a DrugReference from this item when the
      // section is opened.
      expCommonDetail?.let { expView ->
        expView.tag = ExpandInfo(ExpandType.CATEGORY.subName, detail)
      }
      // Expansion and arrow rotation follow the stored flag: 180 degrees for expanded and 0 for
      // collapsed, the same convention toggleExpandable uses.
      val state = AppEnvironment.getApplication().getFilterCondition()
      expCommonDetail?.isExpanded = state.isCategoriesExpand
      ivCommonDropDown?.rotation = if (state.isCategoriesExpand) 180F else 0F
      // Title and divider follow isSubHeaderDisplay, overriding the VISIBLE set just above.
      tvContentTitle?.isVisible = state.isSubHeaderDisplay
      vLineHeader?.isVisible = state.isSubHeaderDisplay
      // Runs after the general flags so a marked item overrides isCategoriesExpand with
      // isMarkedCategoriesExpand.
      if (detail.isMarked) {
        rlCommonExpandable?.isVisible = state.isMarkedCategoriesHeaderDisplay
        expCommonDetail?.isExpanded = state.isMarkedCategoriesExpand
      }

      // More than one drug in the search condition counts as multi-drug; a missing condition or
      // count gives 0 and so false.
      val multiSearch = (AppEnvironment.getApplication().getFilterCondition().searchCondition?.totalDrug ?: 0) > 1
      // A multi-drug search on contraindications shows every item without paging
      val isContraindication = multiSearch && it.key == ContraindicationType.DRUG_CONTRAINDICATION.flag && AppEnvironment.getApplication().getFilterCondition().searchCondition?.categories?.contains("drug_contraindication") == true

      // Example: 8 items, not the contraindication case, gives indices 0 to 4 as five rows, and
      // since 8 > 5 a footer follows, six rows in all; the contraindication case gives 8 rows and
      // no footer. Each row carries the category, not the indexed DrugDetail, so only the item
      // count decides the number of rows.
      val itemsDisplay: MutableList<KeywordDrugItem> =
        mutableListOf()
      // Kept so reloadCommonItems can rebuild the rows later from the same list.
      commonItems = it.items
      // Items of the injection-compatibility category never add rows here; bindInjection handles
      // that key.
      it.items.forEachIndexed() { index, drugDetail ->
        if (!it.key.equals(ContraindicationType.INJECTION_COMPATIBILITY.flag) && (index < 5 || isContraindication)) {
          itemsDisplay.add(KeywordDrugItem(category = it,  expandType = ResultItemType.DRUG_DATA_COMMON.type))
        }
      }
      if (it.items.size > 5 && !isContraindication) {
          itemsDisplay.add(KeywordDrugItem( expandType = ResultItemType.DRUG_DATA_LOAD_MORE_FOOTER.type))
      }
      // bindItems gets drugDetails as null, so it uses itemsDisplay as built, and this call
      // replaces detailAdapter.
      rvDrugDetail?.let { recyclerView ->
        bindItems(
          itemsDisplay, null,
          ResultItemType.DRUG_DATA_COMMON.type,
          recyclerView,
          category = it
        )
      }
      // An unmarked category with no items becomes a disabled, collapsed header with the no-data
      // text and no arrow. The enable and show steps run first, so a reused holder does not keep
      // an earlier disabled state.
      if (!detail.isMarked) {
        tvNoData?.visibility = View.GONE
        ivCommonDropDown?.visibility = View.VISIBLE
        rlCommonExpandable?.isEnabled = true
        if (it.items.size == 0) {
          rlCommonExpandable?.isEnabled = false
          expCommonDetail?.isExpanded = false
          tvNoData?.visibility = View.VISIBLE
          ivCommonDropDown?.visibility = View.GONE
        }
      } else {
        // Marked items only toggle their own no-data label; the header keeps the visibility set
        // above.
        tvNoDataMarked?.visibility = View.GONE
        if (it.items.size == 0) {
          tvNoDataMarked?.visibility = View.VISIBLE
        }
      }
    }


  }

  /**
   * Shows an injection-compatibility section: a row list from the category items plus three paged
   * sublists (compatible, compatible with condition, incompatible) from the category's injection
   * data. The header, sub-expander and no-data views are chosen from which of these exist.
   */
  private fun bindInjection(detail: KeywordDrugItem) {
    // The sub-header starts hidden and is set again below from
    // isInjectionCompatibilitySubHeaderDisplay.
    rlContentTitle?.visibility = View.GONE
    if (detail.isMarked) {
      tvContentTitle?.visibility = View.VISIBLE
      vLineHeader?.visibility = View.VISIBLE
    }
    detail.category?.let { it ->
      expInjectionDetail?.let { expView ->
        expView.tag = ExpandInfo(ExpandType.CATEGORY.subName, detail)
      }
      // Two expanders are set here. expDetail, the compatibility sub-section, follows the
      // sub-expand flag; expInjectionDetail, the whole section, follows isCategoriesExpand, later
      // overridden for marked items.
      val state = AppEnvironment.getApplication().getFilterCondition()
      expDetail?.isExpanded = state.isInjectionCompatibilitySubExpand
      ivDropDown?.rotation = if (state.isInjectionCompatibilitySubExpand) 180F else 0F
      rlContentTitle?.isVisible = state.isInjectionCompatibilitySubHeaderDisplay
      expInjectionDetail?.isExpanded = state.isCategoriesExpand
      ivInjectionDropDown?.rotation = if (state.isCategoriesExpand) 180F else 0F
      llInjectionCompatibility?.isVisible = state.isInjectionCompatibilityDisplay
      expInjectionDetail?.isVisible = true
      if (detail.isMarked) {
        tvContentTitle?.isVisible = state.isSubHeaderDisplay
        vLineHeader?.isVisible = state.isSubHeaderDisplay
        rlInjectionExpandable?.isVisible = state.isMarkedCategoriesHeaderDisplay
        expInjectionDetail?.isExpanded = state.isMarkedCategoriesExpand
      }

      tvInjectionCompatibilityNoData?.visibility = View.GONE

      // Adds one row per item only when the category key is the injection-compatibility flag; each
      // row carries the category, not the item.
      val itemsMarkedDisplay: MutableList<KeywordDrugItem> =
        mutableListOf()
      it.items.forEachIndexed { index, drugDetail ->
        if (it.key.equals(ContraindicationType.INJECTION_COMPATIBILITY.flag)) {
          itemsMarkedDisplay.add(
            KeywordDrugItem(
              category = it,
              expandType = ResultItemType.DRUG_DATA_INJECTION.type
            )
          )
        }
      }
      // After this call detailAdapter points at the injection list's adapter.
      rvInjectionCompatibility?.let { recyclerView ->
        bindItems(
          itemsMarkedDisplay, null,
          ResultItemType.DRUG_DATA_INJECTION.type,
          recyclerView
        )
      }
      // Shown first and hidden when there is no injection data, so a reused holder does not keep
      // the hidden state.
      expDetail?.isVisible = true
      rlExpandable?.isVisible = true
      if (it.injection == null) {
        expDetail?.isVisible = false
        rlExpandable?.isVisible = false
      }

      // This no-data text depends only on the category items, not on the injection data.
      if (it.items.isEmpty()) {
        tvInjectionCompatibilityNoData?.visibility = View.VISIBLE
      }
      // For a marked item llNoData appears only when injection data and items are both missing;
      // the sub-expander and compatibility block are then hidden too.
      if (detail.isMarked) {
        llNoData?.isVisible = false
        if (it.injection == null && it.items.isEmpty()) {
          llNoData?.isVisible = true
          expDetail?.isVisible = false
          llInjectionCompatibility?.isVisible = false
        }
      } else {
        tvNoData?.visibility = View.GONE
        ivInjectionDropDown?.visibility = View.VISIBLE
        rlInjectionExpandable?.isEnabled = true
        // Reads as injection == null || (all three lists empty). isNotEmpty() == false holds only
        // for a non-null empty list, so a null list does not count as empty: compatible = [],
        // compatibleWithCondition = null, incompatible = [] leaves the header enabled.
        if (it.injection == null ||
          it.injection?.compatible?.isNotEmpty() == false &&
          it.injection?.compatibleWithCondition?.isNotEmpty() == false &&
          it.injection?.incompatible?.isNotEmpty() == false
        ) {
          rlInjectionExpandable?.isEnabled = false
          expDetail?.isExpanded = false
          expDetail?.isVisible = false
          tvNoData?.isVisible = true
          expInjectionDetail?.isVisible = false
          ivInjectionDropDown?.isVisible = false
          llInjectionCompatibility?.isVisible = false
        }
      }
      // Each sublist starts collapsed with its no-data text hidden, and all three page counters
      // return to 0 before the lists are rebound, since loadMore counts pages from these fields.
      expCompatibility?.isExpanded = false
      tvNoDataCompatibility?.isVisible = false
      compatibilityPage = 0
      compatibilityConditionPage = 0
      incompatibilityPage = 0
      // toMutableList makes a new list, which bindCompatibilityList stores as the raw list; a null
      // list skips the sublist and leaves its no-data text hidden.
      var dataCompatibility = it.injection?.compatible?.toMutableList()
      if (dataCompatibility != null) {
        rvCompatibility?.let { rv ->
          bindCompatibilityList(
            mutableListOf(),
            dataCompatibility,
            ResultItemType.DRUG_DATA_INJECTION.type,
            recyclerView = rv, CompatibleKind.COMPATIABLE.type, compatibilityPage
          )
        }
        // An empty list still gets an adapter with no rows, plus the no-data text.
        if (dataCompatibility!!.isEmpty()) {
          tvNoDataCompatibility?.isVisible = true
        }
      }
      expCompatibilityCondition?.isExpanded = false
      tvNoDataCompatibilityWithCondition?.isVisible = false
      // The same variable is reused for the second and third lists.
      dataCompatibility = it.injection?.compatibleWithCondition?.toMutableList()
      if (dataCompatibility != null) {
        rvCompatibilityCondition?.let { rv ->
          bindCompatibilityList(
            mutableListOf(),
            dataCompatibility,
            ResultItemType.DRUG_DATA_INJECTION.type,
            recyclerView = rv, CompatibleKind.COMPATIABLE_WITH_CONDITION.type, compatibilityConditionPage
          )
        }
        if (dataCompatibility!!.isEmpty()) {
          tvNoDataCompatibilityWithCondition?.isVisible = true
        }
      }
      expIncompatibility?.isExpanded = false
      tvNoDataIncompatibility?.isVisible = false
      dataCompatibility = it.injection?.incompatible?.toMutableList()
      if (dataCompatibility != null) {
        rvIncompatibility?.let { rv ->
          bindCompatibilityList(
            mutableListOf(),
            dataCompatibility,
            ResultItemType.DRUG_DATA_INJECTION.type,
            recyclerView = rv, CompatibleKind.INCOMPATIABLE.type, incompatibilityPage
          )
        }
        if (dataCompatibility!!.isEmpty()) {
          tvNoDataIncompatibility?.isVisible = true
        }
      }

      expInjectionDetail?.let { expView ->
        expView.tag = ExpandInfo(ExpandType.CATEGORY.subName, detail)
      }
    }
  }

  /**
   * Builds the first visible page of one compatibility kind and installs a new adapter for it. The
   * raw list is stored in the field that matches kind, so later loadMore calls can page through
   * it. The adapter receives invokeUrlClick and loadMore as callbacks, along with kind and
   * expandType.
   */
  private fun bindCompatibilityList(
    itemsDisplay: MutableList<KeywordDrugItem>,
    itemsRaw: MutableList<DrugDetail>,
    expandType: Int,
    recyclerView: FullHeightRecyclerView,
    kind: Int,
    page: Int
  ) {
    // Keeps indices from page*30 up to but not including (page+1)*30; 75 items at page 0 give
    // indices 0 to 29.
    val list = itemsRaw
      .filterIndexed { index, s -> index >= page * 30 && index < (page + 1) * 30 }
    val items: MutableList<DrugDetail> =
      list.toMutableList()
    // The footer row counts what is left: for 75 items at page 0 it reads 75 - 30 = 45. Lists of
    // 30 or fewer get no footer. The test looks only at the total size, not at the page.
    if (itemsRaw.size > 30) {
      items.add(
        DrugDetail(
          isFooterButton = true,
          numberOfRestItem = itemsRaw.size - (page + 1) * 30
        )
      )
    }
    // Rows are built only when the caller passes an empty list, which every call in this class
    // does; footer entries become load-more footer rows and the rest use expandType.
    if (itemsDisplay.isEmpty()) {
      items.forEachIndexed() { index, drugDetail ->
        if (drugDetail.isFooterButton) {
          itemsDisplay.add(
            KeywordDrugItem(
              expandType = ResultItemType.DRUG_DATA_LOAD_MORE_FOOTER.type,
              item = drugDetail
            )
          )
        } else itemsDisplay.add(
          KeywordDrugItem(
            expandType = expandType,
            item = drugDetail
          )
        )
      }
    }
    // A kind matching none of the three values stores nothing and sets no adapter, though the
    // layout manager is still set.
    if (kind == CompatibleKind.COMPATIABLE.type) {
      this.compatibleItems = itemsRaw
      compatibilityAdapter = DrugDataAdapter(
        reference = ::invokeUrlClick,
        loadMoreRef = ::loadMore,
        drugDataItems = itemsDisplay, kind = kind, parentExpandType = expandType
      )
      recyclerView.setAdapter(compatibilityAdapter)
    } else if (kind == CompatibleKind.COMPATIABLE_WITH_CONDITION.type) {
      this.compatibleWithConditionItems = itemsRaw
      compatibilityConditionAdapter = DrugDataAdapter(
        reference = ::invokeUrlClick,
        loadMoreRef = ::loadMore,
        drugDataItems = itemsDisplay, kind = kind, parentExpandType = expandType
      )
      recyclerView.setAdapter(compatibilityConditionAdapter)
    } else if (kind == CompatibleKind.INCOMPATIABLE.type) {
      this.incompatibleItems = itemsRaw
      incompatibilityAdapter = DrugDataAdapter(
        reference = ::invokeUrlClick,
        loadMoreRef = ::loadMore,
        drugDataItems = itemsDisplay, kind = kind, parentExpandType = expandType
      )
      recyclerView.setAdapter(incompatibilityAdapter)
    }
    // Set after the adapter on every call, replacing any earlier layout manager.
    recyclerView.setLayoutManager(LinearLayoutManager(itemView.context))
  }

  /**
   * color is a color resource id resolved through ContextCompat; background is a drawable resource
   * id.
   */
  private fun setGenericButton(text: String, color: Int, background: Int) {
    btnGeneric?.text = text
    btnGeneric?.setBackgroundResource(background)
    btnGeneric?.setTextColor(ContextCompat.getColor(itemView.context, color))
  }

  /**
   * Builds rows when itemsDisplay is empty and drugDetails is given, then always replaces
   * detailAdapter with a new adapter on recyclerView, passing invokeUrlClick and reloadCommonItems
   * as callbacks.
   */
  private fun bindItems(
    itemsDisplay: MutableList<KeywordDrugItem> = mutableListOf(),
    drugDetails: MutableList<DrugDetail>? = mutableListOf(),
    expandType: Int = ResultItemType.INVALID.type,
    recyclerView: FullHeightRecyclerView,
    notice: DrugNotice? = null,
    attachment: KeywordDrugItem? = null,
    category: SelectableCategory? = null
  ) {
    if (itemsDisplay.isEmpty() && drugDetails != null) {
      drugDetails.forEachIndexed() { index, drugDetail ->
        if (drugDetail.isFooterButton) {
          itemsDisplay.add(
            KeywordDrugItem(
              expandType = ResultItemType.DRUG_DATA_LOAD_MORE_FOOTER.type,
              item = drugDetail
            )
          )
        } else itemsDisplay.add(
          KeywordDrugItem(
            expandType = expandType,
            item = drugDetail
          )
        )
        // Placed inside the loop, so a notice adds an extra row after every detail row, not one
        // for the whole list.
        notice?.let {
          itemsDisplay.add(
            KeywordDrugItem(
              attachment = notice,
              expandType = expandType
            )
          )
        }
      }
    }

    // The adapter starts with expanded = false; category and attachment stay null unless the
    // caller names them.
    detailAdapter = DrugDataAdapter(
      attachment = attachment,
      reference = ::invokeUrlClick,
      drugDataItems = itemsDisplay, category = category,
      expanded = false,
      reloadRef = ::reloadCommonItems
    )
    recyclerView.setAdapter(detailAdapter)
    recyclerView.setLayoutManager(LinearLayoutManager(itemView.context))
  }

  /**
   * Returns true only when this call expanded the section; callers use that to post open events
   * only on opening.
   */
  private fun toggleExpandable(expandable: ExpandableLayout, dropDownImage: ImageView): Boolean {
    var toggled = false
    when {
      expandable.isExpanded -> {
        expandable.collapse()
        dropDownImage.rotation = 0f
      }
      !expandable.isExpanded -> {
        expandable.expand()
        dropDownImage.rotation = 180f
        toggled = true
      }
    }
    return toggled
  }

  /**
   * Makes one link view visible and clickable when the document link has a non-empty URL, and
   * otherwise leaves it as bindBasic set it. A click passes the URL and showBrowser to onUrlClick
   * and posts a DrugReference carrying the code, document id, branch, URL and eventName.
   */
  private fun bindLink(
    linkTextView: View,
    yjCode: String?,
    attachmentDocumentId: String?,
    attachmentDocumentBranch: String?,
    documentLinks: DocumentLink,
    eventName: String,
    showBrowser: Boolean = true
  ) {
    documentLinks.url?.let {
      if (it.isNotEmpty()) {
        linkTextView.visibility = View.VISIBLE
        linkTextView.setOnClickListener {
          // The URL is read again at click time from the same DocumentLink.
          documentLinks.url?.let { link ->
            onUrlClick?.invoke(link, showBrowser)
          }
          val event = DrugReference(
            yjCode, null, documentLinks.url, attachmentDocumentId, attachmentDocumentBranch, event = eventName
          )
          // Checked first so nothing is posted when no one subscribes to DrugReference.
          if (EventBus.getDefault().hasSubscriberForEvent(DrugReference::class.java)) EventBus.getDefault().post(event)
        }
      }
    }
  }

  /**
   * Shows a manual attachment section in the same common views as bindCategory, but with the
   * ATTACHMENT tag and isAttachmentExpand. Its content is one row built from the attachment. An
   * unmarked attachment with no contentNew becomes a disabled, collapsed header with the no-data
   * text.
   */
  private fun bindAttachment(detail: KeywordDrugItem) {
    detail.attachment?.let { attachment ->
      tvName?.text = attachment.title
      tvContentTitle?.text = attachment.title
      tvContentTitle?.visibility = View.VISIBLE
      vLineHeader?.visibility = View.VISIBLE
      tvNoData?.visibility = View.GONE
      ivGeneric?.visibility = View.GONE
      expCommonDetail?.let { expView ->
        expView.tag = ExpandInfo(ExpandType.ATTACHMENT.subName, detail)
      }
      val state = AppEnvironment.getApplication().getFilterCondition()
      expCommonDetail?.isExpanded = state.isAttachmentExpand
      ivCommonDropDown?.rotation = if (state.isAttachmentExpand) 180F else 0F
      tvContentTitle?.isVisible = state.isSubHeaderDisplay
      vLineHeader?.isVisible = state.isSubHeaderDisplay
      if (detail.isMarked) {
        rlCommonExpandable?.isVisible = state.isMarkedCategoriesHeaderDisplay
        expCommonDetail?.isExpanded = state.isMarkedCategoriesExpand
      }
      if (!detail.isMarked) {
        ivCommonDropDown?.visibility = View.VISIBLE
        rlCommonExpandable?.isEnabled = true
        if (attachment.contentNew.isNullOrEmpty()) {
          rlCommonExpandable?.isEnabled = false
          expCommonDetail?.isExpanded = false
          tvNoData?.visibility = View.VISIBLE
          ivCommonDropDown?.visibility = View.GONE
        }
      }

      // One row whatever the attachment holds; bindItems gets the whole KeywordDrugItem as
      // attachment.
      val itemsMarkedDisplay: MutableList<KeywordDrugItem> =
        mutableListOf()
      itemsMarkedDisplay.add(KeywordDrugItem(attachment = attachment, expandType = ResultItemType.DRUG_DATA_MANUAL.type))
      rvDrugDetail?.let { recyclerView ->
        bindItems(
          itemsMarkedDisplay, null,
          ResultItemType.DRUG_DATA_MANUAL.type,
          recyclerView,
          attachment = detail
        )
      }
    }
  }

  /**
   * Prepares wvPharmacyPhone for the phone HTML built in bindBasic: JavaScript, DOM storage and
   * file access on, cache preferred over network, long press consumed, and an object exposed to
   * the page under the name phoneNumber.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private fun setupPharmacyPhone() {
    wvPharmacyPhone?.let {
      it.settings.javaScriptEnabled = true
      it.settings.domStorageEnabled = true
      it.settings.allowFileAccess = true
      it.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

      it.isLongClickable = false
      // Returning true consumes the long press, so the WebView gets no default long-press
      // handling.
      it.setOnLongClickListener {
        true
      }

      // performClick is the only method the page can call; the phone button's onclick passes its
      // value here.
      val telephoneCallback = object : Any() {

        @JavascriptInterface
        fun performClick(phoneNumber: String) {
          // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
          val uri: Uri = Uri.parse("tel:$phoneNumber")
          val intent = Intent(Intent.ACTION_DIAL, uri)
          ContextCompat.startActivity(itemView.context, intent, null)
        }
      }
      it.addJavascriptInterface(telephoneCallback, "phoneNumber")
    }
  }

  /**
   * Cuts page number page out of the raw list and hands it to the adapter's addItems at position
   * page*30. Footer entries become load-more footer rows and the rest use expandType, or -1 when
   * that is null.
   */
  private fun appendPage(adapter: DrugDataAdapter?, items: MutableList<DrugDetail>, expandType: Int?, page: Int) {
    val list = items
      .filterIndexed { index, s -> index >= page * 30 && index < (page + 1) * 30 }
    val currentItems: MutableList<DrugDetail> =
      list.toMutableList()
    // The adapter is cleared first, and the footer is added only if the item count read after
    // clear, plus this page, is still below the raw size. With 75 items and page 1 the page holds
    // indices 30 to 59, and a footer would read 75 - 60 = 15.
    adapter?.let {
      adapter.clear()
      if (adapter.drugDataItems.size + currentItems.size < items.size) {
        currentItems.add(
          DrugDetail(
            isFooterButton = true,
            numberOfRestItem = items.size - (page + 1) * 30
          )
        )
      }
    }

    adapter?.addItems(
      page * 30,
      currentItems.map {
        if (it.isFooterButton) {
          KeywordDrugItem(
            expandType = ResultItemType.DRUG_DATA_LOAD_MORE_FOOTER.type,
            item = it
          )
        } else KeywordDrugItem(
          expandType = expandType ?: -1,
          item = it
        )
      }
    )
  }

  /**
   * Method references to this and invokeLinkClick go to the nested adapters, which reach the
   * constructor callbacks through them even when those callbacks are null.
   */
  private fun invokeUrlClick(url: String, showBrowser: Boolean){
    onUrlClick?.invoke(url, showBrowser)
  }

  private fun invokeLinkClick(url: String, type: String){
    onLinkClick?.invoke(url, type)
  }

  /**
   * Rebuilds the common list from commonItems on detailAdapter. With multiSearch true it keeps at
   * most the first five rows and disables load more; otherwise it makes one row per item and
   * enables load more. The footer row is added in both cases, so 12 items with multiSearch true
   * give 5 rows plus the footer.
   */
  private fun reloadCommonItems(category: SelectableCategory, multiSearch: Boolean){
    detailAdapter?.clear()
    val itemsDisplay: MutableList<KeywordDrugItem> =
      mutableListOf()
    commonItems.forEachIndexed() { index, drugDetail ->
      if ((index < 5 || !multiSearch)) {
        itemsDisplay.add(KeywordDrugItem(category = category, expandType = ResultItemType.DRUG_DATA_COMMON.type))
      }
    }
    itemsDisplay.add(KeywordDrugItem( expandType = ResultItemType.DRUG_DATA_LOAD_MORE_FOOTER.type))
    detailAdapter?.setLoadMoreEnabled(!multiSearch)
    detailAdapter?.setItems(itemsDisplay)
  }


  /**
   * Receives the kind and expandType the adapter was built with, and advances that kind's page
   * counter before appending, so the first call appends page 1 (indices 30 to 59). A null or
   * unknown kind does nothing.
   */
  private fun loadMore(kind: Int?, expandType: Int?){
    kind?.let {
      if (kind == CompatibleKind.COMPATIABLE.type) {
        compatibilityPage ++
        appendPage(compatibilityAdapter, compatibleItems, expandType, compatibilityPage)
      } else if (kind == CompatibleKind.COMPATIABLE_WITH_CONDITION.type) {
        compatibilityConditionPage ++
        appendPage(compatibilityConditionAdapter, compatibleWithConditionItems, expandType, compatibilityConditionPage)
      } else if (kind == CompatibleKind.INCOMPATIABLE.type) {
        incompatibilityPage ++
        appendPage(incompatibilityAdapter, incompatibleItems, expandType, incompatibilityPage)
      }
    }
  }
  /**
   * Fills the basic-information section: classification list, images, generic button, document
   * links, manufacturer, generic name, company contact with a dialable phone, salesroom, supplier,
   * and the antibacterial image and video. Most parts reset their views before filling them, so a
   * reused holder shows this item's data.
   */
  private fun bindBasic(detail: KeywordDrugItem) {
    detail.basic?.let { basic ->
      basic.effects?.let { effects ->
        // Bind data to the view
        rvDrugClassification?.adapter = DrugClassificationAdapter(effects, ::invokeLinkClick)
        val layoutManager = LinearLayoutManager(itemView.context)
        rvDrugClassification?.layoutManager = layoutManager
      }
      // The no-data label shows for a null or empty effects list.
      tvNoClassification?.visibility = View.GONE
      if (basic.effects.isNullOrEmpty()) {
        tvNoClassification?.visibility = View.VISIBLE
      }
      if (DrugDisplayState().isSearchWithFilter) {
        vLine?.isVisible = false
      }

      tvNoImages?.visibility = View.GONE
      rvDrugImages?.visibility = View.VISIBLE
      // Clear existing data
      imageInfos.clear()
      if (!basic.images.isNullOrEmpty()) {
        basic.images?.let { images ->
          if (basic.isInjectionDrug) {
            for (i in images.indices) {
              imageInfos.add(DrugImageInfo(images[i], null, basic.yjCode, basic.attachmentDocumentId, basic.attachmentDocumentBranch, i))
            }
          } else {
            // Non-injection drugs show their images in pairs
            for (i in 0 until ceil(images.size.toFloat() / 2).toInt()) {
              // Example: images [a, b, c] give ceil(3 / 2) = 2 entries, (a, b, 0) and (c, null,
              // 2); the last argument is the index of the pair's first image.
              imageInfos.add(DrugImageInfo(images[i * 2], if (images.size > i * 2 + 1) images[i * 2 + 1] else null, basic.yjCode, basic.attachmentDocumentId, basic.attachmentDocumentBranch, i * 2))
            }
          }
        }
        imagesAdapter.notifyDataSetChanged()
      } else {
        tvNoImages?.visibility = View.VISIBLE
        rvDrugImages?.visibility = View.GONE
      }


      // The button offers the other kind of drug. For an original drug it is enabled only when
      // non-original drugs exist, and for a non-original drug only when an original exists. The
      // blue style goes with the enabled text and the gray style with the disabled text. Any other
      // genericFlag leaves the button's state and text untouched.
      if (basic.genericFlag == DrugOriginality.ORIGINAL.status) {
        btnGeneric?.isEnabled = basic.hasNonOriginalDrugs
        if (basic.hasNonOriginalDrugs) {
          val text = itemView.context.getString(R.string.DRUG_SEARCH_SHOW_NON_ORIGINAL_DRUG)
          setGenericButton(text, R.color.ds_white, R.drawable.background_drug_result_button_blue)
        } else {
          val text = itemView.context.getString(R.string.DRUG_SEARCH_HAS_NON_ORIGINAL_DRUG)
          setGenericButton(text, R.color.ds_black_title, R.drawable.background_drug_result_button_gray)
        }
      } else if (basic.genericFlag == DrugOriginality.NON_ORIGINAL.status) {
        btnGeneric?.isEnabled = basic.hasOriginalDrug
        if (basic.hasOriginalDrug) {
          val text = itemView.context.getString(R.string.DRUG_SEARCH_SHOW_ORIGINAL_DRUG)
          setGenericButton(text, R.color.ds_white, R.drawable.background_drug_result_button_blue)
        } else {
          val text = itemView.context.getString(R.string.DRUG_SEARCH_HAS_ORIGINAL_DRUG)
          setGenericButton(text, R.color.ds_black_title, R.drawable.background_drug_result_button_gray)
        }
      }
      // Disabled right after the callback and re-enabled 500 ms later by a Handler, so taps within
      // that window do nothing.
      btnGeneric?.setOnClickListener {
        onGenericClick?.invoke()
        // Disable the button
        btnGeneric?.isEnabled = false

        // Re-enable the button after 500ms
        Handler().postDelayed({
          btnGeneric?.isEnabled = true
        }, 500)
      }

      val yjCode = basic.yjCode
      val attachmentDocumentId = basic.attachmentDocumentId
      val attachmentDocumentBranch = basic.attachmentDocumentBranch

      vButtonLine?.visibility = View.VISIBLE

      // INVISIBLE keeps each link's space, and bindLink makes visible only the links that have a
      // URL. When no link has a URL at all, the row and its separator are removed with GONE
      // instead. For example, a list with only an RMP URL shows that link, with the other three
      // invisible.
      tvOfficialWebsite?.visibility = View.INVISIBLE
      tvInterviewForm?.visibility = View.INVISIBLE
      tvAttachment?.visibility = View.INVISIBLE
      tvRmp?.visibility = View.INVISIBLE

      if (basic.links.isNullOrEmpty() || basic.links!!.none { !it.url.isNullOrEmpty() }) {
        vButtonLine?.visibility = View.GONE
        tvOfficialWebsite?.visibility = View.GONE
        tvAttachment?.visibility = View.GONE
        tvInterviewForm?.visibility = View.GONE
        tvRmp?.visibility = View.GONE
      }

      // Unknown types fall through the when untouched; a later link of the same type with a URL
      // replaces the earlier click listener.
      basic.links?.forEach { doc ->
        when(doc.type){
          LinkType.OFFICIAL.link ->{
              tvOfficialWebsite?.let { bindLink(it, yjCode, attachmentDocumentId, attachmentDocumentBranch, doc, UserEventType.DR_USER_OFFICIAL_WEBSITE_LINK.eventName, false) }
          }
          LinkType.ATTACHMENT.link ->{
            tvAttachment?.let { bindLink(it, yjCode, attachmentDocumentId, attachmentDocumentBranch, doc, UserEventType.DR_USER_INSTRUCTIONS_LINK.eventName) }
          }
          LinkType.INTERVIEW.link ->{
            tvInterviewForm?.let { bindLink(it, yjCode, attachmentDocumentId, attachmentDocumentBranch, doc, UserEventType.DR_USER_INTERVIEW_LINK.eventName) }
          }
          LinkType.RMP.link ->{
            tvRmp?.let { bindLink(it, yjCode, attachmentDocumentId, attachmentDocumentBranch, doc, UserEventType.DR_USER_RMP_LINK.eventName) }
          }
        }

      }

      // flg stays false for a null manufacturer, which hides label and value, and an empty one
      // hides them too. A non-empty value only sets the text and leaves visibility as it is.
      basic.manufactureCompany.let {
        var flg = false
        if (it!= null) {
          if (it.isEmpty()) {
            tvPharmacyCompanyLabel?.let { v -> v.isVisible = false }
            tvPharmacyCompany?.let {v-> v.isVisible = false
              flg = true}
          } else{
            tvPharmacyCompany?.let{v->v.text = it
              flg = true}
          }
        }
        if (!flg) {
          tvPharmacyCompanyLabel?.let { v -> v.isVisible = false }
          tvPharmacyCompany?.let { v -> v.isVisible = false }
        }
      }

      // Prefixes the DS_GENERIC_NAME string to the name; a null name sets nothing.
      basic.genericName.let {
        if (it != null) {
          tvGeneric?.text = itemView.context.getString(R.string.DS_GENERIC_NAME) + it
        }
      }
      // flg records whether the phone WebView was handled. It stays false only when company is
      // null or the WebView is absent, and then label, name and phone are all hidden. Label and
      // name are made visible first, so an earlier hide does not carry over.
      basic.company.let {
        var flg = false
        tvPharmacyContactLabel?.isVisible = true
        tvPharmacyName?.isVisible = true
        if (it != null) {
          if (it.name.isNullOrEmpty() && it.address.isNullOrEmpty() && it.phone.isNullOrEmpty()) {
            tvPharmacyContactLabel?.let { v -> v.isVisible = false }
          }
          // When both exist, name and address are joined by the separator literal; when only one
          // exists, it is shown alone.
          if (it.name.isNullOrEmpty() && it.address.isNullOrEmpty()) {
            tvPharmacyName?.let { v -> v.isVisible = false }
          } else if (it.name.isNullOrEmpty()) {
            tvPharmacyName?.text = it.address
          } else {
            if (it.address.isNullOrEmpty()) {
              tvPharmacyName?.text = it.name
            } else tvPharmacyName?.text = it.name + "\u3000" + it.address
          }
          if (it.phone.isNullOrEmpty()) {
            wvPharmacyPhone?.let { v ->
              v.isVisible = false
              flg = true
            }
          } else {
            // The phone text is matched with phoneRegex and every match kept in order; the HTML
            // starts with the DS_TEL_LABEL string, and all text from the phone field passes
            // through TextUtils.htmlEncode before it enters the markup.
            it.phone?.let { phoneTemp ->
              val matchesPhone = Regex(phoneRegex).findAll(phoneTemp, 0).map { it.value }.toList()
              var phoneNumber = ""
              var check = false
              var phone = itemView.context.getString(R.string.DS_TEL_LABEL)
              if (matchesPhone.isNotEmpty()) {
                // Text of the raw phone string consumed so far
                var raw = ""
                // Only the first match whose digits alone number 10 or 11 becomes a dial button;
                // matches before it and every match after it are written as plain text. raw grows
                // by the text before each match plus the match, so its length is where the next
                // indexOf search starts.
                matchesPhone.forEachIndexed { index, match ->
                  val str = match.replace(Regex("[^A-Za-z0-9]"), "")
                  val start = raw.length

                  if (!check) {
                    raw += phoneTemp.subSequence(start, phoneTemp.indexOf(match, start))
                    // Example: in "TEL 03-1234-5678" the match reduces to 0312345678, 10
                    // characters, so "TEL " is written as text and the number as the button.
                    if (str.length in 10..11) {
                      check = true
                      phone += TextUtils.htmlEncode(phoneTemp.subSequence(start, phoneTemp.indexOf(match, start)).toString())
                      // The button's value holds the encoded match, and its onclick calls the
                      // bridge from setupPharmacyPhone, which dials that value.
                      phone += "<button style='border: none; background: none; outline: none; color: #4991DC !important; font-size: 15px;' type='button' value='${TextUtils.htmlEncode(match)}' onclick='phoneNumber.performClick(this.value);'>${TextUtils.htmlEncode(match)}</button>"
                    } else {
                      phone += TextUtils.htmlEncode(phoneTemp.subSequence(start, phoneTemp.indexOf(match, start)).toString())
                      phone += TextUtils.htmlEncode(match)
                    }
                  } else {
                    raw += phoneTemp.subSequence(start, phoneTemp.indexOf(match, start))
                    phone += TextUtils.htmlEncode(phoneTemp.subSequence(start, phoneTemp.indexOf(match, start)).toString())
                    phone += TextUtils.htmlEncode(match)
                  }
                  raw += match
                }
                // Appends the text after the last occurrence of the final match in the whole
                // string, e.g. " (9:00)" from "03-1234-5678 (9:00)".
                phone += TextUtils.htmlEncode(phoneTemp.substringAfterLast(matchesPhone[matchesPhone.size - 1]))
                phoneNumber = phone
              } else {
                // With no match, the whole phone text follows the label as plain encoded text.
                phoneNumber = phone + TextUtils.htmlEncode(phoneTemp)
              }

              val content = "<html><body><div style='font-size: 14px; color: #333333;'>$phoneNumber</div></body></html>"
              // Runs before loading so the bridge exists when the button is clicked; it runs on
              // every bind that has a phone.
              setupPharmacyPhone()
              wvPharmacyPhone?.let { wv ->
                flg = true
                wv.isVisible = true
                // A null MIME type is treated by WebView as text/html, so the built markup renders
                // directly with UTF-8.
                wv.loadDataWithBaseURL(null, content, null, "UTF-8", null)
              }
            }
          }
        }
        if(!flg){
          tvPharmacyContactLabel?.let { v -> v.isVisible = false }
          tvPharmacyName?.let { v -> v.isVisible = false }
          wvPharmacyPhone?.let { v -> v.isVisible = false }
        }
      }
      // Label and value are hidden together when empty and shown again otherwise; the supplier
      // below follows the same rule.
      if (basic.salesroom.isNullOrEmpty()) {
        tvSalesroomLabel?.let { v -> v.isVisible = false }
        tvSalesroom?.let { v -> v.isVisible = false }
      } else {
        tvSalesroomLabel?.isVisible = true
        tvSalesroom?.isVisible = true
        tvSalesroom?.text = basic.salesroom
      }
      if (basic.supplier.isNullOrEmpty()) {
        tvSupplierLabel?.let { v -> v.isVisible = false }
        tvSupplier?.let { v -> v.isVisible = false }
      } else {
        tvSupplierLabel?.isVisible = true
        tvSupplier?.isVisible = true
        tvSupplier?.text = basic.supplier
      }
      // The antibacterial views start hidden, and they and the video block appear only when
      // antibacterialImages is non-empty.
      this.antibacterialImage = null
      ivAntibacterial?.let { v -> v.isVisible = false }
      tvAntibacterialLabel?.let { v -> v.isVisible = false }
      layoutVideoDetail?.isVisible = basic.antibacterialImages.size > 0
      if (basic.antibacterialImages.size > 0 ) {
        // post defers the sizing and thumbnail load past this bind call; a width of 400 px gives a
        // height of 300 px, and a null view width gives 0.
        imvImageVideo?.post {
          imvImageVideo?.requestLayout()
          imvImageVideo?.layoutParams?.apply {
            height = ((imvImageVideo?.width ?: 0) * 0.75).toInt()  // Set height based on width maintaining aspect ratio
          }

          imvImageVideo?.loadFileImageWithCallbacks(
            StoragePaths.drugSearchPath("video/thumb_bacterial_video.png"))
        }
        // Opens the video screen with the drug's name under the DrugName extra.
        layoutVideoDetail?.setOnClickListener {
          val intent = DrugVideoDetailActivity.newIntent(itemView.context)
          intent.putExtra("DrugName", basic.name)
          itemView.context.startActivity(intent)
        }

        ivAntibacterial?.let { it.isVisible = true }
        tvAntibacterialLabel?.let { it.isVisible = true }

        // Only the first antibacterial image is shown and opened, whatever the size of the list.
        antibacterialImage = basic.antibacterialImages[0]
        // The same deferred sizing with factor 0.92: 500 px wide gives 460 px high, and a null
        // width falls back to 1, which truncates to 0.
        ivAntibacterial?.post {
          ivAntibacterial?.requestLayout()
          ivAntibacterial?.layoutParams?.apply {
            height = ((ivAntibacterial?.width ?: 1) * 0.92).toInt()  // Set height based on width maintaining aspect ratio
          }

          ivAntibacterial?.loadFileImageWithCallbacks(
            StoragePaths.drugSearchPath(basic.antibacterialImages[0]))
        }
        // The listener reads the antibacterialImage field at click time, which holds the first
        // image of the latest basic bind.
        ivAntibacterial?.setOnClickListener {
          val intent = DrugImagesDetailActivity.newIntent(itemView.context)
          intent.putExtra("ANTIBACTERIAL_IMAGE", antibacterialImage)
          itemView.context.startActivity(intent)
        }
      }

    }
  }

  /**
   * Entry point: dispatches on expandType to one of the four bind methods; any other expandType
   * changes no view.
   */
  fun bind(detail: KeywordDrugItem) {
    if (detail.expandType == ResultItemType.DRUG_DATA_BASIC_INFORMATION.type) {
      bindBasic(detail)
    } else if (detail.expandType == ResultItemType.DRUG_DATA_COMMON.type) {
      bindCategory(detail)
    } else if (detail.expandType == ResultItemType.DRUG_DATA_MANUAL.type) {
      bindAttachment(detail)
    } else if (detail.expandType == ResultItemType.DRUG_DATA_INJECTION.type) {
      bindInjection(detail)
    }

  }

  /**
   * link values are compared with DocumentLink.type in bindBasic, and each type has its own text
   * view.
   */
  enum class LinkType(val link: String) {
    OFFICIAL("official_website_url"),
    ATTACHMENT("attachment_document_url"),
    INTERVIEW("interview_form_url"),
    RMP("rmp_url")
  }

  /**
   * type is the kind value passed to the nested adapters and back into loadMore;
   * bindCompatibilityList and loadMore compare against it to pick the raw list, adapter and page
   * counter.
   */
  enum class CompatibleKind(val type: Int) {
    COMPATIABLE(0),
    COMPATIABLE_WITH_CONDITION(1),
    INCOMPATIABLE(-1)
  }

  companion object {}

  /**
   * Toggles the compatibility sub-section, then reports its header row and expander to
   * onExpandToggle on every click, in either direction; no event is posted here.
   */
  @Optional
  @OnClick
  fun onExpandableClicked() {
    expDetail?.let { expandable ->
      ivDropDown?.let { dropDownImage ->
        toggleExpandable(expandable, dropDownImage)
      }
    }
    rlExpandable?.let { rowView ->
      expDetail?.let { expandable ->
        onExpandToggle?.invoke(rowView, expandable)
      }
    }
  }
  /**
   * Posts a DR_USER_OPEN_DRUG DrugReference only when this click expanded the section and the tag
   * is an ExpandInfo. The drug code and document data come from the tagged item's basic data, and
   * the name from tvName. As in onCommonExpandableClicked, onExpandToggle runs only when the arrow
   * view exists; the other handlers call it independently.
   */
  @Optional
  @OnClick
  fun onInjectionExpandableClicked() {
    expInjectionDetail?.let { expandable ->
      ivInjectionDropDown?.let { dropDownImage ->
        if (toggleExpandable(expandable, dropDownImage)) {
          if (expandable.tag is ExpandInfo) {
            val comparisonReference = ((expandable.tag) as ExpandInfo).infoDetailExpand
            val drugReference = DrugReference(comparisonReference.basic?.yjCode, attachmentDocumentId = comparisonReference.basic?.attachmentDocumentId, attachmentDocumentBranch = comparisonReference.basic?.attachmentDocumentBranch, drugName = tvName?.text.toString(), event = UserEventType.DR_USER_OPEN_DRUG.eventName)
            if (EventBus.getDefault().hasSubscriberForEvent(DrugReference::class.java)) EventBus.getDefault().post(drugReference)
          }
        }
        rlInjectionExpandable?.let { rowView ->
          onExpandToggle?.invoke(rowView, expandable)
        }
      }
    }

  }
  /**
   * Same as the injection handler, for the common section. The CATEGORY and ATTACHMENT tags build
   * the same DR_USER_OPEN_DRUG reference, so either subName posts one event when the section
   * opens.
   */
  @Optional
  @OnClick
  fun onCommonExpandableClicked() {
    expCommonDetail?.let { expandable ->
      ivCommonDropDown?.let { dropDownImage ->
        if (toggleExpandable(expandable, dropDownImage)) {
          if (expandable.tag is ExpandInfo) {
            val comparisonReference = ((expandable.tag) as ExpandInfo).infoDetailExpand
            if ((expandable.tag as ExpandInfo).typeExpand == ExpandType.CATEGORY.subName) {
              val drugReference = DrugReference(comparisonReference.basic?.yjCode, attachmentDocumentId = comparisonReference.basic?.attachmentDocumentId, attachmentDocumentBranch = comparisonReference.basic?.attachmentDocumentBranch, drugName = tvName?.text.toString(), event = UserEventType.DR_USER_OPEN_DRUG.eventName)
              if (EventBus.getDefault().hasSubscriberForEvent(DrugReference::class.java)) EventBus.getDefault().post(drugReference)
            }
            if ((expandable.tag as ExpandInfo).typeExpand == ExpandType.ATTACHMENT.subName) {
              val drugReference = DrugReference(comparisonReference.basic?.yjCode, attachmentDocumentId = comparisonReference.basic?.attachmentDocumentId, attachmentDocumentBranch = comparisonReference.basic?.attachmentDocumentBranch, drugName = tvName?.text.toString(), event = UserEventType.DR_USER_OPEN_DRUG.eventName)
              if (EventBus.getDefault().hasSubscriberForEvent(DrugReference::class.java)) EventBus.getDefault().post(drugReference)
            }

          }
        }
        rlCommonExpandable?.let { rowView ->
          onExpandToggle?.invoke(rowView, expandable)
        }
      }
    }
  }

  /**
   * Toggles the compatible sublist without posting events; onExpandToggle gets the row and
   * expander even when the arrow view is missing.
   */
  @Optional
  @OnClick
  fun onCompatibilityExpandableClicked() {
    expCompatibility?.let { expandable ->
      ivCompatibilityDropDown?.let { dropDownImage ->
        toggleExpandable(expandable, dropDownImage)
      }
    }
    rlCompatibility?.let { rowView ->
      expCompatibility?.let { expandable ->
        onExpandToggle?.invoke(rowView, expandable)
      }
    }
  }
  /**
   * Same pattern for the compatible-with-condition sublist.
   */
  @Optional
  @OnClick
  fun onCompatibilityConditionExpandableClicked() {
    expCompatibilityCondition?.let { expandable ->
      ivCompatibilityConditionDropDown?.let { dropDownImage ->
        toggleExpandable(expandable, dropDownImage)
      }
    }
    rlCompatibilityWithCondition?.let { rowView ->
      expCompatibilityCondition?.let { expandable ->
        onExpandToggle?.invoke(rowView, expandable)
      }
    }
  }
  /**
   * Same pattern for the incompatible sublist.
   */
  @Optional
  @OnClick
  fun onIncompatibilityExpandableClicked() {
    expIncompatibility?.let { expandable ->
      ivIncompatibilityDropDown?.let { dropDownImage ->
        toggleExpandable(expandable, dropDownImage)
      }
    }
    rlIncompatibility?.let { rowView ->
      expIncompatibility?.let { expandable ->
        onExpandToggle?.invoke(rowView, expandable)
      }
    }
  }
}
