/*
 * Holds a default text and a separate jp text; either may be null.
 */
package app.community

class LocalizedText {
    var default: String? = null

    var jp: String? = null
}
