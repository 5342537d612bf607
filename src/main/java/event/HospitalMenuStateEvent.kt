package event

/** Posted on the event bus with a hospital tab's unread state, for the menu that shows its badges. */
class HospitalMenuStateEvent(val tag: String?, val hasUnread: Boolean, val hasUnreadMask: Boolean = false)
