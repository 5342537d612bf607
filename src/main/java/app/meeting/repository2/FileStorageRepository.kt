/*
 * Looks up the object at a given path in the default storage bucket and exposes its metadata as an
 * Observable. Results arrive on the app's main scheduler, and the chain is wrapped with
 * withRetry(3).
 */
package app.meeting.repository2

import app.common.repository.ConnectionObserver
import app.data.source2.StorageApi
import app.util.AppEnvironment
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import jp.syvemex.app.common.extension.observeMetadata as toTaskSnapshotFlowable
import jp.syvemex.app.common.extension.withRetry
import io.reactivex.Observable

class FileStorageRepository : ConnectionObserver(), StorageApi {
    companion object {
    }

    override fun getStorageReference(path: String): Observable<StorageMetadata> {
        // The path is resolved relative to the bucket root.
        val previewReference = FirebaseStorage.getInstance().reference.child(path)
        return previewReference.toTaskSnapshotFlowable()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .withRetry(3)
    }
}
