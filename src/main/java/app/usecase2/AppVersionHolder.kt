/*
 * Holds an optional SessionService reference, which stays null until some caller assigns it.
 */
package app.usecase2

import app.core.service.SessionService

class AppVersionHolder {
    var repos: SessionService? = null
}
