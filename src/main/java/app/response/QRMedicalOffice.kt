/*
 * Models a medical office that can be serialized, built from an OfficeDetail entity by
 * convertFromEntity. Its identity is only the id, and two derived properties pick the name to
 * show.
 */
package app.response

import app.approach.OfficeDetail
import java.io.Serializable

data class QRMedicalOffice(
    var id: String,
    var nameAbbreviation: String? = null,
    var address: String? = null,
    var activated: Boolean = false,
    var name: String? = null
) : Serializable {


    /**
     * Prefers the abbreviation and falls back to name when the abbreviation is null or blank, so
     * the result may still be null.
     */
    val displayName get() = if(!nameAbbreviation.isNullOrBlank()) nameAbbreviation else name
    /**
     * The reverse of displayName: the full name first, then the abbreviation.
     */
    val displayNameNormal get() = if(!name.isNullOrBlank()) name else nameAbbreviation

    /**
     * Equality compares id alone, and hashCode follows it, so two offices with the same id hash
     * alike whatever their names or addresses.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is QRMedicalOffice)
            id == other.id
        else
            super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: OfficeDetail): QRMedicalOffice {
            // A null entity id becomes "", so all such offices compare equal; a null activated
            // flag becomes false.
            return QRMedicalOffice(
                id = entity.id ?: "",
                nameAbbreviation = entity.nameAbbreviation,
                name = entity.name,
                address = entity.address,
                activated = entity.activated ?: false
            )
        }
    }
}
