package event

/** Posted on the event bus when a hospital notification changed; the lists reload their unread state. It carries nothing. */
class HospitalInfoUpdatedEvent
