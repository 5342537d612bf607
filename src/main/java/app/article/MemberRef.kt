/*
 * References a member with a manager flag; the no-arg constructor leaves memberId empty and the
 * other fields null.
 */
package app.article

class MemberRef {
    var officeUserId: String? = null
    var memberId: String? = ""
    var manager: Boolean? = null
    constructor()

    constructor(officeUserId: String?, memberId: String?, manager: Boolean?) {
        this.officeUserId = officeUserId
        this.memberId = memberId
        this.manager = manager
    }
}
