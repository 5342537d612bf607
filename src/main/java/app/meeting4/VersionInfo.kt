/*
 * Extends BaseModel with a nullable newVersion string, which carries no Gson name annotation.
 */
package app.meeting4

class VersionInfo : BaseModel() {
    var newVersion: String? = null
}
