/*
 * Holds a calendar's sharing state on the app side and converts it to and from the API entities.
 * convertFromEntity builds an instance from a ShareInfo, mapping each ShareLevel onto the
 * StaffPermissionLevel of the same name and turning every viewed staff entry and viewing setting
 * into domain objects. convertToEntity goes the other way, into a ShareSettings. equals and
 * hashCode use all four fields, so two instances match only when the share flag, the level and
 * both lists are equal element by element.
 */
package app.calendar.share

import app.constants.BundleKeys
import jp.syvemex.app.data.repository.api.entity.calendar.ShareInfo
import jp.syvemex.app.data.repository.api.entity.calendar.ShareLevel
import jp.syvemex.app.data.repository.api.entity.calendar.ShareSettings
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.domain.model.Staff

class CalendarShareSetting {
    var isShare: Boolean = false
    var level = StaffPermissionLevel.READ_TIME_ONLY
    var listViewed: ArrayList<Staff> = ArrayList()
    var listViewing: ArrayList<CalendarSetting> = ArrayList()

    /**
     * this.listViewed is not sent. The entity's viewed list holds only the caller's IDs, copied in
     * order, and the level is sent as its numeric id, so READ becomes 1.
     */
    fun convertToEntity(listDeletedViewed: ArrayList<String>): ShareSettings {
        val shareSettings = ShareSettings()
        shareSettings.isShare = this.isShare
        shareSettings.level = this.level.id
        shareSettings.listViewed = ArrayList()
        shareSettings.listViewed!!.addAll(listDeletedViewed)
        shareSettings.listViewing = ArrayList()
        for (setting in this.listViewing) {
            shareSettings.listViewing?.add(setting.convertToEntity())
        }
        return shareSettings
    }

    /**
     * An argument of another type falls back to Any's identity check, which is false for it.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CalendarShareSetting) {
            return super.equals(other)
        }
        if (this.isShare != other.isShare) {
            return false
        }
        if (this.level != other.level) {
            return false
        }
        if (this.listViewed != other.listViewed) {
            return false
        }
        if (this.listViewing != other.listViewing) {
            return false
        }
        return true
    }

    /**
     * Mixes the four field hashes in the same order equals compares them, multiplying by
     * BundleKeys.hashMultiplier() before each addition.
     */
    override fun hashCode(): Int {
        return ((isShare.hashCode() * BundleKeys.hashMultiplier() +
                level.hashCode()) * BundleKeys.hashMultiplier() +
                listViewed.hashCode()) * BundleKeys.hashMultiplier() +
                listViewing.hashCode()
    }

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: ShareInfo): CalendarShareSetting {
            val shareSetting = CalendarShareSetting()
            shareSetting.isShare = entity.isShare
            val level = when (entity.level) {
                ShareLevel.READ_TIME_ONLY -> StaffPermissionLevel.READ_TIME_ONLY
                ShareLevel.READ -> StaffPermissionLevel.READ
                ShareLevel.READ_WRITE -> StaffPermissionLevel.READ_WRITE
            }
            shareSetting.level = level
            // A null list in the entity leaves the matching list empty instead of failing.
            if (entity.listViewed != null) {
                for (viewed in entity.listViewed!!) {
                    shareSetting.listViewed.add(Staff.CREATOR.convertFromEntity(viewed))
                }
            }
            if (entity.listViewing != null) {
                for (setting in entity.listViewing!!) {
                    shareSetting.listViewing.add(CalendarSetting.CREATOR.convertFromEntity(setting))
                }
            }
            return shareSetting
        }
    }
}
