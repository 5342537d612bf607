package app.group

import app.model.EmptyResult
import app.remote.api.GroupMessageInfoApi
import w7.q_2

class PutIdActivityUseCase {

    lateinit var repos: GroupMessageInfoApi

    /**
     * Sends the group message info of [activityId] for [officeUserId].
     */
    fun observeActivity(officeUserId: String, activityId: String): q_2<EmptyResult> {
        // No timeout is passed, so the api's default argument applies.
        return repos.detectConnection()
                .flatMap { repos.sendGroupMessageInfo(officeUserId, activityId) }
    }
}
