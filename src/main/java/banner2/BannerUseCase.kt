/*
 * Wraps a StorageRepository that must be assigned before use, returning an office's file list or
 * an id paired with its download result's creationTimeMillis.
 */
package banner2

import app.model4.FileItem
import app.storage2.StorageRepository
import io.reactivex.Observable

class BannerUseCase {
    lateinit var bannerRepository: StorageRepository

    fun fetchOfficeBanners(officeId: String): Observable<List<FileItem>> =
        bannerRepository.loadFiles(officeId)

    fun fetchBannerValue(id: String): Observable<Pair<String, Long>> =
        bannerRepository.loadDownloadUrl(id).map { Pair(id, it.creationTimeMillis) }
}
