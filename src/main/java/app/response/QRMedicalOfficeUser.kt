package app.response

import app.approach.ApproachInfo
import app.approach.UserSearchResult
import app.constants.HashHelper

data class QRMedicalOfficeUser(
    var searchDrViewId: String,
    var lastStatusCode: String? = null,
    var lastStatusName: String? = null,
    var lastName: String? = null,
    var firstName: String? = null,
    var lastNameKana: String? = null,
    var firstNameKana: String? = null,
    var jobType: String? = null,
    var historyList: ArrayList<ApproachInfo>? = null
) {



    val displayName get() = "$lastName $firstName"
    fun getLastReasonName(): String{
        // Reads only the last history entry. A null list, an empty list or a null reason all give
        // an empty string.
        return historyList?.lastOrNull()?.changeReasonName ?: ""
    }

    /**
     * Equality compares searchDrViewId alone, while hashCode also mixes in names and status. Equal
     * users whose other fields differ can hash apart.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is QRMedicalOfficeUser)
            searchDrViewId == other.searchDrViewId
        else
            super.equals(other)
    }

    override fun hashCode(): Int {
        var result = searchDrViewId.hashCode()
        result = HashHelper.hashMultiplier() * result + (lastStatusCode?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (lastStatusName?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (lastName?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (firstName?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (lastNameKana?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (firstNameKana?.hashCode() ?: 0)
        result = HashHelper.hashMultiplier() * result + (jobType?.hashCode() ?: 0)
        return result
    }

    fun isMatchingFilterName(name: String): Boolean {
        // An empty filter matches every user.
        if (name.isEmpty())
            return true
        // Spaces are ignored and the comparison is case-insensitive
        val filterName = name.replace(" ", "")
        // A null name part becomes the text "null" inside the concatenated string. A filter like
        // "null" then matches users who are missing that part.
        val fullName = "${this.lastName}${this.firstName}".replace(" ", "")
        val nameKana = "${this.lastNameKana}${this.firstNameKana}".replace(" ", "")
        return fullName.contains(filterName, true) || nameKana.contains(filterName, true)
    }

    val isRegistered: Boolean get() {
        // Only the status code "00" counts as registered. A null code is never registered.
        return arrayListOf("00").contains(lastStatusCode)
    }

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: UserSearchResult): QRMedicalOfficeUser {
            // historyList is not copied from the entity, so it stays null after conversion.
            return QRMedicalOfficeUser(
                searchDrViewId = entity.searchDrViewId ?: "",
                lastStatusCode =  entity.lastStatusCode,
                lastStatusName = entity.lastStatusName,
                lastName = entity.lastName,
                firstName = entity.firstName,
                lastNameKana = entity.lastNameKana,
                firstNameKana = entity.firstNameKana,
                jobType = entity.jobType
            )
        }
    }
}
