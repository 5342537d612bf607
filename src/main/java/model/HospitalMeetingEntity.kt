/*
 * Persists one hospital meeting's settings as a Realm row: the office and user ids, the office
 * names with their kana reading, the QR key, and flags for QR check-in, QR check-out, area watch,
 * other handling and the temperature displays. Each realmGet$ or realmSet$ method reads or writes
 * the property of the same name, so a value written through either the property or its accessor is
 * read back the same way through the other.
 */
package model

import io.realm.HospitalMeetingEntityProxyInterface
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm model of the "HospitalMeetingEntity" table, written from its proxy (HospitalMeetingEntityRealmProxy):
 * the properties carry the table's column names, the proxy accessors read and write them.
 */
open class HospitalMeetingEntity : RealmObject(), HospitalMeetingEntityProxyInterface {
    var areaWatchEnable: Boolean = false
    /**
     * Realm keys the table on id, so two objects with the same id cannot be stored as separate
     * rows.
     */
    @PrimaryKey
    var id: String? = null
    var isEnableCheckInQrCode: Boolean = false
    var isEnableCheckOutQrCode: Boolean = false
    var officeId: String? = null
    var officeName: String? = null
    var officeNameKana: String? = null
    var officeUserId: String? = null
    var otherHandling: Boolean = false
    var qrKeyCode: String? = null
    var showTemperatureOnNameTag: Boolean = false
    var showTemperatureScreenOnMobile: Boolean = false
    var userId: String? = null

    /**
     * The getters return the stored property as it is, so a field never written reads as its
     * initial value: false or null.
     */
    override fun `realmGet$areaWatchEnable`(): Boolean = areaWatchEnable
    override fun `realmGet$id`(): String? = id
    override fun `realmGet$isEnableCheckInQrCode`(): Boolean = isEnableCheckInQrCode
    override fun `realmGet$isEnableCheckOutQrCode`(): Boolean = isEnableCheckOutQrCode
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmGet$officeName`(): String? = officeName
    override fun `realmGet$officeNameKana`(): String? = officeNameKana
    override fun `realmGet$officeUserId`(): String? = officeUserId
    override fun `realmGet$otherHandling`(): Boolean = otherHandling
    override fun `realmGet$qrKeyCode`(): String? = qrKeyCode
    override fun `realmGet$showTemperatureOnNameTag`(): Boolean = showTemperatureOnNameTag
    override fun `realmGet$showTemperatureScreenOnMobile`(): Boolean = showTemperatureScreenOnMobile
    override fun `realmGet$userId`(): String? = userId
    /**
     * The setters store the value without any check, so passing null to the id setter clears the
     * primary key field.
     */
    override fun `realmSet$areaWatchEnable`(value: Boolean) { areaWatchEnable = value }
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmSet$isEnableCheckInQrCode`(value: Boolean) { isEnableCheckInQrCode = value }
    override fun `realmSet$isEnableCheckOutQrCode`(value: Boolean) { isEnableCheckOutQrCode = value }
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun `realmSet$officeName`(value: String?) { officeName = value }
    override fun `realmSet$officeNameKana`(value: String?) { officeNameKana = value }
    override fun `realmSet$officeUserId`(value: String?) { officeUserId = value }
    override fun `realmSet$otherHandling`(value: Boolean) { otherHandling = value }
    override fun `realmSet$qrKeyCode`(value: String?) { qrKeyCode = value }
    override fun `realmSet$showTemperatureOnNameTag`(value: Boolean) { showTemperatureOnNameTag = value }
    override fun `realmSet$showTemperatureScreenOnMobile`(value: Boolean) { showTemperatureScreenOnMobile = value }
    override fun `realmSet$userId`(value: String?) { userId = value }
}
