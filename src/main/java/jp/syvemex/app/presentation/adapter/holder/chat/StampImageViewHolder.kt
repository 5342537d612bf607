/*
 * Shows one stamp image and marks it with a background color when it is selected. bind loads the
 * large image path and then applies the selection state. setSelectedBackground is public, so the
 * highlight can change without reloading the image. Clicks report the adapter position to the
 * constructor's callback.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadStampImage
import jp.syvemex.app.presentation.model.stamp.StampItemView

class StampImageViewHolder(itemView: View, onSelectedStamp: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.imgStamp)
    lateinit var imgStamp: ImageView

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { onSelectedStamp(adapterPosition) }
    }

    private fun loadImage(path: String?) {
        imgStamp.loadStampImage(path)
    }

    fun setSelectedBackground(select: Boolean) {
        if (select) {
            imgStamp.setBackgroundColor(Color.parseColor("#625F5A"))
        } else {
            // This color is fully transparent, so an unselected stamp shows whatever lies behind
            // it.
            imgStamp.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    fun bind(stamp: StampItemView) {
        loadImage(stamp.largePath)
        setSelectedBackground(stamp.select)
    }

    companion object
}
