package app.repository

import app.attachment.LabelRecord

/**
 * Realm DAO of the NG words (LabelRecord rows), written from its caller (NGWordRepository).
 */
class RecordDao : BaseRealmDao<LabelRecord>() {

    /**
     * Every stored NG word, as detached copies.
     */
    fun findAll2(): List<LabelRecord> {
        val realm = getRealm()
        try {
            return realm.copyFromRealm(realm.where(LabelRecord::class.java).findAll())
        } finally {
            closeRealm(realm)
        }
    }
}
