/*
 * Realm record for a hospital notification, filled from a HospitalNotification by the factory and
 * read or written through short-named accessors that each map to exactly one property.
 */
package app.model.realm

import io.realm.RealmList
import io.realm.RealmObject

import io.realm.g6_2
import java.util.Date

import jp.syvemex.app.domain.model.HospitalNotification

open class NotificationItem : RealmObject(), g6_2 {
  var id: String? = null
  var title: String? = null
  var body: String? = null
  var content: String? = null
  var attachmentUrl: String? = null
  var tagList: RealmList<String>? = null
  var readFlag: Boolean? = null
  var postTime: Date? = null
  var ownerName: String? = null
  var isMasked: Boolean = false

  companion object Factory {
    /**
     * Copies only id, title, content, read and masked; body, attachmentUrl, tagList, postTime and
     * ownerName stay null until set through their setters.
     */
    fun create(notification: HospitalNotification): NotificationItem {
      return NotificationItem().apply {
        this.id = notification.id
        this.title = notification.title
        this.content = notification.content
        this.readFlag = notification.read
        // A null masked becomes false, because isMasked is non-null.
        this.isMasked = notification.masked ?: false
      }
    }
  }

  // Accessors of the Realm proxy interface (f6_2; HospitalNotification.convertFromEntity reads
  // tagList as the attachment ids, attachmentUrl as fromOfficeId, ownerName as fromOffice, body as
  // signature, readFlag as read)
  override fun `realmGet$id`(): String? = id
  override fun `realmSet$id`(value: String?) { id = value }
  /**
   * Each getter is paired with the setter after it: d/c title, G0/p1 postTime, R7/M3 tagList,
   * B8/q3 attachmentUrl, na/F5 ownerName, K4/pb body, Q/K content, B/N readFlag, and A9/v8
   * isMasked, the only non-null Boolean pair.
   */
  override fun d(): String? = title
  override fun c(value: String?) { title = value }
  override fun G0(): Date? = postTime
  override fun p1(value: Date?) { postTime = value }
  override fun R7(): RealmList<String>? = tagList
  override fun M3(value: RealmList<String>?) { tagList = value }
  override fun B8(): String? = attachmentUrl
  override fun q3(value: String?) { attachmentUrl = value }
  override fun na(): String? = ownerName
  override fun F5(value: String?) { ownerName = value }
  override fun K4(): String? = body
  override fun pb(value: String?) { body = value }
  override fun Q(): String? = content
  override fun K(value: String?) { content = value }
  override fun B(): Boolean? = readFlag
  override fun N(value: Boolean?) { readFlag = value }
  override fun A9(): Boolean = isMasked
  override fun v8(value: Boolean) { isMasked = value }
}
