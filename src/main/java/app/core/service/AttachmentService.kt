package app.core.service

import app.attachment.AttachmentRecord
import com.google.firebase.storage.h_2
import fj.j_2
import app.community.ChangePayload
import jp.syvemex.app.domain.model.common.Attachment
import w7.q_2

/**
 * Attachment operations inherit detectConnection for checking the network before uploads.
 */
interface AttachmentService : ConnectivityService {
    fun sendAttachment(roomId: String, info: Attachment): q_2<Boolean>
    /**
     * Each result wraps string pairs inside a change payload for the given room.
     */
    fun getUploadUrls(roomId: String): q_2<ChangePayload<j_2<String, String>>>
    fun uploadToStorage(item: Attachment): q_2<h_2>
    fun fetchAttachments(itemName: String, fileName: String, dummyData: Boolean): q_2<List<Attachment>>
    /**
     * History is limited by item, device, a target hour value and a page size.
     */
    fun fetchAttachmentHistory(itemName: String, deviceName: String, targetHour: Long, pageSize: Int): q_2<List<AttachmentRecord>>
}
