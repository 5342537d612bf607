/*
 * Mutable holder for one article's summary fields; every property is nullable and starts null, so
 * readers must handle absent values.
 */
package app.article

class ArticleSummary {
    var articleId: String? = null
    var groupId: String? = null
    var groupType: String? = null
    var contents: String? = null
    var contentsFormatted: String? = null
    var attachments: List<String>? = null
    var postTime: String? = null
    var createTime: String? = null
    var toUser: List<String>? = null
    var survey: Boolean? = null
    var groupName: String? = null
}
