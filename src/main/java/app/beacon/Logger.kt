package app.beacon

internal object Logger {
    var enabled = false

    /**
     * Callers still build the message string while logging is disabled.
     */
    fun log(msg: Any?) {
        if (enabled) {
            // the message is formatted but not written anywhere
            msg.toString()
        }
    }
}
