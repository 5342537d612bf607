/*
 * Carries terms approval plus forced-update and new version strings, null by default.
 */
package app.meeting4

class AppVersionInfo: BaseModel() {
    var approvedTermOfUse: Boolean?= null
    var forceUpdateVersion: String? = null
    var newVersion: String? = null
}
