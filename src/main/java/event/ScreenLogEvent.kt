package event

/** Posted on the EventBus when a tab page is shown, so that the page with this screen id (or every page, when it is blank) loads its banner. */
class ScreenLogEvent(val screenId: String? = null)
