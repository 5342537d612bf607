package app.usecase

import app.core.service.MessageService

/** Injected into HomePresenter; no member of it is called in the code yet. */
class HospitalUseCase {
    lateinit var repos: MessageService
}
