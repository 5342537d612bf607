package event

/**
 * Posted on the EventBus with the number of unread service notices, so that the screens show it on
 * their badges. The screens read it under three names.
 */
class DrJoyInfoListEvent(val count: Int) {
    val calmeLioInfoCount: Int
        get() = count

    fun unreadCount(): Int = count
}
