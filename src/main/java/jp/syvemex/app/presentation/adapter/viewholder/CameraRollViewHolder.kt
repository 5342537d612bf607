/*
 * Shows one gallery image in a camera roll grid, with a numbered selection checkbox and an orange
 * overlay. Row taps and checkbox taps go separately to the CameraRollListener, each with the row's
 * context and adapter position. bind applies the selection state and loads the image from
 * MediaStore. updateSelection alone refreshes only the checkbox and overlay, without starting a
 * new image load.
 */
package jp.syvemex.app.presentation.adapter.viewholder

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.constants.HashHelper
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.expandTouchArea
import jp.syvemex.app.domain.model.CustomGallery
import app.notification.CameraRollContract

class CameraRollViewHolder(itemView: View, interactor: CameraRollContract.CameraRollListener) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var tvCheckbox: TextView
    @BindView
    lateinit var imvAvatar: AppCompatImageView
    @BindView
    lateinit var frItemOrange: FrameLayout

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { view -> dispatchItemClick(interactor, itemView, this, view) }
        // Enlarges the checkbox's tap area on all four sides by HashHelper.inset() through the
        // expandTouchArea extension.
        tvCheckbox.expandTouchArea(HashHelper.inset(), HashHelper.inset(), HashHelper.inset(), HashHelper.inset())
        tvCheckbox.setOnClickListener { view -> dispatchCheckboxClick(interactor, itemView, this, view) }
    }

    private fun dispatchItemClick(interactor: CameraRollContract.CameraRollListener, view: View, holder: CameraRollViewHolder, clicked: View) {
        val context: Context = view.context
        // holder.adapterPosition may be RecyclerView.NO_POSITION (-1) if the tap arrives while the
        // row is being removed or has pending updates.
        interactor.onItemClick(context, holder.adapterPosition)
    }

    private fun dispatchCheckboxClick(interactor: CameraRollContract.CameraRollListener, view: View, holder: CameraRollViewHolder, clicked: View) {
        val context: Context = view.context
        interactor.onCheckboxClick(context, holder.adapterPosition)
    }

    fun updateSelection(gallery: CustomGallery) {
        // Selected items show their choice number; for example, indexChoice 3 shows "3".
        // Unselected items clear the text so a reused holder keeps no old number.
        if (gallery.isSelected) {
            tvCheckbox.setBackgroundResource(R.drawable.choose_photo_on)
            tvCheckbox.text = gallery.indexChoice.toString()
            frItemOrange.visibility = View.VISIBLE
        } else {
            tvCheckbox.setBackgroundResource(R.drawable.choose_photo_off)
            tvCheckbox.text = ""
            frItemOrange.visibility = View.GONE
        }
    }

    fun bind(gallery: CustomGallery) {
        updateSelection(gallery)
        // Builds the content URI from the image id; for example, id 42 appends 42 to the external
        // images URI.
        val imageUri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.id)
        // The gray color is shown while the image loads and stays if loading fails.
        Glide.with(itemView.context).load(imageUri).placeholder(R.color.ap7021_bg_gray_image).error(R.color.ap7021_bg_gray_image).into(imvAvatar)
    }
}
