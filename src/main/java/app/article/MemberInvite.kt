/*
 * Describes one member for an invitation: office user, member, manager flag, office and whether
 * the member is invited. The full constructor takes invite first, unlike the field order.
 */
package app.article

class MemberInvite{
    var officeUserId: String? = null
    var memberId: String? = null
    var manager: Boolean? = null
    var invite: Boolean? = false // member mới được thêm
    var officeId: String? = null
    constructor()

    constructor(invite: Boolean?, officeUserId: String?, memberId: String?, manager: Boolean?, officeId: String?) {
        this.officeUserId = officeUserId
        this.memberId = memberId
        this.manager = manager
        this.invite = invite
        this.officeId = officeId

    }
}
