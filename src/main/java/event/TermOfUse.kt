package event

/** Posted when the unread hospital notices have been synced; screens then redraw their badge. */
class TermOfUse
