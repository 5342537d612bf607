/*
 * Wraps a nullable list of ContentItem entries for one request.
 */
package app.article

class ContentsRequest(
    var contentInfos: ArrayList<ContentItem>?
)
