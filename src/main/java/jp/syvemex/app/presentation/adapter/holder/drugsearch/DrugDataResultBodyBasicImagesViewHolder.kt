/*
 * Result row holding one DrugImageInfo with a drug image and a pack image, separated by a divider.
 * Calling bind first fixes visibility, then uses post to defer loading until the views have a
 * measured width, and then sets click listeners. The holder also keeps the adapter's full image
 * list. A tap passes that list, a start position and the tapped item to DrugImagesDetailActivity.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.copyList
import jp.syvemex.app.common.extension.loadFileImage as loadImageFromStorage
import jp.syvemex.app.presentation.activity.drugsearch.DrugImagesDetailActivity
import app.drug.search2.DrugImageInfo
import app.util.StoragePaths

class DrugDataResultBodyBasicImagesViewHolder(
    view: View,
    contents: MutableList<DrugImageInfo>,
) : RecyclerView.ViewHolder(view) {

    companion object {}

    /**
     * This holder only reads the list, and sends it through copyList into the detail screen's
     * intent.
     */
    private var contents: MutableList<DrugImageInfo> = contents

    init {
        ButterKnife.bind(this, itemView)
    }

    @JvmField
    @BindView
    public var ivDrug: ImageView? = null

    @JvmField
    @BindView
    public var ivDrugPack: ImageView? = null

    @JvmField
    @BindView
    public var vBreak: View? = null

    // Load drug image
    private fun loadDrugImage(holder: DrugDataResultBodyBasicImagesViewHolder, detail: DrugImageInfo) {
        holder.ivDrug?.requestLayout()
        // Height is three quarters of the measured width. For example, 400 px wide gives 300 px
        // tall. Before layout the width is 0, which is why bind calls this from post.
        holder.ivDrug?.layoutParams?.height = ((holder.ivDrug?.width ?: 0) * 0.75).toInt()

        // With no drugImage nothing is loaded. bind has already set the view to GONE in that case.
        detail.drugImage?.let {
            holder.ivDrug?.loadImageFromStorage(StoragePaths.drugSearchPath(it))
        }
    }

    // Load drug pack image
    private fun loadDrugPackImage(holder: DrugDataResultBodyBasicImagesViewHolder, detail: DrugImageInfo) {
        holder.ivDrugPack?.requestLayout()
        // Same 3:4 sizing as the drug image, using the pack view's own width.
        holder.ivDrugPack?.layoutParams?.height = ((holder.ivDrugPack?.width ?: 0) * 0.75).toInt()

        detail.drugImagePack?.let {
            holder.ivDrugPack?.loadImageFromStorage(StoragePaths.drugSearchPath(it))
        }
    }

    // Open the drug picture
    private fun openDetailFromDrug(holder: DrugDataResultBodyBasicImagesViewHolder, detail: DrugImageInfo, view: View) {
        val intent = DrugImagesDetailActivity.newIntent(holder.itemView.context)
        // putExtra with a DrugImageInfo compiles only because that type is Parcelable or
        // Serializable; each extra goes under a string key.
        intent.putExtra("DRUG_LIST_IMAGES", holder.contents.copyList())
        intent.putExtra("DRUG_IMAGE_POSITION", detail.position)
        intent.putExtra("DRUG_INFO", detail)
        holder.itemView.context.startActivity(intent)
    }

    // Open a pharmaceutical product image
    private fun openDetailFromPack(holder: DrugDataResultBodyBasicImagesViewHolder, detail: DrugImageInfo, view: View) {
        val intent = DrugImagesDetailActivity.newIntent(holder.itemView.context)
        intent.putExtra("DRUG_LIST_IMAGES", holder.contents.copyList())
        // The start index comes from the row, not from detail.position. Row 0 gives 1 and row 3
        // gives 7.
        intent.putExtra("DRUG_IMAGE_POSITION", holder.adapterPosition * 2 + 1)
        intent.putExtra("DRUG_INFO", detail)
        holder.itemView.context.startActivity(intent)
    }

    fun bind(detail: DrugImageInfo) {

        // Views are shown first and then hidden for missing images, so a recycled row does not
        // keep GONE from an earlier item.
        ivDrug?.visibility = View.VISIBLE
        ivDrugPack?.visibility = View.VISIBLE
        vBreak?.visibility = View.VISIBLE
        // The divider stays visible only when both images exist; missing either one hides it.
        if(detail.drugImage == null)
        {
            ivDrug?.visibility = View.GONE
            vBreak?.visibility = View.GONE
        }

        if(detail.drugImagePack == null)
        {
            ivDrugPack?.visibility = View.GONE
            vBreak?.visibility = View.GONE
        }

        // Each post captures this bind's detail, so the load uses the item that was bound.
        ivDrug?.post {
            loadDrugImage(this, detail)
        }
        ivDrugPack?.post {
            loadDrugPackImage(this, detail)
        }

        // Listeners are replaced on every bind so that taps open the current detail.
        ivDrug?.setOnClickListener {
            openDetailFromDrug(this, detail, it)
        }
        ivDrugPack?.setOnClickListener {
            openDetailFromPack(this, detail, it)
        }
    }
}
