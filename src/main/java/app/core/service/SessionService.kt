package app.core.service

import app.community.VersionNotice
import w7.q_2

/**
 * Inherits the connectivity check, so implementers must also provide detectConnection.
 */
interface SessionService : ConnectivityService {
    fun fetchSession(): q_2<VersionNotice>
}
