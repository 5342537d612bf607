/*
 * Reshapes HTML fragments into a reduced rich-text form, and also flattens HTML to plain text.
 * cleanNode dispatches on tag name to the handle methods. It then walks children by index over the
 * live child list, since handlers rename, unwrap, remove and insert nodes in place. The
 * inBlockquote flag is set only beneath <a> elements and strips colors and wrappers there. Depth 0
 * alone linkifies text and keeps class attributes, and Jsoup.clean with ALLOWED_MARKUP runs last.
 */
package app.richtext

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor
import org.jsoup.safety.Safelist
import java.util.regex.Pattern

object HtmlCleaner {

    /**
     * Relaxed plus <s>, style and class on every tag and target on links, so what the handlers
     * write survives the final clean.
     */
    private val ALLOWED_MARKUP: Safelist = Safelist.relaxed()
        .addTags("s")
        .addAttributes(":all", "style", "class")
        .addAttributes("a", "target")

    /**
     * Pretty printing is off so no whitespace is added, and Jsoup.clean then drops whatever
     * ALLOWED_MARKUP does not allow.
     */
    fun cleanHtmlWithDepth(data: String, depth: Int): String {
        val doc = Jsoup.parse(data)
        doc.outputSettings().prettyPrint(false)

        val bodyChildren = doc.body().childNodes()
        var i = 0
        while (i < bodyChildren.size) {
            val child = bodyChildren[i]
            cleanNode(child, false, depth)
            // The index advances only if the same node is still at i. If cleanNode removed,
            // unwrapped or replaced it, the node now at i is visited next.
            if (i < bodyChildren.size && bodyChildren[i] === child) i++
        }
        return Jsoup.clean(doc.body().html(), "", ALLOWED_MARKUP, doc.outputSettings())
    }

    /**
     * The final trim removes the newline emitted before a leading paragraph or list.
     */
    fun toPlainText(data: String): String {
        val doc = Jsoup.parse(data)
        val builder = StringBuilder()
        NodeTraversor.traverse(PlainTextExtractor(builder), doc.body())
        return builder.toString().trim()
    }

    private fun cleanNode(node: Node, inBlockquote: Boolean, depth: Int) {
        if (node !is Element && node !is TextNode) return

        if (node is TextNode) {
            if (depth == 0 && !inBlockquote) {
                // Linkify only at depth 0 and when not inside a link
                linkifyText(node)
            }
            return
        }

        val name = node.nodeName()
        if (depth != 0) {
            node.removeAttr("class")
        }

        when {
            // Both branches return before the shared child loop: handleParagraph walks its
            // children itself, and children of sub and sup are not visited here.
            RichTextUtils.isBlockTag(name) -> {
                handleParagraph(node as Element, inBlockquote, depth)
                return
            }
            RichTextUtils.isInlineTag(name) -> {
                handleStyleAttr(node as Element, inBlockquote)
                return
            }
            name == "a" -> handleLink(node)
            name == "font" -> handleFont(node as Element, inBlockquote)
            name == "span" -> handleSpan(node as Element, inBlockquote, depth)
            else -> handleDefault(node as Element, inBlockquote)
        }

        // Index-based iteration over childNodes
        val children = node.childNodes()
        val size = children.size
        var i = 0
        // The size is read on every pass. When a child is replaced or unwrapped, the index stays
        // put so the nodes spliced in are visited too.
        while (i < children.size) {
            val child = children[i]

            // A trailing <br> moves to just after its paragraph, so <p>a<br></p> becomes
            // <p>a</p><br>.
            if (node.nodeName() == "p" && child.nodeName() == "br" && i == children.size - 1) {
                child.remove()
                node.after("<br>")
            } else if (node.nodeName() == "li" && child.nodeName() == "p") {
                child.unwrap()
            } else {
                // Under an <a>, children get inBlockquote true, so their text is not linkified and
                // their colors and font, sub and sup wrappers are stripped.
                val inBqChild = (name == "a") || inBlockquote
                cleanNode(child, inBqChild, depth)
            }
            if (i < children.size && children[i] === child) i++
        }
    }

