/*
 * Stores one doctor profile as a Realm row. create copies a DoctorProfile field by field into a
 * new record, turning missing flags into false and a missing status into 0. The v2_2 accessors
 * read and write the same properties. A profile without an id gives no record, so every record
 * built by create has its key set.
 */
package app.attachment

import app.meeting.dto.DoctorProfile
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.v2_2

/**
 * Realm model of the "RlmDrProfileEntity" table, written from its proxy (u2_2): the properties carry
 * the table's column names, the proxy accessors read and write them.
 */
open class RoomMember : RealmObject(), v2_2 {
    /**
     * The primary key, which Realm requires to be unique in the table; create refuses a profile
     * without one.
     */
    @PrimaryKey
    var id: String? = null
    var officeUserId: String? = null
    var officeId: String? = null
    var office: String? = null
    var officeName: String? = null
    var departmentId: String? = null
    var department: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var name: String? = null
    var lastNameKana: String? = null
    var firstNameKana: String? = null
    var imageUrl: String? = null
    /**
     * Non-null with 0 as default; create turns a missing status into 0, so a stored 0 can't be
     * told apart from no status.
     */
    var accountStatus: Int = 0
    /**
     * All Boolean flags here are non-null and default to false, so a flag the profile left null
     * reads false, the same as an explicit false.
     */
    var pinned: Boolean = false
    var mediator: Boolean = false
    var temporaryRegister: Boolean = false
    var meetingRule: String? = null
    var image: String? = null
    var meetingDemandStatus: Boolean = false
    var meetingRuleStatus: Boolean = false
    var existedRoom: Boolean = false
    var webMeeting: Boolean = false
    var visiblePhone: Boolean = false
    var visibleMessage: Boolean = false
    var visibleMeeting: Boolean = false
    var settingShareInfo: Boolean = false
    var settingRequestMeeting: Boolean = false
    var jobType: String? = null

    /**
     * The companion is named FACTORY, so RoomMember.create and RoomMember.FACTORY.create call the
     * same method.
     */
    companion object FACTORY {
        /** The stored row of a doctor of the search list (DoctorListRepositoryImpl); null without an id, the key. */
        fun create(profile: DoctorProfile): RoomMember? {
            // Returns before building anything when the id is null; an empty id still passes, as
            // only null is checked.
            val id = profile.id ?: return null
            return RoomMember().also {
                it.id = id
                it.officeUserId = profile.officeUserId
                it.officeId = profile.officeId
                it.office = profile.office
                it.officeName = profile.officeName
                it.departmentId = profile.departmentId
                it.department = profile.department
                it.lastName = profile.lastName
                it.firstName = profile.firstName
                it.name = profile.name
                it.lastNameKana = profile.lastNameKana
                it.firstNameKana = profile.firstNameKana
                it.imageUrl = profile.imageUrl
                // Elvis defaults: a profile with accountStatus null and pinned null gives a record
                // holding 0 and false.
                it.accountStatus = profile.accountStatus ?: 0
                it.pinned = profile.pinned ?: false
                it.mediator = profile.mediator ?: false
                it.temporaryRegister = profile.temporaryRegister ?: false
                // Strings such as meetingRule and image are copied as they are, null included.
                it.meetingRule = profile.meetingRule
                it.image = profile.image
                it.meetingDemandStatus = profile.meetingDemandStatus ?: false
                it.meetingRuleStatus = profile.meetingRuleStatus ?: false
                it.existedRoom = profile.existedRoom ?: false
                // Copied without a default, unlike the other flags.
                it.webMeeting = profile.webMeeting
                it.visiblePhone = profile.visiblePhone ?: false
                it.visibleMessage = profile.visibleMessage ?: false
                it.visibleMeeting = profile.visibleMeeting ?: false
                it.settingShareInfo = profile.settingShareInfo ?: false
                it.settingRequestMeeting = profile.settingRequestMeeting ?: false
                // jobType, like the other strings, stays nullable.
                it.jobType = profile.jobType
            }
        }
    }

