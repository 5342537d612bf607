/*
 * Builds a path from the group and file ids with StoragePaths.groupFilePath and passes it to
 * removeItem on the injected DeletionService, returning that call's Observable.
 */
package app.usecase2

import app.core.service.DeletionService
import app.response.EmptyResult
import app.util.StoragePaths
import io.reactivex.Observable
import javax.inject.Inject

class FileUseCase internal constructor() {
    @Inject
    lateinit var repos: DeletionService

    fun getFile(groupId: String, fileId: String): Observable<EmptyResult> {
        val path = StoragePaths.groupFilePath(groupId, fileId)
        return repos.removeItem(path)
    }
}
