package app.chat.attachment

import com.google.firebase.storage.StorageException
import app.core.service.AttachmentService
import javax.inject.Inject
import jp.syvemex.app.domain.model.common.Attachment
import w7.q_2

class AttachmentStorageInteractor {
    @Inject
    lateinit var repos: AttachmentService

    /**
     * Any success emits true and a StorageException emits false. Every other error is rethrown, so
     * the stream can still fail.
     */
    fun checkFileExists(attachment: Attachment): q_2<Boolean> {
        return repos.detectConnection()
                .flatMap { repos.uploadToStorage(attachment) }
                .map { true }
                .onErrorReturn { isMissingFile(it) }
    }

    fun deleteAttachment(groupId: String, attachment: Attachment): q_2<Boolean> {
        return repos.detectConnection()
                .flatMap { repos.sendAttachment(groupId, attachment) }
    }

    /**
     * Only StorageException is treated as a missing file; every other error keeps propagating.
     */
    private fun isMissingFile(it: Throwable): Boolean {
        if (it is StorageException) {
            return false
        } else {
            throw it
        }
    }

}
