/*
 * Paging request for one service, starting at page 0 with 100 items.
 */
package app.meeting4

data class TemplatePublicRequest(
    val service: String,
    val page: Int = 0,
    var size: Int = 100
)
