/*
 * Holds a repeat schedule as raw strings: comma-separated day codes, start and end times, and
 * start and end dates. The factory copies all five fields one-to-one from a
 * ChatRequestBody.RepeatedRule without parsing or checking them.
 */
package app.article

import jp.syvemex.app.domain.model.chat.request.ChatRequestBody

class RepeatRule {
    var dayOfWeek: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var startDate: String? = null
    var endDate: String? = null

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: ChatRequestBody.RepeatedRule): RepeatRule {
            val rule = RepeatRule()
            rule.dayOfWeek = entity.dayOfWeek
            rule.startTime = entity.startTime
            rule.endTime = entity.endTime
            rule.startDate = entity.startDate
            rule.endDate = entity.endDate
            return rule
        }
    }
}
