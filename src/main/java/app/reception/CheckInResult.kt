/*
 * Mutable holder for a check-in outcome, all fields nullable. convertFromEntity builds one from a
 * CheckInStatus by copying its status, recent check-in count and area-watch flag unchanged.
 */
package app.reception

import app.model.CheckInStatus

class CheckInResult {
    var status: Boolean? = null
    var recentCheckInCount: Int? = null
    var areaWatchEnabled: Boolean? = null

    companion object {
        fun convertFromEntity(entity: CheckInStatus): CheckInResult {
            return CheckInResult().apply {
                status = entity!!.status
                recentCheckInCount = entity!!.recentCheckInCount
                areaWatchEnabled = entity.areaWatchEnabled
            }
        }
    }
}
