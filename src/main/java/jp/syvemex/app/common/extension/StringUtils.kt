package jp.syvemex.app.common.extension

import android.text.TextUtils
import android.util.Patterns

/**
 * Null-safe text checks. Also read as text.StringUtils, strings.StringUtils and util.StringUtils
 * (typealiases of this one).
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** Equal, with two nulls equal. */
    @JvmStatic
    fun equalsNullSafe(a: String?, b: String?): Boolean = a == b

    @JvmStatic
    fun isUrl(text: String?): Boolean = !text.isNullOrEmpty() && Patterns.WEB_URL.matcher(text).matches()

    @JvmStatic
    fun isWebUrl(text: String?): Boolean = isUrl(text) && (text!!.startsWith("http://") || text.startsWith("https://"))

    @JvmStatic
    fun isValidUrl(text: String?): Boolean = isUrl(text)

    @JvmStatic
    fun escapeHtml(text: String?): String = TextUtils.htmlEncode(text ?: "")

    /** Whether the text holds a character that may not be typed into the field. */
    @JvmStatic
    fun isInvalidInput(text: String): Boolean = textutil.StringUtils.isInvalidInput(text)

    // A calendar reminder's kind and time unit: the reminder dialog shows and keeps them as its
    // labels (なし, 通知, メール; 分, 時間, 日, 週), the server's ReminderEntity carries them as
    // codes. A value outside the lists passes unchanged.
    private val reminderTypes = mapOf("なし" to "NONE", "通知" to "PUSH", "メール" to "MAIL")
    private val reminderUnits = mapOf("分" to "MINUTE", "時間" to "HOUR", "日" to "DAY", "週" to "WEEK")

    fun typeToEntity(type: String): String = reminderTypes[type] ?: type

    fun typeFromEntity(code: String): String = reminderTypes.entries.firstOrNull { it.value == code }?.key ?: code

    fun unitTimeToEntity(unitTime: String): String = reminderUnits[unitTime] ?: unitTime

    fun unitTimeFromEntity(code: String): String = reminderUnits.entries.firstOrNull { it.value == code }?.key ?: code
}

/** Whether this text is a URL, as [StringUtils.isValidUrl] decides. */
fun String.isValidUrl(): Boolean = StringUtils.isValidUrl(this)

/** Whether this path or name is of an SVG file (by its extension). */
fun String.isSvg(): Boolean = substringBefore('?').endsWith(".svg", ignoreCase = true)
