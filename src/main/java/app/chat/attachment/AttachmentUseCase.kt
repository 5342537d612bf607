/*
 * Resolves a chat attachment to a file on the device. When the attachment has a name and a file
 * already exists at the path generated from it, that path is set and the attachment is emitted at
 * once. Otherwise the file is first saved there through the injected API.
 */
package app.chat.attachment

import app.remote.api.AttachmentApi
import javax.inject.Inject
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import io.reactivex.Observable
import java.io.File

class AttachmentUseCase {

    @Inject
    lateinit var repos: AttachmentApi

    fun getAttachment(firPath: String, attactment: MessageAttachment): Observable<MessageAttachment> {
        // An attachment without a name is emitted unchanged, with no local path set.
        attactment.name ?: return Observable.just(attactment)

        val localFilePath = MessageAttachment.CREATOR.genLocalFilePath(attactment.name!!)
        val localFile = File(localFilePath)

        return if(localFile.exists()) {
            attactment.localFilePath = localFilePath
            Observable.just(attactment)
        } else {
            return repos.saveFile(firPath, localFile).map {
                attactment.localFilePath = localFilePath
                attactment
            }
        }
    }

}
