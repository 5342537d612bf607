package app.usecase

import app.core.service.GroupService
import javax.inject.Inject

/** Injected into HomePresenter and MenuPresenter; no member of it is called in the code yet. */
class MeetingStatusUseCase {
    @Inject
    lateinit var repos: GroupService
}
