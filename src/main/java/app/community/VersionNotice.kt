/*
 * Holds two optional version sets, named new and force, each null by default.
 */
package app.community

class VersionNotice {
    var new: PlatformVersions? = null
    var force: PlatformVersions? = null
}
