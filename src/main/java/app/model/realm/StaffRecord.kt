package app.model.realm

import io.realm.RealmObject

import jp.syvemex.app.domain.model.Staff

open class StaffRecord : RealmObject() {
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
   * Defaults to 0, but create overwrites it with staff.accountStatus, which may be null.
   */
  var accountStatus: Int? = 0
  var gender: Int? = null
  var imageUrl: String? = null

  companion object Factory {
    /**
     * Every Staff field is copied one-to-one. A field added to both classes must also be added
     * here, or it stays null in storage.
     */
    fun create(staff: Staff): StaffRecord {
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
}
