package app.data.source2

import app.meeting.model.MeetingDetail as MeetingPlan
import app.meeting.model.MeetingRecord
import result.EmptyResult
import w7.q_2

/**
 * Posts plan or record actions.
 */
interface ActionApi {
    fun sendOtherAction(post: MeetingRecord): q_2<EmptyResult>

    fun sendAction(post: MeetingPlan): q_2<EmptyResult>
}
