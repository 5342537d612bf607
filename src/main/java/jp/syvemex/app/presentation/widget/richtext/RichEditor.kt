package jp.syvemex.app.presentation.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The rich text editor of group posts and comments: an editable web page. [FormatType] names the
 * styles that the format bar (RichTextOptions) marks as on or off.
 */
class RichEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    enum class FormatType { BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, UNORDEREDLIST, BLOCKQUOTE }

    init {
        settings.javaScriptEnabled = true  // the screens read and format the text through scripts
        loadDataWithBaseURL(null, EDITABLE_PAGE, "text/html", "UTF-8", null)
    }

    private companion object {
        const val EDITABLE_PAGE = "<html><body><div contenteditable=\"true\" style=\"min-height:100%\"></div></body></html>"
    }
}
