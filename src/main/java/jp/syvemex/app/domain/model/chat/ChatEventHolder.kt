/*
 * Wraps one chat event under a type string in a single holder, with each event kind kept in its
 * own nullable field. A reader checks which field is non-null to learn what the holder carries.
 * The constructors fill different fields: one takes a ContentMessage, one sorts a ChatEvent by its
 * class, and one takes room-left and room-joined commands.
 */
package jp.syvemex.app.domain.model.chat

class ChatEventHolder {
  var roomLeft: RoomLeftCommand? = null
  var roomJoined: RoomJoinedCommand? = null
  var contentMessage: ContentMessage? = null
  var userInvited: UserInvitedCommand? = null
  var roomDeleted: RoomDeletedCommand? = null
  var messageMark: MessageMarked? = null
  var roomEditor: RoomEditedCommand? = null
  var messageDeleted: MessageDeletedEvent? = null
  var userTyping: UserTypingCommand? = null
  var starred: StarredCommand? = null
  var thanked: ThankedCommand? = null
  var type: String

  var scheduleMessageDeleted: ScheduleMessageDeletedEvent? = null
  var scheduleMessageEdited: ScheduleMessagePostTimeUpdatedEvent? = null
  var scheduleMessagePosted: SchedulePostedEvent? = null

  constructor(type: String) {
    this.type = type
  }

  constructor(contentMessage: ContentMessage, type: String) {
    this.type = type
    this.contentMessage = contentMessage
  }

  /**
   * Sorts the event into its field by runtime class. RoomLeftCommand and any class not listed
   * leave every event field null, so only type is carried.
   */
  constructor(messageEvent: ChatEvent, type: String) {
    this.type = type
    when (messageEvent) {
      is RoomJoinedCommand -> roomJoined = messageEvent
      is UserInvitedCommand -> userInvited = messageEvent
      is RoomDeletedCommand -> roomDeleted = messageEvent
      is MessageMarked -> messageMark = messageEvent
      is RoomEditedCommand -> roomEditor = messageEvent
      is MessageDeletedEvent -> messageDeleted = messageEvent
      is UserTypingCommand -> userTyping = messageEvent
      is StarredCommand -> starred = messageEvent
      is ThankedCommand -> thanked = messageEvent
      is ScheduleMessageDeletedEvent -> scheduleMessageDeleted = messageEvent
      is ScheduleMessagePostTimeUpdatedEvent -> scheduleMessageEdited = messageEvent
      is SchedulePostedEvent -> scheduleMessagePosted = messageEvent
      else -> {
        // No action needed
      }
    }
  }

  /**
   * Both commands default to null. A call with just a type string resolves to the single-argument
   * constructor, because Kotlin prefers the overload that needs no default arguments.
   */
  constructor(type: String, roomLeft: RoomLeftCommand? = null, roomJoined: RoomJoinedCommand? = null) {
    this.type = type
    this.roomLeft = roomLeft
    this.roomJoined = roomJoined
  }
}
