/*
 * Maps a SpecialRequestInfo response entity into a mutable ChatRequestDetail, copying endTime and
 * converting the nested greeting with UserGreeting.convertFromResponseEntity.
 */
package app.article

import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.chat.request.GreetingResponse
import jp.syvemex.app.domain.model.chat.request.UserGreeting

class ChatRequestDetail {
    var endTime: String? = null

    var specialRequest: UserGreeting? = null

    companion object {

        @JvmStatic
        fun convertFromResponseEntity(entity: ChatRequestBody.SpecialRequestInfo): ChatRequestDetail {
            val specialRequest = ChatRequestDetail()
            specialRequest.endTime = entity.endTime

            val specialRequestResponse: GreetingResponse? = entity.specialRequest
            if (specialRequestResponse != null) {
                val specialRequestEntity = UserGreeting.convertFromResponseEntity(specialRequestResponse)
                specialRequest.specialRequest = specialRequestEntity
            }

            return specialRequest
        }
    }
}
