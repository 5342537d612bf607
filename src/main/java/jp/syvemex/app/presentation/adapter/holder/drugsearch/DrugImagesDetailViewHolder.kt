package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.view.View
import com.smarteist.autoimageslider.SliderViewAdapter as c_2

/**
 * Holder for the image slider, derived from c_2.a_2 with no members of its own.
 */
class DrugImagesDetailViewHolder(itemView: View) : c_2.ViewHolder(itemView)
