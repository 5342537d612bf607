package event

/**
 * Posted on the EventBus to open or close the side menu: a screen's menu button posts it with
 * [isOpen] false (toggle the drawer); the drawer posts it with true once it has opened, so that it
 * is not toggled again. [isHandled] is the same flag under the name some screens read.
 */
class NavigationEvent(val isOpen: Boolean = false) {
    val isHandled: Boolean
        get() = isOpen
}
