/*
 * Supplies ViewPager pages that preview attachments, one page per list entry, with the layout
 * picked by whether the entry is an image, a video or anything else. Each page view serves as its
 * own key object and carries the attachment's fileId as a tag. getItemPosition reads that tag back
 * to decide which pages survive a data change, so setAttachments and addAttachments only update
 * the list and call notifyDataSetChanged.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment

class AttachmentPagerAdapter(context: Context, listAttachment: ArrayList<Attachment>) : PagerAdapter() {

    /**
     * The caller's own list, not a copy, so clearing or adding here also changes the list the
     * caller holds.
     */
    private val attachments = listAttachment

    private val inflater = LayoutInflater.from(context)

    override fun getCount() = attachments.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = attachments[position]

        // isImage is checked first, so an entry flagged as both image and video gets the image
        // layout.
        val view = if (item.isImage) {
            inflater.inflate(R.layout.item_image_preview_detail, container, false)
        } else if (item.isVideo) {
            inflater.inflate(R.layout.item_image_video_preview_detail, container, false)
        } else {
            inflater.inflate(R.layout.item_image_attachment_preview_detail, container, false)
        }

        view.setTag(R.string.ap7002_tag, item.fileId)
        container.addView(view, 0)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // Example: pages built for fileIds A and B, new list [B, C]: A's page gets POSITION_NONE
        // and is destroyed, B's page moves to index 0.
        val index = attachments.indexOfFirst { it.fileId == (obj as View).getTag(R.string.ap7002_tag) }
        return if (index >= 0) index else POSITION_NONE
    }

    fun setAttachments(listAttachment: ArrayList<Attachment>) {
        attachments.clear()
        attachments.addAll(listAttachment)

        // getItemPosition finds each created page's fileId in the new list, so pages of replaced
        // attachments are rebuilt and the others kept.
        notifyDataSetChanged()
    }

    fun addAttachments(listAttachment: List<Attachment>) {
        attachments.addAll(listAttachment)

        notifyDataSetChanged()
    }

}
