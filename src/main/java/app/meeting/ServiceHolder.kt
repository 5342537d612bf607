package app.meeting

import javax.inject.Inject
import repository.MeetingDataSource

/**
 * Holds an injected MeetingDataSource; source is unset until injection runs.
 */
class ServiceHolder{
    @Inject
    lateinit var source: MeetingDataSource

}
