package app.util

import android.content.Context
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment

/**
 * View types: 0-8 are media grids with forceDisplay, 10-18 the same layouts without it, 9 a single
 * non-media file, and 19 the empty placeholder.
 */
object LocalDocument {

    /** Xác định loại item media từ số tệp đính kèm, hướng ảnh và forceDisplay */
    private fun getMediaItemType(count: Int, item: Attachment, forceDisplay: Boolean): Int {
        // Count is the number of media in the group; 0 (a lone Attachment) or 5+ falls to the else
        // branch.
        return when (count) {
            1 -> if (forceDisplay) 0
                 else 10
            // Missing sizes default to width 1 and height 0, so an item without dimensions is
            // treated as landscape.
            2 -> if ((item.width ?: 1) > (item.height ?: 0))
                     if (forceDisplay) 2
                     else 12
                 else
                     if (forceDisplay) 1
                     else 11
            3 -> if ((item.width ?: 1) > (item.height ?: 0))
                     if (forceDisplay) 4
                     else 14
                 else
                     if (forceDisplay) 3
                     else 13
            4 -> if ((item.width ?: 1) > (item.height ?: 0))
                     if (forceDisplay) 6
                     else 16
                 else
                     if (forceDisplay) 5
                     else 15
            else -> if ((item.width ?: 1) > (item.height ?: 0))
                        if (forceDisplay) 7
                        else 17
                    else
                        if (forceDisplay) 8
                        else 18
        }
    }

    /** Lấy chiều cao item theo loại */
    private fun getItemHeight(viewType: Int, context: Context): Int = when (viewType) {
        // Only types 9-18 have their own heights; the forceDisplay types 0-8 and 19 take the
        // loading height plus 8dp.
        10 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_1_items_comment)
        11 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_2_items_comment)
        12 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_2_items_comment)
        13 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_3_items_comment)
        14 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_3_items_comment)
        15 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_4_items_comment)
        16 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_4_items_comment)
        17 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_5_items_comment_horizontal)
        18 ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_5_items_comment)
        9 ->
            context.resources.getDimensionPixelSize(R.dimen.dimen_80dp) +
            context.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
        else ->
            context.resources.getDimensionPixelSize(R.dimen.ap3003_height_item_attachment_loading) +
            context.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
    }

    /**
     * Tách media ra khỏi danh sách file khác.
     * Lọc tệp đính kèm hiển thị trong comment trước.
     *
     * @return Pair<media, files> — media: tệp ảnh/video, files: các tệp còn lại
     */
    fun splitForDisplay(listAttachment: List<Attachment>): Pair<ArrayList<Attachment>, ArrayList<Any>> {
        // The file list is typed Any so it can hold the Int marker 19 as well as attachments.
        val listAttachmentImage   = arrayListOf<Attachment>()
        val listAttachmentFile    = arrayListOf<Any>()
        // Only attachments with display info for comments are split; the rest are dropped from
        // both lists.
        val filterAttachment      = listAttachment.filter { it.hasDisplayInfoForComment() }

        filterAttachment.forEach {
            if (it.isImage || it.isVideo) listAttachmentImage.add(it) else listAttachmentFile.add(it)
        }

        // Không có media lẫn file → thêm viewType=19
        if (listAttachmentImage.isEmpty() && listAttachmentFile.isEmpty()) {
            // With nothing to show, the marker 19 becomes the only file entry, so the placeholder
            // row still gets a height.
            listAttachmentFile.add(0, 19)
        }

        return Pair(listAttachmentImage, listAttachmentFile)
    }

    /**
     * Build danh sách tệp đính kèm để hiển thị.
     * Nhóm tất cả tệp media vào 1 mảng đầu tiên.
     */
    fun buildDisplayList(listAttachment: List<Attachment>): ArrayList<Any> {
        val newListAttachment = arrayListOf<Any>()

        // Throws NoSuchElementException on an empty list. Only the first item's display info
        // decides which branch runs.
        if (listAttachment.first().hasDisplayInfoForComment()) {
            val listAttachmentImage = arrayListOf<Attachment>()
            val listAttachmentFile  = arrayListOf<Attachment>()

            // Items with a null mimeType are skipped, even when the first item passed the check.
            listAttachment.filter { it.mimeType != null }.forEach {
                if (it.isImage || it.isVideo) listAttachmentImage.add(it) else listAttachmentFile.add(it)
            }

            listAttachmentFile.forEach { newListAttachment.add(it) }

            // Tất cả media → gom vào 1 array đầu tiên
            if (!listAttachmentImage.isEmpty()) {
                // Media go in as one array at index 0, ahead of the files added above, so they
                // render as a single grid row.
                newListAttachment.add(0, listAttachmentImage.toTypedArray())
            }
        } else {
            // The placeholder 19 is the only entry; the other attachments are not listed.
            newListAttachment.add(0, 19)
        }

        return newListAttachment
    }

    /** Xác định loại item cho dữ liệu hiển thị, hỗ trợ cả danh sách/mảng nhiều file */
    fun getItemType(data: Any, forceDisplay: Boolean): Int {
        val count: Int
        val item: Attachment?

        when (data) {
            is ArrayList<*> -> { count = data.size; item = if (count > 0) data[0] as? Attachment else null }
            is Array<*>     -> { count = data.size; item = if (count > 0) data[0] as? Attachment else null }
            is Attachment   -> { count = 0; item = data }
            else            -> { count = 0; item = null }
        }

        return when {
            item != null -> when {
                // Media are sized by count and orientation; any non-media item is type 9.
                item.isMedia -> getMediaItemType(count, item, forceDisplay)
                else         -> 9
            }
            else -> 19
        }
    }

    /** Trả về danh sách Attachment đủ thông tin hiển thị trong comment, hoặc toàn bộ nếu forceDisplay */
    fun filterForComment(attachments: ArrayList<Attachment>, forceDisplay: Boolean = false): List<Attachment> =
        if (forceDisplay) attachments else attachments.filter { it.hasDisplayInfoForComment() }

    /**
     * Tính tổng chiều cao (px) cho phần tệp đính kèm.
     */
    fun computeTotalHeight(
        context: Context,
        displayData: Pair<ArrayList<Attachment>, ArrayList<Any>>,
        forceDisplay: Boolean
    ): Int {
        // The whole media list is measured once as a single grid row.
        val height1 = if (displayData.first.isNotEmpty()) {
            getItemHeight(LocalDocument.getItemType(displayData.first, forceDisplay), context)
        } else 0

        val height2 = displayData.second.sumOf { item ->
            if (item != 19)
                // Each file entry is a lone Attachment and so normally maps to type 9: 80dp plus
                // 8dp. For example, three files add 3 × 88dp.
                getItemHeight(LocalDocument.getItemType(item, forceDisplay), context)
            else 0
        }

        return height1 + height2
    }
}
