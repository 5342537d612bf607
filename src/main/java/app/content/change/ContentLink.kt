package app.content.change

/**
 * The secondary constructor assigns version and link after this primary constructor leaves both
 * null.
 */
class ContentLink(var content: String) {
    var version: String? = null
    var link: String? = null

    constructor(content: String, version: String? = null, link: String? = null) : this(content) {
        this.version = version
        this.link = link
    }
}
