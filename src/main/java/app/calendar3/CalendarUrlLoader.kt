package app.calendar3

import app.core.service.TokenStore
import javax.inject.Inject
import w7.q_2

class CalendarUrlLoader {
    @Inject
    lateinit var repos: TokenStore

    /**
     * Pairs the oauth token value as the first item and the refresh token as the second.
     */
    fun loadCalendarUrls(): q_2<Pair<String, String>> {
        return q_2.zip(
            repos.getOauthToken(),
            repos.getRefreshToken(),
            { urlGoogle: String, urlOutLook: String ->
                Pair(urlGoogle, urlOutLook)
            })
    }
}
