package app.domain.usecase

import javax.inject.Inject
import app.data.source3.ShiftListSource

/**
 * Holds only an injected ShiftListSource; it has no methods.
 */
class ShiftRequestHolder {
    @Inject
    lateinit var requestRepos: ShiftListSource
}
