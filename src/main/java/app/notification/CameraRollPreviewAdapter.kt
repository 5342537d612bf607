/*
 * A swipeable pager that shows the chosen gallery photos one per page, with a selection badge
 * placed over each image. Each page loads its photo through Glide from the MediaStore image URI
 * built from the item's id. The photo's scale is clamped to the image view's limits before
 * loading. GalleryImageLoadListener then applies that scale and positions the badge once the
 * bitmap is ready. Badge taps and badge positions measured at scale 1 go out through
 * GalleryListener, which lets the host store them back on the items.
 */
package app.notification

import android.content.ContentUris
import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.util.DimenConverter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.CustomGallery
import jp.syvemex.app.presentation.widget.FrameImageView

class CameraRollPreviewAdapter(private val context: Context?, private val listItem: ArrayList<CustomGallery>,
                               private val listItemChose: ArrayList<CustomGallery>, var interactor: CameraRollPreviewAdapter.GalleryListener) : PagerAdapter() {
    /**
     * Limits scale to the closed range [min, max]; for example 5f with limits 1f and 3f gives 3f,
     * and 0.5f gives 1f.
     */
    private fun clampScale(scale: Float, min: Float, max: Float): Float {
        return when {
            scale < min -> min

            scale > max -> max

            else -> scale
        }
    }
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
     * destroys and rebuilds all pages rather than reusing them.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return listItem.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Builds one page: loads the photo, sets the badge from the item's selection state, wires the
     * badge click and adds the view to the container.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.item_camera_roll_detail, container, false)
        val chbSelected = view.requireViewById<TextView>(R.id.tv_checkbox)
        val imvImage = view.requireViewById<FrameImageView>(R.id.imv_image)

        val currentItem = listItem[position]

        val scaleNotClamped = listItem[position].scale
        val scale = clampScale(scaleNotClamped, imvImage.minimumScale, imvImage.maximumScale)
        // The item's id is appended to the external images content URI, so it must be a MediaStore
        // image row id.
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, currentItem.id)
        Glide.with(view.context)
                .load(uri)
                .listener(GalleryImageLoadListener(imvImage, scale, chbSelected, this, position))
                .into(imvImage)

        if (currentItem.isSelected) {
            chbSelected.setBackgroundResource(R.drawable.choose_photo_on)

            if (currentItem.isSelected) {
                // The badge number is the item's 1-based place in the chosen list, matched by
                // sdCardPath; the third chosen photo shows "3". If no path matches, indexOfFirst
                // gives -1 and the number becomes 0.
                currentItem.indexChoice = 1 + listItemChose.indexOfFirst { item -> currentItem.sdCardPath == item.sdCardPath }
                chbSelected.setText(currentItem.indexChoice.toString())
            }
        } else {
            // Unselected items have their stored choice number reset to 0 and show an empty badge.
            currentItem.indexChoice = 0
            chbSelected.setBackgroundResource(R.drawable.choose_photo_off_preview)
            chbSelected.setText("")
        }
        // The click reports the image view's scale at tap time, which can differ from the clamped
        // starting scale.
        chbSelected.setOnClickListener { view -> onImageClick(this, position, imvImage, view) }
        container.addView(view, 0)
        return view
    }

    /**
     * Forwards the tap with this adapter's context; the badge view argument is not read.
     */
    private fun onImageClick(adapter: CameraRollPreviewAdapter, pos: Int, imv: FrameImageView, tv: View) {
        adapter.interactor.onGalleryClick(adapter.context, pos, imv.scale)
    }

    /**
     * Callbacks to the host: badge taps, and the badge position computed for a page at scale 1.
     */
    interface GalleryListener {
        fun onGalleryClick(context: Context?, position: Int, scale: Float)

        fun onTextPositionChanged(position: Int, x: Float, y: Float)
    }

    /**
     * Per-page Glide listener that shows the loaded drawable, applies the clamped scale and places
     * the badge over the image frame.
     */
    internal class GalleryImageLoadListener(private val imageView: FrameImageView, private val scale: Float, private val textView: TextView, private val adapter: CameraRollPreviewAdapter, private val position: Int) : RequestListener<Drawable> {
        /**
         * Returning false leaves failure handling to Glide's normal path for the target.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return false
        }

        /**
         * Returning true tells Glide the resource is handled, which is why the drawable is set on
         * the view here.
         */
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            imageView.setImageDrawable(resource)
            imageView.scale = scale
            val rect = imageView.getFrameRect(resource!!)
            val margin = DimenConverter.dpToPx(5f)

            // Badge sits inside the frame's top-right corner, inset by 5dp; with rect.right 1000,
            // a badge width of 60 and a margin of 15px, x is 925.
            var x = rect.right - textView.width - margin
            var y = rect.top + margin
            // Only a page at scale 1 reports a freshly computed position; any other scale reuses
            // the x and y stored on the item.
            if (imageView.scale == 1f) {
                adapter.interactor.onTextPositionChanged(position, x, y)
            } else {
                x = adapter.listItem[position].x
                y = adapter.listItem[position].y
            }
            textView.x = x
            textView.y = y

            return true
        }
    }
}
