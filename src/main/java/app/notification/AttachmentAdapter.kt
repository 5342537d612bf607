/*
 * Shows attachments known only by file id and loads each one's details from Firebase Storage when
 * its row is bound. getItemCount follows fileIds, and onBindViewHolder calls loadAttachment.
 * loadAttachment zips the file metadata with its download URL into an Attachment and hands it to
 * bindView on the main thread. bindView records the loaded attachment and fills the row's image or
 * icon, name and size. A click passes that attachment and all attachments loaded so far to the
 * interactor. Every subscription goes into one CompositeDisposable, which is cleared when the
 * adapter leaves its RecyclerView.
 */
package app.notification

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.firebase.StorageTaskConverter
import app.util.DimenConverter
import app.util.StoragePaths
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addToDisposables
import jp.syvemex.app.common.extension.loadStorageImage
import jp.syvemex.app.common.extension.setSizeText as setFileSize
import jp.syvemex.app.common.extension.observeMetadata as toTaskSnapshotFlowable
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.model.common.FileType
import jp.syvemex.app.presentation.widget.RectBorderImageView

class AttachmentAdapter(
    val officeId: String,
    private val fileIds: List<String>,
    private val interactor: NotificationInteractor.Listener
) : RecyclerView.Adapter<AttachmentAdapter.FileViewHolder>() {

    private val disposables = CompositeDisposable()

    /**
     * This inset is used only for file-type icons, so they sit smaller inside the frame than full
     * image previews.
     */
    private val paddingVertical = DimenConverter.dpToPx(9f).toInt()

    private val paddingHorizontal = DimenConverter.dpToPx(10f).toInt()

    /**
     * Holds only attachments whose load has finished, in the order they finished rather than in
     * fileIds order.
     */
    private val attachments = ArrayList<Attachment>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attachment, parent, false)
        return FileViewHolder(v)
    }

    override fun getItemCount(): Int {
        return fileIds.size
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(fileIds[position])
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    /** Add and bind into view */
    private fun bindView(attachment: Attachment, ref: StorageReference, itemView: View) {
        // Drops an earlier copy with the same fileId, so rebinding a row does not add a duplicate.
        attachments.removeAll { it.fileId == attachment.fileId }
        attachments.add(attachment)

        val imageView = itemView.findViewById<RectBorderImageView>(R.id.attachFileImage)!!
        val nameView = itemView.findViewById<TextView>(R.id.attachFileName)!!
        val sizeView = itemView.findViewById<TextView>(R.id.attachFileByte)!!

        if (attachment.isImage) {
            imageView.setPadding(0, 0, 0, 0)
            imageView.loadStorageImage(ref, attachment.fileId)
        } else {
            // Cancels any image Glide is still loading into this reused view, so it cannot
            // overwrite the icon.
            Glide.with(imageView).clear(imageView)

            imageView.setPadding(paddingHorizontal, paddingVertical,
                    paddingHorizontal, paddingVertical)

            FileType.mimeTypeOf(attachment.mimeType, attachment).run {
                imageView.setImageResource(this.icon)
            }
        }

        nameView.text = attachment.name
        sizeView.setFileSize(attachment.size)

        itemView.setOnClickListener { onAttachmentClick(attachment, it) }
    }

    private fun onAttachmentClick(attachment: Attachment, itemView: View) {
        interactor.openAttachment(attachment, attachments)
    }

    private fun loadAttachment(officeId: String, fileId: String, itemView: View) {
        // The tag marks which file the view now shows. The subscriber checks it, so a result that
        // arrives after the view was reused for another file is discarded.
        itemView.tag = fileId
        val ref = FirebaseStorage.getInstance().getReference(
                StoragePaths.officeInfoPath(officeId, fileId))

        val task =
                Observable.zip(ref.toTaskSnapshotFlowable(), StorageTaskConverter.downloadUrl(ref),
                        BiFunction { taskSnapshot, uri: Uri ->
                            /* Convert result to [Attachment] */
                            Attachment.convertFromFirebaseEntity(taskSnapshot, uri.toString()).apply {
                                originalPath = ref.path
                                thumbnailPath = ref.path
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        Consumer {
                            if (itemView.tag == fileId) bindView(it, ref, itemView)
                        },
                        Consumer { it.printStackTrace() })

        task.addToDisposables(disposables)
    }

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(fileId: String) {
            loadAttachment(officeId, fileId, itemView)
        }

    }

    companion object {}

}
