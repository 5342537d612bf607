/*
 * Stores a user's id, office and department ids and names, personal names with their kana forms,
 * image URL and account status as a Realm object. Each field is reached only through its i3_2
 * override, and public wrappers call those overrides. The companion builds unmanaged instances
 * from a domain User or a UserData record. Both builders copy the same fourteen fields and then
 * derive rowKey from a table name and the office user id just copied.
 */
package app.attachment

import app.meeting4.UserData
import io.realm.RealmObject
import io.realm.i3_2
import jp.syvemex.app.domain.model.User

open class RealmUser: RealmObject(), i3_2 {
    private var name: String? = null
    private var id: String? = null
    private var accountStatus: Int? = null
    private var lastName: String? = null
    private var lastNameKana: String? = null
    private var firstName: String? = null
    private var firstNameKana: String? = null
    private var imageUrl: String? = null
    private var officeId: String? = null
    private var officeName: String? = null
    private var office: String? = null
    private var officeUserId: String? = null
    private var departmentId: String? = null
    private var department: String? = null
    /**
     * Composite key produced by buildRowKey. It has a public setter but no public getter, and is
     * read through v2.
     */
    private var rowKey: String? = null

    /**
     * No constructor initialisation exists here, so every field of a new RealmUser, including id,
     * starts null.
     */
    fun getId(): String?  = this.`realmGet$id`()
    fun setId(value: String?) {
        this.`realmSet$id`(value)
    }

    // Accessors required by the Realm proxy interface
    override fun `realmGet$id`(): String? = this.id
    override fun `realmSet$id`(value: String?) {
        this.id = value
    }

    fun getOffice(): String? = this.D()
    fun setOffice(value: String?) {
        this.A(value)
    }

    override fun D(): String? = this.office
    override fun A(value: String?) {
        this.office = value
    }

    fun getOfficeName(): String? = this.`realmGet$officeName`()
    fun setOfficeName(value: String?) {
        this.`realmSet$officeName`(value)
    }

    override fun `realmGet$officeName`(): String? = this.officeName
    override fun `realmSet$officeName`(value: String?) {
        this.officeName = value
    }

    fun getFirstNameKana(): String? = this.Y1()
    fun setFirstNameKana(value: String?) {
        this.D0(value)
    }

    override fun Y1(): String? = this.firstNameKana
    override fun D0(value: String?) {
        this.firstNameKana = value
    }

    fun getDepartment(): String? = this.E()
    fun setDepartment(value: String?) {
        this.v(value)
    }

    override fun E(): String? = this.department
    override fun v(value: String?) {
        this.department = value
    }

    fun getLastNameKana(): String? = this.F0()
    fun setLastNameKana(value: String?) {
        this.T0(value)
    }

    override fun F0(): String? = this.lastNameKana
    override fun T0(value: String?) {
        this.lastNameKana = value
    }

    fun getImageUrl(): String? = this.J()
    fun setImageUrl(value: String?) {
        this.M(value)
    }

    override fun J(): String? = this.imageUrl
    override fun M(value: String?) {
        this.imageUrl = value
    }

    fun getOfficeId(): String? = this.`realmGet$officeId`()
    fun setOfficeId(value: String?) {
        this.`realmSet$officeId`(value)
    }

    override fun `realmGet$officeId`(): String? = this.officeId
    override fun `realmSet$officeId`(value: String?) {
        this.officeId = value
    }

    fun getLastName(): String? = this.g()
    fun setLastName(value: String?) {
        this.f(value)
    }

    override fun g(): String? = this.lastName
    override fun f(value: String?) {
        this.lastName = value
    }

    fun getFirstName(): String? = this.n()
    fun setFirstName(value: String?) {
        this.q(value)
    }

    override fun n(): String? = this.firstName
    override fun q(value: String?) {
        this.firstName = value
    }

    fun getName(): String? = this.`realmGet$name`()
    fun setName(value: String?) {
        this.`realmSet$name`(value)
    }

    override fun `realmGet$name`(): String? = this.name
    override fun `realmSet$name`(value: String?) {
        this.name = value
    }

    fun getAccountStatus(): Int? = this.e()
    fun setAccountStatus(value: Int?) {
        this.l(value)
    }

