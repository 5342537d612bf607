/*
 * Holds a message id and a request id. Both are var and can be reassigned.
 */
package ui.event

class MessageRequestEvent(
    var messageId: String,
    var requestId: String
)
