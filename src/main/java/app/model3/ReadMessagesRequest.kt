/*
 * Request model naming a room, optional message ids, and the all flag.
 */
package app.model3

import app.meeting4.BaseModel

class ReadMessagesRequest(
    val roomId: String?,
    val messageIds: List<String>?,
    val all: Boolean,
) : BaseModel()
