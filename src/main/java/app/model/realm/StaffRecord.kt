/*
 * Realm record for one staff member, filled field by field from a Staff by the factory. It is read
 * or written through accessors with short or realmGet/realmSet names, each touching exactly one
 * property.
 */
package app.model.realm

import io.realm.RealmObject

import io.realm.k6_2
import jp.syvemex.app.domain.model.Staff

/**
 * Open so Realm's generated proxy can subclass it.
 */
open class StaffRecord : RealmObject(), k6_2 {
  var id: String? = null
  var officeUserId: String? = null
  var name: String? = null
  var lastName: String? = null
  var firstName: String? = null
  var department: String? = null
  var departmentFull: String? = null
  var departmentId: String? = null
  var office: String? = null
  var officeId: String? = null
  var officeName: String? = null
  /**
   * Defaults to 0 for a bare instance, but create overwrites it with whatever staff.accountStatus
   * holds.
   */
  var accountStatus: Int? = 0
  var gender: Int? = null
  var imageUrl: String? = null

  companion object Factory {
    fun create(staff: Staff): StaffRecord {
      // Copies all fourteen properties, so the record mirrors the Staff at this moment; later
      // reassignments on staff do not reach it.
      return StaffRecord().apply {
        this.id = staff.id
        this.name = staff.name
        this.lastName = staff.lastName
        this.firstName = staff.firstName
        this.officeUserId = staff.officeUserId
        this.officeId = staff.officeId
        this.departmentId = staff.departmentId
        this.department = staff.department
        this.departmentFull = staff.departmentFull
        this.office = staff.office
        this.officeName = staff.officeName
        this.accountStatus = staff.accountStatus
        this.gender = staff.gender
        this.imageUrl = staff.imageUrl
      }
    }
  }

  // Accessors of the Realm proxy interface (j6_2 reads each under the column of the property it
  // returns)
  override fun A(value: String?) { office = value }
  /**
   * Short accessor pairs: A/D office, v/E department, M/J imageUrl, Z6/o6 gender, c6/x9
   * departmentFull, l/e accountStatus, f/g lastName and q/n firstName.
   */
  override fun D(): String? = office
  override fun E(): String? = department
  override fun J(): String? = imageUrl
  override fun M(value: String?) { imageUrl = value }
  override fun Z6(value: Int?) { gender = value }
  override fun c6(value: String?) { departmentFull = value }
  override fun e(): Int? = accountStatus
  override fun f(value: String?) { lastName = value }
  override fun g(): String? = lastName
  override fun l(value: Int?) { accountStatus = value }
  override fun n(): String? = firstName
  override fun o6(): Int? = gender
  override fun q(value: String?) { firstName = value }
  /**
   * The realmGet/realmSet pairs cover the other six properties: departmentId, id, name, officeId,
   * officeName and officeUserId.
   */
  override fun `realmGet$departmentId`(): String? = departmentId
  override fun `realmGet$id`(): String? = id
  override fun `realmGet$name`(): String? = name
  override fun `realmGet$officeId`(): String? = officeId
  override fun `realmGet$officeName`(): String? = officeName
  override fun `realmGet$officeUserId`(): String? = officeUserId
  override fun `realmSet$departmentId`(value: String?) { departmentId = value }
  override fun `realmSet$id`(value: String?) { id = value }
  override fun `realmSet$name`(value: String?) { name = value }
  override fun `realmSet$officeId`(value: String?) { officeId = value }
  override fun `realmSet$officeName`(value: String?) { officeName = value }
  override fun `realmSet$officeUserId`(value: String?) { officeUserId = value }
  override fun v(value: String?) { department = value }
  override fun x9(): String? = departmentFull
}
