/*
 * Declares attachment operations on top of ConnectivityService: sending an Attachment to a room,
 * getting upload URLs for a room, uploading to Firebase Storage, and two list queries, one of them
 * paged by targetHour and pageSize.
 */
package app.core.service

import app.attachment.AttachmentRecord
import com.google.firebase.storage.StorageMetadata
import app.community.ChangePayload
import jp.syvemex.app.domain.model.common.Attachment
import io.reactivex.Observable

interface AttachmentService : ConnectivityService {
    fun sendAttachment(roomId: String, info: Attachment): Observable<Boolean>
    /**
     * Each emission wraps a pair of Strings in a ChangePayload.
     */
    fun getUploadUrls(roomId: String): Observable<ChangePayload<Pair<String, String>>>
    fun uploadToStorage(item: Attachment): Observable<StorageMetadata>
    /**
     * dummyData is a plain Boolean passed alongside the two name arguments.
     */
    fun fetchAttachments(itemName: String, fileName: String, dummyData: Boolean): Observable<List<Attachment>>
    fun fetchAttachmentHistory(itemName: String, deviceName: String, targetHour: Long, pageSize: Int): Observable<List<AttachmentRecord>>
}
