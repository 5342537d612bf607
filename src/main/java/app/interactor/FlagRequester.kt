package app.interactor

import javax.inject.Inject
import app.data.source2.SettingsApi
import result.EmptyResult
import w7.q_2

/**
 * Forwards the flag unchanged to the settings update.
 */
class FlagRequester @Inject constructor() {

    @Inject
    lateinit var repos: SettingsApi

    fun request(boolean:Boolean): q_2<EmptyResult> =
            repos.updateSettings(boolean)
}
