package event

/** Posted on the event bus when the signed-in user's avatar was changed on a profile screen. It carries nothing. */
class AvatarChangedEvent
