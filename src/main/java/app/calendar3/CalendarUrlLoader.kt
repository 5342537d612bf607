/*
 * Pairs the values from TokenStore's getOauthToken and getRefreshToken into one emission.
 */
package app.calendar3

import app.core.service.TokenStore
import javax.inject.Inject
import io.reactivex.Observable

class CalendarUrlLoader {
    @Inject
    lateinit var repos: TokenStore

    fun loadCalendarUrls(): Observable<Pair<String, String>> {
        // zip waits for one item from each source; the first element is the OAuth token and the
        // second the refresh token, whatever the lambda parameters are called.
        return Observable.zip(
            repos.getOauthToken(),
            repos.getRefreshToken(),
            { urlGoogle: String, urlOutLook: String ->
                Pair(urlGoogle, urlOutLook)
            })
    }
}
