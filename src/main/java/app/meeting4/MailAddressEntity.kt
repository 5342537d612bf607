package app.meeting4

import com.google.gson.annotations.SerializedName

class MailAddressEntity(
    @SerializedName("isConfirmed") var confirmed: Boolean?,
    @SerializedName("mailAddres") var address: String?
): BaseModel()
