package event

/** Posted on the event bus with the ids of the group messages that are still unseen. */
class GroupMessageInfoEvent(val messages: List<String>)
