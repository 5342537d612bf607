package store


/**
 * The signed-in session as app.chat2.ChatRoomPresenter holds it (its sessionStore field).
 * Written from that caller, which reads no member of it yet: it has none.
 */
class SessionStore
