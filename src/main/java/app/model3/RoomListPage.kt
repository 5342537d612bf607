/*
 * Holds one page of chat rooms together with a total count.
 */
package app.model3

class RoomListPage(
    val roomInfos: ArrayList<ChatRoom>,
    val total: Int
)