    /**
     * Each accessor pair below forwards to the property of the same name, so the proxy and Kotlin
     * code see one value. A new column needs a property, a line in create and a pair here.
     */
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$officeUserId`(): String? = officeUserId
    override fun `realmSet$officeUserId`(value: String?) { officeUserId = value }
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun `realmGet$office`(): String? = office
    override fun `realmSet$office`(value: String?) { office = value }
    override fun `realmGet$officeName`(): String? = officeName
    override fun `realmSet$officeName`(value: String?) { officeName = value }
    override fun `realmGet$departmentId`(): String? = departmentId
    override fun `realmSet$departmentId`(value: String?) { departmentId = value }
    override fun `realmGet$department`(): String? = department
    override fun `realmSet$department`(value: String?) { department = value }
    override fun `realmGet$lastName`(): String? = lastName
    override fun `realmSet$lastName`(value: String?) { lastName = value }
    override fun `realmGet$firstName`(): String? = firstName
    override fun `realmSet$firstName`(value: String?) { firstName = value }
    override fun `realmGet$name`(): String? = name
    override fun `realmSet$name`(value: String?) { name = value }
    override fun `realmGet$lastNameKana`(): String? = lastNameKana
    override fun `realmSet$lastNameKana`(value: String?) { lastNameKana = value }
    override fun `realmGet$firstNameKana`(): String? = firstNameKana
    override fun `realmSet$firstNameKana`(value: String?) { firstNameKana = value }
    override fun `realmGet$imageUrl`(): String? = imageUrl
    override fun `realmSet$imageUrl`(value: String?) { imageUrl = value }
    override fun `realmGet$accountStatus`(): Int = accountStatus
    override fun `realmSet$accountStatus`(value: Int) { accountStatus = value }
    override fun `realmGet$pinned`(): Boolean = pinned
    override fun `realmSet$pinned`(value: Boolean) { pinned = value }
    override fun `realmGet$mediator`(): Boolean = mediator
    override fun `realmSet$mediator`(value: Boolean) { mediator = value }
    override fun `realmGet$temporaryRegister`(): Boolean = temporaryRegister
    override fun `realmSet$temporaryRegister`(value: Boolean) { temporaryRegister = value }
    override fun `realmGet$meetingRule`(): String? = meetingRule
    override fun `realmSet$meetingRule`(value: String?) { meetingRule = value }
    override fun `realmGet$image`(): String? = image
    override fun `realmSet$image`(value: String?) { image = value }
    override fun `realmGet$meetingDemandStatus`(): Boolean = meetingDemandStatus
    override fun `realmSet$meetingDemandStatus`(value: Boolean) { meetingDemandStatus = value }
    override fun `realmGet$meetingRuleStatus`(): Boolean = meetingRuleStatus
    override fun `realmSet$meetingRuleStatus`(value: Boolean) { meetingRuleStatus = value }
    override fun `realmGet$existedRoom`(): Boolean = existedRoom
    override fun `realmSet$existedRoom`(value: Boolean) { existedRoom = value }
    override fun `realmGet$webMeeting`(): Boolean = webMeeting
    override fun `realmSet$webMeeting`(value: Boolean) { webMeeting = value }
    override fun `realmGet$visiblePhone`(): Boolean = visiblePhone
    override fun `realmSet$visiblePhone`(value: Boolean) { visiblePhone = value }
    override fun `realmGet$visibleMessage`(): Boolean = visibleMessage
    override fun `realmSet$visibleMessage`(value: Boolean) { visibleMessage = value }
    override fun `realmGet$visibleMeeting`(): Boolean = visibleMeeting
    override fun `realmSet$visibleMeeting`(value: Boolean) { visibleMeeting = value }
    override fun `realmGet$settingShareInfo`(): Boolean = settingShareInfo
    override fun `realmSet$settingShareInfo`(value: Boolean) { settingShareInfo = value }
    override fun `realmGet$settingRequestMeeting`(): Boolean = settingRequestMeeting
    override fun `realmSet$settingRequestMeeting`(value: Boolean) { settingRequestMeeting = value }
    override fun `realmGet$jobType`(): String? = jobType
    override fun `realmSet$jobType`(value: String?) { jobType = value }
}
