/*
 * Turns errors from network, API and Firebase calls into user-facing messages and navigation
 * requests for an ErrorListener. handleError is the only public entry point: it logs the throwable
 * and dispatches on its type. For an ApiException it also dispatches on the HTTP status, and
 * getApiErrorMessage and getErrorResId map server error codes to string resources. A 403 with an
 * unrecognised account code starts a token refresh before anything is reported, and a 503 goes to
 * the greenrobot EventBus as a maintenance event instead of to the listener.
 */
package app.errors

import androidx.annotation.StringRes
import app.domain.helpers.CollectionUtils
import app.usecase2.TokenRefreshUseCase
import app.util.AppEnvironment
import event.DsMaintenanceEvent
import event.MaintenanceEvent
import org.greenrobot.eventbus.EventBus
import io.reactivex.exceptions.CompositeException
import java.net.ConnectException
import java.net.UnknownHostException
import jp.syvemex.app.R
import jp.syvemex.app.common.error.UnsubscribeException
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.data.repository.firebase.error.FirebaseException
import jp.syvemex.app.presentation.fragment.BaseFragment
import mm.Logger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds no state besides useRefreshOAuth. That field must be assigned before handleError meets a
 * 403 that reaches the refresh branch, or the lateinit access throws
 * UninitializedPropertyAccessException.
 */
class ErrorHandler {

    /**
     * use case to refresh the OAuth token
     */
    lateinit var useRefreshOAuth: TokenRefreshUseCase

    /**
     * Last-resort lookup used by getApiErrorMessage. It matches ignoring case, so "qr_e001_3"
     * gives QR_ERROR_LIMITED, and an empty or unknown string gives err_api_unknown.
     */
    @StringRes
    private fun getErrorResId(errorCode: String): Int {
        return when {
            errorCode.equals("QR_E001_1", true) -> R.string.QR_ERROR_NOT_EXISTED
            errorCode.equals("QR_E001_2", true) -> R.string.QR_ERROR_DISABLE
            errorCode.equals("QR_E001_3", true) -> R.string.QR_ERROR_LIMITED
            errorCode.equals("QR_E001_4", true) -> R.string.QR_ERROR_TIMEOUT
            errorCode.equals("QR_E001_5", true) -> R.string.QR_ERROR_INFO_NOT_EXIST

            errorCode.equals("QR_E002_1", true) -> R.string.QR_ERROR_LOGIN_ID_EXISTED
            errorCode.equals("QR_E002_2", true) -> R.string.QR_ERROR_ACCOUNT_PROVISION
            errorCode.equals("QR_E002_3", true) -> R.string.QR_ERROR_DIRTY_OFFICE_USER

            errorCode.equals("QR_E003_1", true) -> R.string.QR_ERROR_REGISTERED
            errorCode.equals("QR_E003_2", true) -> R.string.QR_ERROR_REGISTERED_2

            errorCode.equals("QR_E004_1", true) -> R.string.QR_ERROR_TEST_DATA

            errorCode.equals("ME0073.E001_1", true) -> R.string.ME0073_E001_1
            errorCode.equals("ME0073.E001_2", true) -> R.string.ME0073_E001_2

            else -> R.string.err_api_unknown
        }
    }

    /**
     * Reports the 403 fallback after a token refresh completes and asks the listener to return to
     * the top screen; a null listener drops it.
     */
    private fun notifyPermissionDenied(
        errListener: ErrorListener?,
        error: Throwable,
        data: Any?
    ) {
        errListener?.notifyError(
            AppEnvironment.instance.getString2(R.string.ERROR_PERMISSION_DENIED),
            error,
            data,
            ErrorListener.ErrorTransition.TRANSITION_TOP
        )
    }

