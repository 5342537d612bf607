/*
 * Maps a CompanyInfo entity to a Company model by copying name, address and phone.
 */
package app.drug.model

import app.drug.entity.CompanyInfo

class Company(
    var name: String? = null,
    var address: String? = null,
    var phone: String? = null) {

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: CompanyInfo?): Company {
            // A null entity still yields a Company, with all three fields null.
            return Company(entity?.name, entity?.address, entity?.phone)
        }
    }
}
