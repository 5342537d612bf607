/*
 * Describes menu entries, each tagged with an integer type from the companion constants. The base
 * class holds a title plus three optional account strings. The nested subclasses add an icon and
 * one per-entry value, such as a count or an on/off state. Each subclass fixes its own type code,
 * so callers cannot pass a mismatched one.
 */
package app.content.change

import jp.syvemex.app.domain.model.User

open class MenuItem3(
    var type: Int,
    var title: String?,
    var mrAccountStatus: String?,
    var contractTo: String?,
    var paymentSchedule: String?
) {
    /**
     * Starts true for every item, and no constructor here sets it.
     */
    var isEnable = true

    /**
     * Leaves mrAccountStatus, contractTo and paymentSchedule null.
     */
    constructor(type: Int, title: String?) : this(type, title, null, null, null)

    /**
     * The codes are not contiguous: QR_INVITATION is 5 even though it is declared last, and
     * EVENT_LOG is 999.
     */
    companion object {
        const val PROFILE = 0
        const val LIST_STAFF = 1
        const val QR_SCAN = 2
        const val ENTER_PROCEDURE = 3
        const val EXIT_PROCEDURE = 4
        const val ANNOUNCEMENT_FROM_DR_JOY = 6
        const val ANNOUNCEMENT_FROM_HOSPITAL = 7
        const val REQUEST_MANAGER = 8
        const val PASS_CODE_LOCK = 9
        const val SETTING_EMAIL_NOTIFICATION = 10
        const val ICON = 11
        const val HOW_TO_USE = 12
        const val CONTACT_US = 13
        const val ABOUT_DR_JOY = 14
        const val LINK_WEBSITE = 15
        const val LOGOUT = 16
        const val EVENT_LOG = 999
        const val QR_INVITATION = 5
    }

    open class IconMenuItem(
        type: Int,
        title: String?,
        var icon: Int,
        var isSetPadding: Boolean = false,
        var isPrManagementRole: Boolean = false
    ) : MenuItem3(type, title)

    /**
     * The type is fixed at 6.
     */
    class NotificationMenuItem(
        title: String?,
        icon: Int,
        var notificationCount: Int
    ) : IconMenuItem(ANNOUNCEMENT_FROM_DR_JOY, title, icon)

    class PassCodeMenuItem(
        title: String?,
        icon: Int,
        var passCodeState: Boolean = false
    ) : IconMenuItem(PASS_CODE_LOCK, title, icon)

    class RequestMenuItem(
        title: String?,
        icon: Int,
        var requestTotalCount: Int
    ) : IconMenuItem(REQUEST_MANAGER, title, icon)

    class IconStateMenuItem(
        title: String?,
        icon: Int,
        var iconState: Boolean = false
    ) : IconMenuItem(ICON, title, icon)

    /**
     * Always has type PROFILE (0) and is the only subclass that fills the three account strings;
     * user may be null.
     */
    class UserMenuItem : MenuItem3 {
        var user: User?

        constructor(
            title: String?,
            user: User? = null,
            mrAccountStatus: String?,
            contractTo: String?,
            paymentSchedule: String?
        ) : super(PROFILE, title, mrAccountStatus, contractTo, paymentSchedule) {
            this.user = user
        }
    }
}
