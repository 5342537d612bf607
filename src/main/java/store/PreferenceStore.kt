package store


/**
 * The app's saved settings as app.chat2.ChatRoomPresenter holds them (its preferenceStore field).
 * Written from that caller, which reads no member of it yet: it has none.
 */
class PreferenceStore
