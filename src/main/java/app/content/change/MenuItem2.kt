/*
 * Models entries of a menu list, each tagged with an integer type from the companion constants.
 * The base class holds the title and account fields; the nested subclasses pin their type constant
 * and add an icon plus a count, a toggle state or a user. isEnable defaults to true for every
 * entry.
 */
package app.content.change

import jp.syvemex.app.domain.model.User

open class MenuItem2(
    var type: Int,
    var title: String?,
    var mrAccountStatus: String?,
    var contractTo: String?,
    var paymentSchedule: String?
) {
    /**
     * Values 0 to 15 run in sequence, while EVENT_LOG stands apart at 999, so the codes are not
     * contiguous.
     */
    companion object {
        const val PROFILE = 0
        const val QR_SCAN = 1
        const val ENTER_PROCEDURE = 2
        const val EXIT_PROCEDURE = 3
        const val QR_INVITATION = 4
        const val ANNOUNCEMENT_FROM_DR_JOY = 5
        const val ANNOUNCEMENT_FROM_HOSPITAL = 6
        const val REQUEST_MANAGER = 7
        const val PASS_CODE_LOCK = 8
        const val SETTING_EMAIL_NOTIFICATION = 9
        const val ICON = 10
        const val HOW_TO_USE = 11
        const val CONTACT_US = 12
        const val ABOUT_DR_JOY = 13
        const val LINK_WEBSITE = 14
        const val LOGOUT = 15
        const val EVENT_LOG = 999
    }

    var isEnable: Boolean = true

    /**
     * The icon subclasses use this constructor, which leaves the account status, contract and
     * payment fields null.
     */
    constructor(type: Int, title: String?) : this(type, title, null, null, null)

    open class IconMenuItem(type: Int, title: String?, var icon: Int, var isSetPadding: Boolean = false) : MenuItem2(type, title)
    class IconToggleMenuItem(title: String?, icon: Int, var iconState: Boolean = false) : IconMenuItem(ICON, title, icon)
    class NotificationMenuItem(title: String?, icon: Int, var notificationCount: Int) : IconMenuItem(ANNOUNCEMENT_FROM_DR_JOY, title, icon)
    class RequestMenuItem(title: String?, icon: Int, var requestTotalCount: Int) : IconMenuItem(REQUEST_MANAGER, title, icon)
    class PassCodeMenuItem(title: String?, icon: Int, var passCodeState: Boolean = false) : IconMenuItem(PASS_CODE_LOCK, title, icon)
    /**
     * This subclass is always typed PROFILE, and it is the only subclass that passes the account,
     * contract and payment fields on to the base class.
     */
    class UserMenuItem(title: String?,
            var user: User? = null,
            mrAccountStatus: String?,
            contractTo: String?,
            paymentSchedule: String?) : MenuItem2(PROFILE, title, mrAccountStatus, contractTo, paymentSchedule)
}
