package event

/** Posted on the EventBus to open the partner app, at the deep link when one is given. */
class OpenDrJoyAppEvent(val deepLink: String? = null)
