/*
 * Holds a link's text and target, together with whether the link is shown.
 */
package app.deeplink

class LinkItem(val isVisible: Boolean, val text: String, val link: String)
