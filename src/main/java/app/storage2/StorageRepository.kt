/*
 * Contract that lists a folder's FileItems and loads Firebase StorageMetadata for a path, both as
 * Observables.
 */
package app.storage2

import com.google.firebase.storage.StorageMetadata
import app.model4.FileItem
import io.reactivex.Observable

interface StorageRepository{
    fun loadFiles(folder:String):Observable<List<FileItem>>
    fun loadDownloadUrl(path:String):Observable<StorageMetadata>
}
