/*
 * Declares attachment calls: reads and saves returned as Observables, plus putLocalAttachment,
 * which takes an AttachmentRecord and returns nothing. It extends ConnectivityService, so an
 * implementation must supply those members too.
 */
package app.remote.api

import app.attachment.AttachmentRecord
import app.core.service.ConnectivityService
import io.reactivex.Observable
import app.result.EmptyResult
import com.google.firebase.storage.StorageMetadata
import java.io.File
import jp.syvemex.app.domain.model.common.Attachment

/**
 * 添付ファイルAPI
 */
interface AttachmentApi : ConnectivityService {
    fun getUploadTask(groupId: String, ext: String): Observable<StorageMetadata>
    fun saveAttachment(id: String): Observable<EmptyResult>
    fun canSaveAttachment(id: String, attachment: Attachment): Observable<Boolean>
    fun getAttachment(id: String): Observable<AttachmentRecord>
    fun putLocalAttachment(data: AttachmentRecord)
    fun saveFile(id: String, file: File): Observable<EmptyResult>
}
