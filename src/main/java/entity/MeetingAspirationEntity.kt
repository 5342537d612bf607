package entity

import app.meeting4.BaseModel

/**
 * A doctor's meeting aspiration as the server sends it (the aspiration call of AspirationApi):
 * who the doctor is, how they take requests, what is attached, their aspirations and meeting
 * frames.
 */
class MeetingAspirationEntity : BaseModel() {
    var userId: String? = null
    var officeId: String? = null
    var officeUserId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var firstNameKana: String? = null
    var lastNameKana: String? = null
    var officeName: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var accountStatus: Int? = null
    var rule: String? = null
    var acceptRequest: Boolean? = null
    var hasMediator: Boolean? = null
    var jobType: String? = null
    var attachment: ArrayList<AspirationAttachmentEntity>? = null
    var aspirations: ArrayList<AspirationEntity>? = null
    var aspirationDetail: String? = null
    var meetingFrames: ArrayList<MeetingFrameEntity>? = null
    var existedRoom: Boolean? = null
    var receivedMessage: Boolean? = null
    var qrInvitationFunctionRestriction: Int = 0
    var meetingMethod: String? = null
    var applyStatus: String? = null
    var status: String? = null
    var requestSubmit: String? = null
    var visitToSendDocument: Boolean? = null
}
