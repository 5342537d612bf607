/*
 * Feeds a RecyclerView with attachment rows. It keeps a display list, whose entries are single
 * attachments or arrays of them, beside a flat list of attachments used to resolve clicks.
 * addAttachment appends to both lists and announces the insert. getItemViewType maps each display
 * entry to a type number, and onCreateViewHolder turns that number into a layout and a
 * ContentAttachmentViewHolder subclass. Every holder reports clicks through onClickAttachment,
 * which looks up the file id and passes an index to the constructor's listener, while file holders
 * also report removals that only fire the listener from setChangeListener.
 */
package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.adapter.holder.group.ContentAttachmentViewHolder

/**
 * The constructor's listener always receives false as its second argument from this class. In edit
 * mode the index is the one the holder reported; otherwise it is a position in attachments.
 */
class AttachmentAdapter(
    context: Context,
    private val onClickAttachmentListener: (position: Int, isSingle: Boolean) -> Unit
) : RecyclerView.Adapter<ContentAttachmentViewHolder>() {

    companion object {

    }

    /**
     * Taken from the latest addAttachment call, so a single call with true switches file rows and
     * click handling for every entry created or clicked afterwards.
     */
    private var editMode = false
    /**
     * Chooses between article types 0–8 and comment types 10–18 for arrays; it starts true and
     * this class offers no way to change it.
     */
    private var articleMode = true
    /**
     * Stays null until setChangeListener is called, and removal reports are dropped while it is
     * null.
     */
    private var changeListener: (() -> Unit)? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Flat list in add order; click handling searches it by fileId, so the listener receives an
     * index into this list.
     */
    private val attachments: ArrayList<Attachment> = arrayListOf()
    /**
     * Display entries, each a single Attachment or an array of them; a position here is the
     * adapter position.
     */
    private val items: ArrayList<Any> = arrayListOf()

    // Add attachment

    fun addAttachment(attachment: Attachment, editMode: Boolean) {
        // Overwrites the mode for the whole adapter, not only for the new entry.
        this.editMode = editMode
        attachments.add(attachment)
        items.add(attachment)
        // Only the new last row is announced, so existing rows are not rebound.
        notifyItemInserted(items.lastIndex)
    }

    // RecyclerView adapter overridden methods

    override fun getItemCount(): Int = items.size

    // Article view types are 0-8, comment view types are 10-18
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is Attachment -> 9 // File
            is Array<*> -> {
                val attachmentArray = item as Array<Attachment>
                // This default survives only in the two-item case where the first item is not
                // wider than tall and article mode is on; every other branch overwrites it.
                var viewType = 1 // Two items horizontal
                if (attachmentArray.size == 1) { // One item, regardless
                    viewType = if (articleMode) 0 else 10
                } else if (attachmentArray.size == 2) {
                    // A missing width or height becomes 1 and 0, so an attachment without
                    // dimensions counts as wider than tall, and only element 0's shape decides.
                    // Example: a first item of 1920×1080 in article mode gives 2, while 1080×1920
                    // keeps the default 1, or 11 in comment mode.
                    val width: Int = attachmentArray[0].width ?: 1
                    val height: Int = attachmentArray[0].height ?: 0
                    // A square first item, with equal sides, takes the else branch.
                    if (width > height) {
                        // Vertical two items
                        viewType = if (articleMode) 2 else 12
                    } else {
                        // Horizontal two items
                        if (!articleMode) viewType = 11
                    }
                } else if (attachmentArray.size == 3) {
                    val width: Int = attachmentArray[0].width ?: 1
                    val height: Int = attachmentArray[0].height ?: 0
                    if (width > height) {
                        // Vertical three items
                        viewType = if (articleMode) 4 else 14
                    } else {
                        // Horizontal three items
                        viewType = 3
                        if (!articleMode) viewType = 13
                    }
                } else if (attachmentArray.size == 4) {
                    val width: Int = attachmentArray[0].width ?: 1
                    val height: Int = attachmentArray[0].height ?: 0
                    if (width > height) {
                        // Vertical four items
                        viewType = if (articleMode) 6 else 16
                    } else {
                        // Horizontal four items
                        viewType = 5
                        if (!articleMode) viewType = 15
                    }
                } else {
                    // Arrays of five or more all land here, choosing 7/17 when the first item is
                    // wider and 8/18 otherwise.
                    val width: Int = attachmentArray[0].width ?: 1
                    val height: Int = attachmentArray[0].height ?: 0
                    if (width > height) {
                        // Horizontal five items
                        viewType = if (articleMode) 7 else 17
                    } else {
                        // Vertical five items
                        viewType = 8
                        if (!articleMode) viewType = 18
                    }
                }
                viewType
            }
            else -> 19 // Unknown
        }
    }

    /**
     * The displayed items and the attachments list used for click lookups are cleared together.
     */
    fun clearItems() {
        attachments.clear()
        items.clear()
        // Every position disappears at once, so a full refresh is sent instead of per-item
        // removals.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ContentAttachmentViewHolder, position: Int) {
        val item = items[position]
        // Arrays are spread into the holder's vararg bind; entries of any other type are not bound
        // at all.
        if (item is Attachment) holder.bind(item)
        else if (item is Array<*>) holder.bind(*(item as Array<Attachment>))
    }

    /**
     * Each branch wraps onClickAttachment so clicks are resolved in this adapter rather than in
     * the holder; type 9 is the only one that also gets a remove callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentAttachmentViewHolder {
        return when (viewType) {
            0 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_1_items_article, parent, false)
                ContentAttachmentViewHolder.OneItem(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            1 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_2_items_horizontal_article, parent, false)
                ContentAttachmentViewHolder.TwoItemVerticalSimple(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            2 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_2_items_vertical_article, parent, false)
                ContentAttachmentViewHolder.TwoItemVertical(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            3 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_3_items_horizontal_article, parent, false)
                ContentAttachmentViewHolder.ThreeItemVerticalSimple(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            4 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_3_items_vertical_article, parent, false)
                ContentAttachmentViewHolder.ThreeItemVertical(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            5 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_4_items_article_horizontal, parent, false)
                ContentAttachmentViewHolder.FourItemHorizontal(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            6 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_4_items_article_vertical, parent, false)
                ContentAttachmentViewHolder.FourItemHorizontalSimple(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            7 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_5_items_article_horizontal, parent, false)
                ContentAttachmentViewHolder.FiveItemHorizontal(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            8 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_5_items_article_vertical, parent, false)
                ContentAttachmentViewHolder.FiveItemHorizontalSimple(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            9 -> {
                // The layout is picked when the holder is created, so a type-9 holder that
                // RecyclerView reuses later keeps the layout from the editMode value at creation
                // time.
                val viewId =
                    if (editMode) {
                        R.layout.item_attached_file_edit
                    }
                    else {
                        R.layout.item_attached_file
                    }
                val view: View = inflater.inflate(viewId, parent, false)
                ContentAttachmentViewHolder.File(
                    view,
                    onClickAttachment = { position, isSingle ->
                        onClickAttachment(position, isSingle) },
                    onRemoveAttachment = { position -> onRemoveAttachment(position) },
                    removeOnClick = editMode
                )
            }

            10 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_1_items_comment, parent, false)
                ContentAttachmentViewHolder.OneItem(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            11 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_2_items_horizontal_comment, parent, false)
                ContentAttachmentViewHolder.TwoItemVerticalSimple(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            12 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_2_items_vertical_comment, parent, false)
                ContentAttachmentViewHolder.TwoItemVertical(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            13 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_3_items_horizontal_comment, parent, false)
                ContentAttachmentViewHolder.ThreeItemVerticalSimple(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            14 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_3_items_vertical_comment, parent, false)
                ContentAttachmentViewHolder.ThreeItemVertical(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            15 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_4_items_comment_horizontal, parent, false)
                ContentAttachmentViewHolder.FourItemHorizontal(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            16 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_4_items_comment_vertical, parent, false)
                ContentAttachmentViewHolder.FourItemHorizontalSimple(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            17 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_5_items_comment_horizontal, parent, false)
                ContentAttachmentViewHolder.FiveItemHorizontal(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            18 -> {
                val view: View = inflater.inflate(R.layout.item_attachment_5_items_comment_vertical, parent, false)
                ContentAttachmentViewHolder.FiveItemHorizontal(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
            else -> {
                // Type 19, and any number not matched above, falls here.
                val view: View = inflater.inflate(R.layout.item_attached_loading, parent, false)
                ContentAttachmentViewHolder.PlainAttachment(view, onClickAttachment = { position, isSingle ->
                    onClickAttachment(position, isSingle) })
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setChangeListener(listener: () -> Unit) { changeListener = listener }

    // Private methods

    private fun onClickAttachment(index: Int, isSingle: Boolean) {
        var fileId: String? = null
        if (isSingle) {
            // A single click reads the entry at the given adapter position. A grouped click treats
            // the index as an offset into the array held at items[0], whichever row was tapped.
            fileId = (items[index] as? Attachment)?.fileId
        } else {
            fileId = (items[0] as? Array<Attachment?>)?.get(index)?.fileId
        }
        // In edit mode the raw index is sent without the search below; a null fileId drops the
        // click in either mode.
        if (editMode && fileId != null) {
            onClickAttachmentListener(index, false)
        }
        else if (fileId != null) {
            var fileIndex: Int = -1
            // The first match wins, so duplicate fileIds resolve to the earliest attachment.
            // Example: with attachments [a, b, c], a grouped click at index 2 reads c's id, finds
            // it at i = 2 and sends 2.
            for ((i, attachment) in this.attachments.withIndex()) {
                if (attachment.fileId == fileId) {
                    fileIndex = i
                    break
                }
            }
            // If nothing matches, fileIndex stays -1 and nothing is sent.
            if (fileIndex >= 0) {
                onClickAttachmentListener(fileIndex, false)
            }
        }
    }

    private fun onRemoveAttachment(position: Int) {
        // A position of -1 is ignored. Neither list is changed here, so the change listener is the
        // only effect, and its handler must update the adapter itself.
        if (position == -1) return

        changeListener?.invoke()
    }

}
