/*
 * Optional version strings for each platform and app variant, all null by default.
 */
package app.community

class PlatformVersions {
    var androidDr: String? = null
    var iOSDr: String? = null
    var androidPr: String? = null
    var iOSPr: String? = null
    var iOSReception: String? = null
}
