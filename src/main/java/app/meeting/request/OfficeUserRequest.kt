/*
 * Wraps one office user id, which Gson writes under the key officeUserId.
 */
package app.meeting.request

import com.google.gson.annotations.SerializedName

class OfficeUserRequest (@SerializedName("officeUserId") val officeUserId : String)
