/*
 * Holds one chat room's listing data in immutable fields, most of them nullable, and offers a
 * check for whether the room carries data.
 */
package app.model3

class ChatRoom(
    val roomId: String? = null,
    val hasMediator: Boolean? = null,
    val isNew: Boolean? = null,
    val timestamp: Long? = null,
    val name: String? = null,
    val unseenCount: Int? = null,
    val lastMessage: String? = null,
    val lastMessageTimestamp: Long? = null,
    val displayNameAbbr: String? = null,
    val displayName: String? = null,
    val type: String? = null,
    val senderOfficeId: String? = null,
    val senderOfficeUserId: String? = null,
    val senderLastName: String? = null,
    val senderStatus: Int? = null,
    val isPinned: Boolean = false,
    val sendToMedicalStaff: Boolean = false,
    val totalMemberJoined: Int? = null,
    val memberInfos: java.util.ArrayList<OfficeUser>? = null
)
{
	// データが存在しているかの確認用の関数
	fun hasData():Boolean
	{
		// Only type decides the result: ChatRoom() or type "" gives false, while type " " gives
		// true because isNullOrEmpty does not trim.
		return !(type.isNullOrEmpty())
	}
	
}
