/*
 * A horizontal strip of preview thumbnails for picked images or videos (as URIs) and for existing
 * attachments, shown through a private adapter that keeps one list of wrappers. The public methods
 * change that list through the adapter and then report the new item count to the item-changed
 * listener. Tapping a thumbnail's remove button goes to the adapter, which asks the remove
 * listener whether to keep the item. The strip gets its layout manager and adapter only in
 * onFinishInflate, so it is meant to be inflated from XML.
 */
package jp.syvemex.app.presentation.widget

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
import jp.syvemex.app.common.extension.loadImageSource
import jp.syvemex.app.common.extension.setPaddings
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.model.common.FileType

class ImagePreviewView : RecyclerView {
  /**
   * Returns true to keep the item on screen, or false to let the adapter remove it.
   */
  private var removeClickCallback: ((Int, Uri?, Attachment?) -> Boolean)? = null
  private var playVideoCallback: ((Int, Uri?, Attachment?) -> Boolean)? = null

  /**
   * Created on first use, with the view's context.
   */
  private val previewAdapter by lazy { PreviewAdapter(context) }

  /**
   * Gets the item count after each change made through this view or a remove click.
   */
  private var itemChangedCallback: ((Int) -> Unit)? = null

  constructor(context: Context) : super(context)
  constructor(context: Context, set: AttributeSet?) : super(context, set)

  /**
   * Only items built from a URI are returned. Attachment items have a null uri and are skipped.
   */
  fun getCurrentUri(): List<Uri> {
    return previewAdapter.items
      .asSequence()
      .filter { it.uri != null }
      .map {
        it.uri!!
      }.toList()
  }

  fun getCurrentAttachments(): List<Attachment> {
    return previewAdapter.items
      .asSequence()
      .filter { it.attachment != null }
      .map { it.attachment!! }.toList()
  }

  fun addImages(vararg imageUri: Uri) {
    previewAdapter.addItems(imageUri)
    // Sends the count after the insert, which includes the new URIs.
    itemChangedCallback?.invoke(count)
  }

  val count: Int
    get() = previewAdapter.items.size

  fun clearImages() {
    previewAdapter.clear()
    // The list is empty at this point, so the count is passed as 0.
    itemChangedCallback?.invoke(0)
  }

  @Suppress("unused")
  fun addImage(imageUri: Uri, isVideo: Boolean) {
    previewAdapter.addItem(imageUri, isVideo)
    itemChangedCallback?.invoke(count)
  }

  fun setImageUri(imageUri: List<Uri>) {
    // Attachment items stay and all URI items are replaced.
    previewAdapter.setImageUris(imageUri)
    itemChangedCallback?.invoke(count)
  }

  fun setAttachment(attachments: List<Attachment>) {
    // Replaces every item, including any URI items.
    previewAdapter.setAttachments(attachments)
    itemChangedCallback?.invoke(count)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Called only after XML inflation, so a view built with the code-only constructor gets no
    // layout manager or adapter.
    setupLayout()
  }

  private fun setupLayout() {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    adapter = previewAdapter
  }

  fun setOnRemoveClickListener(cb: (Int, Uri?, Attachment?) -> Boolean) {
    removeClickCallback = cb
  }

  fun setOnPlayVideoClickListener(cb: (Int, Uri?, Attachment?) -> Boolean) {
    playVideoCallback = cb
  }

  fun setOnItemChangedListener(cb: (Int) -> Unit) {
    itemChangedCallback = cb
  }

  @Suppress("unused")
  fun scrollToItem(position: Int, smooth: Boolean) {
    if (smooth) {
      smoothScrollToPosition(position)
    } else {
      scrollToPosition(position)
    }
  }

  private inner class PreviewAdapter(context: Context) : Adapter<ImagePreviewView.ImageViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * The id is the holder's adapter position, which is NO_POSITION when the holder is no longer
     * bound. That case is ignored before the list is indexed.
     */
    fun onRemoveClick(id: Int) {
      if (id == RecyclerView.NO_POSITION) {
        return
      }
      removeClickCallback?.also {
        // A callback that returns true keeps the item. One that returns false lets it be removed
        // here.
        if (!it.invoke(id, items[id].uri, items[id].attachment)) {
          items.removeAt(id)
          notifyItemRemoved(id)
        }
      } ?: run {
        items.removeAt(id)
        notifyItemRemoved(id)
      }

      // Runs even when the callback kept the item, so the listener may get an unchanged count.
      itemChangedCallback?.invoke(count)
    }

