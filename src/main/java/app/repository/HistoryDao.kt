package app.repository

import app.attachment.ContentItemDraft
import io.realm.Sort

/**
 * Realm DAO of the stamp history (ContentItemDraft rows), written from its callers
 * (HistoryRepositoryImpl, CoreModule).
 */
class HistoryDao : BaseRealmDao<ContentItemDraft>() {

    /**
     * The stored drafts, newest updatedAt first, as detached copies.
     */
    fun findRecent(): List<ContentItemDraft> {
        val realm = getRealm()
        try {
            val drafts = realm.where(ContentItemDraft::class.java).findAll().sort("updatedAt", Sort.DESCENDING)
            return realm.copyFromRealm(drafts)
        } finally {
            closeRealm(realm)
        }
    }

    /** Keeps a sent stamp as the newest of the history, once per stamp. */
    fun save(draft: ContentItemDraft) {
        val realm = getRealm()
        try {
            realm.executeTransaction {
                it.where(ContentItemDraft::class.java).equalTo("name", draft.getName()).findAll().deleteAllFromRealm()
                it.copyToRealm(draft)
            }
        } finally {
            closeRealm(realm)
        }
    }
}
