package app.usecase

import app.core.service.GroupService

/** Injected into HomePresenter and MenuPresenter; no member of it is called in the code yet. */
class MeetingStatusUseCase {
    lateinit var repos: GroupService
}