    /**
     * Used for color spans: each direct <a> child is cloned to just after the span and removed
     * from it, so links end up outside the colored text.
     */
    fun cleanChildren(node: Node, inBlockquote: Boolean, depth: Int) {
        // Index-based iteration over childNodes
        val children = node.childNodes()
        val size = children.size
        var i = 0
        while (i < children.size) {
            val child = children[i]
            if (child.nodeName() == "a") {
                node.after(child.clone())
                child.remove()
            } else if (node.nodeName() == "p" && child.nodeName() == "br" && i == children.size - 1) {
                child.remove()
                node.after("<br>")
            } else {
                cleanNode(child, inBlockquote, depth)
            }
            if (i < children.size && children[i] === child) i++
        }
    }

    /**
     * Matches of the combined CalendarCallback patterns become anchors, and a node with no match
     * is left as is.
     */
    private fun linkifyText(textNode: TextNode) {
        val text = textNode.text()
        // Combine both link patterns
        val pattern = Pattern.compile(CalendarCallback.linkPattern() + "|" + CalendarCallback.secondaryLinkPattern())
        val matcher = pattern.matcher(text)

        val sb = StringBuilder()
        var found = false
        var last = 0
        while (matcher.find()) {
            found = true
            val url = matcher.group()
            // Text between matches is entity-escaped so only the generated <a> tags parse as
            // markup.
            sb.append(Entities.escape(text.substring(last, matcher.start())))
            sb.append(linkTag(url))
            last = matcher.end()
        }

        if (!found) return

        sb.append(Entities.escape(text.substring(last)))

        // If the text node has siblings, it alone becomes a <span>. If it is the only child, the
        // parent's whole content is replaced.
        val parent = textNode.parent()
        if (parent != null && parent.childNodeSize() > 1) {
            val span = Element("span")
            span.html(sb.toString())
            textNode.replaceWith(span)
        } else {
            (parent as Element).html(sb.toString())
        }
    }

    private fun linkTag(url: String): String {
        val escaped = Entities.escape(url)
        return """<a target="_blank" href="$escaped">$escaped</a>"""
    }

    fun handleLink(node: Node) {
        node.attr("target", "_blank")
        node.removeAttr("color")
        node.removeAttr("style")
        if (node.hasParent()) {
            node.parent()?.let { parent ->
                val style = parent.attr("style")
                // A parent whose style mentions color loses its whole style attribute.
                if (style.isNotEmpty() && style.contains("color")) {
                    parent.removeAttr("style")
                }
            }
        }
    }

    /**
     * Catches elements without their own branch, such as p, li, ul, br and strike. Styles not
     * containing color are left for the final clean.
     */
    private fun handleDefault(node: Element, inBlockquote: Boolean) {
        val style = node.attr("style")
        if (style.contains("color")) {
            if (inBlockquote) {
                node.removeAttr("style")
            } else {
                val styleFormatted = CssColorConverter.filterColorStyles(style)
                if (styleFormatted.isNotEmpty()) node.attr("style", styleFormatted)
                else node.removeAttr("style")
            }
        }

        // A list that is the only child of a paragraph has that paragraph unwrapped.
        if (node.nodeName() == "ul" || node.nodeName() == "ol") {
            node.parent()?.let { parent ->
                if (parent.nodeName() == "p" && parent.childNodeSize() == 1) parent.unwrap()
            }
        }

        // Empty elements other than void elements such as <br> are unwrapped so they leave no
        // empty markup behind.
        if (node.nodeName() != "br" && !node.tag().isEmpty() && node.childNodeSize() == 0) {
            node.unwrap()
        }

        if (node.nodeName() == "strike") node.tagName("s")
    }

