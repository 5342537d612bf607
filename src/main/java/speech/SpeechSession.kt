/*
 * Holds the state of a speech-to-text session: a current segment that changeText keeps growing and
 * endSession folds into an accumulated full text. Results go through changeText, endSession closes
 * a segment, and reset clears both buffers. The state field is set only through changeState and
 * read by the is-properties. The companion maps language codes to reply hints and holds state and
 * preference constants.
 */
package speech

import java.util.Locale

internal class SpeechSession {
    companion object {
        /**
         * Matches only the short code (first of each pair), e.g. "vi" but not "vi-VN"; any other
         * value gives an empty string.
         */
        fun getLanguageInstruction(lang: String): String {
            return when (lang) {
                SpeechSession.JAPANESE_LANG.first -> HINT_JAPANESE
                SpeechSession.VIETNAMESE_LANG.first -> HINT_VIETNAMESE
                SpeechSession.ENGLISH_LANG.first -> HINT_ENGLISH
                SpeechSession.CHINESE_LANG.first -> HINT_CHINESE
                else -> ""
            }
        }

        const val KEY_PREF_STT_LANGUAGE_INDEX = "KEY_PREF_STT_LANGUAGE_INDEX"

        val ENGLISH_LANG = Pair("en", "en-US")
        val JAPANESE_LANG = Pair("ja", "ja-JP")
        val VIETNAMESE_LANG = Pair("vi", "vi-VN")
        val CHINESE_LANG = Pair("zh", "zh-CN")

        const val HINT_JAPANESE = "日本語で返信してください"
        const val HINT_VIETNAMESE = "Vui lòng trả lời bằng tiếng Việt"
        const val HINT_ENGLISH = "Please reply in English"
        const val HINT_CHINESE = "請用中文回复"

        const val STATE_LISTENTING = 0
        const val STATE_ERROR = 1
        const val STATE_IDLE = 2

        const val STATE_PROMPT_GEMINI = 3
    }

    var textRecognize: String = ""
    var sbFullTextRecognize: StringBuilder = StringBuilder()
    /**
     * -1 matches none of the STATE constants, so every is-property is false until changeState is
     * called.
     */
    var state: Int = -1

    val isListening: Boolean
        get() = state == STATE_LISTENTING
    val isPrompting: Boolean
        get() = state == STATE_PROMPT_GEMINI

    val isProcessing: Boolean
        get() = isListening || isPrompting

    fun changeState(state: Int) {
        this.state = state
    }

    fun changeText(text: String) {
        if (textRecognize.isEmpty()) {
            textRecognize = text
        } else {
            // Skip results already covered by the current text; when the new text
            // no longer extends the current one, the current segment is closed first.
            if (text.length > textRecognize.length || !textRecognize.contains(text)) {
                // Case-insensitive extension replaces the segment, e.g. "hello" then "Hello
                // world"; anything else, e.g. "goodbye", first closes "hello" into the full text.
                if (text.lowercase(Locale.ROOT).contains(textRecognize.lowercase(Locale.ROOT))) {
                    textRecognize = text
                } else {
                    endSession()
                    textRecognize = text
                }
            }
        }
    }

    fun endSession() {
        if (textRecognize.isEmpty()) return
        // Ignoring case, a segment equal to the whole full text is dropped rather than appended
        // twice.
        if (sbFullTextRecognize.toString().equals(textRecognize, true)) {
            textRecognize = ""
            return
        }
        // A segment containing the full text supersedes it, e.g. full "hello" and segment "hello
        // there" leave "hello there".
        if (textRecognize.lowercase(Locale.ROOT)
                .contains(sbFullTextRecognize.toString().lowercase(Locale.ROOT))
        ) {
            sbFullTextRecognize.clear()
            sbFullTextRecognize.append(textRecognize)
            textRecognize = ""
            return
        }
        if (sbFullTextRecognize.isEmpty()) {
            sbFullTextRecognize.append(textRecognize)
        } else {
            // Otherwise segments are joined with one space, e.g. "hello" and "world" give "hello
            // world".
            sbFullTextRecognize.append(" ").append(textRecognize)
        }
        textRecognize = ""
    }

    fun getDisplayText(): String {
        // A space is always inserted, so the result has a leading or trailing space whenever
        // either part is empty.
        return "${sbFullTextRecognize} ${textRecognize}"
    }

    fun hasData(): Boolean {
        return textRecognize.isNotEmpty() || sbFullTextRecognize.isNotEmpty()
    }

    fun reset() {
        textRecognize = ""
        sbFullTextRecognize.clear()
    }
}
