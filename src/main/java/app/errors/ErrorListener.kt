/*
 * Callback contract for ErrorHandler. causeApiError receives each ApiException first, then
 * notifyError receives the message and the navigation to perform.
 */
package app.errors

import jp.syvemex.app.data.repository.api.error.ApiException

interface ErrorListener {

    enum class ErrorTransition {

        //遷移なし
        NONE,

        //画面戻る
        SCREEN_BACK,

        //TOPへ戻る
        TRANSITION_TOP,

        //ログアウトへ
        LOGOUT,
    }


    fun causeApiError(error: ApiException, data: Any?)

    fun notifyError(
        message: String,
        error: Throwable,
        data: Any?,
        transition: ErrorTransition
    )
}
