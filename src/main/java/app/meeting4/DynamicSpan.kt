/*
 * Describes one span inside dynamic text: its range, color, code, placeholder text, content,
 * optional validation, horizontal start and type.
 */
package app.meeting4

data class DynamicSpan(
    val start: Int,
    val end: Int,
    val color: Int,
    val code: String,
    val placeHolder:String,
    val content: String,
    val validation: Validation?,
    var xStart: Float?,
    val type: String?
)
