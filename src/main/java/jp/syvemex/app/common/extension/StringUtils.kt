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
}

/** Whether this text is a URL, as [StringUtils.isValidUrl] decides. */
fun String.isValidUrl(): Boolean = StringUtils.isValidUrl(this)