    /**
     * The errorCode match is exact and case-sensitive, and a null code matches no branch.
     * Unmatched codes fall back to looking up message with getErrorResId. Example: code null and
     * message "QR_E002_1" give QR_ERROR_LOGIN_ID_EXISTED, while code "XYZ" with the default empty
     * message gives err_api_unknown.
     */
    private fun getApiErrorMessage(errorCode: String?, message: String = ""): String {
        return when (errorCode) {
            "SH0004_E001" -> AppEnvironment.instance
                .getString2(R.string.AP8003_OFF_WORK_ITEM_NOT_EXIST)
            "SH0004_E002" -> AppEnvironment.instance
                .getString2(R.string.AP8003_OUT_HOSPITAL_ITEM_IS_EXIT)
            "SH0004_E003" -> AppEnvironment.instance
                .getString2(R.string.AP8003_SHIFT_REQUEST_NEW_VERSION)
            "SH0004_E006" -> AppEnvironment.instance
                .getString2(R.string.AP8003_REQUEST_EXPIRED)
            "RE0047.E001_1" -> AppEnvironment.instance.getString2(R.string.RE0047_E001_1)
            "RE0047.E001_2" -> AppEnvironment.instance.getString2(R.string.RE0047_E001_2)
            "RE0020.E003_1" -> AppEnvironment.instance.getString2(R.string.AP5007_ERR_1)
            "RE0020.E003_2" -> AppEnvironment.instance.getString2(R.string.AP5007_ERR_2)
            "NotFound token" -> AppEnvironment.instance.getString2(R.string.err_api_unknown)
            "RE0022_PASSWORD_IN_USE" -> AppEnvironment.instance
                .getString2(R.string.DUPLICATE_PASSWORD)
            "RE0022_E001_099" -> AppEnvironment.instance.getString2(R.string.WRONG_BIRTHDAY)
            "DEPT_DELETE" -> AppEnvironment.instance
                .getString2(R.string.AP8003_DEPARTMENT_NOT_EXIST)
            "ME0073.E001_1" -> AppEnvironment.instance.getString2(R.string.ME0073_E001_1)
            "ME0073.E001_2" -> AppEnvironment.instance.getString2(R.string.ME0073_E001_2)
            "E_AP1015_1" -> AppEnvironment.instance.getString2(R.string.AP1015_LBL_8)
            "E_AP4003_1" -> AppEnvironment.instance.getString2(R.string.AP4003_ERR_1)
            "E_AP4003_2" -> AppEnvironment.instance.getString2(R.string.AP4003_ERR_2)
            "E_AP4003_3" -> AppEnvironment.instance.getString2(R.string.AP4003_ERR_3)
            "E_AP4003_4" -> AppEnvironment.instance.getString2(R.string.AP4003_ERR_4)
            "E_AP4003_5" -> AppEnvironment.instance.getString2(R.string.AP4003_ERR_5)
            "E_AP4003_6" -> AppEnvironment.instance.getString2(R.string.AP4003_ERR_6)
            "E_AP4003_7" -> AppEnvironment.instance.getString2(R.string.AP4003_ERR_7)
            "E_AP4003_8" -> AppEnvironment.instance.getString2(R.string.AP4003_ERR_8)
            "E_AP5002_1" -> AppEnvironment.instance.getString2(R.string.AP5002_ERR_1)
            "E_AP5002_2" -> AppEnvironment.instance.getString2(R.string.AP5002_ERR_2)
            "E_AP5002_3" -> AppEnvironment.instance.getString2(R.string.AP5002_ERR_3)
            "E_AP5002_4" -> AppEnvironment.instance.getString2(R.string.AP3000_C_LBL_27)
            "COMMON.SAVE_FAILED" ->  AppEnvironment.instance.getString2(R.string.err_common_save_failed)
            "RE0046.E001_1" -> AppEnvironment.instance.getString2(R.string.RE0046_E001_1)
            "COMMON.SAVE_FAILED_QR" -> AppEnvironment.instance.getString2(R.string.err_common_save_failed_qr)
            "GR.E002" -> AppEnvironment.instance.getString2(R.string.GR_E002)
            "GR.M014" -> AppEnvironment.instance.getString2(R.string.AP3003_LBL_8)
            "GR.M019" -> AppEnvironment.instance.getString2(R.string.GR_M019)
            "RE0013.E001_1" -> AppEnvironment.instance.getString2(R.string.ERROR_CAN_NOT_RESET_BY_ACCOUNT_STATUS)
            "QR_E001_1" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_NOT_EXISTED)
            "QR_E001_2" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_DISABLE)
            "QR_E001_3" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_LIMITED)
            "QR_E001_4" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_TIMEOUT)
            "QR_E001_5" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_INFO_NOT_EXIST)

            "QR_E002_1" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_LOGIN_ID_EXISTED)
            "QR_E002_2" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_ACCOUNT_PROVISION)
            "QR_E002_3" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_DIRTY_OFFICE_USER)

            "QR_E003_1" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_REGISTERED)
            "QR_E003_2" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_REGISTERED_2)

            "QR_E004_1" -> AppEnvironment.instance.getString2(R.string.QR_ERROR_TEST_DATA)
            "E_AP5002_2_1" -> AppEnvironment.instance.getString2(R.string.AP5002_ERR_2_1)
            "E_AP5002_2_2" -> AppEnvironment.instance.getString2(R.string.AP5002_ERR_2_2)
            "RE0027.E001_1" -> AppEnvironment.instance.getString2(R.string.RE0027_E001_1)
            else -> AppEnvironment.instance.getString2(getErrorResId(message))
        }
    }


    /**
     * A null errListener drops every user message, but logging, the token refresh and EventBus
     * posts still happen.
     */
    fun handleError(
        throwable: Throwable,
        errListener: ErrorListener?,
        data: Any?
    ) {
        //normal error log
        Logger.log(throwable.message)

        // Branches are tried in order, so each throwable takes exactly one path.
        when (throwable) {
            // Connection error
            is UnknownHostException,
            is ConnectException -> {
                // Network failures get a fixed message and no navigation, whatever the cause text.
                if (errListener != null) {
                    errListener.notifyError(
                        AppEnvironment.instance.getString2(R.string.ERROR_NETWORK)
                        , throwable
                        , data
                        , ErrorListener.ErrorTransition.NONE
                    )
                }
            }
            is UnsubscribeException -> {
                (errListener as? BaseFragment)?.displayUnSubscribeView(false)
            }
            // ignored
            is CompositeException -> {

            }

            is ApiException -> {
                // Every ApiException reaches causeApiError before any status-specific notice, even
                // when no notice follows.
                errListener?.causeApiError(throwable, data)
                // Only the first code from the list is used; later codes are ignored, and a
                // missing list leaves errorCode null.
                val errorCode: String? = throwable.error.errorCodes?.let {
                    //先頭のコードのみ使用
                    CollectionUtils.firstOrNull(it)
                }
                // 401 and 402 both show the invalid-token message and force a logout.
                when (throwable.statusCode) {
                    // invalid token
                    401 ->
                        errListener?.notifyError(
                            AppEnvironment.instance.getString2(R.string.ERROR_INVALID_TOKEN)
                            , throwable
                            , data
                            , ErrorListener.ErrorTransition.LOGOUT
                        )
                    402 ->
                        errListener?.notifyError(
                            AppEnvironment.instance.getString2(R.string.ERROR_INVALID_TOKEN)
                            , throwable
                            , data
                            , ErrorListener.ErrorTransition.LOGOUT
                        )
                    // forbidden
                    403 ->
                        errorCode?.let {
                            // Finds two capital letters followed by four digits anywhere in the
                            // code and takes the digits. For example, "ME0073.E001_1" yields
                            // "0073" and goes to the refresh branch. "QR_E001_1" has only three
                            // digits after its letter, so it does not match and is reported
                            // through getApiErrorMessage. A 403 with a null errorCode reports
                            // nothing beyond causeApiError.
                            val matchResult = Regex("[A-Z]{2}([0-9]{4})").find(it)
                            // "1000" means account lock and "1001" means account deletion, and
                            // both log out; any other four digits trigger a token refresh.
                            matchResult?.let { match ->
                                when (match.groupValues[1]) {
                                    "1000" -> errListener?.notifyError(
                                        AppEnvironment.instance
                                            .getString2(R.string.ERROR_ACCOUNT_LOCK)
                                        , throwable
                                        , data
                                        , ErrorListener.ErrorTransition.LOGOUT
                                    )
                                    "1001" -> errListener?.notifyError(
                                        AppEnvironment.instance
                                            .getString2(R.string.ERROR_ACCOUNT_DELETE)
                                        , throwable
                                        , data
                                        , ErrorListener.ErrorTransition.LOGOUT
                                    )
                                    else -> {
                                        // The refresh runs on the IO scheduler. observeOn is
                                        // placed before doOnComplete, so the permission-denied
                                        // notice is delivered on the main thread. The notice is
                                        // sent only when the refresh completes; a failed refresh
                                        // is only logged, and the listener hears nothing.
                                        useRefreshOAuth.refreshAuthToken()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnComplete {
                                                notifyPermissionDenied(errListener, throwable, data)
                                            }
                                            .subscribe({
                                               // Uses the app's own EventBus singleton, fully
                                               // qualified to keep it apart from the imported
                                               // greenrobot EventBus.
                                               app.screenmenu.EventBus.instance.onTokenRefreshed()
                                            }, {
                                                Logger.logError(it)
                                            })
                                    }
                                }
                            } ?: run {
                                // The default empty message applies here, so a code unknown to
                                // getApiErrorMessage ends as err_api_unknown.
                                errListener?.notifyError(
                                    getApiErrorMessage(it),
                                    throwable,
                                    data,
                                    ErrorListener.ErrorTransition.NONE
                                )
                            }
                        }

                    // resource not found
                    404 -> {
                        // Re-reads the first code directly; if the list is null or yields no first
                        // element, nothing is reported.
                        throwable.error.errorCodes?.let {
                            val errorHash: String? = CollectionUtils.firstOrNull(it)
                            errorHash?.let { errHash ->
                                when {
                                        // A substring test, so both "COMMON.SAVE_FAILED" and
                                        // "COMMON.SAVE_FAILED_QR" show err_common_save_failed_qr.
                                        errorHash.contains("COMMON.SAVE_FAILED") -> errListener?.notifyError(
                                            getApiErrorMessage("COMMON.SAVE_FAILED_QR"),
                                            throwable,
                                            data,
                                            ErrorListener.ErrorTransition.NONE
                                        )
                                        else -> errListener?.notifyError(
                                            getApiErrorMessage(errHash),
                                            throwable,
                                            data,
                                            ErrorListener.ErrorTransition.NONE
                                        )
                                 }
                            }
                        }
                    }

                    // when server is under maintenance
                    503 -> {
                        // 503 is decided by the error's error field, not by errorCodes, and the
                        // listener is never notified here.
                        val errCode = throwable.error.error
                        when {
                            // Only "DS_MAINTENANCE" gets its own event; "maintenance", any other
                            // value and null all post MaintenanceEvent.
                            errCode == "maintenance" -> {
                                val event = MaintenanceEvent()
                                // Posting only when a subscriber exists means that, with
                                // greenrobot's default settings, no "no subscriber" log or
                                // NoSubscriberEvent is produced while no maintenance screen is
                                // listening.
                                if (EventBus.getDefault().hasSubscriberForEvent(MaintenanceEvent::class.java)) {
                                    EventBus.getDefault().post(event)
                                }
                            }
                            errCode == "DS_MAINTENANCE" -> {

                                val event = DsMaintenanceEvent()
                                if (EventBus.getDefault().hasSubscriberForEvent(DsMaintenanceEvent::class.java)) {
                                    EventBus.getDefault().post(event)
                                }
                            }
                            else -> {
                                val event = MaintenanceEvent()
                                if (EventBus.getDefault().hasSubscriberForEvent(MaintenanceEvent::class.java)) {
                                    EventBus.getDefault().post(event)
                                }
                            }
                        }
                    }
                    // server error
                    500 -> {
                        // Only 500 passes the server's message as the fallback. For example, code
                        // null with message "QR_E003_1" shows QR_ERROR_REGISTERED, and a null
                        // message becomes "", which gives err_api_unknown.
                        errListener?.notifyError(
                            getApiErrorMessage(errorCode, throwable.error.message ?: ""),
                            throwable,
                            data,
                            ErrorListener.ErrorTransition.NONE
                        )
                    }
                    else -> {
                        // Other statuses have no message fallback, so unmapped codes show
                        // err_api_unknown.
                        errListener?.notifyError(
                            getApiErrorMessage(errorCode),
                            throwable,
                            data,
                            ErrorListener.ErrorTransition.NONE
                        )
                    }
                }
            }

            is jp.syvemex.app.data.repository.firebase.error.FirebaseException -> {
                // Firebase errors carry their own transition, so the exception decides the
                // navigation instead of this handler.
                errListener?.notifyError(
                    getApiErrorMessage(throwable.errorCode)
                    , throwable
                    , data
                    , throwable.type
                )
            }

            else -> {
                // Any other throwable passes a null code, which matches no branch and falls to
                // getErrorResId(""), giving err_api_unknown.
                errListener?.notifyError(
                    getApiErrorMessage(null),
                    throwable,
                    data,
                    ErrorListener.ErrorTransition.NONE
                )
            }
        }
    }
}
