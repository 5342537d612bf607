/*
 * Shows a horizontal strip of preview thumbnails for a mix of picked URIs and existing
 * attachments. Callers change the contents through `addImage`, `setImageUri`, `setAttachment` and
 * `clearAll`, which delegate to the inner adapter; that adapter owns the one `items` list that
 * `count`, `currentUri` and `currentAttachments` read. The layout manager and adapter are attached
 * only in `onFinishInflate`, so the view expects to be inflated from XML. Each holder sends remove
 * taps back to the adapter, which drops the row and then tells the remove listener its former
 * position.
 */
package jp.syvemex.app.presentation.widget.chat

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.displayAttachment
import jp.syvemex.app.common.extension.expandTouchArea
import jp.syvemex.app.common.extension.loadImageSource
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.model.common.FileType

class ChatImagePreviewView : RecyclerView {

    /**
     * Created on first access with the view's context; the getters below read this same instance.
     */
    private val previewAdapter: PreviewAdapter by lazy { PreviewAdapter(context) }

    private var removeClickCallback: ((Int) -> Unit)? = null

    private var playVideoClickCallback: ((Int, Uri?, Attachment?) -> Boolean)? = null

    private var itemChangedCallback: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = previewAdapter
    }

    /**
     * The only place the list is set up; building the view in code with just a constructor leaves
     * it without a layout manager or adapter.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initRecyclerView()
    }

    fun addImage(imageUri: Uri, video: Boolean) {
        previewAdapter.addUri(imageUri, video)
    }

    /**
     * The listener gets the total after the swap, e.g. 2 kept attachments plus 3 new URIs reports
     * 5.
     */
    fun setImageUri(imageUri: List<Uri>) {
        previewAdapter.setUris(imageUri)
        itemChangedCallback?.invoke(count)
    }

    fun setAttachment(attachments: List<Attachment>) {
        previewAdapter.setAttachments(attachments)
        itemChangedCallback?.invoke(count)
    }

    /**
     * Counts URI rows and attachment rows together.
     */
    val count: Int
        get() = previewAdapter.items.size

    /**
     * Rows holding only an attachment add nothing; the order follows the displayed order.
     */
    val currentUri: List<Uri>
        get() = previewAdapter.items
            .mapNotNull { it.uri }
            .toList()

    val currentAttachments: List<Attachment>
        get() = previewAdapter.items
            .mapNotNull { it.attachment }
            .toList()

    /**
     * The listener is given 0 directly, which matches the now empty list.
     */
    fun clearAll() {
        previewAdapter.clearItems()
        itemChangedCallback?.invoke(0)
    }

    fun setOnRemoveClickListener(cb: (Int) -> Unit) {
        removeClickCallback = cb
    }

    fun setOnItemChangedListener(cb: (Int) -> Unit) {
        itemChangedCallback = cb
    }

    fun setOnPlayVideoClickListener(cb: (Int, Uri?, Attachment?) -> Boolean) {
        playVideoClickCallback = cb
    }

    /**
     * Declared `inner` so that `onRemoveClick` can reach the view's `removeClickCallback`.
     */
    private inner class PreviewAdapter(context: Context) : RecyclerView.Adapter<ImageViewHolder>() {

        val items = arrayListOf<ImageWrapper>()

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * The row is appended, so its index is `lastIndex` right after the add.
         */
        fun addUri(uri: Uri, video: Boolean) {
            this.items.add(ImageWrapper(uri = uri, isVideo = video))
            notifyItemInserted(this.items.lastIndex)
        }

        fun setUris(listUri: List<Uri>) {
            // Keep the attachments, replace all picked uris
            this.items
                .filter { it.attachment != null }
                .toList()
                .apply {
                    // Inside `apply`, `this` is the filtered copy, so clearing `items` does not
                    // lose it. For example, [A1, U1, A2] becomes [A1, A2], and the new URIs are
                    // then appended after the kept attachments.
                    this@PreviewAdapter.items.clear()
                    this@PreviewAdapter.items.addAll(this)
                }
            listUri.forEach {
                this.items.add(ImageWrapper(uri = it))
            }
            notifyDataSetChanged()
        }

        /**
         * Replaces every row, URI rows included.
         */
        fun setAttachments(attachmentList: List<Attachment>) {
            this.items.clear()
            for (attachment in attachmentList) {
                this.items.add(ImageWrapper(attachment))
            }
            notifyDataSetChanged()
        }

        fun clearItems() {
            this.items.clear()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = inflater.inflate(R.layout.item_image_preview, parent, false)
            // The adapter's own functions are passed as callbacks, so each holder reports taps
            // through this adapter.
            val holder = ImageViewHolder(
                binding,
                ::onPlayVideo,
                ::onRemoveClick
            )
            return holder
        }

        private fun onPlayVideo(adapterPosition: Int) {
        }

        fun onRemoveClick(adapterPosition: Int) {
            // A holder whose item was removed, or whose layout is still pending, reports
            // `NO_POSITION`. The clicked item is dropped here, then the listener gets its position.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            items.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
            // The position given is the index before removal; rows after it have already shifted
            // down by one.
            removeClickCallback?.invoke(adapterPosition)
        }
    }

    class ImageViewHolder(itemView: View, playVideoCallback: (Int) -> Unit, removeCallback: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_preview)
        lateinit var ivPreview: ImageView

        @BindView(R.id.iv_remove)
        lateinit var ivRemove: AppCompatImageView

        @BindView(R.id.imv_play_for_video)
        lateinit var ivPlay: ImageView

        init {
            ButterKnife.bind(this, itemView)

            // Widens the remove icon's tap target through `expandTouchArea`, using 10 on each
            // side.
            ivRemove.expandTouchArea(10, 10, 10, 10)
            ivRemove.setOnClickListener {
                // `adapterPosition` is read at tap time, not at bind time, so a recycled holder
                // reports the row it currently shows.
                removeCallback(adapterPosition)
            }
            ivPlay.setOnClickListener {
                playVideoCallback(adapterPosition)
            }

        }

        /**
         * The branch order matters: images are checked before videos, and errors before the
         * generic attachment icon, and only rows without an attachment use the URI. Every branch
         * sets the play icon's visibility, because holders are reused across rows.
         */
        fun bind(wrapper: ImageWrapper) {
            when {
                wrapper.attachment?.isImage == true -> {
                    // SVG attachments are centred without upscaling, while other images are scaled
                    // to fit the view.
                    if (wrapper.attachment!!.isSvg) {
                        this.ivPreview.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    } else {
                        this.ivPreview.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    this.ivPreview.displayAttachment(wrapper.attachment!!)
                    ivPlay.visibility = View.GONE
                }
                wrapper.attachment?.isVideo == true -> {
                    this.ivPreview.displayAttachment(wrapper.attachment!!)
                    ivPlay.visibility = View.VISIBLE
                }
                wrapper.attachment?.isError == true -> {
                    ivPreview.setImageResource(R.drawable.file_type_other)
                    ivPlay.visibility = View.GONE
                }
                wrapper.attachment != null -> {
                    this.ivPreview.setImageResource(FileType.mimeTypeOf(wrapper.attachment!!.mimeType).icon)
                    ivPlay.visibility = View.GONE
                }
                else -> {
                    // A URI-only row with no URI passes null to `loadImageSource`.
                    this.ivPreview.loadImageSource(wrapper.uri?.toString())
                    if (wrapper.isVideo) {
                        ivPlay.visibility = View.VISIBLE
                    } else {
                        ivPlay.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each constructor call here fills either `attachment` or `uri`, and `isVideo` is set only by
     * `addUri`.
     */
    data class ImageWrapper(
        val attachment: Attachment? = null,
        val uri: Uri? = null,
        val isVideo: Boolean = false
    )
}
