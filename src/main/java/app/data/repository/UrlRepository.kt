/*
 * Provides TokenStore values from CalendarAuthorizationApi. getOauthToken emits the url from the
 * Google authorization call, and getRefreshToken emits the url from the Outlook one.
 */
package app.data.repository

import app.calendar.api.CalendarAuthorizationApi
import app.core.service.TokenStore
import io.reactivex.Observable

class UrlRepository : TokenStore {

    lateinit var api: CalendarAuthorizationApi

    override fun getOauthToken(): Observable<String> {
        // A null body or url makes RxJava 2's map signal an error instead of emitting.
        return api.getGoogleAuthorizationUrl().map { it.body()?.url  }
    }

    override fun getRefreshToken(): Observable<String> {
        return api.getOutlookAuthorizationUrl().map { it.body()?.url  }
    }
}
