/*
 * Pairs an email address with a confirmed flag, copied from a mail address entity; equality and
 * hashing use both fields.
 */
package jp.syvemex.app.domain.model

import app.constants.HashHelper
import app.meeting4.MailAddressEntity

data class AddressConfirmation(
        var confirmed: Boolean = false,
        var address: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (other is AddressConfirmation) {
            if (confirmed != other.confirmed) return false
            if (address != other.address) return false
            return true
        }
        // Any other type falls to Any's identity check, which cannot match, so the result is
        // false.
        return super.equals(other)
    }


    override fun hashCode(): Int {
        var result = confirmed.hashCode()
        result = HashHelper.hashMultiplier() * result + (address?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun createFromEntity(entity: MailAddressEntity): AddressConfirmation {
            val item = AddressConfirmation()
            item.address = entity.address
            // A null flag on the entity counts as unconfirmed.
            item.confirmed = entity.confirmed ?: false
            return item
        }

    }
}
