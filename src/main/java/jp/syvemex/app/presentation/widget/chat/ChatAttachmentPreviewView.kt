/*
 * Previews the attachment of a chat message before sending, either in an image or video preview or
 * as a file list in a RecyclerView. Each constructor inflates the layout into this view, binds the
 * views, sets the adapter, and routes both remove actions to
 * filePreviewListener.resetToDefaultMode. bindMessage switches to the list and bindImageMessage to
 * the preview, and both store the message. clearPreviews empties both views.
 */
package jp.syvemex.app.presentation.widget.chat

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter2.AttachmentAdapter
import butterknife.BindView
import butterknife.ButterKnife
import app.util.CameraFileHelper
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.common.Attachment

class ChatAttachmentPreviewView : RelativeLayout {
    @JvmField
    @BindView(R.id.previewImageView)
    var previewImageView: ChatImagePreviewView? = null

    /**
     * Set by ButterKnife.bind in the constructors; nullable, so every use goes through a safe
     * call.
     */
    @JvmField
    @BindView(R.id.attachFiles)
    var attachFiles: RecyclerView? = null

    /**
     * Set by both bind methods and cleared by clearPreviews; its attachment object is the one
     * setAttachmentFromUri changes.
     */
    var contentMessage: ContentMessage? = null
    private var fileAdapter: AttachmentAdapter? = null

    /**
     * When null, removing the preview or a list item notifies no one.
     */
    var filePreviewListener: FilePreviewListener? = null
    lateinit var fragmentManager: FragmentManager

    /**
     * All three constructors repeat the same setup, so a change must be made in each.
     */
    constructor(context: Context) : super(context) {
        // The layout must be inflated before ButterKnife.bind so that the bound ids exist.
        LayoutInflater.from(getContext()).inflate(R.layout.chat_file_preview_input, this, true)
        ButterKnife.bind(this)
        this.getContext()?.let {
            this.fileAdapter = AttachmentAdapter(it) { _, _ ->
                this.onAdapterChanged()
            }
            // Removing an item from the list and removing the image preview both call
            // resetToDefaultMode, so the listener cannot tell which one happened.
            fileAdapter?.setChangeListener {
                notifyAttachmentRemoved(this)
            }
            this.attachFiles?.adapter = this.fileAdapter
        }
        previewImageView?.setOnRemoveClickListener {
            this.notifyPreviewRemoved()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_file_preview_input, this, true)
        ButterKnife.bind(this)
        this.getContext()?.let {
            this.fileAdapter = AttachmentAdapter(it) { _, _ ->
                this.onAdapterChanged()
            }
            fileAdapter?.setChangeListener {
                notifyAttachmentRemoved(this)
            }
            this.attachFiles?.adapter = this.fileAdapter
        }
        previewImageView?.setOnRemoveClickListener {
            this.notifyPreviewRemoved()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.chat_file_preview_input, this, true)
        ButterKnife.bind(this)
        this.getContext()?.let {
            this.fileAdapter = AttachmentAdapter(it) { _, _ ->
                this.onAdapterChanged()
            }
            fileAdapter?.setChangeListener {
                notifyAttachmentRemoved(this)
            }
            this.attachFiles?.adapter = this.fileAdapter
        }
        previewImageView?.setOnRemoveClickListener {
            this.notifyPreviewRemoved()
        }
    }

    private fun setAttachmentFromUri(
        attachment: Attachment,
        uri: Uri
    ) {
        this.getContext()?.let {
            // Name and size are read from the uri and written onto the passed attachment in place
            // before it is added. The list is shown if the adapter has items, and also if
            // fileAdapter is null, because null != 0 is true.
            val fileName = CameraFileHelper.getFileName(it, uri)
            val fileSize = CameraFileHelper.getFileSize(it, uri)
            attachment.name = fileName
            attachment.size = fileSize
            fileAdapter?.addAttachment(attachment, true)
            attachFiles?.setVisible(fileAdapter?.itemCount != 0)
        }
    }

    private fun onAdapterChanged() {}

    private fun notifyPreviewRemoved() {
        this.filePreviewListener?.resetToDefaultMode()
    }

    private fun notifyAttachmentRemoved(view: ChatAttachmentPreviewView) {
        view.filePreviewListener?.resetToDefaultMode()
    }

    fun interface FilePreviewListener {
        fun resetToDefaultMode()
    }

    /**
     * File mode. The old list items are cleared only when the new attachment has a uri, so a
     * message without one leaves the earlier items showing.
     */
    fun bindMessage(contentMessage: ContentMessage) {
        this.contentMessage = contentMessage
        previewImageView?.setVisible(false)
        attachFiles?.setVisible(true)
        val attachment = contentMessage.attachment
        if (attachment != null) {
            attachment.uri?.let { uri ->
                fileAdapter?.clearItems()
                setAttachmentFromUri(contentMessage.attachment as Attachment, uri)
            }
        }
    }

    /**
     * Image mode. The list's items are not cleared, and a missing attachment or uri leaves the
     * preview content unchanged.
     */
    fun bindImageMessage(
        contentMessage: ContentMessage,
        isVideo: Boolean
    ) {
        this.contentMessage = contentMessage
        previewImageView?.setVisible(true)
        attachFiles?.setVisible(false)
        val attachment = contentMessage.attachment
        if (attachment != null) {
            attachment.uri?.let { uri ->
                previewImageView?.addImage(uri, isVideo)
            }
        }
    }

    /**
     * Visibility is left as the last bind set it.
     */
    fun clearPreviews() {
        previewImageView?.clearAll()
        fileAdapter?.clearItems()
        contentMessage = null
    }
}
