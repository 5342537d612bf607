/*
 * Sends a list of office user ids, which Gson serializes under the plural key officeUserIds.
 */
package app.meeting.request

import com.google.gson.annotations.SerializedName

class OfficeUserIdsRequest (
        @SerializedName("officeUserIds")
        val officeUserId : List<String>
)
