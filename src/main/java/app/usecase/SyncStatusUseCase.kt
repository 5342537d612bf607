package app.usecase

import app.core.service.GroupService
import io.reactivex.Observable

class SyncStatusUseCase {
    lateinit var repos: GroupService

    /**
     * This passes the repository stream through unchanged.
     */
    fun observeStatus(): Observable<Boolean> {
        return repos.isMember()
    }
}
