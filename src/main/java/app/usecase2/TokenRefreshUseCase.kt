/*
 * Refreshes the access token through OauthRepository, then saves the new token pair with
 * saveTokens and emits the save's result; the save starts only after the refresh emits.
 */
package app.usecase2

import app.core.service.OauthRepository
import app.meeting4.OAuthToken
import app.response.EmptyResult
import io.reactivex.Observable
import javax.inject.Inject

class TokenRefreshUseCase internal constructor() {
    @Inject
    lateinit var repos: OauthRepository

    fun refreshAuthToken(): Observable<EmptyResult> {
        return repos.refreshAccessToken()
            .flatMap { t -> refreshTokens(this, t) }
    }

    private fun refreshTokens(useCase: TokenRefreshUseCase, token: OAuthToken) = useCase.run {
        repos!!.saveTokens(token.oauthToken!!, token.refreshToken!!)
    }
}
