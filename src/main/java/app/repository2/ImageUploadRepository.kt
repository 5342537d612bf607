/*
 * Deletes a file from the default Firebase Storage bucket and reports the outcome as an
 * Observable. On success it emits one EmptyResult and completes; on failure it signals the storage
 * exception.
 */
package app.repository2

import android.content.Context
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import jp.syvemex.app.common.extension.safeEmitter as toObserver
import model.EmptyResult
import app.core.service.DeletionService
import io.reactivex.Observable

class ImageUploadRepository : DeletionService {
    companion object {}
    lateinit var context : Context

    override fun removeItem(path: String): Observable<EmptyResult> {
        val str : StorageReference = FirebaseStorage.getInstance().reference.child(path)
        // The delete starts inside create, so each subscription sends its own request; if
        // toObserver() returns null, that signal is dropped.
        return Observable.create { emitter ->
            str.delete().addOnSuccessListener {
                emitter.toObserver()?.onNext(EmptyResult())
                emitter.toObserver()?.onComplete() }.addOnFailureListener { exception ->
                emitter.toObserver()?.onError(exception)}
        }
    }
}
