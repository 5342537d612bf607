/*
 * Holds what a user may see or do with one rep profile, filled from a RepProfile by convertToModel
 * and then read through notPermission and the computed visibility properties. Those checks combine
 * block, mrData and restrictedOfUser, so their answers depend on which of these have been
 * assigned.
 */
package jp.syvemex.app.domain.model

import app.meeting4.RepProfile
import app.meeting.model.BlockStatus
import app.meeting.model.FollowStatus
import java.util.Date

class MrUserPermission {
    var handlingOfficeList: MutableList<String> = mutableListOf()
    var existedRoom: Boolean? = false
    var pin: Boolean? = null
    var block: Boolean? = null
    var assignHospital: Date? = null
    var unassignHospital: Date? = null
    var restrictedOfUser: UserRestriction? = null
    var drugs: List<ProductModel>? = null
    var jobTypeName: String? = null
    var visibleMessage: Boolean? = null
    var visiblePhone: Boolean? = null
    var webMeeting: Boolean? = false
    var mrData: Mr? = null

    /**
     * True when the user is blocked, the account is invalid, the meeting restriction is BLOCK_1,
     * or the user is not followed while sharing is explicitly off. A null restrictedOfUser counts
     * as not followed, so a null restriction together with settingShareInfo false gives true.
     */
    fun notPermission(): Boolean {
        return block == true || mrData?.accountInvalid == true
                || restrictedOfUser?.meetingRestriction == BlockStatus.BLOCK_1
                || (restrictedOfUser?.handlingStatus != FollowStatus.FOLLOW
                && mrData?.settingShareInfo == false)
    }

    // The getter is computed; the setter only stores the value
    var checkViewPinBlockInVisible: Boolean = false
        get() = restrictedOfUser?.meetingRestriction == BlockStatus.BLOCK_1
                || (restrictedOfUser?.handlingStatus != FollowStatus.FOLLOW
                && mrData?.settingShareInfo == false)

    /**
     * The getter ignores the stored value and never returns null: it is true when sharing is on or
     * the user is followed.
     */
    var visibleMeeting: Boolean? = null
        get() = mrData?.settingShareInfo == true
                || restrictedOfUser?.handlingStatus == FollowStatus.FOLLOW

    /**
     * Also never null, whatever is assigned: it is true when sharing is explicitly off or meeting
     * requests are enabled.
     */
    var visibleMeeting1018: Boolean? = null
        get() = mrData?.settingShareInfo == false
                || mrData?.settingRequestMeeting == true

    companion object {
        /**
         * restrictedOfUser and webMeeting keep their defaults here, so the restriction checks see
         * no restriction until one is assigned; handling offices are copied into the model's own
         * list.
         */
        fun convertToModel(entity: RepProfile): MrUserPermission {
            val permission = MrUserPermission()
            val mrData = entity.mrData
            if (mrData != null) {
                permission.mrData = Mr.convertFromEntity(mrData, entity.industryName);
            }
            permission.assignHospital = entity.assignHospital
            permission.unassignHospital = entity.unassignHospital
            permission.pin = entity.pin
            permission.block = entity.block
            permission.drugs = entity.drugs?.map {
                ProductModel.convertToModel(it)
            }
            permission.visiblePhone = entity.visiblePhone
            permission.visibleMessage = entity.visibleMessage
            permission.visibleMeeting = entity.visibleMeeting
            permission.jobTypeName = entity.jobTypeName
            permission.existedRoom = entity.existedRoom
            permission.handlingOfficeList.clear()
            permission.handlingOfficeList.addAll(entity.handlingOfficeList)
            return permission
        }
    }
}
