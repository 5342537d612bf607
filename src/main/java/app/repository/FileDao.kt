/*
 * Stores AttachmentRecord rows in Realm, looked up by fileId and grouped by containerId. Each
 * public method opens its own Realm and either runs a private lambda inside executeTransaction or
 * runs a query. It logs any Throwable and closes the instance in finally, and reads return
 * unmanaged copies that outlive the close. Writes use copyToRealmOrUpdate, so saving a record
 * whose primary key already exists replaces it instead of adding a duplicate. getFilesPage differs
 * from this pattern: it relies on use for closing and lets query errors propagate.
 */
package app.repository

import app.attachment.AttachmentRecord
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import timber.log.Timber

class FileDao : BaseRealmDao<AttachmentRecord>() {

    private fun insertFiles(files: List<AttachmentRecord>, realm: Realm) {
        // Inserts or replaces every record in one call; callers supply the transaction.
        realm.copyToRealmOrUpdate(files)
    }

    private fun deleteFileLambda(fileId: String, realm: Realm) {
        realm.where(AttachmentRecord::class.java)
            .equalTo("fileId", fileId)
            .findFirst()?.deleteFromRealm()
    }

    /**
     * IDs are deleted one by one; unknown or repeated IDs find nothing and are skipped.
     */
    private fun deleteFilesLambda(filesId: List<String>, realm: Realm) {
        filesId.forEach { fileId ->
            realm.where(AttachmentRecord::class.java)
                .equalTo("fileId", fileId)
                .findFirst()?.deleteFromRealm()
        }
    }

    private fun deleteByContainerLambda(containerId: String, realm: Realm) {
        realm.where(AttachmentRecord::class.java)
            .equalTo("containerId", containerId)
            .findAll()
            .deleteAllFromRealm()
    }

    private fun insertFile(entity: AttachmentRecord, realm: Realm) {
        realm.copyToRealmOrUpdate(entity)
    }

    /**
     * Delete a file record.
     *
     * @param fileId - The fileId
     */
    @Synchronized
    fun deleteFile(fileId: String) {
        val realm = getRealm()
        try {
            // executeTransaction cancels the transaction when the lambda throws and then rethrows,
            // which the catch logs.
            realm.executeTransaction { realm -> deleteFileLambda(fileId, realm) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Only deleteFile and deleteFiles are synchronized, on this FileDao instance, so these two
     * never run at the same time on one instance; other methods are not covered.
     */
    @Synchronized
    fun deleteFiles(filesID: List<String>) {
        val realm = getRealm()
        try {
            realm.executeTransaction { realm -> deleteFilesLambda(filesID, realm) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Delete file record(s) associated with a container
     *
     * @param containerId - The container ID Value
     */
    fun deleteFilesByContainer(containerId: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction { realm -> deleteByContainerLambda(containerId, realm) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Get a file by fileId.
     *
     * @param fileId - The fileId
     */
    fun getFile(fileId: String): AttachmentRecord? {
        var file: AttachmentRecord? = null
        val realm = getRealm()
        try {
            val result = realm.where(AttachmentRecord::class.java)
                .equalTo("fileId", fileId)
                .findFirst()
            // A missing record leaves file null, and so does any failure.
            if (result != null) file = realm.copyFromRealm(result)
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
        return file
    }

    /**
     * List files by associated containerId.
     *
     * @param containerId - The container ID Value
     */
    fun getFilesByContainer(containerId: String): List<AttachmentRecord> {
        var files: List<AttachmentRecord> = mutableListOf()
        val realm = getRealm()
        try {
            val results: RealmResults<AttachmentRecord> = realm.where(AttachmentRecord::class.java)
                .equalTo("containerId", containerId)
                .findAll()

            // Copies each result so the list stays readable after closeRealm; a failure returns
            // the initial empty list.
            files = results.map { fileRecord: AttachmentRecord -> realm.copyFromRealm(fileRecord) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
        return files
    }

    /**
     * List up to [limit] files of a container, newest first.
     *
     * @param groupId - The container ID Value
     * @param page
     * @param createdAfter - Only files created after this value
     */
    fun getFilesPage(groupId: String, page: String?, createdAfter: Long, limit: Int): List<AttachmentRecord> {
        // Matches created strictly greater than createdAfter and sorts newest first. With 12
        // matches and limit 5, only the first five are copied out, while 3 matches and limit 5
        // return all three.
        getRealm().use { realm ->
            val realmResults = realm.where(AttachmentRecord::class.java)
                .equalTo("containerId", groupId)
                .greaterThan("created", createdAfter)
                .findAll().sort("created", Sort.DESCENDING)

            return when {
                realmResults.isEmpty() -> emptyList()
                realmResults.size > limit -> realmResults.slice(0 until limit)
                    .map { i -> realm.copyFromRealm(i) }
                else -> realmResults.map { i -> realm.copyFromRealm(i) }
            }
        }
    }

    fun saveFile(entity: AttachmentRecord) {
        val realm = getRealm()
        try {
            realm.executeTransaction { realm -> insertFile(entity, realm) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Insert or update the files in the list
     *
     * @param listEntity
     */
    fun saveFiles(listEntity: List<AttachmentRecord>) {
        val realm = getRealm()
        try {
            // The whole list is written in one transaction, so a failure on any record rolls back
            // all of them.
            realm.executeTransaction { realm -> insertFiles(listEntity, realm) }
        } catch (ex: Throwable) {
            Timber.e(ex)
        } finally {
            closeRealm(realm)
        }
    }

    companion object
}
