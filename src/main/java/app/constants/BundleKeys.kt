package app.constants

import jp.syvemex.app.domain.model.calendar.daily.DayEvent
import jp.syvemex.app.domain.model.calendar.daily.DayReference

object BundleKeys {
    private const val POSITION_KEY_NAME: String = "KEY_POSITION"
    private const val TITLE_KEY_NAME: String = "KEY_TITLE"

    /**
     * In-memory cache of day events, keyed by a string and then by day reference.
     */
    val cache: MutableMap<String, Map<DayReference, MutableList<DayEvent>>> =
        mutableMapOf()

    /**
     * 60 * 60 * 1000.
     */
    private const val MILLIS_PER_HOUR: Int = 3600000

    val maxDaysPerMonth: Int = 31

    /**
     * The request codes 4017, 4534, 4574 and 4854 are all different values.
     */
    val requestCode: Int = 4017

    private const val ID_FIELD = "id"
    private const val TITLE_FIELD = "title"
    private const val PLACE_FIELD = "place"
    private const val START_FIELD = "start"
    private const val END_FIELD = "end"
    private const val ALL_DAY_FIELD = "allDay"
    private const val REPEAT_RULE_FIELD = "repeatRule"
    private const val OWNER_FIELD = "owner"
    private const val CALENDAR_ID_FIELD = "calendarId"
    private const val CALENDAR_TYPE_FIELD = "calendarType"
    private const val COLOR_FIELD = "color"
    private const val IMAGE_URL_FIELD = "imageUrl"

    val colorKey: String = "KEY_COLOR"

    val maxVisibleEvents: Int = 20

    val currentTimeKey: String = "KEY_CURRENT_TIME"
    val currentFocusedDayKey: String = "KEY_CURRENT_FOCUSED_DAY"
    val requestCodeAlpha: Int = 4534
    val checkedKey: String = "KEY_CHECKED"
    val visibleKey: String = "KEY_VISIBLE"
    val requestCodeBeta: Int = 4574
    val syncKey: String = "KEY_SYNC"

    val sequenceCode: Int = 4854

    // 予定ID
    val eventIdKey: String = "KEY_EVENT_ID"

    // 予定タイプ
    val eventTypeKey: String = "KEY_EVENT_TYPE"

    // 予定の公開範囲、共有タイプ
    val eventShareLevelKey: String = "KEY_EVENT_SHARE_LEVEL"

    // 毎月繰り返し　種類「日付」
    val dateMonthlyRepeatKey: String = "DATE_MONTHLY_REPEAT"

    // 毎月繰り返し　種類「曜日」
    val weekdayMonthlyRepeatKey: String = "WEEKDAY_MONTHLY_REPEAT"

    // 繰り返し条件　無限ループ繰り返し
    val infinitelyRepeatKey: String = "INFINITELY_REPEAT"

    // 繰り返し条件　回数指定
    val timesEndRepeatKey: String = "TIMES_END_REPEAT"

    // 繰り返し条件　日付指定
    val dateEndRepeatKey: String = "DATE_END_REPEAT"

    // 担当ユーザー
    val selectedStaffKey: String = "KEY_SELECTED_STAFF"


    val settingKey: String = "KEY_SETTING"

    /** The factor of the callers' hashCode sums, as HashHelper has it. */
    fun hashMultiplier(): Int = HashHelper.hashMultiplier()

    /** The object itself, as some callers reach it. */
    val instance: BundleKeys get() = this

    /** Monthly repeat on the same date (not the same weekday): the repeat type the calendar screens compare with. */
    fun repeatByMonthDay(): String = dateMonthlyRepeatKey

    /**
     * The payloads of a calendar setting row's partial rebind (its adapters rebind the colour on
     * colorKey and the visibility on visibleKey): a colour was chosen, or the row was shown or hidden.
     */
    fun position(): String = colorKey

    fun payloadItemChanged(): String = colorKey

    fun change(): String = visibleKey

    fun payloadCountChanged(): String = visibleKey

    /** The request code of the staff picker that the share settings open. */
    fun requestCodeStaff(): Int = 4975
}
