/*
 * Holds one web lecture event and derives display strings and state flags from its raw fields on
 * each read, since every derived property is a getter and all constructor fields are mutable.
 * Start and end Calendars combine eventDate with the parsed startTime/endTime strings, and they
 * feed the "HH:mm" display texts and the isUpComing/isPast/isOnGoing checks. Status flags compare
 * the raw status string with EventStatus names, and several of them also require a creator,
 * through isCSVEvent. Multi-value fields are joined by appendBuilder and convertBuilder, which
 * fall back to EMPTY_TEXT when nothing non-blank remains.
 */
package app.model2

import constants.TextConstants
import jp.syvemex.app.common.extension.isValidUrl
import app.util.AppEnvironment
import app.util.DateFormatter
import java.util.Calendar
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable lists and sets, so changing a field or mutating a collection changes the hash of an
 * instance already stored in a hash-based collection.
 */
data class WebLecture(
    var eventId: String,
    var created: Date? = null,
    var updated: Date? = null,
    var eventDate: Date? = null,
    var startTime: String,
    var endTime: String,
    var fields: ArrayList<FieldInfo>,
    var type: String,
    var area: WLArea,
    var locationName: String,
    var locationUrl: String,
    var content: String,
    var chairManName1: String,
    var chairManName2: String,
    var chairManName3: String,
    var chairManName4: String,
    var chairManName5: String,
    var chairManOffice1: String,
    var chairManOffice2: String,
    var chairManOffice3: String,
    var chairManOffice4: String,
    var chairManOffice5: String,
    var speaker1: String,
    var speaker2: String,
    var speaker3: String,
    var speaker4: String,
    var speaker5: String,
    var speakerOffice1: String,
    var speakerOffice2: String,
    var speakerOffice3: String,
    var speakerOffice4: String,
    var speakerOffice5: String,
    var products: ArrayList<Product>,
    var host: String = "",
    var officeId: String = "",
    var eventUrl: String,
    var timeDeadline: String? = null,
    var deadline: Date? = null,
    var interestedDoctorIds: HashSet<String>,
    var seenList: HashSet<String>,
    var prEdited: Boolean? = false,
    var document: UploadedDocument,
    var status: String,
    val creator: String?
) {


    // <editor-fold desc="Time related">
    val startTimeCalendar: Calendar
        get() {
            // Calendar.getInstance() starts at the current moment, so when eventDate is null the
            // start falls on today's date.
            val result = Calendar.getInstance()
            // Date part comes from eventDate when it is set; only hour and minute are overwritten
            // below, so seconds and milliseconds keep the values of eventDate.
            eventDate?.let { result.time = it }
            try {
                val parsedTime = parseTime(this.startTime)
                val parsedc = Calendar.getInstance()
                parsedc.time = parsedTime
                result[Calendar.HOUR_OF_DAY] = parsedc[Calendar.HOUR_OF_DAY]
                result[Calendar.MINUTE] = parsedc[Calendar.MINUTE]
            } catch (e: IllegalArgumentException) {
                result[Calendar.HOUR_OF_DAY] = 0
                result[Calendar.MINUTE] = 0
            }
            return result
        }

    /**
     * Falls back to START_TIME_DEFAULT if DateFormatter.formatDate returns null.
     */
    private val startTimeDisplay: String
        get() = DateFormatter.formatDate(startTimeCalendar.time, "HH:mm") ?: START_TIME_DEFAULT

    val endTimeCalendar: Calendar
        get() {
            // Built the same way as startTimeCalendar, with the same today fallback when eventDate
            // is null.
            val result = Calendar.getInstance()
            eventDate?.let { result.time = it }
            try {
                val parsedTime = parseTime(this.endTime)
                val parsedc = Calendar.getInstance()
                parsedc.time = parsedTime
                result[Calendar.HOUR_OF_DAY] = parsedc[Calendar.HOUR_OF_DAY]
                result[Calendar.MINUTE] = parsedc[Calendar.MINUTE]
            } catch (e: IllegalArgumentException) {
                result[Calendar.HOUR_OF_DAY] = LAST_HOUR
                result[Calendar.MINUTE] = LAST_MINUTE
            }
            return result
        }

    private val endTimeDisplay: String
        get() = DateFormatter.formatDate(endTimeCalendar.time, "HH:mm") ?: END_TIME_DEFAULT

    /**
     * Each of these checks takes its own Calendar.getInstance(), so the current time is read
     * separately for the start and end comparisons.
     */
    private val isPast: Boolean
        get() = endTimeCalendar.before(Calendar.getInstance())

    private val isUpComing: Boolean
        get() = startTimeCalendar.after(Calendar.getInstance())

    /**
     * True from the start minute up to the end minute, inclusive. For example, with start 10:00,
     * end 12:00 and the current time 11:00, the start is not after now and the end is not before
     * now.
     */
    fun isOnGoing(): Boolean {
        return !isUpComing && !isPast
    }

    private fun parseTime(timeStr: String): Date {
        // Removes every character except digits and colons before parsing, so " 10:30〜" is tried
        // as "10:30".
        val cleanedStr = timeStr.trim().replace(INVALID_TIME_CHAR_REGEX.toRegex(), "")
        var parsedTime: Date? = null
        // Formats are tried in LIST_TIME_FORMATS order, and the first one that parses wins through
        // break.
        for (f in LIST_TIME_FORMATS) {
            try {
                parsedTime = DateFormatter.parseDate(cleanedStr, f)
                break
            } catch (ignored: IllegalArgumentException) {
                // This format does not match, try the next one
            }
        }
        // If no format matched, parsedTime is still null and require throws
        // IllegalArgumentException with INVALID_FORMAT_MSG, which the calendar getters catch.
        require(parsedTime != null) { String.format(INVALID_FORMAT_MSG, cleanedStr) }
        return parsedTime
    }

    /**
     * For example, "10:00〜12:00", or "10:00〜23:59" when endTime cannot be parsed.
     */
    val timeDisplay: String
        get() = startTimeDisplay + "〜" + endTimeDisplay
    // </editor-fold>

    val trimLocationUrl: String
        get() = locationUrl.trim()

    enum class EventStatus {
        UNRECOGNIZED,
        USER_CAN_REGISTER,
        USER_INVITED,
        USER_REGISTERED,
        EXPIRED,
        CANCELLED,
        USER_JOINED,
        USER_HOSTING,
        DISPLAY
    }

    /**
     * A blank documentName falls back to the last path segment of documentUrl, which is "" when
     * the URL is not valid.
     */
    val documentNameDisplay: String
        get() =
            document.documentName.trim().takeIf { it.isNotEmpty() } ?: documentNameFromUrl

    private val documentNameFromUrl: String
        get() {
            val url = document.documentUrl.trim()
            if (!url.isValidUrl()) return ""
            // Keeps the text after the last "/", so a URL ending in "/docs/b.pdf" yields "b.pdf",
            // and a URL ending in "/" yields "".
            return url.substring(url.lastIndexOf("/") + 1, url.length)

        }

    val typesDisplay: String
        get() = type.trim().takeIf { it.isNotEmpty() } ?: EMPTY_TEXT

    /**
     * Speaker1〜5 から非空文字列を順に返す。
     */
    val speakerInfo: String
        get() = when {
            speaker1.trim().isNotEmpty() -> speaker1.trim()
            speaker2.trim().isNotEmpty() -> speaker2.trim()
            speaker3.trim().isNotEmpty() -> speaker3.trim()
            speaker4.trim().isNotEmpty() -> speaker4.trim()
            speaker5.trim().isNotEmpty() -> speaker5.trim()
            else -> EMPTY_TEXT
        }

    /**
     * False when officeId is empty, when there is no current user, or when the user's officeId is
     * null, because the let block is skipped and control reaches return false.
     */
    val isSameOffice: Boolean
        get() {
            if (officeId.isNotEmpty()) {
                AppEnvironment.application.currentUser()?.officeId?.let {
                    return it == officeId
                }
            }
            return false
        }

    /**
     * Statuses are compared as raw strings equal to EventStatus names. Registered, invited, joined
     * and hosting also require a non-blank creator.
     */
    val isRegisteredEvent: Boolean
        get() = "USER_REGISTERED" == this.status && !isCSVEvent

    val isInvitedEvent: Boolean
        get() = "USER_INVITED" == this.status && !isCSVEvent

    /**
     * Expired, cancelled, can-register and display do not check isCSVEvent.
     */
    val isExpiredEvent: Boolean
        get() = "EXPIRED" == this.status

    val isCancelledEvent: Boolean
        get() = "CANCELLED" == this.status

    val isJoinedEvent: Boolean
        get() = "USER_JOINED" == this.status && !isCSVEvent

    val isHostingEvent: Boolean
        get() = "USER_HOSTING" == this.status && !isCSVEvent

    val isCanRegisterEvent: Boolean
        get() = "USER_CAN_REGISTER" == this.status

    val isDisplayableEvent: Boolean
        get() = "DISPLAY" == this.status

    val prefectureDisplay: String
        get() = area.name.trim().takeIf { it.isNotEmpty() } ?: EMPTY_TEXT

    val contentDisplay: String
        get() = content.trim().takeIf { it.isNotEmpty() } ?: EMPTY_TEXT

    /**
     * Uses untrimmed content, cut to its first EMAIL_TITLE_MAX_LENGTH characters; a 100-character
     * content gives 80 characters, and empty content gives "" rather than EMPTY_TEXT.
     */
    val mailSubject: String
        get() {
            return if (content.length > EMAIL_TITLE_MAX_LENGTH) content.substring(
                0,
                EMAIL_TITLE_MAX_LENGTH
            ) else content
        }

    val contentTitleDisplay: String
        get() {
            val trimmed = content.trim()
            if (trimmed.isEmpty()) return EMPTY_TEXT
            // Only "\n" is replaced, so any "\r" stays in the text.
            return trimmed.replace("\n", TextConstants.newlineReplacement())
        }

    val productsDisplay: String
        get() {
            val res = StringBuilder()
            // Null product names become "" and are then skipped by appendBuilder.
            products.forEach { p: Product -> appendBuilder(res, p.name.orEmpty()) }
            return convertBuilder(res)
        }

    private fun appendBuilder(res: StringBuilder, value: String) {
        val trimmedValue = value.trim()
        if (trimmedValue.isEmpty()) return
        // Blank values are skipped and "、" goes only between kept values, so " A ", "" and "B"
        // give "A、B".
        res.append(if (res.isNotEmpty()) "、" else "").append(trimmedValue)
    }

    private fun convertBuilder(res: StringBuilder): String {
        // When every value was blank, the result is EMPTY_TEXT.
        if (res.isEmpty()) {
            res.append(EMPTY_TEXT)
        }
        return res.toString()
    }

    val allChairmanDisplay: String
        get() {
            val res = StringBuilder()
            appendBuilder(res, chairManName1)
            appendBuilder(res, chairManName2)
            appendBuilder(res, chairManName3)
            appendBuilder(res, chairManName4)
            appendBuilder(res, chairManName5)
            return convertBuilder(res)
        }

    val allSpeakerDisplay: String
        get() {
            val res = StringBuilder()
            appendBuilder(res, speaker1)
            appendBuilder(res, speaker2)
            appendBuilder(res, speaker3)
            appendBuilder(res, speaker4)
            appendBuilder(res, speaker5)
            return convertBuilder(res)
        }

    val hostDisplay: String
        get() {
            return host.trim().takeIf { it.isNotEmpty() } ?: EMPTY_TEXT
        }

    val fieldsDisplay: String
        get() {
            val res = StringBuilder()
            fields.forEach { fi: FieldInfo ->
                appendBuilder(res, fi.fieldName)
            }
            return convertBuilder(res)
        }

    val trimDocumentUrl: String
        get() {
            return document.documentUrl.trim()
        }

    val trimEventUrl: String
        get() {
            return eventUrl.trim()
        }


    val isViewDetailAble: Boolean
        get() = !isCancelledEvent && !isExpiredEvent && !isJoinedEvent


    /**
     * && binds tighter than ||, so this is isInvitedEvent || (isDisplayableEvent && !isCSVEvent).
     * Since isInvitedEvent also excludes CSV events, the result is false for any event without a
     * creator.
     */
    val isApplyAble: Boolean
        get() = isInvitedEvent || isDisplayableEvent && !isCSVEvent

    val isCSVEvent: Boolean
        get() = creator?.trim().isNullOrEmpty() // creatorがいない場合CSVイベント確定

    companion object {
        // Order matters to parseTime: the stricter two-digit patterns are tried before the
        // single-digit ones.
        val LIST_TIME_FORMATS = arrayListOf("HH:mm", "HH:m", "H:mm", "H:m")

        // These match END_TIME_DEFAULT and are the end-time fallback in endTimeCalendar.
        const val LAST_HOUR: Int = 23
        const val LAST_MINUTE: Int = 59

        const val START_TIME_DEFAULT: String = "00:00"
        const val END_TIME_DEFAULT: String = "23:59"

        const val INVALID_FORMAT_MSG: String = "%s is invalid format time"
        const val INVALID_TIME_CHAR_REGEX: String = "[^0-9:]"

        const val EMAIL_TITLE_MAX_LENGTH: Int = 80

        // Placeholder shown in place of blank text in the display getters.
        const val EMPTY_TEXT: String = "ー"
    }

}
