package app.usecase

import app.core.service.GroupService
import w7.q_2

class SyncStatusUseCase {
    lateinit var repos: GroupService

    /**
     * This passes the repository stream through unchanged.
     */
    fun observeStatus(): q_2<Boolean> {
        return repos.isMember()
    }
}
