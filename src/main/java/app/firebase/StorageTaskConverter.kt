package app.firebase

import android.net.Uri
import com.google.firebase.storage.StorageReference
import io.reactivex.Observable

/**
 * A stored file's download URL as an Observable: the URL once, then completion; a missing file
 * ends the stream with the storage error. The code asks for it under several names (and imports
 * this object from app.storage, app.interactor, storage and y9 as well); each is the same call.
 */
object StorageTaskConverter {
    fun downloadUrl(reference: StorageReference): Observable<Uri> =
        Observable.create { emitter ->
            reference.downloadUrl
                .addOnSuccessListener { uri ->
                    emitter.onNext(uri)
                    emitter.onComplete()
                }
                .addOnFailureListener { emitter.onError(it) }
        }

    fun getDownloadUrl(reference: StorageReference): Observable<Uri> = downloadUrl(reference)

    fun observeDownloadUrl(reference: StorageReference): Observable<Uri> = downloadUrl(reference)

    fun toUriObservable(reference: StorageReference): Observable<Uri> = downloadUrl(reference)

    fun toObservable(reference: StorageReference): Observable<Uri> = downloadUrl(reference)

    fun convertTask(reference: StorageReference): Observable<Uri> = downloadUrl(reference)
}
