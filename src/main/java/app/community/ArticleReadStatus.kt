/*
 * Holds two optional maps, boolean-valued for article and string-valued for comment, null until
 * set.
 */
package app.community

class ArticleReadStatus {
    var article: Map<String, Boolean>? = null
    var comment: Map<String, String>? = null
}
