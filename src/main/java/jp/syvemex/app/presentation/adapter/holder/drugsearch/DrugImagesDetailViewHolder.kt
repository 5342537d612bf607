package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.view.View
import com.smarteist.autoimageslider.SliderViewAdapter

/**
 * Holder for the image slider, derived from SliderViewAdapter.a_2 with no members of its own.
 */
class DrugImagesDetailViewHolder(itemView: View) : SliderViewAdapter.ViewHolder(itemView)
