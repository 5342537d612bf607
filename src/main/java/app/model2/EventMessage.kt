/*
 * Event notification payload; build sets the lecture as current event, the current user as sender
 * and the lecture's creator as receiver.
 */
package app.model2

import app.domain.helpers.CollectionUtils
import app.util.AppEnvironment

class EventMessage {
  var currentEvent: WebLecture? = null
  var oldEvent: WebLecture? = null
  var senderOfficeUserId: String? = null
  var receiverOfficeUserIds: ArrayList<String>? = null
  var drLink: String = ""
  var prLink: String = ""

  companion object {

    fun build(webLecture: WebLecture) = EventMessage().apply {
      currentEvent = webLecture
      // Throws when currentUser() returns null.
      senderOfficeUserId = AppEnvironment.getInstance().application.currentUser()!!.officeUserId
      // A null creator is passed on as an empty string.
      receiverOfficeUserIds = CollectionUtils.toArrayList(webLecture.creator ?: "")
    }
  }
}
