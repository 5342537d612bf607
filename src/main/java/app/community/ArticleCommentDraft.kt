/*
 * Mutable holder pairing a list of article strings with a string-keyed comment map, both starting
 * empty.
 */
package app.community

import java.util.ArrayList

class ArticleCommentDraft {
    var article: ArrayList<String> = arrayListOf()
    var comment: MutableMap<String, String> = mutableMapOf()
}
