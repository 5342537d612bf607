/*
 * Copies room lock flags from RoomSettings and derives one lock state from them.
 */
package jp.syvemex.app.domain.model

import app.model3.RoomSettings

class MrLockStatus {

    companion object {
        /**
         * A null setting leaves all flags null.
         */
        fun convertFromEntity(setting: RoomSettings?): MrLockStatus {
            val mrLockSetting = MrLockStatus()
            mrLockSetting.block = setting?.block
            mrLockSetting.restrictedMeeting = setting?.restrictedMeeting
            mrLockSetting.restrictedHospital = setting?.restrictedHospital
            return mrLockSetting
        }
    }
    var block: Boolean? = null
    var restrictedMeeting: Boolean? = null
    var restrictedHospital: Boolean? = null

    /**
     * Only block or restrictedHospital equal to true locks; restrictedMeeting is ignored.
     */
    val isMrLock: Boolean
        get() = block == true || restrictedHospital == true
}
