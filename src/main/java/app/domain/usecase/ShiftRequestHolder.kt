package app.domain.usecase

import javax.inject.Inject
import app.data.source3.ShiftListSource

/**
 * Reads the user's shift requests through the injected ShiftListSource.
 */
class ShiftRequestHolder {
    @Inject
    lateinit var requestRepos: ShiftListSource

    fun observeShiftRequests(officeUserId: String) = requestRepos.observeShiftRequests(officeUserId)
}
