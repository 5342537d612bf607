package entity

import app.meeting4.BaseModel

/** A meeting frame as the server sends it to the frame screen: who sent it and the frame's details. */
class MeetingIFrameEntity : BaseModel() {
    var sender: SenderEntity? = null
    var frameInfo: FrameInfoEntity? = null
}
