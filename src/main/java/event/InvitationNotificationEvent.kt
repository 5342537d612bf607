package event

import app.content.change.NotificationInfo

/** Posted by SplashActivity for a QR invitation link while the app runs: the main screen opens the invitation. */
class InvitationNotificationEvent(val deepLinkInfo: NotificationInfo)
