/*
 * Pages through document images stored in Firebase Storage and loads each one into a zoomable
 * PhotoView with Glide. Inflated pages are cached in pageViews by position. instantiateItem reuses
 * them, getPhotoView looks them up, resetNearbyScales resets their zoom, and destroyItem clears a
 * page's slot. A tap on any image calls itemClickListener.
 */
package app.ui.document

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.firebase.storage.FirebaseStorage
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.webmeeting.FileItem
import kotlin.math.abs

class DocumentPagerAdapter(
        private val pages: List<FileItem>,
        private val itemClickListener: () -> Unit
): PagerAdapter() {

    /**
     * Indexed by page position; a slot is null for a page never created or already destroyed, and
     * the list only grows.
     */
    private val pageViews = mutableListOf<View?>()

    fun getPhotoView(index: Int): PhotoView? {
        if ((pageViews.size > index && index >= 0) && pageViews[index] != null) {
            return pageViews[index]!!.findViewById<PhotoView>(R.id.photo_view)
        }
        return null
    }

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A cached view is returned as it is, without being added to the container again.
        if (pageViews.size > position) {
            pageViews[position]?.let {
                return it
            }
        }
        val imageLayout = LayoutInflater.from(container.context)
            .inflate(R.layout.item_document, container, false)

        container.addView(imageLayout)
        val photoView: PhotoView = imageLayout.requireViewById(R.id.photo_view)
        photoView.minimumScale = 1.0f
        photoView.maximumScale = 4.0f

        // Load images
        val storage = FirebaseStorage.getInstance()
        val pathRef = storage.getReference(pages[position].filePath!!)

        photoView.setOnClickListener(::onPhotoClick)

        Glide.with(photoView)
                .load(pathRef)
                .into(photoView)

        // Pads with nulls until position is a valid index: with size 1 and position 3, three nulls
        // are added.
        while (pageViews.size <= position) {
            pageViews.add(null)
        }
        pageViews[position] = imageLayout
        return imageLayout
    }

    private fun onPhotoClick(view: View){
        itemClickListener.invoke()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        pageViews[position] = null
        container.removeView(`object` as View?)
    }

    /**
     * Resets the zoom of pages within two positions of index, excluding index itself; for index 5
     * these are 3, 4, 6 and 7.
     */
    fun resetNearbyScales(index: Int) {
        val nearbyImgViews = pageViews
                .withIndex()
                .filter { index != it.index && abs(index-it.index) < 3}
                .map { it.value?.findViewById<PhotoView>(R.id.photo_view) }
                .filterNotNull()
        nearbyImgViews.forEach {
            it.setScale(1.0f)
        }
    }

}
