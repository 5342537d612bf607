package app.data.source2

import app.core.service.ConnectivityService
import com.google.firebase.storage.h_2
import w7.q_2

/**
 * Storage access that also carries ConnectivityService.
 */
interface StorageApi : ConnectivityService {

    fun getStorageReference(path: String): q_2<h_2>
}
