/*
 * Models an external calendar account with sync and delete flags and its calendar settings, and
 * converts it to and from the CalendarAccount entity. Each CalendarSetting is converted one by one
 * in both directions, keeping order. Equality and hashing cover account, sync, delete and
 * calendars but leave out externalAuthorizationId and typeGroupParent.
 */
package jp.syvemex.app.domain.model

import app.constants.BundleKeys
import app.meeting4.CalendarAccount
import app.content.change.Tagged

data class OuterCalendarAccount(
    var account: String,
    var sync: Boolean = false,
    var calendars: ArrayList<CalendarSetting> = arrayListOf(),
    var delete: Boolean = false,
    var externalAuthorizationId: String
) : Tagged {

    /**
     * Gives the entity a new calendars list before filling it in the same order as calendars, so
     * no earlier list content is carried over.
     */
    fun convertToEntity():CalendarAccount{
        val entity = CalendarAccount()
        entity.account = account
        entity.sync = sync
        entity.calendars = arrayListOf()
        calendars.forEach {
            entity.calendars?.add(it.convertToEntity())
        }
        entity.delete = delete
        entity.externalAuthorizationId = externalAuthorizationId
        return entity
    }

    // externalAuthorizationId is not part of equality
    override fun equals(other: Any?): Boolean {
        if (other is OuterCalendarAccount) {
            if (this.account != other.account) return false
            if (this.sync != other.sync) return false
            if (this.delete != other.delete) return false
            if(this.calendars != other.calendars) return false
            return true
        }

        return super.equals(other)
    }

    /**
     * Mixes the same four fields as equals, multiplying the running result by
     * BundleKeys.hashMultiplier() before each addition, so equal objects get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = account.hashCode()
        result = BundleKeys.hashMultiplier() * result + sync.hashCode()
        result = BundleKeys.hashMultiplier() * result + calendars.hashCode()
        result = BundleKeys.hashMultiplier() * result + delete.hashCode()
        return result
    }
    /**
     * Required by Tagged. It starts null and is left out of equals, hashCode and both conversions.
     */
    override var typeGroupParent: Int? = null

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: CalendarAccount): OuterCalendarAccount {
            val calendars = arrayListOf<CalendarSetting>()
            entity.calendars?.forEach {
                calendars.add(CalendarSetting.convertFromEntity(it))
            }
            return OuterCalendarAccount(
                account = entity.account ?: "",
                sync = entity.sync ?: false,
                calendars = calendars,
                delete = entity.delete ?: false,
                externalAuthorizationId = entity.externalAuthorizationId ?: ""
            )
        }
    }
}
