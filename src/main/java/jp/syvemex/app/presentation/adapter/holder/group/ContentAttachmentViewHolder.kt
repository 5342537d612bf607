/*
 * Binds lists of attachments into RecyclerView rows. There is one holder type per grid size from
 * one to five slots, plus a file row and a plain holder with no bind logic. Each grid holder fills
 * its AttachmentView fields through ButterKnife in init and wires each slot to report its fixed
 * index with a false flag. In bind, each grid holder hands attachment i to slot i through the
 * shared loadAttachment, which shows images in two passes, thumbnail then original, and other
 * content in one pass through displayAttachment. The File holder shows the name, size and type
 * icon of its first attachment, and either reports the row click or removes the row.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setNullableText as applyText
import jp.syvemex.app.common.extension.displayAttachment
import jp.syvemex.app.common.extension.loadThumbnailWithOriginal
import jp.syvemex.app.common.extension.setSizeText as setFileSize
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.model.common.FileType
import jp.syvemex.app.presentation.widget.AttachmentView

/**
 * Base holder whose bind does nothing, so PlainAttachment, which does not override it, leaves its
 * row as inflated. The callback is nullable only here; every subclass except PlainAttachment
 * passes a non-null one.
 */
open class ContentAttachmentViewHolder(
    itemView: View,
    private val onClickAttachment: ((Int, Boolean) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    open fun bind(vararg attachments: Attachment) {}

    /**
     * Loads one attachment into a slot and picks the scale type from the outcome: CENTER on
     * success, CENTER_CROP on failure. Non-images and GIF/SVG take one pass. Other images take two
     * passes: with thumbnail true, both paths given to loadThumbnailWithOriginal are the thumbnail
     * path, and success schedules a second call with thumbnail false, where both are the original
     * path. The recursion stops there, so one call starts at most two loads.
     */
    protected fun loadAttachment(attachmentView: AttachmentView, attachment: Attachment, thumbnail: Boolean = true) {
        // The slot receives the attachment and the video-icon flag on every call, including the
        // second pass, before any load starts.
        attachmentView.attachment = attachment
        attachmentView.videoIconVisible = attachment.isVideo

        // For example, a GIF has isImage true but takes this branch because isGifOrSvg is true; a
        // video or document takes it because isImage is false.
        if (!attachment.isImage || attachment.isGifOrSvg) {
            attachmentView.displayAttachment(
                attachment,
                onFailure = { attachmentView.setScaleType(ImageView.ScaleType.CENTER_CROP) },
                onSuccess = { attachmentView.setScaleType(ImageView.ScaleType.CENTER) }
            )
        } else {
            attachmentView.loadThumbnailWithOriginal(
                thumbPath = if (thumbnail) attachment.thumbnailPath else attachment.originalPath,
                originalPath = if (thumbnail) attachment.thumbnailPath else attachment.originalPath,
                defaultImage = R.color.common_default_image_color,
                onFailed = {
                    attachmentView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                },
                onSuccess = {
                    if (!thumbnail) {
                        // Reached only on the original-image pass; the thumbnail pass leaves the
                        // scale type unchanged on success.
                        attachmentView.setScaleType(ImageView.ScaleType.CENTER)
                    } else {
                        // once the thumbnail is shown, load the original image
                        Handler(Looper.getMainLooper()).post {
                            // Posting to the main looper runs the original-image load as a later
                            // message, after this success callback has returned, instead of
                            // nesting it inside the loader's callback.
                            loadAttachment(attachmentView, attachment, false)
                        }
                    }
                }
            )
        }
    }

    /**
     * Two-slot layout: the item view must contain av_1 and av_2, and bind needs at least two
     * attachments or indexing throws ArrayIndexOutOfBoundsException.
     */
    open class TwoItemVertical(
        itemView: View,
        onClickAttachment: (Int, Boolean) -> Unit
    ) : ContentAttachmentViewHolder(itemView, onClickAttachment) {
        @BindView(R.id.av_1)
        var av1: AttachmentView? = null

        @BindView(R.id.av_2)
        var av2: AttachmentView? = null

        init {
            ButterKnife.bind(this, itemView)
            // Each slot reports its place in this row (0 or 1), not adapterPosition as the File
            // holder does.
            av1!!.setOnClickListener { onClickAttachment(0, false) }
            av2!!.setOnClickListener { onClickAttachment(1, false) }
        }

        override fun bind(vararg attachments: Attachment) {
            loadAttachment(av1!!, attachments[0])
            loadAttachment(av2!!, attachments[1])
        }
    }

    /**
     * Adds nothing to TwoItemVertical; binding and click handling are inherited unchanged.
     */
    class TwoItemVerticalSimple(itemView: View, onClickAttachment: (Int, Boolean) -> Unit) :
        TwoItemVertical(itemView, onClickAttachment)

    /**
     * Three-slot layout; bind reads attachments 0 to 2, so it needs at least three.
     */
    open class ThreeItemVertical(
        itemView: View,
        onClickAttachment: (Int, Boolean) -> Unit
    ) : ContentAttachmentViewHolder(itemView, onClickAttachment) {
        @BindView(R.id.av_1)
        var av1: AttachmentView? = null

        @BindView(R.id.av_2)
        var av2: AttachmentView? = null

        @BindView(R.id.av_3)
        var av3: AttachmentView? = null

        init {
            ButterKnife.bind(this, itemView)
            av1!!.setOnClickListener { onClickAttachment(0, false) }
            av2!!.setOnClickListener { onClickAttachment(1, false) }
            av3!!.setOnClickListener { onClickAttachment(2, false) }
        }

        override fun bind(vararg attachments: Attachment) {
            loadAttachment(av1!!, attachments[0])
            loadAttachment(av2!!, attachments[1])
            loadAttachment(av3!!, attachments[2])
        }
    }

    /**
     * Adds nothing to ThreeItemVertical; binding and click handling are inherited unchanged.
     */
    class ThreeItemVerticalSimple(itemView: View, onClickAttachment: (Int, Boolean) -> Unit) :
        ThreeItemVertical(itemView, onClickAttachment)

    /**
     * Four-slot layout; bind reads attachments 0 to 3, so it needs at least four.
     */
    open class FourItemHorizontal(
        itemView: View,
        onClickAttachment: (Int, Boolean) -> Unit
    ) : ContentAttachmentViewHolder(itemView, onClickAttachment) {
        @BindView(R.id.av_1)
        var av1: AttachmentView? = null

        @BindView(R.id.av_2)
        var av2: AttachmentView? = null

        @BindView(R.id.av_3)
        var av3: AttachmentView? = null

        @BindView(R.id.av_4)
        var av4: AttachmentView? = null

        init {
            ButterKnife.bind(this, itemView)
            av1!!.setOnClickListener { onClickAttachment(0, false) }
            av2!!.setOnClickListener { onClickAttachment(1, false) }
            av3!!.setOnClickListener { onClickAttachment(2, false) }
            av4!!.setOnClickListener { onClickAttachment(3, false) }
        }

        override fun bind(vararg attachments: Attachment) {
            loadAttachment(av1!!, attachments[0])
            loadAttachment(av2!!, attachments[1])
            loadAttachment(av3!!, attachments[2])
            loadAttachment(av4!!, attachments[3])
        }
    }

    /**
     * Adds nothing to FourItemHorizontal; binding and click handling are inherited unchanged.
     */
    class FourItemHorizontalSimple(itemView: View, onClickAttachment: (Int, Boolean) -> Unit) :
        FourItemHorizontal(itemView, onClickAttachment)

    /**
     * Five-slot layout whose last slot also carries a count of the attachments that do not fit.
     */
    open class FiveItemHorizontal(
        itemView: View,
        onClickAttachment: (Int, Boolean) -> Unit
    ) : ContentAttachmentViewHolder(itemView, onClickAttachment) {
        @BindView(R.id.av_1)
        var av1: AttachmentView? = null

        @BindView(R.id.av_2)
        var av2: AttachmentView? = null

        @BindView(R.id.av_3)
        var av3: AttachmentView? = null

        @BindView(R.id.av_4)
        var av4: AttachmentView? = null

        @BindView(R.id.av_5)
        var av5: AttachmentView? = null

        init {
            ButterKnife.bind(this, itemView)
            av1!!.setOnClickListener { onClickAttachment(0, false) }
            av2!!.setOnClickListener { onClickAttachment(1, false) }
            av3!!.setOnClickListener { onClickAttachment(2, false) }
            av4!!.setOnClickListener { onClickAttachment(3, false) }
            av5!!.setOnClickListener { onClickAttachment(4, false) }
        }

        override fun bind(vararg attachments: Attachment) {
            loadAttachment(av1!!, attachments[0])
            loadAttachment(av2!!, attachments[1])
            loadAttachment(av3!!, attachments[2])
            loadAttachment(av4!!, attachments[3])

            av5!!.run {
                // With 8 attachments the badge reads "3+"; with exactly 5 it is hidden. Visibility
                // is set on every bind, so a recycled holder does not keep an old count.
                if (attachments.size > 5) {
                    val text = String.format("%d+", attachments.size - 5)
                    textMore = text
                    textMoreVisible = true
                } else textMoreVisible = false
            }
            // The fifth slot always shows attachments[4], so bind needs at least five attachments
            // even when the badge is hidden.
            loadAttachment(av5!!, attachments[4])
        }
    }

    /**
     * Adds nothing to FiveItemHorizontal; binding and click handling are inherited unchanged.
     */
    class FiveItemHorizontalSimple(itemView: View, onClickAttachment: (Int, Boolean) -> Unit) :
        FiveItemHorizontal(itemView, onClickAttachment)

    /**
     * Single-slot layout; bind reads only attachments[0].
     */
    class OneItem(itemView: View, onClickAttachment: (Int, Boolean) -> Unit) :
        ContentAttachmentViewHolder(itemView, onClickAttachment) {
        @BindView(R.id.av_1)
        var av1: AttachmentView? = null

        init {
            ButterKnife.bind(this, itemView)
            av1!!.setOnClickListener { onClickAttachment(0, false) }
        }

        override fun bind(vararg attachments: Attachment) {
            loadAttachment(av1!!, attachments[0])
        }
    }

    /**
     * Binds no views and wires no listeners; the callback only goes to the base constructor.
     */
    class PlainAttachment(itemView: View, onClickAttachment: ((Int, Boolean) -> Unit)?) :
        ContentAttachmentViewHolder(itemView, onClickAttachment)

    /**
     * Shows the first attachment as a file row. removeOnClick fixes the click wiring once, at
     * construction. When it is true, only the remove icon responds, passing adapterPosition to
     * onRemoveAttachment. When it is false, the whole row reports adapterPosition with flag true.
     */
    class File(
        itemView: View, onClickAttachment: (Int, Boolean) -> Unit,
        onRemoveAttachment: (Int) -> Unit,
        private val removeOnClick: Boolean
    ) : ContentAttachmentViewHolder(
        itemView, onClickAttachment
    ) {

        @BindView(R.id.imv_file_type)
        var imvFileType: AppCompatImageView? = null

        @BindView(R.id.tv_name)
        var tvName: TextView? = null

        @BindView(R.id.tv_file_size)
        var tvSize: TextView? = null

        @BindView(R.id.iv_remove)
        var ivRemove: ImageView? = null

        /**
         * Filled by the binding class from string resources; it is lateinit, so reading it before
         * binding throws UninitializedPropertyAccessException.
         */
        @BindString(R.string.`ERROR＿NETWORK`)
        lateinit var errorFileMessage: String

        init {
            ButterKnife.bind(this, itemView)
            if (removeOnClick) {
                ivRemove!!.setOnClickListener {
                    // adapterPosition is read at click time, not at construction, so it follows
                    // the row as items move.
                    onRemoveAttachment(adapterPosition)
                }
            } else {
                itemView.setOnClickListener {
                    onClickAttachment(adapterPosition, true)
                }
            }
        }

        override fun bind(vararg attachments: Attachment) {
            // An errored attachment gets the generic icon and the error text, and the size is
            // blanked so a recycled row keeps no earlier size.
            if (attachments[0].isError) {
                imvFileType!!.setImageResource(R.drawable.file_type_other)
                tvName!!.setText(errorFileMessage)
                tvSize!!.text = ""
            } else if (removeOnClick) {
                // The size is formatted into tvSize only to read the text back; tvSize is then
                // hidden and the size appears in gray after the name, separated by four spaces.
                tvSize!!.setFileSize(attachments[0].size)
                val text = tvSize!!.text
                tvSize!!.setVisible(false)
                // The name is escaped before it is placed into HTML, so markup characters in a file
                // name are shown as text.
                val name = Html.fromHtml("${Html.escapeHtml("${attachments[0].name}")}    <font color='#8F8F8F'>${text}</font>")
                tvName!!.text = name
                imvFileType!!.setImageResource(FileType.mimeTypeOf(attachments[0].mimeType, attachments[0]).icon)
            } else {
                // Name and size go to separate views, and the icon comes from FileType.mimeTypeOf
                // given both the MIME type and the attachment.
                tvName!!.applyText(attachments[0].name)
                tvSize!!.setFileSize(attachments[0].size)
                imvFileType!!.setImageResource(FileType.mimeTypeOf(attachments[0].mimeType, attachments[0]).icon)
            }
        }
    }
}
