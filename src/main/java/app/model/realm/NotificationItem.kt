package app.model.realm

import io.realm.RealmList
import io.realm.RealmObject

import java.util.Date

import jp.syvemex.app.domain.model.HospitalNotification

open class NotificationItem : RealmObject() {
  var id: String? = null
  var title: String? = null
  var body: String? = null
  var content: String? = null
  var attachmentUrl: String? = null
  var tagList: RealmList<String>? = null
  /**
   * Nullable so that an unknown read state stays distinct from false.
   */
  var readFlag: Boolean? = null
  var postTime: Date? = null
  var ownerName: String? = null
  var isMasked: Boolean = false

  companion object Factory {
    /**
     * Only id, title, content, readFlag and isMasked are copied. body, attachmentUrl, tagList,
     * postTime and ownerName stay null.
     */
    fun create(notification: HospitalNotification): NotificationItem {
      return NotificationItem().apply {
        this.id = notification.id
        this.title = notification.title
        this.content = notification.content
        this.readFlag = notification.read
        // A null masked value is stored as false, because isMasked is non-nullable.
        this.isMasked = notification.masked ?: false
      }
    }
  }
}
