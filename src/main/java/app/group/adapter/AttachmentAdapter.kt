/*
 * Feeds a RecyclerView with attachment rows built from a flat list of Attachment objects.
 * updateItems or updateItemsWithDisplayData rebuild displayItems, whose entries are single
 * attachments, an array of media shown together as one grid row, or an Int placeholder.
 * getItemViewType passes each entry to the shared helper to get a view type, and
 * onCreateViewHolder maps that type to a layout and holder. Holders call back into
 * onClickAttachment and onRemoveAttachment with their own positions, and these are turned into
 * indexes for the caller's listener. The mode flags set by the update methods also steer click
 * handling and the file-row layout.
 */
package app.group.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.LocalDocument as AttachmentDisplayHelper
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.adapter.holder.group.ContentAttachmentViewHolder

/**
 * The Context is used only to get a LayoutInflater; onClickAttachmentListener receives the index
 * worked out in onClickAttachment.
 */
class AttachmentAdapter(
    context: Context,
    private val onClickAttachmentListener: (Int) -> Unit,
) : RecyclerView.Adapter<ContentAttachmentViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Holds the full source list from the last update call and is used to turn a clicked fileId
     * back into its index. displayItems can drop or regroup entries, so its positions differ from
     * these.
     */
    private val attachments = arrayListOf<Attachment>()
    private val displayItems = arrayListOf<Any>() // Attachment, Array<Attachment> or other display entries
    /**
     * Passed to the helper on every getItemViewType call, so it must match how displayItems was
     * built.
     */
    private var groupedMode = true
    /**
     * Picks the editable file-row layout in onCreateViewHolder, and makes clicks report the holder
     * position directly instead of looking it up in attachments.
     */
    private var editMode = false
    /**
     * Called on removals with the removed attachment and its parsed url, or with two nulls when
     * everything is cleared.
     */
    private var attachmentListener: ((uri: Uri?, attachment: Attachment?) -> Unit)? = null

    /**
     * isSingle means the holder shows the single entry at position; otherwise position indexes
     * into the grouped array read from displayItems[0], where both update paths put it. Example:
     * with displayItems = [[A, C], B], a tap on the second grid cell gives C's fileId, and if
     * attachments is [A, B, C] the listener gets 2. Entries with no fileId, such as the Int
     * placeholder, trigger no callback.
     */
    private fun onClickAttachment(position: Int, isSingle: Boolean) {
        var fileId: String? = null

        if (isSingle) {
            val item = displayItems[position]
            fileId = (item as? Attachment)?.fileId
        } else {
            @Suppress("UNCHECKED_CAST")
            val arr = displayItems[0] as? Array<Attachment?>
            fileId = arr?.get(position)?.fileId
        }

        if (editMode && fileId != null) {
            onClickAttachmentListener(position)
        } else if (fileId != null) {
            val index = attachments.indexOfFirst { it.fileId == fileId }
            if (index >= 0) onClickAttachmentListener(index)
        }
    }

    private fun onRemoveAttachment(position: Int) {
        // -1 is RecyclerView's NO_POSITION, which a holder reports once it is no longer bound.
        if (position == -1) return
        // Only plain Attachment entries reach the listener; a grouped array or the placeholder is
        // removed without notice.
        if (displayItems[position] is Attachment) {
            val item = displayItems[position] as Attachment
            attachmentListener?.invoke(Uri.parse(item.url), item)
        }
        displayItems.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Appends to displayItems only and leaves attachments unchanged, so outside edit mode a click
     * on this row finds a match only if its fileId was in the last update's list.
     */
    fun addAttachment(attachment: Attachment, isEdited: Boolean) {
        editMode = isEdited
        displayItems.add(attachment)
        notifyItemInserted(displayItems.lastIndex)
    }

    /**
     * Unlike onRemoveAttachment, this does not notify attachmentListener.
     */
    fun removeItem(position: Int) {
        displayItems.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = displayItems.size

    /**
     * The listener gets two nulls to signal that every entry is gone; the attachments list stays
     * as it was until the next update.
     */
    fun clearAll() {
        displayItems.clear()
        attachmentListener?.invoke(null, null)
        notifyDataSetChanged()
    }

    fun getAttachments(): List<Attachment> {
        return displayItems.map { it as Attachment }
    }

    fun getAttachment(position: Int): Attachment {
        return displayItems[position] as Attachment
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the shared helper, given the entry and groupedMode; any value it
        // returns outside 0 to 18 falls to the loading layout in onCreateViewHolder.
        return AttachmentDisplayHelper.getItemType(displayItems[position], groupedMode)
    }

    fun updateItems(listAttachment: List<Attachment>, isGrouped: Boolean, isEdited: Boolean = false) {
        groupedMode = isGrouped
        editMode = isEdited
        attachments.clear()
        attachments.addAll(listAttachment)
        displayItems.clear()

        if (isGrouped) {
            // Grouped mode: images/videos on top as one array
            if (listAttachment.firstOrNull()?.hasDisplayInfoForComment() != false) {
                val array = arrayListOf<Attachment>()
                // Attachments without a mimeType are not shown but stay in attachments. Example:
                // [image A, pdf B, video C] gives displayItems [[A, C], B].
                for (attachment in attachments.filter { it.mimeType != null }) {
                    if ((attachment.isImage || attachment.isVideo).not()) {
                        displayItems.add(attachment)
                    } else {
                        array.add(attachment)
                    }
                }
                if (array.isNotEmpty()) {
                    // Inserted at 0 after the loop so the media grid sits on top, which is where
                    // onClickAttachment expects it.
                    displayItems.add(0, array.toTypedArray())
                }
            } else {
                // No metadata yet: placeholder entry
                displayItems.add(0, 19)
            }
        } else {
            // Ungrouped mode: the shared helper builds the display list
            displayItems.addAll(AttachmentDisplayHelper.buildDisplayList(listAttachment))
        }
        // Full reset, because the entry count and grouping can change in any way.
        notifyDataSetChanged()
    }

    /**
     * Update items with pre-calculated display data.
     * The thumbnails are in the Pair first, the remaining display items in the second.
     * 
     * @param listAttachment The source attachment list
     * @param displayData Pair of (thumbnail attachments, remaining display items)
     * @param isGrouped Whether to use grouped mode
     * @param isEdited Whether in edit mode
     */
    fun updateItemsWithDisplayData(
        listAttachment: List<Attachment>,
        displayData: Pair<ArrayList<Attachment>, ArrayList<Any>>,
        isGrouped: Boolean,
        isEdited: Boolean = false
    ) {
        groupedMode = isGrouped
        editMode = isEdited
        attachments.clear()
        attachments.addAll(listAttachment)
        displayItems.clear()

        // Use pre-calculated thumbnails directly
        if (displayData.first.isNotEmpty()) {
            // Thumbnails go first as one array entry so the grouped lookup at index 0 in
            // onClickAttachment still works; an empty first list adds no grid row.
            displayItems.add(0, displayData.first.toTypedArray())
        }
        
        // Add the remaining display items
        displayItems.addAll(displayData.second)
        
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ContentAttachmentViewHolder, position: Int) {
        // An array is spread into the holder's vararg bind; an Int placeholder matches neither
        // branch and is left unbound.
        when (val item = displayItems[position]) {
            is Attachment -> holder.bind(item)
            is Array<*> -> {
                @Suppress("UNCHECKED_CAST")
                holder.bind(*(item as Array<Attachment>))
            }
        }
    }

    /**
     * Types 0 to 8 use article layouts named by item count and orientation, 9 is a file row, 10 to
     * 18 repeat the grids with comment layouts, and any other value gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentAttachmentViewHolder {
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_attachment_1_items_article, parent, false)
                ContentAttachmentViewHolder.OneItem(view, ::onClickAttachment)
            }

            1 -> {
                val view = inflater.inflate(R.layout.item_attachment_2_items_horizontal_article, parent, false)
                ContentAttachmentViewHolder.TwoItemVerticalSimple(view, ::onClickAttachment)
            }

            2 -> {
                val view = inflater.inflate(R.layout.item_attachment_2_items_vertical_article, parent, false)
                ContentAttachmentViewHolder.TwoItemVertical(view, ::onClickAttachment)
            }

            3 -> {
                val view = inflater.inflate(R.layout.item_attachment_3_items_horizontal_article, parent, false)
                ContentAttachmentViewHolder.ThreeItemVerticalSimple(view, ::onClickAttachment)
            }

            4 -> {
                val view = inflater.inflate(R.layout.item_attachment_3_items_vertical_article, parent, false)
                ContentAttachmentViewHolder.ThreeItemVertical(view, ::onClickAttachment)
            }

            5 -> {
                val view = inflater.inflate(R.layout.item_attachment_4_items_article_horizontal, parent, false)
                ContentAttachmentViewHolder.FourItemHorizontal(view, ::onClickAttachment)
            }

            6 -> {
                val view = inflater.inflate(R.layout.item_attachment_4_items_article_vertical, parent, false)
                ContentAttachmentViewHolder.FourItemHorizontalSimple(view, ::onClickAttachment)
            }

            7 -> {
                val view = inflater.inflate(R.layout.item_attachment_5_items_article_horizontal, parent, false)
                ContentAttachmentViewHolder.FiveItemHorizontal(view, ::onClickAttachment)
            }

            8 -> {
                val view = inflater.inflate(R.layout.item_attachment_5_items_article_vertical, parent, false)
                ContentAttachmentViewHolder.FiveItemHorizontalSimple(view, ::onClickAttachment)
            }

            9 -> {
                // editMode is read when the holder is created, so holders built before a mode
                // change keep their layout until RecyclerView creates new ones.
                val layout = if (editMode) R.layout.item_attached_file_edit else R.layout.item_attached_file
                val view = inflater.inflate(layout, parent, false)
                ContentAttachmentViewHolder.File(view, ::onClickAttachment, ::onRemoveAttachment, editMode)
            }

            // Comment layouts
            10 -> {
                val view = inflater.inflate(R.layout.item_attachment_1_items_comment, parent, false)
                ContentAttachmentViewHolder.OneItem(view, ::onClickAttachment)
            }

            11 -> {
                val view = inflater.inflate(R.layout.item_attachment_2_items_horizontal_comment, parent, false)
                ContentAttachmentViewHolder.TwoItemVerticalSimple(view, ::onClickAttachment)
            }

            12 -> {
                val view = inflater.inflate(R.layout.item_attachment_2_items_vertical_comment, parent, false)
                ContentAttachmentViewHolder.TwoItemVertical(view, ::onClickAttachment)
            }

            13 -> {
                val view = inflater.inflate(R.layout.item_attachment_3_items_horizontal_comment, parent, false)
                ContentAttachmentViewHolder.ThreeItemVerticalSimple(view, ::onClickAttachment)
            }

            14 -> {
                val view = inflater.inflate(R.layout.item_attachment_3_items_vertical_comment, parent, false)
                ContentAttachmentViewHolder.ThreeItemVertical(view, ::onClickAttachment)
            }

            15 -> {
                val view = inflater.inflate(R.layout.item_attachment_4_items_comment_horizontal, parent, false)
                ContentAttachmentViewHolder.FourItemHorizontal(view, ::onClickAttachment)
            }

            16 -> {
                val view = inflater.inflate(R.layout.item_attachment_4_items_comment_vertical, parent, false)
                ContentAttachmentViewHolder.FourItemHorizontalSimple(view, ::onClickAttachment)
            }

            17 -> {
                val view = inflater.inflate(R.layout.item_attachment_5_items_comment_horizontal, parent, false)
                ContentAttachmentViewHolder.FiveItemHorizontal(view, ::onClickAttachment)
            }

            18 -> {
                val view = inflater.inflate(R.layout.item_attachment_5_items_comment_vertical, parent, false)
                ContentAttachmentViewHolder.FiveItemHorizontal(view, ::onClickAttachment)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_attached_loading, parent, false)
                ContentAttachmentViewHolder.PlainAttachment(view, ::onClickAttachment)
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setAttachmentListener(listener: (uri: Uri?, attachment: Attachment?) -> Unit) {
        this.attachmentListener = listener
    }

    companion object
}
