/*
 * Holds a message id in a var, so holders can replace it later.
 */
package ui.event

class MessageIdEvent(
    var messageId: String
)
