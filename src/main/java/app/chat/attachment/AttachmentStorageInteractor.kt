/*
 * Wraps two AttachmentService calls behind a connection check made by detectConnection.
 * checkFileExists converts its outcome to a Boolean, and deleteAttachment passes the service
 * result through unchanged.
 */
package app.chat.attachment

import com.google.firebase.storage.StorageException
import app.core.service.AttachmentService
import javax.inject.Inject
import jp.syvemex.app.domain.model.common.Attachment
import io.reactivex.Observable

class AttachmentStorageInteractor {
    @Inject
    lateinit var repos: AttachmentService

    /**
     * Any emission from uploadToStorage maps to true, a StorageException maps to false, and other
     * errors are rethrown.
     */
    fun checkFileExists(attachment: Attachment): Observable<Boolean> {
        return repos.detectConnection()
                .flatMap { repos.uploadToStorage(attachment) }
                .map { true }
                .onErrorReturn { isMissingFile(it) }
    }

    fun deleteAttachment(groupId: String, attachment: Attachment): Observable<Boolean> {
        return repos.detectConnection()
                .flatMap { repos.sendAttachment(groupId, attachment) }
    }

    private fun isMissingFile(it: Throwable): Boolean {
        if (it is StorageException) {
            return false
        } else {
            throw it
        }
    }

}
