/*
 * Realm record keyed by office user id that holds a CommentBadge's new flag and unseen count; a
 * missing badge gives false and 0.
 */
package app.model.realm

import app.community.CommentBadge

import io.realm.RealmObject

open class RoomState : RealmObject() {
  var id: String = ""
  var isNew: Boolean = false
  var unseenCount: Int = 0

  companion object Factory {
    fun create(officeUserId: String, badge: CommentBadge?): RoomState {
      return RoomState().apply {
        this.id = officeUserId
        this.isNew = badge?.new ?: false
        this.unseenCount = badge?.unseenCount ?: 0
      }
    }
  }
}
