package app.usecase

import app.core.service.MessageService
import javax.inject.Inject

/** Injected into HomePresenter; no member of it is called in the code yet. */
class HospitalUseCase {
    @Inject
    lateinit var repos: MessageService
}