    /**
     * Outside links, the <font> becomes a <span> whose color attribute is copied as written,
     * without hex conversion.
     */
    private fun handleFont(node: Element, inBlockquote: Boolean) {
        if (inBlockquote) node.unwrap()
        else {
            node.tagName("span")
            val color = node.attr("color")
            if (color.isNotEmpty()) node.attr("style", "color: $color")
        }
    }

    /**
     * For sub and sup outside links, <sup style="color:#00FF00">2</sup> becomes <span
     * style="color:rgb(0, 255, 0)">2</span>, while a plain <sup>2</sup> is unwrapped to 2.
     */
    private fun handleStyleAttr(node: Element, inBlockquote: Boolean) {
        if (inBlockquote) node.unwrap()
        else {
            val styleFormatted = CssColorConverter.filterColorStyles(node.attr("style"))
            if (styleFormatted.isNotEmpty()) {
                node.attr("style", styleFormatted)
                node.tagName("span")
            } else {
                node.unwrap()
            }
        }
    }

    /**
     * Children are walked from last to first so removals and unwraps do not shift those still to
     * be visited.
     */
    private fun handleParagraph(node: Element, inBlockquote: Boolean, depth: Int) {
        node.tagName("p")

        // Reverse iteration over childNodes
        val children = node.childNodes()
        // lastBr stays true until the first non-br from the end, so only the trailing run of <br>
        // moves out: <div>a<br>b<br><br></div> becomes <p>a<br>b</p><br><br>.
        var lastBr = true
        for (i in children.size - 1 downTo 0) {
            val child = children[i]
            if (child.nodeName() == "br") {
                if (lastBr) {
                    child.remove()
                    node.after("<br>")
                }
            } else {
                cleanNode(child, inBlockquote, depth)
                lastBr = false
            }
        }
    }

    /**
     * A color style is reduced. Otherwise the style is dropped and a legacy color attribute is
     * converted, so <span color="#FF0000"> gets style "color: rgb(255, 0, 0)".
     */
    private fun handleSpan(node: Element, inBlockquote: Boolean, depth: Int) {
        val style = node.attr("style")

        if (style.contains("color")) {
            node.removeAttr("color")
            if (inBlockquote) {
                node.removeAttr("style")
            } else {
                val formattedStyle = CssColorConverter.filterColorStyles(style)
                if (formattedStyle.isNotEmpty()) node.attr("style", formattedStyle)
                else node.removeAttr("style")
            }
        } else {
            node.removeAttr("style")
            val color = node.attr("color")
            if (inBlockquote) {
                node.removeAttr("color")
            } else {
                // The legacy color attribute becomes an inline style. An empty color sets no
                // style, so the element is not treated as a color span.
                if (color.isNotEmpty()) node.attr("style", "color: ${CssColorConverter.replaceHexColors(color)}")
                node.removeAttr("color")
            }
        }

        if (isColorSpan(node)) {
            cleanChildren(node, inBlockquote, depth)
        }
    }

    fun isColorSpan(node: Node): Boolean {
        val nodeName = node.nodeName()
        return if (nodeName != "span") {
            false
        } else {
            val style = node.attr("style")
            style.contains("color")
        }
    }

    /**
     * A newline goes before each line or list element and after each list. So
     * <p>a</p><ul><li>b</li></ul> yields newline, a, newline, newline, b, newline, which is
     * trimmed to a, two newlines, b.
     */
    class PlainTextExtractor(private val builder: StringBuilder) : NodeVisitor {
        override fun head(node: Node, depth: Int) {
            if (node is TextNode) builder.append(node.text())
            else if (node is Element) {
                val tag = node.tagName()
                if (tag in RichTextUtils.getLineTags() || tag in RichTextUtils.getListTags()) {
                    builder.append("\n")
                }
            }
        }

        override fun tail(node: Node, depth: Int) {
            if (node is Element) {
                val tag = node.tagName()
                if (tag in RichTextUtils.getListTags()) builder.append("\n")
            }
        }
    }
}
