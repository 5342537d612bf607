package app.chat.attachment

import com.google.firebase.storage.FirebaseStorage
import io.reactivex.Observable
import java.io.File
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment

/**
 * Keeps chat attachments on this device: a file is downloaded from its storage path to the local
 * file named after it, whose path the attachment then carries. A file already there is not
 * downloaded again.
 */
class AttachmentStore {

    fun download(fullPath: String, attachment: MessageAttachment): Observable<MessageAttachment> {
        val name = attachment.name ?: attachment.fileId ?: return Observable.just(attachment)
        val localFile = File(MessageAttachment.genLocalFilePath(name))
        if (localFile.exists()) {
            attachment.localFilePath = localFile.path
            return Observable.just(attachment)
        }
        return Observable.create { emitter ->
            FirebaseStorage.getInstance().reference.child(fullPath).getFile(localFile).addOnSuccessListener {
                attachment.localFilePath = localFile.path
                emitter.onNext(attachment)
                emitter.onComplete()
            }.addOnFailureListener { emitter.tryOnError(it) }
        }
    }
}
