/*
 * Wraps the newest version string from an optional entity, with null turned into an empty string.
 */
package jp.syvemex.app.domain.model

import app.meeting4.VersionInfo as VersionInfoEntity

class VersionInfo(newVersion: String?) {
    var newVersion: String = ""

    companion object {
        fun create(entity: VersionInfoEntity?): VersionInfo {
            return VersionInfo(entity?.newVersion)
        }
    }

    init {
        this.newVersion = newVersion ?: ""
    }
}
