/*
 * Defines an exception that carries an error code string and an ErrorListener transition.
 * Companion factories return it with fixed codes for a storage container or content that is
 * missing or was just deleted, and each defaults the transition to SCREEN_BACK. A StorageReference
 * extension in the companion turns a file download into an Observable that emits one EmptyResult
 * and then completes, or errors with the task's failure.
 */
package jp.syvemex.app.data.repository.firebase.error

import com.google.firebase.storage.StorageReference
import io.reactivex.rxjava3.core.Observable
import jp.syvemex.app.common.extension.emitterOrNull
import app.errors.ErrorListener
import result.EmptyResult
import java.io.File

/**
 * エラー コード
 */
open class FirebaseException : Exception {

    val errorCode: String

    val type: ErrorListener.ErrorTransition

    constructor(errorCode: String, type: ErrorListener.ErrorTransition) : super() {
        this.errorCode = errorCode
        this.type = type
    }


    companion object {

        fun containerNotFoundException(
            type: ErrorListener.ErrorTransition = ErrorListener.ErrorTransition.SCREEN_BACK
        ): FirebaseException {
            return FirebaseException("E_AP5002_3", type) // 保存先ディレクトリが既にストレージ上に存在しません
        }

        fun contentNotArticleFoundException(type: ErrorListener.ErrorTransition = ErrorListener.ErrorTransition.SCREEN_BACK): FirebaseException {
            return FirebaseException("E_AP5002_2_1", type)
        }

        fun contentCommentNotFoundException(type: ErrorListener.ErrorTransition = ErrorListener.ErrorTransition.SCREEN_BACK): FirebaseException {
            return FirebaseException("E_AP5002_2_2", type)
        }

        fun contentHasJustDeletedException(type: ErrorListener.ErrorTransition = ErrorListener.ErrorTransition.SCREEN_BACK): FirebaseException {
            return FirebaseException("E_AP5002_4", type)
        }

        /**
         * The download starts only when the Observable is subscribed, once per subscription; each
         * signal goes through emitterOrNull() and is skipped whenever that returns null.
         */
        fun StorageReference.downloadFile(saveFile: File): Observable<EmptyResult> {
            return Observable.create { emitter ->
                this.getFile(saveFile).addOnSuccessListener {
                    emitter.emitterOrNull()?.onNext(EmptyResult())
                    emitter.emitterOrNull()?.onComplete()
                }.addOnFailureListener {
                    emitter.emitterOrNull()?.onError(it)
                }
            }
        }
    }
}
