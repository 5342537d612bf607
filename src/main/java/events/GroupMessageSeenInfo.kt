package events

/**
 * Posted when the notification list's unseen state changes: hasUnseen tells whether any
 * notification is still unseen (the container's "seen" action is enabled while it is).
 */
class GroupMessageSeenInfo(private val hasUnseen: Boolean) {
    fun has(): Boolean = hasUnseen
}
