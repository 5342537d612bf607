/*
 * Holds event details for display. convertFromResponseEntity builds an instance from an
 * EventRequest. getCategory then maps the raw type to a GroupType2 value, and getInfoDisplay
 * renders the users as formatted text. Both getters read the current fields on each call, so they
 * reflect later edits. eventUsers starts as an empty list so users can be appended right away.
 */
package app.article

import app.model3.GroupType2
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.request.UserProfile

class EventInfo {
    var eventUsers: ArrayList<UserProfile>? = ArrayList()
    var eventDate: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var deadline: String? = null
    var timeDeadline: String? = null
    var type: String? = null
    var content: String? = null
    var inviteMessage: String? = null // メッセージ欄

    /**
     * Compares type with each GroupType2 constant's toString() and returns that constant's value.
     * A null or unmatched type falls back to WEB_LECTURE's value, so the initial empty string is
     * always replaced.
     */
    fun getCategory(): String? {
        var categoryStr = ""
        categoryStr = when (type) {
            GroupType2.WEB_LECTURE.toString() -> {
                GroupType2.WEB_LECTURE.value
            }
            GroupType2.AREA_LECTURE.toString() -> {
                GroupType2.AREA_LECTURE.value
            }
            GroupType2.ACADEMIC.toString() -> {
                GroupType2.ACADEMIC.value
            }
            GroupType2.STUDY.toString() -> {
                GroupType2.STUDY.value
            }
            GroupType2.INTERNAL.toString() -> {
                GroupType2.INTERNAL.value
            }
            GroupType2.OTHER.toString() -> {
                GroupType2.OTHER.value
            }
            else -> {
                GroupType2.WEB_LECTURE.value
            }
        }
        return categoryStr
    }

    /**
     * Formats the first user with the mentor template and every later user with the receive-visit
     * template, each taking jobTypeName, userName and officeName in that order. The pieces are
     * joined with no separator, so three users give one mentor text plus two visit texts. A null
     * or empty list returns an empty string.
     */
    fun getInfoDisplay(): String {
        val stringBuilder = StringBuilder()
        eventUsers?.forEachIndexed { index, userProfile ->
            if (index == 0) {
                val mText = String.format(AppEnvironment.instance.getString2(R.string.AP8101_WEB_LECTURE_MENTOR), userProfile.jobTypeName, userProfile.userName,userProfile.officeName)
                stringBuilder.append(mText)
            } else {
                val mText = String.format(AppEnvironment.instance.getString2(R.string.AP8101_INFO_USER_RECEIVE_VISIT), userProfile.jobTypeName, userProfile.userName, userProfile.officeName)
                stringBuilder.append(mText)
            }
        }
        return stringBuilder.toString()
    }

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: EventRequest): EventInfo {
            val eventInfo = EventInfo()
            eventInfo.eventDate = entity.eventDate
            eventInfo.startTime = entity.startTime
            eventInfo.endTime = entity.endTime
            eventInfo.deadline = entity.deadline
            eventInfo.timeDeadline = entity.timeDeadline
            eventInfo.type = entity.type
            eventInfo.content = entity.content
            eventInfo.inviteMessage = entity.inviteMessage
            entity.eventUsers?.forEach { eventInfo.eventUsers?.add(it) }
            return eventInfo
        }
    }


}
