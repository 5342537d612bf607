package jp.syvemex.app.domain.model.chat

/**
 * Keep track the status of sending message.
 */

enum class SendStatus(val status: Int) {
    /**
     * Negative values mark states where the message has not been delivered.
     */
    NONE(-2),
    FAILURE(-1),
    SENDING(0),
    SENT(1);
}
