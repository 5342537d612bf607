/*
 * Models one notification with localized title and body, a group reference, and read, sent and
 * deleted state. filterNil checks that a record is usable and not deleted. isDisplay chooses
 * visibility from the notificationId prefix via isNotificationType.
 */
package app.community


class Notification2 {
    var anonymousCreator: Boolean = false

    var body: LocalizedText? = null

    var contributorId: String? = null

    var deleted: Boolean? = null

    var eventId: String? = null

    var groupInfo: GroupReference? = null

    var id: String? = null

    var imageFilePath: String? = null

    var interactionNumber: Int? = null
    var notificationId: String? = null

    var officeId: String? = null

    var read: Boolean? = null

    var sentAt: Long? = null

    var title: LocalizedText? = null

    /**
     * True only when id is set, at least one of read or sentAt is set, and deleted is null or
     * false. For example, id set, read null, sentAt 5 and deleted false gives true, while the same
     * record with deleted true gives false.
     */
    fun filterNil(): Boolean {
        if (this.id != null && (this.read != null || this.sentAt != null) && (this.deleted == null || this.deleted!!.not())) {
            return true
        }

        return false
    }

    /**
     * False whenever notificationId is null; otherwise the result comes from startsWith with these
     * fixed arguments.
     */
    private fun isNotificationType(checkType: String): Boolean {
        return this.notificationId?.let {
            it.startsWith(checkType)
        } ?: false
    }

    /**
     * A "GR" prefix always displays, and a "WL" prefix displays only with a non-empty eventId. For
     * example, "WL1" with a null eventId is hidden, and any other or null notificationId is
     * hidden.
     */
    val isDisplay: Boolean
        get() {
            if (isNotificationType("GR")) {
                return true
            }

            val eventId = this.eventId
            return if (isNotificationType("WL") && eventId != null && eventId.isNotEmpty()) {
                true
            } else {
                false
            }
        }
}
