package app.richtext

/**
 * The link patterns that HtmlCleaner turns into anchors in plain article text: web addresses
 * (http and https) and e-mail links (mailto:).
 */
object CalendarCallback {
    fun linkPattern(): String = "https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+"

    fun secondaryLinkPattern(): String = "mailto:[\\w.+\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+"
}
