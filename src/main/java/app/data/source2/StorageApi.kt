/*
 * Extends ConnectivityService with one call yielding Firebase StorageMetadata for a path string.
 */
package app.data.source2

import app.core.service.ConnectivityService
import com.google.firebase.storage.StorageMetadata
import io.reactivex.Observable

interface StorageApi : ConnectivityService {

    fun getStorageReference(path: String): Observable<StorageMetadata>
}
