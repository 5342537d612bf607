package entity

import app.meeting4.BaseModel

/** The sender of a meeting frame as the server sends it: industry type and phone number. */
class SenderEntity : BaseModel() {
    var industryType: String? = null
    var phoneNo: String? = null
}
