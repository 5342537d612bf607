package event

import app.content.change.NotificationInfo

/** Posted by SplashActivity for a notification link while the app runs: the main screen opens its page. */
class RedirectGroupEvent(val deepLinkInfo: NotificationInfo)
