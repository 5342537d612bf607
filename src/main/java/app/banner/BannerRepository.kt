/*
 * Serves an office's banner images from two backends. Firebase Storage metadata for one banner
 * comes from the path StoragePaths builds from its id and is delivered on the app's main
 * scheduler. The file list comes from the injected BannerApi, which must be set before loadFiles
 * runs.
 */
package app.banner

import app.storage2.StorageRepository
import app.util.AppEnvironment
import app.util.StoragePaths
import banner.BannerApi
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import app.model4.FileItem
import javax.inject.Inject
import jp.syvemex.app.common.extension.observeMetadata as toTaskSnapshotFlowable
import io.reactivex.Observable

class BannerRepository : StorageRepository {

    @Inject
    lateinit var bannerApi: BannerApi

    override fun loadDownloadUrl(id: String): Observable<com.google.firebase.storage.StorageMetadata> {
        val storageRef: StorageReference = FirebaseStorage.getInstance()
                .getReference(StoragePaths.bannerPath(id))

        return storageRef.toTaskSnapshotFlowable()
                .observeOn(AppEnvironment.instance.mainScheduler)
    }

    override fun loadFiles(officeId: String): Observable<List<FileItem>> {
        return bannerApi.listImageBanners(officeId)
                .map { it.body() as List<FileItem> }
    }
}
