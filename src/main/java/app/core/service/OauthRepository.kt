package app.core.service

import app.meeting4.OAuthToken
import app.result.EmptyResult
import w7.q_2

/**
 * OAuth認証のためのリポジトリインターフェース
 */
interface OauthRepository {
    /**
     * ユーザーのログイン情報でOAuthトークンを取得します
     */
    fun login(loginId: String, password: String): q_2<OAuthToken>

    /**
     * リフレッシュトークンを使用して新しいアクセストークンを取得します
     */
    fun refreshAccessToken(): q_2<OAuthToken>

    /**
     * OAuth認証情報をローカルストレージに保存します
     */
    fun saveTokens(oauthToken: String, refreshToken: String): q_2<EmptyResult>

    /**
     * ローカルに保存された認証トークンを取得します（未保存の場合は空文字）
     */
    fun getStoredLoginId(): q_2<String>
}
