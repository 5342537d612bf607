package app.attachment

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.r2_2

/**
 * Realm model of the "RlmClientHistoryStamp" table, written from its proxy (q2_2): when a stamp
 * was last used, keyed by the stamp id; the proxy accessors read and write the two columns.
 */
open class SyncRecord : RealmObject(), r2_2 {
    @PrimaryKey
    var stampId: String? = null
    var lastUsed: Long? = null

    override fun L0(): String? = stampId
    override fun y1(value: String?) { stampId = value }
    override fun Y7(): Long? = lastUsed
    override fun J4(value: Long?) { lastUsed = value }
}
