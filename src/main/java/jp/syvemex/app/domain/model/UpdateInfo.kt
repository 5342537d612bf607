/*
 * Holds new and forced update version strings per platform, built from a VersionNotice. toString
 * prints both sets one field per line.
 */
package jp.syvemex.app.domain.model

import app.community.PlatformVersions
import app.community.VersionNotice

class UpdateInfo {

    var new: PlatformUrls? = null
    var force: PlatformUrls? = null

    override fun toString() = "New -> \n$new\nForce -> \n$force"

    companion object {
        fun convertFromEntity(src: VersionNotice): UpdateInfo = UpdateInfo().also {
            // The call is written as it.PlatformUrls because PlatformUrls is an inner class and
            // needs an UpdateInfo instance to be created.
            it.new = it.PlatformUrls(src.new)
            it.force = it.PlatformUrls(src.force)
        }
    }

    /**
     * A null versions argument leaves all five fields null rather than failing.
     */
    inner class PlatformUrls(versions: PlatformVersions?) {
        var androidDr: String? = versions?.androidDr
        var androidPr: String? = versions?.androidPr
        var iOSDr: String? = versions?.iOSDr
        var iOSPr: String? = versions?.iOSPr
        var iOSReception: String? = versions?.iOSReception

        override fun toString() = "androidDr : $androidDr\nandroidPr : $androidPr\niOSDr : $iOSDr\niOSPr : $iOSPr\niOSReception : $iOSReception\n"
    }
}
