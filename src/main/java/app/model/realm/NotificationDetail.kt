/*
 * Realm record built from a Notification2, copying its fields and storing attachments as one JSON
 * string.
 */
package app.model.realm

import com.google.gson.Gson

import io.realm.RealmObject

import java.util.Date

import jp.syvemex.app.domain.model.Notification2

open class NotificationDetail : RealmObject() {
  var id: String? = null
  var title: String? = null
  var content: String? = null
  var attachments: String? = null
  var postTime: Date? = null
  var read: Boolean? = null

  companion object Factory {
    fun create(notification: Notification2): NotificationDetail {
      return NotificationDetail().apply {
        this.id = notification.id
        this.title = notification.title
        this.content = notification.content
        this.read = notification.read
        this.postTime = notification.postTime
        // Gson writes a null value as the text null, so readers see that string rather than a null
        // field.
        this.attachments = Gson().toJson(notification.attachments)
      }
    }
  }
}
