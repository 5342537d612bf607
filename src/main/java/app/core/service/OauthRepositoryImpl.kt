/*
 * Implements OauthRepository by pairing a remote OauthApi with an AccountStore that keeps tokens
 * locally. login reads the client id and secret from app resources and exchanges the credentials
 * for an OAuthToken. refreshAccessToken first reads the stored refresh token, then calls the API
 * with it. The save and read methods wrap AccountStore calls in Observable.create, so nothing runs
 * until subscription. Both lateinit fields have to be assigned before any method is used.
 */
package app.core.service

import api3.OauthApi
import app.meeting4.OAuthToken
import app.repository.AccountStore
import app.result.EmptyResult
import app.util.AppEnvironment
import jp.syvemex.app.R
import io.reactivex.Observable

/**
 * OauthRepositoryの実装クラス
 */
class OauthRepositoryImpl : OauthRepository {
    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var oauthApi: OauthApi

    /**
     * The same store serves saveTokens, getStoredLoginId and getStoredRefreshToken.
     */
    lateinit var loginDao: AccountStore

    /**
     * ユーザーのログイン情報でOAuthトークンを取得します
     */
    override fun login(loginId: String, password: String): Observable<OAuthToken> {
        // Resources are resolved through the application context on each login call.
        val context = AppEnvironment.getApplication()
        val clientId = context.getString(R.string.CLIENT_ID)
        val clientSecret = context.getString(R.string.CLIENT_SECRET)
        
        // The Int 1 goes in as the third positional argument; each response is then mapped to
        // res.body(), and in RxJava 2 a null body makes map emit a NullPointerException error
        // instead of a value.
        return oauthApi.getOauthToken(
            loginId, 
            password, 
            1, 
            clientId = clientId, 
            clientSecret = clientSecret
        ).map { res -> res.body() }
    }

    /**
     * リフレッシュトークンを使用して新しいアクセストークンを取得します
     */
    override fun refreshAccessToken(): Observable<OAuthToken> {
        // Steps run in order on subscription: the stored refresh token is read, and then flatMap
        // issues updateOauthToken with it; if no token is stored, an empty string is sent.
        return getStoredRefreshToken()
            .flatMap { refreshToken ->
                oauthApi.updateOauthToken(refreshToken)
            }
            .map { res -> res.body() }
    }

    /**
     * OAuth認証情報をローカルストレージに保存します
     */
    override fun saveTokens(oauthToken: String, refreshToken: String): Observable<EmptyResult> {
        // setTokens runs again on each subscription, each time emitting exactly one EmptyResult
        // and then completing.
        return Observable.create<EmptyResult> { emitter ->
            loginDao.setTokens(oauthToken, refreshToken)
            emitter.onNext(EmptyResult())
            emitter.onComplete()
        }
    }

    /**
     * ローカルに保存された認証トークンを取得します（未保存の場合は空文字）
     */
    override fun getStoredLoginId(): Observable<String> {
        return Observable.create<String> { emitter ->
            val loginId = loginDao.getOauthToken().orEmpty()
            emitter.onNext(loginId)
            emitter.onComplete()
        }
    }

    /**
     * 保存されたリフレッシュトークンを取得します
     */
    fun getStoredRefreshToken(): Observable<String> {
        // Not part of OauthRepository; refreshAccessToken depends on it, and orEmpty turns a null
        // stored token into an empty string.
        return Observable.create<String> { emitter ->
            val refreshToken = loginDao.getRefreshToken().orEmpty()
            emitter.onNext(refreshToken)
            emitter.onComplete()
        }
    }
}
