/*
 * Gathers rich-text helpers: tag lists consulted by HtmlCleaner, Markdown to HTML rendering with
 * flexmark, HTML wrapping for display, URL tidying, streamed JSON chunk reading and paragraph
 * wrapping before cleaning. formatHtml and formatHtmlWithDepth turn newlines into <br> and hand
 * the result to HtmlCleaner.cleanHtmlWithDepth. cleanHtml goes the other way, to plain text.
 */
package app.richtext

import app.article.ContentResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.vladsch.flexmark.html.HtmlRenderer
import com.vladsch.flexmark.parser.Parser
import okhttp3.ResponseBody
import kotlin.math.min

object RichTextUtils {

    private val BLOCK_TAGS =
        arrayOf("blockquote", "pre", "div", "h1", "h2")
    private val INLINE_TAGS =
        arrayOf("sub", "sup")
    /**
     * LINE_TAGS adds p, br and li to the block tags and marks where plain-text output starts a new
     * line.
     */
    private val LINE_TAGS =
        arrayOf("blockquote", "pre", "div", "h1", "h2", "p", "br", "li")
    private val LIST_TAGS = arrayOf("ul", "ol")

    fun getLineTags(): Array<String> {
        return LINE_TAGS
    }

    fun getListTags(): Array<String> {
        return LIST_TAGS
    }

    fun cleanHtml(input: String): String {
        return HtmlCleaner.toPlainText(input)
    }

    fun isBlockTag(tag: String): Boolean {
        return BLOCK_TAGS.contains(tag)
    }

    fun isInlineTag(tag: String): Boolean {
        return INLINE_TAGS.contains(tag)
    }

    fun markdownToHtml(markdown: String): String {
        val parser = Parser.builder().build()
        // softBreak makes a single newline inside a Markdown paragraph render as <br>.
        val renderer = HtmlRenderer.builder().softBreak("<br>").build()
        val document = parser.parse(markdown)
        return renderer.render(document)
    }

    /**
     * Newlines the renderer leaves after list tags are dropped before every other newline becomes
     * <br>, so "<ul>\n<li>a</li>\n</ul>\n" becomes "<ul><li>a</li></ul><br>".
     */
    fun markdownToChatHtml(markdown: String): String {
        return markdownToHtml(markdown)
            .replace("<ul>\n", "<ul>")
            .replace("<ol>\n", "<ol>")
            .replace("<li>\n", "<li>")
            .replace("</li>\n", "</li>")
            .replace("\n", "<br>")
    }

    /**
     * A null fragment yields an empty body styled by the stylesheet from the app's assets.
     */
    fun wrapHtml(html: String?): String {
        val sb = StringBuilder()
        sb.append("<html>")
        sb.append("<head>")
        sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/html/richtext/style.css\" />")
        sb.append("</head>")
        sb.append("<body class=\"display\">")
        sb.append(html ?: "")
        sb.append("</body>")
        sb.append("</html>")
        return sb.toString()
    }

    fun normalizeUrl(href: String): String {
        // missing :
        var hrefFormatted = href
        if (hrefFormatted.startsWith("https//")) hrefFormatted =
            hrefFormatted.replace("https//", "https://") else if (hrefFormatted.startsWith("http//")) hrefFormatted =
            hrefFormatted.replace("http//", "http://")
        // remove trailing /
        if (hrefFormatted.endsWith("/")) hrefFormatted =
            hrefFormatted.substring(0, hrefFormatted.length - 1)
        return hrefFormatted
    }

    /**
     * Reads the body line by line. Each line ending in } that starts with { or data: is decoded as
     * ContentResult, and any other line is skipped.
     */
    fun readStreamChunks(
        responseBody: ResponseBody,
        updateChunk: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        val gson = Gson()
        responseBody.source().use { source ->
            while (!source.exhausted()) {
                var line = source.readUtf8Line()
                if (line == null || line.isEmpty()) continue

                // Determine payload
                val payload = when {
                    line.startsWith("data:") && line.endsWith("}") ->
                        line.substring(5).trim()

                    line.startsWith("{") && line.endsWith("}") ->
                        line

                    else -> ""
                }

                if (payload.isEmpty()) continue

                // Malformed JSON and null results skip just that line.
                val event = try {
                    gson.fromJson(payload, ContentResult::class.java)
                } catch (e: JsonSyntaxException) {
                    continue
                }

                if (event == null) continue

                // An error code reports and skips that line only, so reading continues and onError
                // can fire more than once.
                if (!event.errorCode.isNullOrEmpty()) {
                    onError(event.errorCode!!)
                    continue
                }

                // htmlContent wins over content, and blank results send nothing.
                val content = if (!event.htmlContent.isNullOrEmpty()) {
                    event.htmlContent
                } else {
                    event.content
                }

                if (content.isNullOrBlank()) continue

                updateChunk(content)
            }
        }
    }

    fun formatHtmlWithDepth(input: String, depth: Int): String {
        val release = Regex("\n").replace(input, "<br>")
        return HtmlCleaner.cleanHtmlWithDepth(release, depth)
    }

    /**
     * Depth 2 means no linkifying, and class attributes are stripped.
     */
    fun formatHtml(input: String): String {
        val rawFormatted = wrapTextInParagraphs(input)
        return HtmlCleaner.cleanHtmlWithDepth(rawFormatted, 2)
    }

    /**
     * Wraps any text before the first p, br, ul, ol or div tag in its own paragraph and drops a
     * <br> right after it, so "Hi\n<ul><li>a</li></ul>" becomes "<p>Hi</p><ul><li>a</li></ul>".
     */
    fun wrapTextInParagraphs(data: String): String {
        val sanitized = Regex("\n").replace(data, "<br>")

        val firstTagIndex = sanitized.indexOf("<")
        // no tags at all, wrap the whole thing
        if (firstTagIndex < 0) {
            return "<p>${sanitized}</p>"
        }

        val pTag = sanitized.indexOf("<p")
        val brTag = sanitized.indexOf("<br")
        val ulTag = sanitized.indexOf("<ul")
        val olTag = sanitized.indexOf("<ol")
        val divTag = sanitized.indexOf("<div")
        // Absent tags give -1, so minNonNegative keeps the earliest tag that exists.
        val firedIndex = minNonNegative(
            minNonNegative(minNonNegative(pTag, brTag), minNonNegative(ulTag, olTag)),
            divTag
        )


        // Found nothing, wrap the whole thing
        if (firedIndex == -1) {
            return "<p>${sanitized}</p>"
        }

        // first tag is match, no wrapping
        if (firedIndex == 0) {
            return sanitized
        }

        // split them up
        val beforeTag = sanitized.substring(0, firedIndex)
        val afterTag = sanitized.substring(firedIndex, sanitized.length)
        val fixedAfterTag = if (afterTag == "<br>") {
            ""
        } else if (afterTag.startsWith("<br>")) {
            afterTag.substring(4)
        } else {
            afterTag
        }
        return "<p>${beforeTag}</p>${fixedAfterTag}"
    }

    /**
     * Negative means not found, so (-1, 5) gives 5 and (-1, -1) gives -1.
     */
    private fun minNonNegative(a: Int, b: Int): Int = when {
        a < 0 && b < 0 -> -1
        a < 0 -> b
        b < 0 -> a
        else -> min(a, b)
    }
}
