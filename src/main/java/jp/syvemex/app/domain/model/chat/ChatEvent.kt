/*
 * Base model for chat events carried as JSON, with Gson mapping the "type", "ts" and "request_id"
 * keys and each subclass adding its own fields. fromJson reads the text once as a plain ChatEvent
 * only to learn its type, then parses the same text again into the matching subclass. Callers then
 * use the type checks and getChangePayload to decide how a room list should react to the event.
 * getMessageTime gives a sort time, taken from ts or, when ts is missing, from the end of
 * requestId.
 */
package jp.syvemex.app.domain.model.chat

import app.util.AppEnvironment
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.Room

open class ChatEvent{
  @SerializedName("type")
  open var type: String? = commandName()

  @SerializedName("ts")
  var ts: Long? = null

  @SerializedName("request_id")
  var requestId: String? = null

  open fun commandName() = ""

  /**
   * These three checks look at the runtime class, while isRoomEvent and getChangePayload look at
   * the type string.
   */
  fun isChangedRoomEvent() = this is RoomEditedCommand || this is RoomPinnedCommand || this is MessageSentEvent

  fun isRemovedRoomEvent() = (this is RoomLeftCommand && isContainCurrentUser())|| this is RoomDeletedCommand

  fun isAddedRoomEvent() = (this is RoomJoinedCommand && isCurrentUser()) || (this is UserInvitedCommand && isContainCurrentUser())

  /**
   * room_joined, user_invited and room_deleted pass this check but get an empty payload from
   * getChangePayload.
   */
  fun isRoomEvent() = type == "room_left"
          || type == "room_edited" || type == "room_joined"
          || type == "user_invited" || type == "room_deleted"
          || type == "room_pinned" || type == "message_sent"
          || type == "message_marked"

  fun isMarkedMessageEvent() = type == "message_marked"

  /**
   * Subclasses may override this; getChangePayload uses it to choose between the with-time-stamp
   * and no-time-stamp message payloads.
   */
  open fun isNeedUpdateLastTimeStamp(room: Room): Boolean = true

  open fun getAttachmentIdInfo() : String? = null

  open fun getMessageIdInfo() : String? = null

  open fun getRoomIdInfo() : String? = null

  open fun getOfficeUserIdInfo() : String? = null

  open fun getKeywordInvalid() : String? = null

  /**
   * Maps the type string to a change key; a type with no branch here gets an empty string.
   */
  fun getChangePayload(room: Room): String {
    return when (type) {
      "message_sent" -> {
        // A message_sent event whose member has left the room takes the no-time-stamp data key
        // before isNeedUpdateLastTimeStamp is asked.
        if ((this is MessageSentEvent) && isMemberLeftRoom()) {
          "ROOM_CHANGE_DATA_NO_TIME_STAMP"
        } else if (isNeedUpdateLastTimeStamp(room)) {
          "room_change_last_message"
        } else {
          "room_change_last_message_no_time_stamp"
        }
      }
      "room_edited" -> "ROOM_CHANGE_DATA"
      "room_pinned" -> "KEY_PIN_STATE"
      "room_left" -> "ROOM_CHANGE_DATA"
      "message_marked" -> "room_change_seen_count"
      else -> ""
    }
  }

  open fun isSystemMessage(): Boolean = true

  open fun toRoomModel() = Room()

  // Reads the trailing millisecond timestamp out of the request id
  fun getMessageTimeFromRequestId() = if (requestId != null) {
    // Takes as many trailing characters of requestId as the current epoch-millisecond string has
    // digits. For example, a 13-digit clock and requestId "r-0012345678901" give "0012345678901",
    // which parses to 12345678901. requestId must be at least that long, and the slice must keep
    // at least one digit, or substring or toLong throws.
    val currentTimeS = System.currentTimeMillis().toString()
    val length = currentTimeS.length
    val fakeMessageTime = requestId!!.substring(requestId!!.length - length)
    fakeMessageTime.replace("[^0-9]".toRegex(), "").toLong()
  } else {
    0
  }

  /**
   * A null, zero or negative ts falls back to the time taken from requestId.
   */
  open fun getMessageTime() = if ((ts ?: 0) > 0) {
    ts!!
  } else {
    getMessageTimeFromRequestId()
  }

