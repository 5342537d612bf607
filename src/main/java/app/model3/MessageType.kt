/*
 * Defines the message kinds, each with a numeric code and a text code. Either code can be resolved
 * back to a kind, and TYPE_MESSAGE_TEXT is the fallback.
 */
package app.model3

enum class MessageType(val value: Int, val valueString: String )
{
	// メッセージ種別(テキスト系)
	TYPE_MESSAGE_TEXT(0, "TEXT"),
	// メッセージ種別（スタンプ）
	TYPE_MESSAGE_STAMP(1, "STAMP"),
	// メッセージ種別（添付）
	TYPE_MESSAGE_ATTACHMENT(2, "ATTACHMENT"),
	// メッセージ種別（招待）
	TYPE_MESSAGE_INVITATION(3, "INVITATION"),
	// メッセージ種別（退出）
	TYPE_MESSAGE_LEAVE(4, "LEAVE"),
	// メッセージ種別（参加）
	TYPE_MESSAGE_JOIN(5, "JOIN");

	companion object
	{
		// Scans values() in declaration order. Null or an unknown number such as 9 yields
		// TYPE_MESSAGE_TEXT, so a caller never gets null.
		operator fun get(messageTypeValue: Int?): MessageType {
			if(messageTypeValue != null)
			{
				for(messageType in MessageType.values()){
					if (messageType.value == messageTypeValue) {
						return messageType
					}
				}
			}
			return MessageType.TYPE_MESSAGE_TEXT
		}

		operator fun get(messageTypeValue: String?): MessageType {
			if(messageTypeValue != null)
			{
				for(messageType in MessageType.values()){
					// Characters up to and including space are trimmed from both ends and case is
					// ignored, so " join " resolves to TYPE_MESSAGE_JOIN.
					if (messageType.valueString.equals(messageTypeValue.trim { it <= ' ' }, ignoreCase = true)) {
						return messageType
					}
				}
			}
			return MessageType.TYPE_MESSAGE_TEXT
		}
	}

}
