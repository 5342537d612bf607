/*
 * Realm-stored checkout record keyed by a string id. Its Realm proxy accessors read and write the
 * Kotlin properties directly.
 */
package app.reception

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.VisitationRealmProxyInterface
import io.realm.annotations.PrimaryKey
import jp.syvemex.app.domain.model.reception.Visitations
import java.util.Date

/**
 * The default id joins officeId, userId and the checkout time in milliseconds as text. For office
 * "A", user "B" and time 1000 it is "AB1000"; a null office or user appears as the text "null", so
 * office null gives "nullB1000". With no time, "null" is appended too.
 */
open class CheckOutMeeting(
    check_out_at:Date?=null,
    officeId:String?=null,
    visitations: RealmList<Visitations>? = null,
    userId: String? = null,
    checkoutQRError: String? = null,
    id: String? = officeId.plus(userId).plus(
        check_out_at?.getTime()?:null
    )): RealmObject(), VisitationRealmProxyInterface {

    var check_out_at:Date? = check_out_at // 日付

    var officeId:String? = officeId

    var visitations: RealmList<Visitations>? = visitations

    var userId:String? = userId

    var checkoutQRError:String? = checkoutQRError

    /**
     * Records that share office, user and checkout time get the same key, so the second write
     * collides with the first.
     */
    @PrimaryKey
    var id: String? = id

    // Accessors of the Realm proxy interface (CheckOutMeetingRealmProxy)
    override fun `realmGet$userId`(): String? = userId
    override fun `realmSet$userId`(value: String?) { userId = value }
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$visitations`(): RealmList<Visitations>? = visitations
    override fun `realmSet$visitations`(value: RealmList<Visitations>?) { visitations = value }
    override fun `realmGet$check_out_at`(): Date? = check_out_at
    override fun `realmSet$check_out_at`(value: Date?) { check_out_at = value }
    override fun `realmGet$checkoutQRError`(): String? = checkoutQRError
    override fun `realmSet$checkoutQRError`(value: String?) { checkoutQRError = value }
}
