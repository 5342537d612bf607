/*
 * Supplies ViewPager pages for a list of document pages, using the image preview layout or the
 * file layout depending on viewType. Each page view is tagged with its page's file path, and that
 * view is also the key object ViewPager tracks. setDocuments replaces the list, and because every
 * position reports POSITION_NONE, all pages are rebuilt afterwards.
 */
package app.adapter.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.meeting.DocumentPage

class DocumentPreviewAdapter(
        context: Context?,
        private val viewType: Int,
        private val mListDocumentPage: ArrayList<DocumentPage>) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    fun setDocuments(documentPages: ArrayList<DocumentPage>) {
        mListDocumentPage.clear()
        mListDocumentPage.addAll(documentPages)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object returned by instantiateItem is the page view itself, so it can be removed
        // directly.
        container.removeView(obj as View)
    }

    override fun getCount(): Int = mListDocumentPage.size

    /**
     * Marks every existing page as gone, so notifyDataSetChanged recreates all of them and no
     * stale page stays in place.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * Matches instantiateItem, which returns the inflated view as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val resId = if (viewType == VIEW_TYPE_IMAGE) R.layout.item_image_preview_detail else R.layout.item_list_file_of_document
        val view = inflater.inflate(resId, container, false)
        // The page's file path is stored under a resource-id tag, for code that reads the view
        // later.
        view.setTag(R.string.ap7002_tag, mListDocumentPage[position].filePath)

        container.addView(view, 0)
        return view
    }

    companion object DocumentPagerCompanion {
        private const val VIEW_TYPE_IMAGE = 1
    }
}
