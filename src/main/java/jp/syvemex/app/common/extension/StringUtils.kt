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

    /** Whether the whole text matches the regular expression. */
    @JvmStatic
    fun matchesPattern(text: String?, pattern: String): Boolean = text != null && Regex(pattern).matches(text)

    @JvmStatic
    fun escapeHtml(text: String?): String = TextUtils.htmlEncode(text ?: "")

    /** Whether the text holds a character that may not be typed into the field. */
    @JvmStatic
    fun isInvalidInput(text: String): Boolean = textutil.StringUtils.isInvalidInput(text)

    /** A body temperature as the reception screens show it, with one decimal ("36" gives "36.0"); text that is no number passes unchanged. */
    @JvmStatic
    fun format(value: String): String = value.toDoubleOrNull()?.let { String.format(java.util.Locale.US, "%.1f", it) } ?: value

    // A calendar reminder's kind and time unit: the reminder dialog shows and keeps them as its
    // labels (なし, 通知, メール; 分, 時間, 日, 週), the server's ReminderEntity carries them as
    // codes. A value outside the lists passes unchanged.
    private val reminderTypes = mapOf("なし" to "NONE", "通知" to "PUSH", "メール" to "MAIL")
    private val reminderUnits = mapOf("分" to "MINUTE", "時間" to "HOUR", "日" to "DAY", "週" to "WEEK")

    fun typeToEntity(type: String): String = reminderTypes[type] ?: type

    fun typeFromEntity(code: String): String = reminderTypes.entries.firstOrNull { it.value == code }?.key ?: code

    fun unitTimeToEntity(unitTime: String): String = reminderUnits[unitTime] ?: unitTime

    fun unitTimeFromEntity(code: String): String = reminderUnits.entries.firstOrNull { it.value == code }?.key ?: code

    // A notice's content as the notice list shows it in a web view: a Vimeo video (an embedded
    // player or a vimeo.com link) is shown as its player alone, other content as an HTML page.
    private val vimeoFrame = Regex("<iframe[^>]*vimeo\\.com[^>]*>.*?</iframe>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    private val vimeoLink = Regex("https?://(?:www\\.|player\\.)?vimeo\\.com/(?:video/)?(\\d+)", RegexOption.IGNORE_CASE)
    private val htmlTag = Regex("<[a-zA-Z][^>]*>")

    fun isVimeo(text: String): Boolean = vimeoFrame.containsMatchIn(text) || vimeoLink.containsMatchIn(text)

    /** The Vimeo player of the text: its iframe, or one made for its first vimeo.com link; null when it has neither. */
    fun extractVimeo(text: String): String? = vimeoFrame.find(text)?.value
        ?: vimeoLink.find(text)?.let { "<iframe src=\"https://player.vimeo.com/video/${it.groupValues[1]}\" width=\"100%\" frameborder=\"0\" allowfullscreen></iframe>" }

    fun containsHtml(text: String): Boolean = htmlTag.containsMatchIn(text)

    /** The text as a page for a web view; plain text keeps its line breaks. */
    fun toHtml(text: String): String {
        val body = if (containsHtml(text)) text else escapeHtml(text).replace("\n", "<br>")
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>$body</body></html>"
    }
}

/** Whether this text is a URL, as [StringUtils.isValidUrl] decides. */
fun String.isValidUrl(): Boolean = StringUtils.isValidUrl(this)

/** Whether this path or name is of an SVG file (by its extension). */
fun String.isSvg(): Boolean = substringBefore('?').endsWith(".svg", ignoreCase = true)

/** Whether this image is on the device (a content or file URI, or a file path), which loads directly; other paths name a file in the storage bucket. */
fun String.isSimpleImageUrl(): Boolean = startsWith("content:") || startsWith("file:") || startsWith("/")
