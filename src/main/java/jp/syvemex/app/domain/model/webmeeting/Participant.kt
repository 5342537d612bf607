/*
 * Flattens a UserInfo into a Participant that carries the room and session identifiers, user token
 * and API key, along with display data: avatar, names, officeUserId and colour.
 */
package jp.syvemex.app.domain.model.webmeeting

import app.drug.request.UserInfo

class Participant {
    var roomId: String? = null
    var roomSession: String? = null
    var userToken: String? = null
    var apiKey: String? = null
    var avatar: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var officeUserId: String? = null
    var color: String? = null

    companion object {
        /**
         * Copies all nine fields one to one, so a field added to both classes must also be added
         * here.
         */
        fun convert(src: UserInfo): Participant {
            val res = Participant()
            res.roomId = src.roomId
            res.roomSession = src.roomSession
            res.userToken = src.userToken
            res.apiKey = src.apiKey
            res.avatar = src.avatar
            res.firstName = src.firstName
            res.lastName = src.lastName
            res.officeUserId = src.officeUserId
            res.color = src.color
            return res
        }
    }
}
