package app.attachment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.l2_2

/**
 * The signed-in account, stored in the "LoginEntity" table (one row, see AccountStore). The
 * properties carry the names that the callers use, the proxy accessors the table's column names:
 * the OAuth token is kept as note, the refresh token as memo, mngAuthority as total,
 * funcAuthority as rank, accountLock as active, accountStatus as sortOrder,
 * qrInvitationFunctionRestriction as level, functionAuthorityDetail as scores, roles as tags and
 * favoriteMessage as labels.
 */
open class UserRecord : RealmObject(), l2_2 {
    @PrimaryKey
    var id: Int = 0
    var userId: String? = null
    var officeUserId: String? = null
    var officeId: String? = null
    var note: String? = null
    var memo: String? = null
    var total: Int? = null
    var rank: Int? = null
    var active: Boolean? = null
    var sortOrder: Int? = null
    var departmentId: String? = null
    var level: Int = 0
    var scores: RealmList<Int>? = null
    var labels: RealmList<String>? = null
    var tags: RealmList<String>? = null

    override fun `realmGet$id`(): Int = id
    override fun `realmSet$id`(value: Int) { id = value }
    override fun `realmGet$userId`(): String? = userId
    override fun `realmSet$userId`(value: String?) { userId = value }
    override fun `realmGet$officeUserId`(): String? = officeUserId
    override fun `realmSet$officeUserId`(value: String?) { officeUserId = value }
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun getOauthToken(): String? = note
    override fun setOauthToken(value: String?) { note = value }
    override fun getRefreshToken(): String? = memo
    override fun setRefreshToken(value: String?) { memo = value }
    override fun getMngAuthority(): Int? = total
    override fun setMngAuthority(value: Int?) { total = value }
    override fun getFuncAuthority(): Int? = rank
    override fun setFuncAuthority(value: Int?) { rank = value }
    override fun getAccountLock(): Boolean? = active
    override fun setAccountLock(value: Boolean?) { active = value }
    override fun getAccountStatus(): Int? = sortOrder
    override fun setAccountStatus(value: Int?) { sortOrder = value }
    override fun `realmGet$departmentId`(): String? = departmentId
    override fun `realmSet$departmentId`(value: String?) { departmentId = value }
    override fun getQrInvitationFunctionRestriction(): Int = level
    override fun setQrInvitationFunctionRestriction(value: Int) { level = value }
    override fun getFunctionAuthorityDetail(): RealmList<Int>? = scores
    override fun setFunctionAuthorityDetail(value: RealmList<Int>?) { scores = value }
    override fun getFavoriteMessage(): RealmList<String>? = labels
    override fun setFavoriteMessage(value: RealmList<String>?) { labels = value }
    override fun getRoles(): RealmList<String>? = tags
    override fun setRoles(value: RealmList<String>?) { tags = value }
}
