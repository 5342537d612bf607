/*
 * Mutable holder for one notification choice; the nullable fields start unset and checked starts
 * false.
 */
package app.content.change

class NotificationOption {
    var resource: Int? = null

    var name: String? = null
    var checked: Boolean = false

    var sound: Int? = null
}
