/*
 * Holds either a dr or an mr profile and resolves user data and office type from whichever is set,
 * checking dr first.
 */
package app.meeting4

import jp.syvemex.app.common.extension.isNull

class UserContext {
    var dr: UserData? = null
    var isDr: Boolean? = null
    var mr: RepProfile? = null
    fun getUserData(): UserData? {
        val userData: UserData?
        if (!dr.isNull()) {
            userData = dr
        } else if (!mr.isNull()) {
            userData = mr?.mrData
        } else {
            userData = null
        }
        return userData
    }

    /**
     * An mr whose mrData is null gives null here, not "PHARMACY".
     */
    fun getOfficeType(): String? {
        return when {
            !dr.isNull() -> dr?.officeType
            !mr?.mrData.isNull() -> "PHARMACY"
            else -> null
        }
    }
}
