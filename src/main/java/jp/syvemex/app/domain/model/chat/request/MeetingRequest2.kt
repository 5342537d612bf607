/*
 * Holds a meeting request's candidate time slots with the doctor's name, job type, office and
 * comment, and turns the slots into display text. The companion factory copies these fields from
 * an AppointmentRequest, converting each candidate time through CandidacyTimes.CREATOR, and
 * getTimeMeeting then formats the collected slots one per line using string resources.
 */
package jp.syvemex.app.domain.model.chat.request

import app.article.AppointmentRequest
import app.util.AppEnvironment
import util.DateUtils3
import java.util.Locale
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.mr.PostMeetingRes

class MeetingRequest2() {

    /**
     * Starts as an empty list so the factory's add calls have a list to add to; if it is set to
     * null, getTimeMeeting returns an empty string.
     */
    var candidacyTimes: ArrayList<PostMeetingRes.CandidacyTimes>? = ArrayList()
    var drUserName: String? = null
    var drJobTypeName: String? = null
    var drOfficeName: String? = null
    var comment: String? = null

    fun getTimeMeeting(): String {
        val sb = StringBuilder()
        var index = 0
        for (item in candidacyTimes.orEmpty()) {
            // The first slot uses the _1 template and each later slot uses the _2 template after a
            // newline, so three slots give three lines with no trailing newline.
            if (index == 0) {
                // Each slot reads as the start date in the resource format, two spaces, the start
                // time as HH:mm, a full-width tilde, and the end time, such as "... 10:00～10:30".
                val strTime = "${DateUtils3.getDateFormat(AppEnvironment.instance.getString2(R.string.ISO_DATETIME_TIME_ZONE_FORMAT), Locale.JAPAN).format(item.startTime)}  ${DateUtils3.getDateFormat("HH:mm", Locale.JAPAN)
                        .format(item.startTime)}～${DateUtils3.getDateFormat("HH:mm", Locale.JAPAN).format(item.endTime)}"

                sb.append(
                    AppEnvironment.instance.getString2(R.string.AP8101_TITLE_TIME_REQUEST_1)
                        .format(strTime)
                )
            } else {
                sb.append("\n")
                val strTime = "${DateUtils3.getDateFormat(AppEnvironment.instance.getString2(R.string.ISO_DATETIME_TIME_ZONE_FORMAT), Locale.JAPAN).format(item.startTime)}  ${DateUtils3.getDateFormat("HH:mm", Locale.JAPAN)
                        .format(item.startTime)}～${DateUtils3.getDateFormat("HH:mm", Locale.JAPAN).format(item.endTime)}"

                sb.append(
                    AppEnvironment.instance.getString2(R.string.AP8101_TITLE_TIME_REQUEST_2)
                        .format(strTime)
                )
            }

            index++
        }

        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: AppointmentRequest): MeetingRequest2 {
            return MeetingRequest2().apply {
                // add candidacy time
                entity.candidacyTimes?.forEach {
                    // If the entity has no candidacy times, the list stays empty.
                    candidacyTimes?.add(PostMeetingRes.CandidacyTimes.CREATOR.convertFromEntity(it))
                }
                drUserName = entity.drUserName
                drJobTypeName = entity.drJobTypeName
                drOfficeName = entity.drOfficeName
                comment = entity.comment
            }
        }
    }
}
