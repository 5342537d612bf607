package app.group

import app.firebase.StorageTaskConverter
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.Observable
import jp.syvemex.app.common.extension.observeMetadata
import jp.syvemex.app.domain.model.common.Attachment

/**
 * A group's attachment as Firebase Storage keeps it (group/<groupId>/<fileId>): its metadata and
 * its download URL, keeping the file id and its group (which names its thumb_ copy). A missing file ends the stream with the storage error
 * ("Object does not exist at location."), which the group contents presenter shows as an errored
 * attachment. Written for that presenter, which calls getAttachment(groupId, fileId).
 */
class GetAttachmentUseCase {

    fun getAttachment(groupId: String, fileId: String?): Observable<Attachment> {
        val ref = FirebaseStorage.getInstance().reference.child("group").child(groupId).child(fileId ?: "")
        return Observable.zip(ref.observeMetadata(), StorageTaskConverter.downloadUrl(ref)) { metadata, uri ->
            Attachment.convertFromFirebaseEntity(metadata, uri.toString()).apply { this.fileId = fileId; groupPath = groupId }
        }
    }
}
