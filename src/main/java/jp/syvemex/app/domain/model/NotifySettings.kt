/*
 * Maps notification preferences between the domain model and the UserNotificationSettings entity.
 * Two of the flags are also mirrored into a nested NotificationSettings object, and when an entity
 * is read, that nested object takes precedence over the top-level flags. Mail confirmations are
 * read from the entity but not written back by convertToEntity.
 */
package jp.syvemex.app.domain.model

import app.meeting4.NotificationSettings
import app.meeting4.UserNotificationSettings
import app.constants.HashHelper

/**
 * Notification preferences; mails must be assigned before it is read, since lateinit
 * throws otherwise.
 */
class NotifySettings {
    var notifyPostEnable: Boolean = false
    var notifyMyPostEnable: Boolean = false
    var notifyPostMessageEnable: Boolean = false
    var notifyVisitEnable: Boolean = false
    var notifyRequestMrArrivesEnable: Boolean = false
    lateinit var mails: MutableList<AddressConfirmation>

    companion object {
        fun convertToEntity(model: NotifySettings): UserNotificationSettings {
            val userSettings = UserNotificationSettings()
            userSettings.notifyMyPostEnable = model.notifyMyPostEnable
            userSettings.notifyPostEnable = model.notifyPostEnable
            userSettings.notifyPostMessageEnable = model.notifyPostMessageEnable
            userSettings.notifyVisitEnable = model.notifyVisitEnable
            userSettings.notifyRequestMrArrivesEnable = model.notifyRequestMrArrivesEnable
            val notificationSettings = NotificationSettings()
            // notifyPostMessageEnable maps to mailWhenRequestReceived and
            // notifyRequestMrArrivesEnable to desktopWhenWebMeetingCalled. createFromEntity reads
            // these two values back from here.
            notificationSettings.mailWhenRequestReceived = model.notifyPostMessageEnable
            notificationSettings.desktopWhenWebMeetingCalled = model.notifyRequestMrArrivesEnable
            userSettings.settings = notificationSettings
            return userSettings
        }

        fun createFromEntity(entity: UserNotificationSettings): NotifySettings {
            val result = NotifySettings()
            result.notifyMyPostEnable = entity.notifyMyPostEnable ?: false
            result.notifyPostEnable = entity.notifyPostEnable ?: false
            result.notifyPostMessageEnable = entity.notifyPostMessageEnable ?: false
            result.notifyVisitEnable = entity.notifyVisitEnable ?: false
            result.notifyRequestMrArrivesEnable = entity.notifyRequestMrArrivesEnable ?: false
            // Assigned before any entry is added, so every instance from this factory has mails
            // set even when the entity has none.
            result.mails = ArrayList()
            val mails = entity.mails
            if (mails != null) {
                for (mailEntity in mails) {
                    result.mails.add(AddressConfirmation.createFromEntity(mailEntity))
                }
            }
            val settings = entity.settings
            if (settings != null) {
                // Overrides the values read above. With notifyPostMessageEnable true but
                // mailWhenRequestReceived null, the result is false. Without a settings object the
                // top-level flags stand.
                result.notifyPostMessageEnable = settings.mailWhenRequestReceived ?: false
                result.notifyRequestMrArrivesEnable = settings.desktopWhenWebMeetingCalled ?: false
            }
            return result
        }
    }

    /**
     * mails is left out here and in hashCode, so two equal instances with different mails
     * hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NotifySettings) {
            if (notifyPostEnable != other.notifyPostEnable) return false
            if (notifyMyPostEnable != other.notifyMyPostEnable) return false
            if (notifyPostMessageEnable != other.notifyPostMessageEnable) return false
            if (notifyVisitEnable != other.notifyVisitEnable) return false
            if (notifyRequestMrArrivesEnable != other.notifyRequestMrArrivesEnable) return false
            return true
        }
        // Reached only for other types, where the identity comparison gives false.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Starts from 0 and folds in the five flags in the order equals checks them, multiplying
        // by HashHelper.prime() at each step.
        var result = 0
        result = HashHelper.prime() * result + notifyPostEnable.hashCode()
        result = HashHelper.prime() * result + notifyMyPostEnable.hashCode()
        result = HashHelper.prime() * result + notifyPostMessageEnable.hashCode()
        result = HashHelper.prime() * result + notifyVisitEnable.hashCode()
        result = HashHelper.prime() * result + notifyRequestMrArrivesEnable.hashCode()
        return result
    }
}
