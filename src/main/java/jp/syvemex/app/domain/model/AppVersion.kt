/*
 * Domain model for app version data, filled from an AppVersionInfo entity by convertFromEntity.
 * Every field is nullable and starts as null, so hasData tells whether a full set was received.
 */
package jp.syvemex.app.domain.model

import app.meeting4.AppVersionInfo

class AppVersion() {

    var newVersion: String? = null
    var forceUpdateVersion: String? = null
    var approvedTermOfUse: Boolean? = null

    /**
     * Lets callers set any subset of fields by name. It runs the empty primary constructor first
     * and then assigns the given values.
     */
    constructor(
        newVersion: String? = null,
        forceUpdateVersion: String? = null,
        approvedTermOfUse: Boolean? = null
    ) : this() {
        this.newVersion = newVersion
        this.forceUpdateVersion = forceUpdateVersion
        this.approvedTermOfUse = approvedTermOfUse
    }

    /**
     * True only when all three fields are non-null. One missing value, such as approvedTermOfUse,
     * makes it false.
     */
    val hasData: Boolean
        get() = newVersion != null && forceUpdateVersion != null && approvedTermOfUse != null

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: AppVersionInfo): AppVersion {
            return AppVersion(
                newVersion = entity.newVersion,
                forceUpdateVersion = entity.forceUpdateVersion,
                approvedTermOfUse = entity.approvedTermOfUse
            )
        }
    }
}
