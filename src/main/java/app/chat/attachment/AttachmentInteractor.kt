/*
 * Loads a group's attachments through the injected AttachmentService and wraps each result in an
 * ApiResponse tagged with a DataSource, and adds a single attachment through the injected
 * OfflineQueue. getAttachments either picks one of the two fetch methods or merges both. All three
 * fields are lateinit injections and must be set before any method is called.
 */
package app.chat.attachment

import android.content.Context
import app.attachment.AttachmentRecord
import app.core.service.AttachmentService
import app.group.OfflineQueue
import app.util.AppEnvironment
import com.google.firebase.storage.StorageException
import javax.inject.Inject
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.common.Attachment
import io.reactivex.Observable

class AttachmentInteractor {
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var repos: AttachmentService
    @Inject
    internal lateinit var getAttachmentGroupUseCase: OfflineQueue

    /**
     * With isAll true, both streams are merged, so a subscriber can receive two responses in
     * arrival order. Only fetchGroupAttachments recovers from errors, so a failure in
     * fetchAttachmentsFromApi ends the merged stream. With isAll false, exactly one source is
     * chosen by the device's network state.
     */
    fun getAttachments(groupId: String, roomType: String, pageToken: Long, isAll: Boolean, limit: Int): Observable<ApiResponse<List<Attachment>>> {
        return if(isAll) {
            Observable.merge(
                    fetchAttachmentsFromApi(groupId, roomType, pageToken, limit),
                    fetchGroupAttachments(groupId, roomType, isAll)
            )
        } else {
            if (context.isNetworkConnected()) {
                fetchGroupAttachments(groupId, roomType, isAll)
            } else {
                fetchAttachmentsFromApi(groupId, roomType, pageToken, limit)
            }
        }
    }

    /**
     * pair.first becomes the id and pair.second the fileId. A StorageException yields an
     * Attachment carrying those ids with isError true, while any other error is rethrown and ends
     * the stream.
     */
    fun addAttachment(groupId: String, pair: Pair<String, String>): Observable<Attachment> {
        val attachment = Attachment(pair.second)
        return getAttachmentGroupUseCase.loadAttachment(groupId, attachment).doOnNext {
            setIds(pair, it)
        }.onErrorReturn {
            attachmentFailure(pair, it)
        }
    }

    fun fetchGroupAttachments(groupId: String, roomType: String, isAll: Boolean): Observable<ApiResponse<List<Attachment>>> {
        return repos.detectConnection()
                .flatMap { repos.fetchAttachments(groupId, roomType, isAll) }
                .map { read -> ApiResponse(DataSource.API, read) }
                .onErrorReturn { ApiResponse(DataSource.API, null, true) }
    }

    fun fetchAttachmentsFromApi(groupId: String, roomType: String, pageToken: Long, limit: Int): Observable<ApiResponse<List<Attachment>>> {
        return repos.fetchAttachmentHistory(groupId, roomType, pageToken, limit)
                .map { toAttachments(it) }
                .map { read -> ApiResponse(DataSource.DAO, read) }
                .subscribeOn(AppEnvironment.instance.networkScheduler)
    }

    private fun setIds(data: Pair<String, String>, attachment: Attachment) {
        attachment.apply {
            id = data.first
            fileId = data.second
        }
    }

    private fun attachmentFailure(data: Pair<String, String>, it: Throwable): Attachment {
        if (it is StorageException) {
            return Attachment().apply {
                id = data.first
                fileId = data.second
                isError = true
            }
        } else {
            throw it
        }
    }

    /**
     * Null records are dropped before conversion, so [r1, null, r2] gives two attachments. A null
     * result from convertFromRealmEntity throws at the !! and fails the stream.
     */
    private fun toAttachments(listOfficeEntity: List<AttachmentRecord?>) = listOfficeEntity.asSequence()
            .filter(::hasRecord)
            .map(::toAttachment)
            .toList()

    private fun toAttachment(read: AttachmentRecord?) = Attachment.convertFromRealmEntity(read)!!

    private fun hasRecord(read: AttachmentRecord?) = read!=null
}
