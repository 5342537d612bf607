package app.core.service

import app.meeting4.OAuthToken
import app.result.EmptyResult
import io.reactivex.Observable

/**
 * OAuth認証のためのリポジトリインターフェース
 */
interface OauthRepository {
    /**
     * ユーザーのログイン情報でOAuthトークンを取得します
     */
    fun login(loginId: String, password: String): Observable<OAuthToken>

    /**
     * リフレッシュトークンを使用して新しいアクセストークンを取得します
     */
    fun refreshAccessToken(): Observable<OAuthToken>

    /**
     * OAuth認証情報をローカルストレージに保存します
     */
    fun saveTokens(oauthToken: String, refreshToken: String): Observable<EmptyResult>

    /**
     * ローカルに保存された認証トークンを取得します（未保存の場合は空文字）
     */
    fun getStoredLoginId(): Observable<String>
}
