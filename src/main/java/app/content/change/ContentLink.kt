/*
 * Pairs a content string with an optional version and link, which the secondary constructor fills
 * in.
 */
package app.content.change

class ContentLink(var content: String) {
    var version: String? = null
    var link: String? = null

    constructor(title: String, value: String? = null, url: String? = null) : this(title) {
        this.version = value
        this.link = url
    }
}
