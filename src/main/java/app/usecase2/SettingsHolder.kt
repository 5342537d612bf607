/*
 * Holds an optional ProfileService reference, which stays null until a caller assigns one.
 */
package app.usecase2

import app.core.service.ProfileService

class SettingsHolder {
    var repos: ProfileService? = null
}
