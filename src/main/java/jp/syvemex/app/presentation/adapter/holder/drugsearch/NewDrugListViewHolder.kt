/*
 * Fills one row of a new-drug list. bind draws either a date-group header, when the item has a
 * non-empty title, or a drug entry with its image, brand name, effects and maker.
 * setSearchEnabled, bindCategories and bindAttachDocuments are separate calls that style the
 * search button and build two chip grids, each with a new adapter. Clicks go through companion
 * helpers that forward to the optional constructor callbacks. Row taps are limited to one per 300
 * ms through the shared clickEnabled flag.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import drugsearch.adapter.AttachDocumentAdapter
import drugsearch.adapter.CategoryAdapter
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import app.drug.model.DrugEffect
import app.drug.model.NewDrugItem
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadFileImageWithCallbacks
import jp.syvemex.app.common.extension.nullIfEmpty
import jp.syvemex.app.common.extension.setVisible
import app.drug.search2.SelectableCategory
import app.drug.search2.SelectedDrug
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.StoragePaths

class NewDrugListViewHolder(
    view: View,
    private val onItemClick: ((Int) -> Unit)? = null,
    private val onSearchClick: (() -> Unit)? = null,
    private val onAttachDocumentClick: ((Int, String, String) -> Unit)? = null,
) : RecyclerView.ViewHolder(view) {

    /**
     * Set to false for 300 ms after each row tap so that repeated taps are ignored, then set back
     * to true by a posted Handler task.
     */
    private var clickEnabled = true

    @BindView
    @JvmField
    var tvGroupByDate: TextView? = null

    @BindView
    @JvmField
    var imvIconArrow: ImageView? = null

    @BindView
    @JvmField
    var tvDrugName: TextView? = null

    @BindView
    @JvmField
    var ivDrug: ImageView? = null

    @BindView
    @JvmField
    var btnSearchDrug: Button? = null


    @BindView
    @JvmField
    var tvEffects: TextView? = null

    @BindView
    @JvmField
    var tvDescription: TextView? = null


    @BindView
    @JvmField
    var rcvDrugCategory: RecyclerView? = null


    private var categoryAdapter: CategoryAdapter? = null


    @BindView
    @JvmField
    var tvNoImages: TextView? = null


    @BindView
    @JvmField
    var rcvAttachDocument: RecyclerView? = null


    private var attachDocumentAdapter: AttachDocumentAdapter? = null


    init {
        ButterKnife.bind(this, view)
    }

    fun bind(newDrug: NewDrugItem) {
        itemView.setOnClickListener { view -> onItemClicked(this, view) }
        // The header branch sets only the date text and the arrow. The drug branch sets only the
        // image, name, effects and description.
        if (newDrug.title != null && newDrug.title?.isNotEmpty() == true) {
            DateFormatter.let {
                // A null publicationDate is passed to parseDate as an empty string. The pattern
                // expects an ISO-style timestamp with a zone offset.
                val date =
                    it.parseDate(
                        newDrug.publicationDate ?: "",
                        "yyyy-MM-dd'T'HH:mm:ssZZ"
                    )
                val dateFormat =
                    AppEnvironment.getString(R.string.COMMON_DATE_FORMAT_YMD_2)
                tvGroupByDate?.text = it.getDateFormat(dateFormat).format(date)
            }
            // The down arrow shows a collapsed group (groupIsVisible false), and the up arrow an
            // expanded one.
            if (!newDrug.groupIsVisible) {
                imvIconArrow?.setImageResource(R.drawable.ic_arrow_down_orange)
            } else {
                imvIconArrow?.setImageResource(R.drawable.ic_arrow_up_orange)
            }

        } else {
            // When nullIfEmpty gives null for the image name, the run block hides the image and
            // shows the "no images" text instead.
            val fileName = newDrug.imageUrl.nullIfEmpty()
            fileName?.let {
                ivDrug?.visibility = View.VISIBLE
                tvNoImages?.visibility = View.GONE
                ivDrug?.loadFileImageWithCallbacks(
                    StoragePaths.drugSearchPath(it)
                )
            } ?: run {
                ivDrug?.visibility = View.GONE
                tvNoImages?.visibility = View.VISIBLE
            }
            tvDrugName?.text = newDrug.brandName
            // The effects text is hidden when the list is empty. Otherwise the effect names are
            // joined with ", ", so two effects named A and B show as "A, B".
            tvEffects?.setVisible(newDrug.effects.isNotEmpty())
            tvEffects?.text = newDrug.effects.joinToString { effectToText(it) }
            // The description is cleared first so that a recycled row does not keep an earlier
            // company. A company named X shows as " | X".
            tvDescription?.text = ""
            if (newDrug.manufacturingCompany?.isNotEmpty() == true) {
                tvDescription?.text = " | ${newDrug.manufacturingCompany}"
            }
        }
    }

    /**
     * The listener is attached again on each call. When enabled is false the button still has the
     * listener but does not fire it.
     */
    fun setSearchEnabled(enabled: Boolean) {
        btnSearchDrug?.isEnabled = enabled
        if (enabled) {
            btnSearchDrug?.setBackgroundResource(R.drawable.btn_reply_background)
        } else {
            btnSearchDrug?.setBackgroundResource(R.drawable.btn_search_drug_disable)
        }
        btnSearchDrug?.setOnClickListener { view -> onSearchButtonClicked(this, view) }
    }

    /**
     * Each call builds a new adapter and layout manager. The grid does not scroll, holds at most 4
     * chips per row and centres every chip; the orientation and row-strategy values are passed as
     * they stand.
     */
    fun bindCategories(categoryList: ArrayList<SelectableCategory>) {
        categoryAdapter = CategoryAdapter()
        val layoutManager = ChipsLayoutManager.newBuilder(itemView.context)
            // set vertical gravity for all items in a row
            .setChildGravity(Gravity.TOP)
            // whether RecyclerView can scroll
            .setScrollingEnabled(false)
            // set maximum views count in a particular row
            .setMaxViewsInRow(4)
            .setGravityResolver { gravityForCategory(it) }
            .setOrientation(1)
            .setRowStrategy(5)
            // whether strategy is applied to last row
            .withLastRow(true)
            .build()

        rcvDrugCategory?.layoutManager = layoutManager
        rcvDrugCategory?.adapter = categoryAdapter
        categoryAdapter?.setItems(categoryList)
    }

    /**
     * Each SelectableCategory is converted to a SelectedDrug, keeping the list order. The adapter
     * gets onClickItemAttachDocumentDrug, so a chip tap reaches the onAttachDocumentClick
     * callback.
     */
    fun bindAttachDocuments(listUserManual: ArrayList<SelectableCategory>) {
        attachDocumentAdapter = AttachDocumentAdapter(::onClickItemAttachDocumentDrug)
        val layoutManager = ChipsLayoutManager.newBuilder(itemView.context)
            .setChildGravity(Gravity.TOP)
            .setScrollingEnabled(false)
            .setMaxViewsInRow(4)
            .setGravityResolver { gravityForAttachDocument(it) }
            .setOrientation(1)
            .setRowStrategy(5)
            .withLastRow(true)
            .build()
        rcvAttachDocument?.layoutManager = layoutManager
        rcvAttachDocument?.adapter = attachDocumentAdapter
        val listDrugItemSearch = ArrayList<SelectedDrug>()
        listUserManual.forEach {
            listDrugItemSearch.add(SelectedDrug.convertFromEntity(it))
        }
        attachDocumentAdapter?.setItems(listDrugItemSearch)
    }

    /**
     * Does nothing when no onAttachDocumentClick callback was given.
     */
    private fun onClickItemAttachDocumentDrug(position: Int, id: String, fileName: String) {
        onAttachDocumentClick?.invoke(position, id, fileName)
    }

    companion object {
        private fun effectToText(effect: DrugEffect): CharSequence {
            return effect.effectName.toString()
        }

        /**
         * A first tap at time t clears clickEnabled and reports the position; a second tap before
         * t + 300 ms finds the flag false and is dropped. Handler() uses the looper of the calling
         * thread, which is the one handling the click.
         */
        private fun onItemClicked(holder: NewDrugListViewHolder, v: View) {
            if (holder.clickEnabled) {
                holder.clickEnabled = false
                Handler().postDelayed({ enableClick(holder) }, 300)
                holder.onItemClick?.invoke(holder.adapterPosition)
            }
        }

        private fun enableClick(holder: NewDrugListViewHolder) {
            holder.clickEnabled = true
        }

        private fun onSearchButtonClicked(holder: NewDrugListViewHolder, v: View) {
            holder.onSearchClick?.invoke()
        }

        /**
         * Returns Gravity.CENTER for every index. gravityForAttachDocument does the same.
         */
        private fun gravityForCategory(index: Int): Int {
            return when {
                else -> Gravity.CENTER
            }
        }

        private fun gravityForAttachDocument(index: Int): Int {
            return when {
                else -> Gravity.CENTER
            }
        }

    }
}