    private fun onPlayVideo(id: Int) {
      // Clicks on the play button are not handled here.
    }

    val items: ArrayList<ImageWrapper> = arrayListOf()

    override fun getItemCount(): Int {
      return items.size
    }

    fun addItem(uri: Uri, isVideo: Boolean) {
      items.add(ImageWrapper(uri = uri, isVideo = isVideo))
      // The item was appended, so it sits at the last index.
      notifyItemInserted(items.lastIndex)
    }

    fun clear() {
      items.clear()
      notifyDataSetChanged()
    }

    /**
     * Appends the URIs as non-video items. Example: with 2 items and 3 URIs, c is 2 and positions
     * 2 to 4 are reported as inserted.
     */
    fun addItems(imageUris: Array<out Uri>) {
      val c = items.size
      imageUris.forEach {
        items.add(ImageWrapper(uri = it))
      }
      notifyItemRangeInserted(c, imageUris.size)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
      holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
      return ImageViewHolder(
        inflater.inflate(
          R.layout.item_image_preview,
          parent,
          false
        ), ::onPlayVideo, ::onRemoveClick)
    }

    fun setAttachments(attachmentList: List<Attachment>) {
      items.clear()
      attachmentList.forEach { attachment ->
        items.add(ImageWrapper(attachment))
      }
      notifyDataSetChanged()
    }

    fun setImageUris(listUri: List<Uri>) {
      // Keeps the attachment items in their order, ahead of the new URI items.
      val temp = items.filter { it.attachment != null }
      items.clear()
      items.addAll(temp)
      listUri.forEach { uri ->
        items.add(ImageWrapper(uri = uri))
      }
      notifyDataSetChanged()
    }
  }

  /**
   * The callbacks get the holder's adapter position, not an item id.
   */
  class ImageViewHolder(itemView: View, playVideoCallback: (Int) -> Unit,
    removeCallback: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.iv_preview)
    lateinit var ivPreview: ImageView

    @BindView(R.id.iv_remove)
    lateinit var ivRemove: AppCompatImageView

    @BindView(R.id.imv_play_for_video)
    lateinit var ivPlay: ImageView

    init {
      ButterKnife.bind(this, itemView)
      ivRemove.setPaddings(10, 10, 10, 10)
      ivRemove.setOnClickListener { view ->
        fun dispatchClick(callback: ((Int) -> Unit)?, holder: ImageViewHolder,
          view: View) {
          callback?.invoke(holder.adapterPosition)
        }

        dispatchClick(removeCallback, this@ImageViewHolder, view)
      }
      ivPlay.setOnClickListener { view ->
        fun dispatchClick(callback: ((Int) -> Unit)?, holder: ImageViewHolder,
          view: View) {
          callback?.invoke(holder.adapterPosition)
        }

        dispatchClick(playVideoCallback, this@ImageViewHolder, view)
      }
    }

    fun bind(wrapper: ImageWrapper) {
      when {
        // The order of checks matters: an attachment is tested as image, then video, then error.
        // Any other attachment falls back to an icon for its MIME type.
        wrapper.attachment != null && wrapper.attachment!!.isImage -> {
          // check if image is SVG. if true scale CENTER_INSIDE else scale FIT_CENTER
          if (wrapper.attachment!!.isSvg) {
            ivPreview.scaleType = ImageView.ScaleType.CENTER_INSIDE
          } else {
            ivPreview.scaleType = ImageView.ScaleType.FIT_CENTER
          }
          ivPreview.displayAttachment(wrapper.attachment!!)
          ivPlay.visibility = View.GONE
        }
        wrapper.attachment != null && wrapper.attachment!!.isVideo -> {
          ivPreview.displayAttachment(wrapper.attachment!!)
          ivPlay.visibility = View.VISIBLE
        }
        wrapper.attachment != null && wrapper.attachment!!.isError -> {
          ivPreview.setImageResource(R.drawable.file_type_other)
          ivPlay.visibility = View.GONE
        }
        wrapper.attachment != null -> {
          ivPreview.setImageResource(FileType.mimeTypeOf(wrapper.attachment!!.mimeType).icon)
          ivPlay.visibility = View.GONE
        }
        else -> {
          ivPreview.loadImageSource(wrapper.uri?.toString())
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
   * Holds either an attachment or a URI. Only addItem sets isVideo.
   */
  data class ImageWrapper(
    val attachment: Attachment? = null,
    val uri: Uri? = null,
    val isVideo: Boolean = false
  )
}
