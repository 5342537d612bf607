/*
 * Row holder for a drug category filter. Calling bind sets the label and picks an icon from the
 * row's adapter position, not from the category. It then passes three views to applyColors, which
 * styles the background, icon tint and text by the category's selected flag. The enum ties
 * positions 0 to 3 to the four icons.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.drug.search2.SelectableCategory

class DrugCategoryViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Index values are matched against adapterPosition in bind. At any other position,
         * including -1, no branch matches and the icon is left as it was.
         */
        enum class DrugCategoryType(var index: Int) {
            MIX_DRUG(0), INJECTION(1), PREGNANT(2), LACTATION(3)
        }
    }

    init {
        ButterKnife.bind(this, itemView)
    }

    @JvmField
    @BindView
    public var imvCategory: ImageView ?= null

    @JvmField
    @BindView
    public var tvCategory: TextView ?= null

    @JvmField
    @BindView
    public var rlCategory: RelativeLayout ?= null

    @SuppressLint("ResourceAsColor")
    private fun applyColors(
        backgroundView: View?,
        backgroundColor: Int,
        iconImageView: ImageView?,
        iconColor: Int,
        textView: TextView?,
        textColor: Int
    ) {
        // backgroundColor is a drawable resource id, because it goes to setBackgroundResource;
        // iconColor and textColor are color resource ids resolved below.
        backgroundView?.setBackgroundResource(backgroundColor)

        iconImageView?.let {
            val drawable = it.drawable
            val color = ContextCompat.getColor(itemView.context, iconColor)
            // The tint applies to the drawable the icon view holds at this moment. bind calls
            // setImageResource before this, so the new icon is the one tinted.
            DrawableCompat.setTint(drawable, color)
        }

        textView?.setTextColor(ContextCompat.getColor(itemView.context, textColor))
    }

    fun bind(category: SelectableCategory) {
        tvCategory?.text = category.name
        // The icon follows the row's place, not the data. For example, position 2 always shows
        // ic_pregnant, whatever category.name says.
        when(adapterPosition) {
            DrugCategoryType.MIX_DRUG.index -> {
                imvCategory?.setImageResource(R.drawable.ic_infor)
            }

            DrugCategoryType.INJECTION.index -> {
                imvCategory?.setImageResource(R.drawable.ic_shot)
            }

            DrugCategoryType.PREGNANT.index -> {
                imvCategory?.setImageResource(R.drawable.ic_pregnant)
            }

            DrugCategoryType.LACTATION.index -> {
                imvCategory?.setImageResource(R.drawable.ic_lactating)
            }
        }

        // Selected rows get a white icon and white text on the selected background. Other rows get
        // a gray icon and black title text. Both branches set all three views.
        if (category.isSelected) {
            applyColors(rlCategory, R.drawable.bg_drug_category_filter_selected, imvCategory, R.color.ds_white, tvCategory, R.color.ds_white)
        } else {
            applyColors(rlCategory, R.drawable.bg_drug_category_filter, imvCategory, R.color.ds_gray_input_place_holder, tvCategory, R.color.ds_black_title)
        }
    }

}
