package app.di.factory2

import app.core.service.OauthRepository
import app.core.service.SessionFactory
import app.repository.AccountStore

/**
 * The network objects that the application holds for the whole process (SyvemexApplication's
 * networkModule): the OAuth repository that AuthorizationInterceptor reads the stored token from.
 * Its OauthApi goes through ApiFactory's default Retrofit (uaaUrl, no Authorization header).
 */
class NetworkModule(private val apiFactory: ApiFactory = ApiFactory()) {
    val oauthRepository: OauthRepository by lazy {
        SessionFactory.create(
            { apiFactory.createOauthApi(apiFactory.createDefaultRetrofit()) },
            { AccountStore() }
        ).get()
    }
}
