/*
 * Fills one row of a drug-search result list. It has several bind methods: one for notice text,
 * one for contraindication or compatibility details of a drug, one for injection compatibility,
 * and two for the "see more" control. The caller picks the bind method that fits the row. Each
 * method sets only the views that kind of row uses, and all of those view fields are nullable.
 * Because a holder is reused for other items, most methods reset visibility before showing what
 * the new item needs. Clicks leave through the three nullable constructor callbacks, one of them
 * reached from a WebView JavaScript bridge.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import drugsearch.adapter.DrugLabelAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import app.drug.model.DrugDetail
import app.drug.model.DrugNotice
import app.drug.model.KeywordDrugItem
import app.drug.search2.CompatibilityStatus
import app.drug.search2.ContraindicationType
import app.drug.search2.SelectableCategory
import app.drug.search2.SelectableText

/**
 * Each callback is optional; when one is null, the matching click is still handled but does
 * nothing.
 */
class DrugDataResultBodyContentViewHolder(
    view: View,
    private val onAttachmentClick: ((url: String, inDrugInfo: Boolean) -> Unit)?,
    private val onPageClick: ((mrId: Int?, itemCode: Int?) -> Unit)?,
    private val onCategoryClick: ((selectedCategory: SelectableCategory, isLoadMore: Boolean) -> Unit)?
) :
    RecyclerView.ViewHolder(view) {

    /**
     * These nullable view fields are filled from itemView by the ButterKnife call in init, so
     * every bind method reads them through safe calls and skips any view the row's layout lacks.
     */
    @JvmField
    @BindView
    var tvQuotation: TextView? = null

    @JvmField
    @BindView
    var tvMemo: TextView? = null

    @JvmField
    @BindView
    var tvTargetCondition: TextView? = null

    @JvmField
    @BindView
    var tvInjectionCondition: TextView? = null

    @JvmField
    @BindView
    var clInjectionContent: ConstraintLayout? = null

    @JvmField
    @BindView
    var tvTargetReplacedInjection: TextView? = null

    @JvmField
    @BindView
    var tvReplacedInjection: TextView? = null

    @JvmField
    @BindView
    var tvWarning: TextView? = null

    @JvmField
    @BindView
    var tvNoData: TextView? = null

    @JvmField
    @BindView
    var llWarning: LinearLayout? = null

    @JvmField
    @BindView
    var tvNotice: TextView? = null

    @JvmField
    @BindView
    var tvLoadMore: TextView? = null

    @JvmField
    @BindView
    var rlLoadMoreInjection: RelativeLayout? = null

    @JvmField
    @BindView
    var tvContent: TextView? = null

    @JvmField
    @BindView
    var tvTitle: TextView? = null

    @JvmField
    @BindView
    var ivInjectionStatus: ImageView? = null

    @JvmField
    @BindView
    var rlTitle: RelativeLayout? = null

    @JvmField
    @BindView
    var vLine: View? = null

    @JvmField
    @BindView
    var wvContent: WebView? = null

    @JvmField
    @BindView
    var rcvLabel: RecyclerView? = null

    /**
     * Replaced with a new adapter on every applyLabels call, so it only ever holds the list from
     * the latest bind.
     */
    private var labelAdapter: DrugLabelAdapter? = null
    /**
     * The seven pregnancy chips, in display order. The holder owns this list and reuses it, so
     * applyLabels resets each entry's selection on every bind.
     */
    private val pregnantLabels = arrayListOf(
        SelectableText("A"),
        SelectableText("B1"),
        SelectableText("B2"),
        SelectableText("B3"),
        SelectableText("C"),
        SelectableText("D"),
        SelectableText("X")
    )
    /**
     * The five chips shown for lactation, owned and reset the same way as pregnantLabels.
     */
    private val lactatingLabels = arrayListOf(
        SelectableText("L1"),
        SelectableText("L2"),
        SelectableText("L3"),
        SelectableText("L4"),
        SelectableText("L5")
    )

    init {
        // Binding here, in the constructor, makes the view fields available before any bind method
        // can run.
        ButterKnife.bind(this, itemView)
    }

    /**
     * The plain text view shows the DS_NO_DATA string unless contentNew holds text. Content with
     * the attachment marker is switched to the WebView instead. Example: with null contentNew, the
     * row shows only DS_NO_DATA; with an empty contentNew, it also keeps DS_NO_DATA.
     */
    fun bindContent(keywordDrugItem: KeywordDrugItem?, drugNotice: DrugNotice) {
        tvContent?.setVisible(true)
        wvContent?.setVisible(false)
        var text = itemView.context.getString(R.string.DS_NO_DATA)
        tvContent?.text = text
        drugNotice.contentNew?.let { content ->
            if (content.isNotEmpty()) {
                text = content
            }
            tvContent?.text = text
            // From here the content is rendered as HTML so that the marker can become a clickable
            // button.
            if (content.contains("◆添付文書参照")) {
                tvContent?.setVisible(false)
                wvContent?.setVisible(true)
                // The content is encoded first so any markup in the data shows as text. The button
                // added next is the only live HTML.
                val htmlContent = TextUtils.htmlEncode(content)
                text = htmlContent
                // The button is added only when the drug has more than one link and the first
                // link's URL is not empty. Otherwise the WebView shows the encoded text with the
                // marker as plain text.
                keywordDrugItem?.let {
                    it.basic?.let { basic ->
                        basic.links?.let { links ->
                            if (links.size > 1) {
                                val urlLink = links[0].url
                                if (!urlLink.isNullOrEmpty()) {
                                    // The button carries the encoded URL as its value. Its onclick
                                    // calls performClick on the object registered as "attachment"
                                    // in setupWebView, which passes the URL on to
                                    // onAttachmentClick.
                                    text = htmlContent.replace(
                                        "◆添付文書参照",
                                        "<button style='border: none; background: none; outline: none; color: #4991DC !important; font-size: 11px;' type='button' value='${TextUtils.htmlEncode(urlLink)}' onclick='attachment.performClick(this.value);'>◆添付文書参照</button>",
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
                // This must run before the page loads, because a JavaScript interface added to a
                // WebView only becomes visible to pages loaded after it.
                setupWebView()
                // With a null base URL the page has no origin of its own. The text is wrapped in a
                // div that fixes its font size and color.
                wvContent?.loadDataWithBaseURL(
                    null,
                    "<html><body><div style='font-size: 12px; color: #777777;'>" +
                            text + "</div></body></html>", null, "UTF-8", null
                )
            }
        }
    }

    /**
     * Enables JavaScript so the attachment button's onclick can run. It turns file access off and
     * prefers cached content. Long presses are consumed so no selection or context menu appears.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        wvContent?.run {
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                setAllowFileAccess(false)
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            isLongClickable = false
            setOnLongClickListener {
                // Consume this event to disable long click
                return@setOnLongClickListener true
            }
            // The interface name "attachment" must match the name used in the button's onclick in
            // bindContent. The second argument true tells the callback the click came from drug
            // information.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun performClick(url: String) {
                    onAttachmentClick?.invoke(url, true)
                }
            }, "attachment")
        }
    }

    /**
     * The content text is chosen by contraIndicationFlag. Chips are shown for pregnancy or
     * lactation labels. The warning and notice rows follow drugDetail.flag and printingDivision.
     * The steps run in a fixed order, and later steps can hide views that earlier ones showed.
     */
    fun bindDrugInfo(
        drugDetail: DrugDetail, contraIndicationFlag: String?
    ) {
        rlTitle?.setVisibility(View.GONE)
        // The title shows only when the name is not empty and the flag is present but is neither
        // the pregnant nor the lactating flag. A null flag leaves it hidden.
        if (!drugDetail.name.isNullOrEmpty() && contraIndicationFlag != null && (contraIndicationFlag != ContraindicationType.PREGNANT.flag && contraIndicationFlag != ContraindicationType.LACTATING_WOMAN.flag)) {
            rlTitle?.setVisibility(View.VISIBLE)
            tvTitle?.text = drugDetail.name
        }
        // For drug contraindications a non-empty reason wins. Otherwise the status chooses a
        // fallback message, and an unknown status writes the empty reason itself.
        if (contraIndicationFlag == ContraindicationType.DRUG_CONTRAINDICATION.flag) {
            if (!drugDetail.reason.isNullOrEmpty()) {
                tvContent?.text = drugDetail.reason
            } else {
                drugDetail.flag.let {
                    if (it == CompatibilityStatus.COMPATIBLE.status) {
                        tvContent?.text = itemView.context.getText(R.string.DS_NO_DATA)
                    } else if (it == CompatibilityStatus.INCOMPATIBLE.status) {
                        tvContent?.text =
                            itemView.context.getText(R.string.DS_REFER_ATTACHED_DOCUMENT)
                    } else {
                        tvContent?.text = drugDetail.reason
                    }
                }
            }
        } else if (contraIndicationFlag == ContraindicationType.PREGNANT.flag) {
            // There are four cases for reason and dose. Both empty gives DS_NO_DATA. Only a reason
            // gives the reason. Both give the dose, a blank line, then the reason. Only a dose
            // gives the dose alone. Example: dose "X" and reason "Y" show "X\n\nY".
            if (drugDetail.reason.isNullOrEmpty() && drugDetail.pregnantDose.isNullOrEmpty()) {
                tvContent?.text = itemView.context.getText(R.string.DS_NO_DATA)
            } else if (!drugDetail.reason.isNullOrEmpty() && drugDetail.pregnantDose.isNullOrEmpty()) {
                tvContent?.text = drugDetail.reason
            } else if (!drugDetail.reason.isNullOrEmpty() && !drugDetail.pregnantDose.isNullOrEmpty()) {
                tvContent?.text = "${drugDetail.pregnantDose}\n\n${drugDetail.reason}"
            } else
                tvContent?.text = drugDetail.pregnantDose
        } else if (contraIndicationFlag == ContraindicationType.LACTATING_WOMAN.flag) {
            // This follows the same four cases as the pregnant branch, using the lactation dose.
            if (drugDetail.reason.isNullOrEmpty() && drugDetail.lactatingWomanDose.isNullOrEmpty()) {
                tvContent?.text = itemView.context.getText(R.string.DS_NO_DATA)
            } else if (!drugDetail.reason.isNullOrEmpty() && drugDetail.lactatingWomanDose.isNullOrEmpty()) {
                tvContent?.text = drugDetail.reason
            } else if (!drugDetail.reason.isNullOrEmpty() && !drugDetail.lactatingWomanDose.isNullOrEmpty()) {
                tvContent?.text = "${drugDetail.lactatingWomanDose}\n\n${drugDetail.reason}"
            } else
                tvContent?.text = drugDetail.lactatingWomanDose
        } else {
            tvContent?.text = drugDetail.reason
        }
        rcvLabel?.setVisibility(View.GONE)
        drugDetail.label?.let { label ->
            if (!label.isBlank()) {
                // A non-blank label hides the title again even for flags that showed it above, but
                // chips are filled only for pregnant or lactating. For any other flag the list is
                // hidden again.
                rlTitle?.setVisibility(View.GONE)
                rcvLabel?.setVisibility(View.VISIBLE)
                if (contraIndicationFlag == ContraindicationType.PREGNANT.flag) {
                    applyLabels(pregnantLabels, label)
                } else if (contraIndicationFlag == ContraindicationType.LACTATING_WOMAN.flag) {
                    applyLabels(lactatingLabels, label)
                } else {
                    rcvLabel?.setVisibility(View.GONE)
                }
            }
        }
        // A null or empty flag hides both rows. None of the status branches below match it, so
        // they stay hidden.
        if (drugDetail.flag.isNullOrEmpty()) {
            llWarning?.setVisibility(View.GONE)
            tvNotice?.setVisibility(View.GONE)
        }
        // Incompatible shows the warning and keeps the notice's space. Compatible does the
        // reverse. A missing compatibility record hides both.
        drugDetail.flag.let {
            if (it == CompatibilityStatus.INCOMPATIBLE.status) {
                llWarning?.setVisibility(View.VISIBLE)
                tvNotice?.setVisibility(View.INVISIBLE)
            } else if (it == CompatibilityStatus.NO_COMPATIBILITY_DATA.status) {
                llWarning?.setVisibility(View.GONE)
                tvNotice?.setVisibility(View.GONE)
            } else if (it == CompatibilityStatus.COMPATIBLE.status) {
                llWarning?.setVisibility(View.INVISIBLE)
                tvNotice?.setVisibility(View.VISIBLE)
            }
        }
        // printingDivision counts from 1 and the enum ordinals count from 0, so the value is
        // shifted down by one. Example: 2 becomes 1, which is RULE_INCOMPATIBLE. A null value, 0,
        // or anything above 4 falls to else, which also hides a warning row that the flag step had
        // shown.
        drugDetail.printingDivision?.minus(1).let {
            when (it) {
                WarningLevel.INCOMPATIBLE.ordinal -> {
                    tvWarning?.text = WarningLevel.INCOMPATIBLE.content
                }
                WarningLevel.RULE_INCOMPATIBLE.ordinal -> {
                    tvWarning?.text = WarningLevel.RULE_INCOMPATIBLE.content
                }
                WarningLevel.WARNING_COMPATIBLE.ordinal -> {
                    tvWarning?.text = WarningLevel.WARNING_COMPATIBLE.content
                }
                WarningLevel.WARNING_CONTACT.ordinal -> {
                    tvWarning?.text = WarningLevel.WARNING_CONTACT.content
                }
                else -> {
                    tvWarning?.text = ""
                    llWarning?.setVisible(false)
                }
            }
        }
    }

    /**
     * Marks as selected every chip whose text equals label, ignoring case. It then gives the list
     * a new adapter and a chips layout that wraps rows and does not scroll by itself.
     */
    private fun applyLabels(labels: ArrayList<SelectableText>, label: String) {
        for (selectableText in labels) {
            // Matching ignores case. Every entry is set on each bind, so since the lists belong to
            // this holder, a selection from an earlier bind is cleared when the holder is reused
            // for another label.
            selectableText.isSelected = selectableText.text.equals(label, true)
        }
        labelAdapter = DrugLabelAdapter(labels)
        val layoutManager = ChipsLayoutManager.newBuilder(itemView.context)
            .setChildGravity(Gravity.TOP)
            .setScrollingEnabled(false)
            .setGravityResolver { Gravity.START }
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .withLastRow(true)
            .build()
        rcvLabel?.run {
            setLayoutManager(layoutManager)
            adapter = labelAdapter
        }
    }

    /**
     * The control reads "see more" while collapsed and "cancel" while expanded. The click passes
     * back the isLoadMore this bind received, so the caller decides the next state.
     */
    fun bindLoadMore(selectedCategory: SelectableCategory, isLoadMore: Boolean) {
        if (!isLoadMore)
            tvLoadMore?.text = itemView.context.getString(R.string.DRUG_DATA_RESULT_SEE_MORE)
        else
            tvLoadMore?.text = itemView.context.getString(R.string.ND_BTN_CANCEL)
        rlLoadMoreInjection?.setOnClickListener {
            onCategoryClick?.invoke(selectedCategory, isLoadMore)
        }
    }

    /**
     * Example: totalMore 3 gives the see-more text, " (", 3, the DS_CASE string, ") " and the
     * DS_ETC_JP string. When totalMore is 0 or less, the label is left as an earlier bind set it.
     */
    fun bindLoadMoreCount(mrdId: Int?, itemCode: Int?, totalMore: Int) {
        if (totalMore > 0) {
            tvLoadMore?.text = (itemView.context.getString(R.string.DRUG_DATA_RESULT_SEE_MORE) + " ("
                + totalMore + itemView.context.getString(R.string.DS_CASE) + ") "
                + itemView.context.getString(R.string.DS_ETC_JP))
        }
        // Setting the listener on every bind replaces the one from the item this holder showed
        // before.
        rlLoadMoreInjection?.setOnClickListener {
            onPageClick?.invoke(mrdId, itemCode)
        }
    }

    /**
     * isInTheResult decides whether a hidden status icon keeps its space (true) or collapses
     * (false).
     */
    fun bindInjection(
        drugDetail: DrugDetail, isInTheResult: Boolean = false
    ) {
        tvTitle?.text = drugDetail.name
        tvReplacedInjection?.setVisibility(View.GONE)
        tvTargetReplacedInjection?.setVisibility(View.INVISIBLE)
        // The drug's own replaceable flag shows one marker. The injection record's flag below
        // shows the separate target marker.
        if (drugDetail.isReplaceableDrug) {
            tvReplacedInjection?.setVisibility(View.VISIBLE)
        }
        tvTargetReplacedInjection?.setVisibility(View.INVISIBLE)
        // With a null injection the four text views keep their previous values, but the container
        // holding them is hidden at the end.
        drugDetail.injection?.let {
            tvInjectionCondition?.text = it.injectionCondition
            tvTargetCondition?.text = it.targetCondition
            tvMemo?.text = it.memo
            tvQuotation?.text = it.quotation
            if (it.isReplaceableDrug) {
                tvTargetReplacedInjection?.setVisibility(View.VISIBLE)
            }
        }
        // In the result list the icon keeps its space even when empty, and elsewhere it collapses.
        // The branches below hide or set the icon; an unknown flag hides it.
        ivInjectionStatus?.setVisible(isInTheResult)
        // An empty flag is compared directly; a null flag matches no status branch and falls to
        // the final else, which hides the icon.
        if (drugDetail.flag == "") {
            ivInjectionStatus?.setVisibility(if (isInTheResult) View.INVISIBLE else View.GONE)
        } else if (drugDetail.flag == CompatibilityStatus.NO_COMPATIBILITY_DATA.status) {
            ivInjectionStatus?.setVisibility(if (isInTheResult) View.INVISIBLE else View.GONE)
        } else if (drugDetail.flag == CompatibilityStatus.INCOMPATIBLE.status) {
            ivInjectionStatus?.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ap17002_injection_incompatibility
                )
            )
        } else if (drugDetail.flag == CompatibilityStatus.COMPATIBLE.status) {
            ivInjectionStatus?.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context, R.drawable.ap17002_injection_compatibility
                )
            )
        } else if (drugDetail.flag == CompatibilityStatus.COMPATIBLE_WITH_CONDITION.status) {
            ivInjectionStatus?.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ap17002_injection_compatibility_with_condition
                )
            )
        } else {
            ivInjectionStatus?.setVisibility(if (isInTheResult) View.INVISIBLE else View.GONE)
        }
        tvNoData?.setVisible(false)
        clInjectionContent?.setVisible(true)
        // clInjectionContent is shown first and hidden only when there is no injection, so a
        // recycled holder does not keep an old hidden state.
        if (drugDetail.injection == null) {
            tvNoData?.setVisible(true)
            clInjectionContent?.setVisible(false)
        }
    }

    /**
     * The warning label texts. Each entry's ordinal plus one is the printingDivision value that
     * selects it in bindDrugInfo.
     */
    companion object {
        enum class WarningLevel(val content: String) {
            INCOMPATIBLE("併用禁忌"), RULE_INCOMPATIBLE("原則併用禁忌"), WARNING_COMPATIBLE("併用注意"), WARNING_CONTACT(
                "接触注意"
            );
        }
    }

}
