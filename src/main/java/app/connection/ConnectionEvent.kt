/*
 * Describes one connection lifecycle event by its type, with an optional error and message.
 */
package app.connection

class ConnectionEvent(
    val type: EventType,
    private val error: Exception? = null,
    private val message: String? = null
){
    enum class EventType {
        OPENED,
        CLOSED,
        ERROR,
        DISCONNECT,
        RECONNECTING
    }

    /**
     * Starts as an empty map; because it is a var, callers can replace the whole map.
     */
    var attributes: Map<String,String> = mutableMapOf<String,String>()


}
