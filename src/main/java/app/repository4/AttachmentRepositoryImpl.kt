/*
 * Links the Firebase realtime node "attachments", Firebase Storage and a local file DAO for
 * per-group attachments, where each group child maps a key to a file path string. fetchAttachments
 * pages those children by key and resolves each one through
 * getAttachmentGroupUseCase.loadAttachment in saveAttachment. It then writes the results to
 * attachmentDao, clearing the group's stored files on the first page. getUploadUrls streams the
 * group's children as key/value pairs, and fetchAttachmentHistory reads only the DAO. Both
 * lateinit fields must be assigned before the methods that use them are subscribed.
 */
package app.repository4

import app.attachment.AttachmentRecord
import app.common.repository.ConnectionObserver
import app.community.ChangePayload
import app.constants.HashHelper
import app.core.service.AttachmentService
import app.group.OfflineQueue
import app.repository.FileDao
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.StorageMetadata
import jp.syvemex.app.common.extension.listQueryChildren
import jp.syvemex.app.common.extension.mapList
import jp.syvemex.app.common.extension.mapWithIndex
import jp.syvemex.app.common.extension.countChildren as observeChildCount
import jp.syvemex.app.common.extension.observeChildEvents
import jp.syvemex.app.common.extension.observeQueryOnce
import jp.syvemex.app.common.extension.observeMetadata as toTaskSnapshotFlowable
import jp.syvemex.app.domain.model.common.Attachment
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AttachmentRepositoryImpl : ConnectionObserver(), AttachmentService {

    /**
     * Used by saveAttachment for every item of a fetched page, so fetchAttachments fails with
     * UninitializedPropertyAccessException if it is unset.
     */
    lateinit var getAttachmentGroupUseCase: OfflineQueue

    /**
     * Read by fetchAttachmentHistory and written by fetchAttachments.
     */
    lateinit var attachmentDao: FileDao
    private val storageRef: StorageReference by lazy {
        FirebaseStorage.getInstance()
                .reference
    }

    /**
     * Created on first access, like storageRef; each child is a group id whose own children hold
     * path strings.
     */
    private val attachmentsRef: DatabaseReference by lazy {
        FirebaseDatabase.getInstance()
                .getReference("attachments")
    }

    override fun sendAttachment(groupId: String, attachment: Attachment): Observable<Boolean> {
        // Queries the group's children whose value equals attachment.fileId and emits true when at
        // least one matches.
        return attachmentsRef.child(groupId)
                .orderByValue()
                .equalTo(attachment.fileId)
                .observeQueryOnce()
                .map { dataSnapshot -> dataSnapshot.exists() }
    }

    override fun getUploadUrls(groupId: String): Observable<ChangePayload<Pair<String, String>>> {
        // For each emitted child count, streams child events and takes that many, so a count of 3
        // ends the inner stream after three key/value pairs.
        return attachmentsRef.child(groupId)
                .observeChildCount()
                .flatMap { value ->
                    attachmentsRef.child(groupId)
                            .observeChildEvents()
                            .observeOn(AppEnvironment.instance.mainScheduler)
                            .mapWithIndex { index: Int, dataSnapshot: DataSnapshot ->
                                val id = dataSnapshot.key!!
                                // A missing key or null value throws here through the non-null
                                // assertions and errors the stream.
                                val url = dataSnapshot.getValue(String::class.java)!!
                                id to url
                            }.take(value.toLong())
                }
    }

    override fun uploadToStorage(attachment: Attachment): Observable<StorageMetadata> {
        // A null originalPath throws before any stream is built.
        val ref = storageRef.child(attachment.originalPath!!)
        // Results are delivered on RxJava's single shared thread.
        return ref.toTaskSnapshotFlowable()
                .observeOn(Schedulers.single())
    }

    override fun fetchAttachments(groupId: String, startKey: String, isFirstPage: Boolean): Observable<List<Attachment>> {
        // Children are ordered by key, so pages walk backwards from the newest key.
        val orderedQuery = attachmentsRef.child(groupId)
                .orderByKey()
        val orderedQuery2: Query
        if (startKey == null || startKey.isEmpty()) {
            // With maxListItems 20, the first page is the last 20 keys.
            orderedQuery2 = orderedQuery.limitToLast(HashHelper.instance.maxListItems)
        } else {
            // endAt is inclusive, so with maxListItems 20 this reads up to 21 keys ending at
            // startKey, startKey itself being the last one.
            orderedQuery2 = orderedQuery.limitToLast(HashHelper.instance.maxListItems + 1)
                    .endAt(startKey)
        }
        // zip keeps the page order and emits once every saveAttachment has emitted; an empty page
        // makes zip emit nothing, so defaultIfEmpty supplies an empty list.
        return orderedQuery2.listQueryChildren()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .mapList { dataSnapshot: DataSnapshot ->
                    val messeId = dataSnapshot.key
                    val attachmentId = dataSnapshot.getValue(String::class.java)
                    Attachment(messeId!!, attachmentId!!)
                }
                .map { listAttachment ->
                    // a later page starts with the item that ended the previous one
                    if (!isFirstPage && !listAttachment.isEmpty()) {
                        (listAttachment as ArrayList<Attachment>).removeAt(listAttachment.size - 1)
                    }
                    return@map listAttachment.toList()
                }
                .flatMap { listAttachment ->
                    Observable.zip(listAttachment
                            .map { attachment -> saveAttachment(groupId, attachment.id!! to attachment.fileId!!) }) { array -> array.map { it as Attachment } }
                            .defaultIfEmpty(ArrayList())
                }
                .doOnNext { listAttachment ->
                    if (isFirstPage) {
                        // Clears the group's stored files only on the first page, so later pages
                        // append to it.
                        attachmentDao.deleteFilesByContainer(groupId)
                    }
                    attachmentDao.saveFiles(listAttachment.map { it.convertToRlmEntity(groupId) })
                }

    }

    override fun fetchAttachmentHistory(groupId: String, lastGroupId: String, timeOfLastMessage: Long, limit: Int): Observable<List<AttachmentRecord>> {
        // The DAO query runs on subscription, not when this method is called.
        return Observable.fromCallable { attachmentDao.getFilesPage(groupId, lastGroupId, timeOfLastMessage, limit) }
    }

    /**
     * Resolves one key/path pair; a StorageException becomes a placeholder marked isError so one
     * failed file does not fail the zip, while any other error fails the whole page.
     */
    private fun saveAttachment(groupId: String, idAndPath: Pair<String, String>): Observable<Attachment> {
        val path: String = idAndPath.second
        val id: String = idAndPath.first

        // Whatever loadAttachment returns gets its id and fileId reset to the database key and
        // path.
        val attach = Attachment(path)
        return getAttachmentGroupUseCase.loadAttachment(groupId, attach)
                .doOnNext { v ->
                    v.id = id
                    v.fileId = path
                }
                .onErrorReturn { ex: Throwable ->
                    if (ex is StorageException) {
                        val attachment = Attachment()
                        attachment.id = id
                        attachment.fileId = path
                        attachment.isError = true
                        return@onErrorReturn attachment
                    }
                    // Non-storage errors propagate to fetchAttachments' subscriber.
                    throw ex
                }
    }

}
