/*
 * Realm record with RoomState's shape, filled from a NotificationBadge instead, with accessors for
 * id and unseenCount only.
 */
package app.model.realm

import app.community.NotificationBadge

import io.realm.RealmObject
import io.realm.c6_2

open class RoomSummary : RealmObject(), c6_2 {
  var id: String = ""
  var isNew: Boolean = false
  var unseenCount: Int = 0

  // Accessors of the Realm proxy interface
  override fun `realmGet$id`(): String = id
  override fun `realmSet$id`(value: String) { id = value }
  override fun `realmGetUnseenCount`(): Int = unseenCount
  override fun `realmSetUnseenCount`(value: Int) { unseenCount = value }


  companion object Factory {
    fun create(officeUserId: String, badge: NotificationBadge?): RoomSummary {
      return RoomSummary().apply {
        this.id = officeUserId
        // With a null badge, create("u1", null) yields id u1, isNew false and unseenCount 0.
        this.isNew = badge?.new ?: false
        this.unseenCount = badge?.unseenCount ?: 0
      }
    }
  }
}
