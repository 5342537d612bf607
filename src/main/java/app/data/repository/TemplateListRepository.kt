/*
 * Provides the task list by fetching the meeting owner list and emitting its response body; api
 * must be injected before getTasks is called.
 */
package app.data.repository

import app.calendar.api.MeetingOwnerListApi
import app.meeting4.UserStatusSettings
import calendar.TaskListSource
import io.reactivex.Observable
import javax.inject.Inject

class TemplateListRepository : TaskListSource {

    @Inject
    lateinit var api: MeetingOwnerListApi

    override fun getTasks(): Observable<List<UserStatusSettings>> {
        return api.getMeetingOwnerList().map { response -> response.body() }
    }
}
