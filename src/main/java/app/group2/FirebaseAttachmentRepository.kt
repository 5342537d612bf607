/*
 * Bridges attachment handling between Firebase and a local cache. It covers Storage downloads,
 * observation of per-group storage entries, a Realtime Database lookup for whether a file id is
 * listed under a group, and DAO reads, writes and deletes of cached AttachmentRecord rows.
 * Firebase references are built lazily from the companion factories on first use. The DAO is
 * field-injected and must be set before any cache method is called. The DAO-backed streams wrap
 * their work in fromCallable, so the cache is not touched until subscription.
 */
package app.group2

import app.attachment.AttachmentRecord
import app.common.repository.ConnectionObserver
import app.remote.api.AttachmentApi
import app.repository.FileDao
import app.util.AppEnvironment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.StorageMetadata
import jp.syvemex.app.common.extension.observeQueryOnce
import jp.syvemex.app.common.extension.observeMetadata as toTaskSnapshotFlowable
import jp.syvemex.app.data.repository.firebase.error.FirebaseException
import jp.syvemex.app.data.repository.firebase.error.FirebaseException.Companion.downloadFile
import jp.syvemex.app.domain.model.common.Attachment
import result.EmptyResult
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseAttachmentRepository : ConnectionObserver(), AttachmentApi {

    @Inject
    lateinit var attachmentDao: FileDao

    /**
     * Created on first access, so constructing the repository does not touch Firebase.
     */
    private val attachmentsRef by lazy { createAttachmentsRef() }
    private val groupStorageRef by lazy { createGroupStorageRef() }
    private val chatStorageRef by lazy { createChatStorageRef() }

    override fun saveFile(firPath: String, saveFile: File): Observable<EmptyResult> {
        val firStorageRef = FirebaseStorage.getInstance().getReference(firPath)
        // The downloadFile result is bridged to a Flowable that buffers every item, then wrapped
        // as an Observable for the AttachmentApi contract.
        return Observable.fromPublisher(firStorageRef.downloadFile(saveFile).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER))
    }

    override fun getAttachment(fileId: String): Observable<AttachmentRecord> {
        return Observable.fromCallable {
            // Get local cached file information
            val file: AttachmentRecord = attachmentDao.getFile(fileId) ?: AttachmentRecord()
            file
        }
    }

    override fun saveAttachment(groupId: String): Observable<EmptyResult> {

        return Observable.fromCallable {
            // Delete local cached file information
            attachmentDao.deleteFilesByContainer(groupId)
            EmptyResult()
        }
    }

    override fun putLocalAttachment(attachmentEntity: AttachmentRecord) {
        // store information in a local cache database
        attachmentDao.saveFile(attachmentEntity)
    }

    override fun getUploadTask(
        groupId: String,
        fileId: String
    ): Observable<StorageMetadata> {
        // Resolves to group/<groupId>/<fileId> under the storage root.
        val uploadRef = groupStorageRef.child(groupId).child(fileId)
        // Items are delivered on the main scheduler, so subscribers can update UI directly.
        return uploadRef.toTaskSnapshotFlowable()
            .observeOn(AppEnvironment.instance.mainScheduler)
    }

    override fun canSaveAttachment(
        groupId: String,
        attachment: Attachment
    ): Observable<Boolean> {
        // Emits true when at least one child of attachments/<groupId> has a value equal to the
        // attachment's fileId. For example, {"k1": "f9"} with fileId "f9" gives true, and an
        // absent group node gives false.
        return attachmentsRef.child(groupId).orderByValue()
            .equalTo(attachment.fileId)
            .observeQueryOnce()
            .map {
                it.exists()
            }
    }

    companion object {
        private fun createAttachmentsRef(): DatabaseReference {
            return FirebaseDatabase.getInstance().getReference("attachments")
        }

        private fun createGroupStorageRef(): StorageReference {
            return FirebaseStorage.getInstance().getReference().child("group")
        }

        private fun createChatStorageRef(): StorageReference {
            return FirebaseStorage.getInstance().getReference().child("chat")
        }
    }
}