    override fun e(): Int? = this.accountStatus
    override fun l(value: Int?) {
        this.accountStatus = value
    }

    /**
     * Callers normally get this value from buildRowKey. The setter stores any string it is given,
     * null included, without checking its format.
     */
    fun setRowKey(value: String?) {
        this.ha(value)
    }

    override fun v2(): String? = this.rowKey
    override fun ha(value: String?) {
        this.rowKey = value
    }


    fun getOfficeUserId(): String? = this.`realmGet$officeUserId`()
    fun setOfficeUserId(value: String?) {
        this.`realmSet$officeUserId`(value)
    }

    override fun `realmGet$officeUserId`(): String?  = this.officeUserId
    override fun `realmSet$officeUserId`(value: String?) {
        this.officeUserId = value
    }
    fun getDepartmentId(): String?  = this.`realmGet$departmentId`()
    fun setDepartmentId(value: String?) {
        this.`realmSet$departmentId`(value)
    }

    override fun `realmGet$departmentId`(): String?  = this.departmentId
    override fun `realmSet$departmentId`(value: String?) {
        this.departmentId = value
    }

    /**
     * クラス相互変換マッパー
     */
    companion object UserMapper {
        /** The name that the callers reach this mapper under. */
        val MAPPER get() = UserMapper

        /**
         * Returns null when user is null. Otherwise it copies every field as given, so a null id
         * on the User stays null here.
         */
        fun fromUser(tblFrom: String, user: User?): RealmUser? {
            if (user == null) {
                return null
            } else {
                // Inside apply, this refers to the new RealmUser, so each setter writes the fresh
                // object. The constructor creates it outside any Realm, so it is unmanaged until a
                // caller stores it.
                val ret = RealmUser().apply {
                    this.setId(user.id)
                    this.setOfficeUserId(user.officeUserId)
                    this.setOfficeId(user.officeId)
                    this.setOffice(user.office)
                    this.setOfficeName(user.officeName)
                    this.setDepartmentId(user.departmentId)
                    this.setDepartment(user.department)
                    this.setLastName(user.lastName)
                    this.setFirstName(user.firstName)
                    this.setName(user.name)
                    this.setLastNameKana(user.lastNameKana)
                    this.setFirstNameKana(user.firstNameKana)
                    this.setAccountStatus(user.accountStatus)
                    this.setImageUrl(user.imageUrl)
                    // This must run after setOfficeUserId. If it were moved earlier,
                    // getOfficeUserId would still be null and the key would end in "_null".
                    this.setRowKey(UserMapper.buildRowKey(tblFrom, this.getOfficeUserId()))
                }
                return ret
            }
        }

        /**
         * Same mapping as fromUser, but it reads from a UserData record and returns null for a
         * null record.
         */
        fun fromRecord(tblFrom: String, userData: UserData?): RealmUser? {
            if (userData == null) {
                return null
            } else {
                val ret = RealmUser().apply {
                    // This is the only field that gets a fallback: a null id becomes an empty
                    // string, while fromUser keeps null. Every other field is copied unchanged.
                    this.setId(userData.id ?: "")
                    this.setOfficeUserId(userData.officeUserId)
                    this.setOfficeId(userData.officeId)
                    this.setOffice(userData.office)
                    this.setOfficeName(userData.officeName)
                    this.setDepartmentId(userData.departmentId)
                    this.setDepartment(userData.department)
                    this.setLastName(userData.lastName)
                    this.setFirstName(userData.firstName)
                    this.setName(userData.name)
                    this.setLastNameKana(userData.lastNameKana)
                    this.setFirstNameKana(userData.firstNameKana)
                    this.setAccountStatus(userData.accountStatus)
                    this.setImageUrl(userData.imageUrl)
                    this.setRowKey(UserMapper.buildRowKey(tblFrom, this.getOfficeUserId()))
                }
                return ret
            }
        }

        /**
         * Joins the table name and office user id with an underscore. For example, tblFrom
         * "member" and officeUserId "42" give "member_42".
         */
        fun buildRowKey(tblFrom: String, officeUserId: String?): String {
            // Kotlin string templates print null as "null", so a null officeUserId gives
            // "member_null" rather than failing. The same happens when tblFrom is empty, which
            // yields "_42".
            return "${tblFrom}_${officeUserId}"
        }
    }
}