  companion object {
    /**
     * Returns null for any type not listed. For "user_refreshed" it returns a new ChatEvent built
     * without the JSON, so its ts and requestId are null.
     */
    fun fromJson(jsonString: String?): ChatEvent? {
      val result = GsonBuilder().create().fromJson(jsonString, ChatEvent::class.java)
      return when (result.type) {
        "room_left" -> GsonBuilder().create().fromJson(jsonString, RoomLeftCommand::class.java)
        "room_edited" -> GsonBuilder().create().fromJson(jsonString, RoomEditedCommand::class.java)
        "room_joined" -> GsonBuilder().create().fromJson(jsonString, RoomJoinedCommand::class.java)
        "user_invited" -> GsonBuilder().create().fromJson(jsonString, UserInvitedCommand::class.java)
        "room_deleted" -> GsonBuilder().create().fromJson(jsonString, RoomDeletedCommand::class.java)
        "room_pinned" -> GsonBuilder().create().fromJson(jsonString, RoomPinnedCommand::class.java)
        "message_sent" -> GsonBuilder().create().fromJson(jsonString, MessageSentEvent::class.java)
        "message_marked" -> GsonBuilder().create().fromJson(jsonString, MessageMarked::class.java)
        "message_deleted" -> GsonBuilder().create().fromJson(jsonString, MessageDeletedEvent::class.java)
        "starred" -> GsonBuilder().create().fromJson(jsonString, StarredCommand::class.java)
        "user_typing" -> GsonBuilder().create().fromJson(jsonString, UserTypingCommand::class.java)
        "attachment_forwarded" -> GsonBuilder().create().fromJson(jsonString, AttachmentForwardedCommand::class.java)
        "thanked" -> GsonBuilder().create().fromJson(jsonString, ThankedCommand::class.java)
        "error" -> {
          val errorCommand = GsonBuilder().create().fromJson(jsonString, ErrorCommand::class.java)
          // A 402-prefixed error code also notifies the application, and the ErrorCommand is still
          // returned to the caller.
          errorCommand.error?.code?.let {
            if (it.startsWith("402")) {
              AppEnvironment.instance.application.onErrorCode402()
            }
          }
          errorCommand
        }
        "schedule_message_posted" -> GsonBuilder().create().fromJson(jsonString, SchedulePostedEvent::class.java)
        "schedule_message_deleted" -> GsonBuilder().create().fromJson(jsonString, ScheduleMessageDeletedEvent::class.java)
        "schedule_message_post_time_updated" -> GsonBuilder().create().fromJson(jsonString, ScheduleMessagePostTimeUpdatedEvent::class.java)
        "schedule_message_sent" -> GsonBuilder().create().fromJson(jsonString, ScheduleMessageSent::class.java)
        "notify_edited" -> GsonBuilder().create().fromJson(jsonString, NotifyEditedCommand::class.java)
        "notify_got" -> GsonBuilder().create().fromJson(jsonString, NotifyGotCommand::class.java)
        "rooms_listed" -> GsonBuilder().create().fromJson(jsonString, RoomListedCommand::class.java)
        "room_got" -> GsonBuilder().create().fromJson(jsonString, RoomGotCommand::class.java)
        "room_created" -> GsonBuilder().create().fromJson(jsonString, RoomCreatedCommand::class.java)
        "room_detail_got" -> GsonBuilder().create().fromJson(jsonString, RoomDetailGotCommand::class.java)
        "tmp_text_got" -> GsonBuilder().create().fromJson(jsonString, TemplateTextGotCommand::class.java)
        "tmp_text_sent" -> GsonBuilder().create().fromJson(jsonString, TemplateTextSentCommand::class.java)
        "user_refreshed" -> ChatEvent()
        "modified_listed" -> GsonBuilder().create().fromJson(jsonString, ModifiedListedCommand::class.java)
        "unread_refreshed" -> GsonBuilder().create().fromJson(jsonString, UnreadRefreshedCommand::class.java)
        "keywords_got" -> GsonBuilder().create().fromJson(jsonString, KeywordsGotCommand::class.java)
        "attachment_listed" -> GsonBuilder().create().fromJson(jsonString, AttachmentListCommand::class.java)
        "schedule_message_listed" -> GsonBuilder().create().fromJson(jsonString, ScheduleListedEvent::class.java)
        "member_listed" -> GsonBuilder().create().fromJson(jsonString, MemberListedEvent::class.java)
        "message_listed" -> GsonBuilder().create().fromJson(jsonString, MessageListed::class.java)
        "attachment_deleted" -> GsonBuilder().create().fromJson(jsonString, MessageDeletedEvent::class.java)
        else -> null
      }
    }
  }

  fun toJson(): String {
    // Gson serializes the runtime class, so subclass fields are written along with type, ts and
    // request_id.
    return GsonBuilder().create().toJson(this)
  }

  fun toPrettyJson(): String {
    return GsonBuilder().setPrettyPrinting().create().toJson(this)
  }
}
