/*
 * Models a user of a medical office, mapped from a UserSearchResult entity by convertFromEntity.
 * Identity rests only on searchDrViewId. The class also offers name matching for a text filter, a
 * registration check on the last status code, and the reason name of the last history entry.
 */
package app.response

import app.approach.ApproachInfo
import app.approach.UserSearchResult
import java.io.Serializable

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
) : Serializable {



    /**
     * The string template writes a null part as the text null, whereas isMatchingFilterName treats
     * a null part as empty.
     */
    val displayName get() = "$lastName $firstName"
    fun getLastReasonName(): String{
        // Gives "" when the history list is null or empty, or when the last entry has no reason
        // name.
        return historyList?.lastOrNull()?.changeReasonName ?: ""
    }

    /**
     * Equality and hashCode both rest on searchDrViewId alone, so equal users hash alike even when
     * their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is QRMedicalOfficeUser)
            searchDrViewId == other.searchDrViewId
        else
            super.equals(other)
    }

    override fun hashCode(): Int {
        return searchDrViewId.hashCode()
    }

    fun isMatchingFilterName(name: String): Boolean {
        // A filter made only of spaces becomes "" after the replace, and contains("") is true, so
        // it also matches every user.
        if (name.isEmpty())
            return true
        // Spaces are ignored and the comparison is case-insensitive
        val filterName = name.replace(" ", "")
        // A null name part counts as empty text inside the concatenated string.
        val fullName = "${this.lastName ?: ""}${this.firstName ?: ""}".replace(" ", "")
        // Example: lastName "Yamada" and firstName "Taro" give "YamadaTaro", and the filter "da
        // ta" becomes "data", which matches across the joint of the two names.
        val nameKana = "${this.lastNameKana ?: ""}${this.firstNameKana ?: ""}".replace(" ", "")
        return fullName.contains(filterName, true) || nameKana.contains(filterName, true)
    }

    val isRegistered: Boolean get() {
        // True only when lastStatusCode equals "00" exactly, so a null code gives false.
        return arrayListOf("00").contains(lastStatusCode)
    }

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: UserSearchResult): QRMedicalOfficeUser {
            // historyList is left null here, so getLastReasonName returns "" for mapped users
            // until a history is set; a null searchDrViewId becomes "".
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
