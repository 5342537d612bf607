package app.group

import app.remote.api.SettingsApi
import result.EmptyResult
import w7.q_2

class GroupSummaryUseCase {
    lateinit var repos: SettingsApi

    /**
     * Returns the result of deleteSetting for the group, not a summary object.
     */
    fun getSummary(groupId: String): q_2<EmptyResult> {
        return repos.deleteSetting(groupId)
    }
}
