package entity

import app.meeting4.BaseModel

/** A file attached to a meeting aspiration as the server sends it. */
class AspirationAttachmentEntity : BaseModel() {
    var fileId: String? = null
    var fileName: String? = null
}
