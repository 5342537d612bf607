/*
 * Describes one participant of a video session, with names, colour, ids, role and stream video
 * type. fromString fills these fields from a JSON string. The View shown for the participant is
 * kept on the same object.
 */
package jp.syvemex.app.domain.model.webmeeting

import android.view.View
import com.opentok.android.Stream
import mm.Logger
import org.json.JSONException
import org.json.JSONObject

class ParticipantInfo {
    var firstName: String = ""
    var lastName: String = ""
    /**
     * This colour stays until the JSON supplies one, and it is kept for screen-share streams.
     */
    var color: String = "#53524e"
    var avatar: String? = null
    var officeUserId: String? = null
    var userSessionId: String? = null
    var roomSessionId: String? = null
    var type: ParticipantType? = null
    var videoType: Stream.StreamVideoType? = null
    var anonymousId: String? = null
    enum class ParticipantType {
        PUBLISHER,
        SUBSCRIBER,
        MEMBER
    }

    /**
     * Set videoType before calling, because it decides whether colour is read. A missing key makes
     * getString throw JSONException, which is logged. Fields read before that key keep their new
     * values, and fields after it keep their old ones.
     */
    fun fromString(data: String) {
        try {
            val jsonObject = JSONObject(data)
            firstName = jsonObject.getString("firstName")
            lastName = jsonObject.getString("lastName")
            avatar = jsonObject.getString("avatar")
            officeUserId = jsonObject.getString("officeUserId")
            userSessionId = jsonObject.getString("userSessionId")
            roomSessionId = jsonObject.getString("roomSessionId")
            if (videoType != Stream.StreamVideoType.StreamVideoTypeScreen) {
                color = jsonObject.getString("color")
            }

            // The anonymousId key is optional. When it is absent or JSON null, the previous value
            // is left as it was.
            if (jsonObject.has("anonymousId")) {
                if (jsonObject.isNull("anonymousId").not()) {
                    anonymousId = jsonObject.getString("anonymousId")
                }
            }


        } catch (ex: JSONException) {
            Logger.error(ex)
        }
    }

    var view: View? = null
}
