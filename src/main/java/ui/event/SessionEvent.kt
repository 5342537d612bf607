package ui.event

import app.content.change.NotificationInfo

/**
 * セッションイベント
 */
class SessionEvent(val session: NotificationInfo?)
