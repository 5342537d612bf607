/*
 * Pages through drug images stored on the device in a ViewPager, one page per image name. Each
 * page starts with the preview ImageView shown and the zoomable PhotoView hidden and disabled. The
 * file at StoragePaths.drugSearchPath is then loaded into the PhotoView, and the success or
 * failure callback decides which of the two views stays visible. destroyItem and isViewFromObject
 * work because instantiateItem returns the page View itself as the page's key.
 */
package drugsearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.util.StoragePaths
import com.github.chrisbanes.photoview.PhotoView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadFileImageWithCallbacks

class DrugImagePagerAdapter(
    context: Context,
    private var images: List<String>
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageName = images[position]
        val itemView: View? = inflater.inflate(R.layout.item_drug_images_detail, container, false)
        // Stores the image name on the page view under a resource-id key, so the page can be
        // matched to its image later.
        itemView?.setTag(R.string.ap7002_tag, imageName)
        if (itemView != null) {
            val photoView: PhotoView =
                itemView.findViewById<PhotoView>(R.id.iv_drug)!!
            val imageView: ImageView =
                itemView.findViewById<ImageView>(R.id.iv_preview)!!
            // The page is added to the container before loading starts, at child index 0.
            container.addView(itemView, 0)
            photoView.isEnabled = false
            photoView.visibility = View.INVISIBLE
            imageView.visibility = View.VISIBLE
            // Posting the call delays it until after layout, when the ImageView has a real width
            // to size from.
            imageView.post { adjustAspectHeight(imageView) }
            // The load callbacks switch between the two views. Success shows the PhotoView, and
            // failure keeps the preview.
            photoView.loadFileImageWithCallbacks(
                StoragePaths.drugSearchPath(imageName),
                onLoadSuccess = { showPhoto(imageView, photoView) },
                onLoadFailed = { showPreview(imageView, photoView) })
        }
        return itemView!!
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key object from instantiateItem is the page View, so a simple equality check
        // identifies the page.
        return view == obj
    }

    companion object {
        private fun adjustAspectHeight(imageView: ImageView) {
            imageView.requestLayout()
            val width: Int = imageView.width
            val ratio2 = 0.75
            // The preview's height is set to three quarters of its width: a width of 400 px gives
            // a height of 300.
            val newHeight = (width * ratio2).toInt()
            imageView.layoutParams.height = newHeight
        }

        private fun showPhoto(imageView: ImageView, photoView: PhotoView) {
            // Runs on a successful load. It hides the preview and enables zooming on the photo.
            imageView.visibility = View.INVISIBLE
            photoView.visibility = View.VISIBLE
            photoView.isEnabled = true
        }

        private fun showPreview(imageView: ImageView, photoView: PhotoView) {
            // Runs on a failed load. It restores the same state the page started with.
            imageView.visibility = View.VISIBLE
            photoView.visibility = View.INVISIBLE
            photoView.isEnabled = false
        }
    }
}
