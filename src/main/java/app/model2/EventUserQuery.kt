/*
 * Query whose field mask names only "status" and whose EventUser carries just the given status
 * value.
 */
package app.model2

import app.domain.helpers.CollectionUtils

class EventUserQuery {

  var eventUser: EventUser? = null
  var fields : ArrayList<String>? = null

  companion object {
    private const val FIELD_MASK_STATUS = "status"

    fun build(status: String) = EventUserQuery().apply {
      fields = CollectionUtils.toArrayList(FIELD_MASK_STATUS)
      eventUser = EventUser(status = status)
    }
  }
}
