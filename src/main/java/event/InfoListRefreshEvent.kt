package event

/** Posted on the event bus when the notification lists must reload. It carries nothing. */
class InfoListRefreshEvent
