/*
 * Builds a scheduled article from a ChatRequestBody.ScheduleBody and turns its repeat rule and
 * survey questions into display text. The factory copies group, contents and questions, converts
 * each attachment, and converts the repeat rule only when one is present. getContentRepeat joins a
 * title, the localized day list and the formatted end date into three lines, and getDisplay lists
 * each question with its answers beneath it.
 */
package app.article

import app.util.AppEnvironment
import app.util.DateFormatter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.common.Attachment
import java.util.Date
import java.util.Locale

class ScheduledArticle {
    var groupId: String? = null
    var contents: String? = null
    var repeatedRule: RepeatRule? = null
    var questions: List<Choices2>? = ArrayList()
    var attachments: ArrayList<Attachment>? = ArrayList()

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: ChatRequestBody.ScheduleBody): ScheduledArticle {
            val scheduledArticle = ScheduledArticle()
            scheduledArticle.groupId = entity.groupId
            scheduledArticle.contents = entity.contents
            scheduledArticle.questions = entity.questions

            // The new object's attachments list comes from its initializer, so each converted
            // attachment is appended to that list.
            for (attachment in entity.attachments) {
                scheduledArticle.attachments?.add(
                        Attachment.CREATOR.convertFromApproveAttachmentEntity(attachment))
            }

            // Left null when the entity has no rule, which makes isRepeat false.
            scheduledArticle.repeatedRule = entity.repeatedRule?.let { RepeatRule.convertFromResponseEntity(it) }
            return scheduledArticle
        }
    }

    // Maps a day code such as "MON" to its localized name
    private fun getDayFromJP(day: String): String {
        // Codes are matched exactly, so lowercase or space-padded codes such as " TUE" fall
        // through to COMMON_MON.
        return AppEnvironment.instance.getString2(when (day) {
            "MON" -> R.string.COMMON_MONDAY
            "TUE" -> R.string.COMMON_TUESDAY
            "WED" -> R.string.COMMON_WEDNESDAY
            "THU" -> R.string.COMMON_THURSDAY
            "FRI" -> R.string.COMMON_FRIDAY
            "SAT" -> R.string.COMMON_SATURDAY
            "SUN" -> R.string.COMMON_SUNDAY
            else -> R.string.COMMON_MON
        })
    }

    /**
     * Example: dayOfWeek "MON,WED" gives the two localized names joined by one comma with none
     * trailing; an empty dayOfWeek still splits into one empty element and so yields the
     * COMMON_MON text; a null rule gives an empty string.
     */
    private fun getDayRepeat(): String {
        var index = 0
        val stringBuilder = StringBuilder()
        val listDay = repeatedRule?.dayOfWeek?.split(",")
        listDay?.let { days ->
            days.forEach { day ->
                if (index != days.size - 1) {
                    stringBuilder.append((getDayFromJP(day)))
                    stringBuilder.append(",")
                } else
                    stringBuilder.append(getDayFromJP(day))
                index++
            }
        }

        return stringBuilder.toString()
    }

    fun getContentRepeat(): String {
        val titleSurvey = AppEnvironment.instance.getString2(R.string.AP8101_TITLE_REPEAT_SURVEY)
        val dayRepeat = String.format(AppEnvironment.instance.getString2(R.string.AP8101_TITLE_DAY_REPEAT), getDayRepeat())
        val patternTime = DateFormatter.getDateFormat(AppEnvironment.instance.getString2(R.string.AP8101_DATE_SURVEY_FORMAT), Locale.JAPAN)
        // endDate is read with the survey date pattern and written back out with the ISO time-zone
        // pattern, both in Locale.JAPAN.
        val timeEnd = DateFormatter.getDateFormat(AppEnvironment.instance.getString2(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_1), Locale.JAPAN).format(patternTime.parse(repeatedRule?.endDate) ?: Date())
        return "$titleSurvey\n$dayRepeat\n${String.format(AppEnvironment.instance.getString2(R.string.AP8101_TITLE_END_SURVEY), timeEnd)}"
    }

    fun getDisplay(): String {
        var display = ""
        questions?.forEachIndexed { index, choices ->
            val indexQuestion = index.plus(1)
            var questionView = String.format(AppEnvironment.instance.getString2(R.string.AP8101_TITLE_QUESTION_SURVEY), indexQuestion, choices.contents)
            val listAnswer = questions!![index].choices
            listAnswer?.forEach {
                val answerView = String.format(AppEnvironment.instance.getString2(R.string.AP8101_TITLE_ANSWER_SURVEY), it)
                questionView += "\n$answerView"
            }
            // Every block after the first gets a leading newline so blocks don't run together;
            // null or empty questions give an empty string.
            if (index != 0)
                questionView = "\n$questionView"
            display += questionView
        }

        return display
    }

    /**
     * True only when a rule exists with a non-empty startTime; days and dates are not checked.
     */
    val isRepeat: Boolean
        get() {
            val startTime = repeatedRule?.startTime

            return !(startTime.isNullOrEmpty())
        }
}
