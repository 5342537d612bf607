/*
 * Keeps chat message records in Realm: it marks seen counts, sets visibility flags, saves and
 * deletes, and reads a room's latest or recent messages. Most methods log and swallow any
 * Throwable and close the Realm in finally. markMessagesSeen and getMessagesSince rely on `use`
 * instead, so most errors reach the caller. Reads return detached copies and skip messages whose
 * deleted flag is true. Single-message updates match on messageId, while room-wide reads and
 * deletes match on roomId.
 */
package app.repository

import app.logging.Logger
import io.realm.Realm
import io.realm.Sort
import roomcache.MessageRecord

class MessageRepository : BaseRealmDao<MessageRecord>() {
    /**
     * @param messageSeen : Pair<first = idMessage, second : list of user seen>
     */
    fun markMessagesSeen(currentUserId: String, messageSeen: List<Pair<String, List<String>>>) {
        // Both the outer Realm and the transaction's Realm are handed on: the helper queries with
        // the transaction's one and upserts with the outer one.
        getRealm().use { realm ->
            realm.executeTransaction {
                markMessagesSeenInRealm(messageSeen, currentUserId, realm, it)
            }
        }
    }

    fun setMessageFlag(idMessage: String, flag: Boolean) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                setFlagInRealm(idMessage, flag, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun saveMessage(item: MessageRecord) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                copyMessageInRealm(item, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun saveMessages(item: List<MessageRecord>) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                copyMessagesInRealm(item, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun deleteMessage(messageId: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                deleteMessageInRealm(messageId, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun getLatestMessage(roomId: String): MessageRecord? {
        val realm = getRealm()
        var data: MessageRecord?
        try {
            // A room with no messages gets null.
            data = realm.where(MessageRecord::class.java).equalTo("roomId", roomId).equalTo("deleted", false).findAll()
                    .sort("created", Sort.DESCENDING).firstOrNull()?.let {
                        realm.copyFromRealm(it)
                    }

        } catch (e: Throwable) {
            Logger.logException(e)
            // A failed query yields null, the same result as a room with no messages.
            data = null
        } finally {
            closeRealm(realm)
        }
        return data
    }

    /**
     * Takes the newest count messages, then reverses them so the list runs oldest to newest. With
     * messages created at 1 to 5 and count 3, the result is 3, 4, 5.
     */
    fun getMessages(roomId: String, count: Int): List<MessageRecord>? {
        val realm = getRealm()
        var result: List<MessageRecord>
        try {
            result = realm.where(MessageRecord::class.java).equalTo("roomId", roomId).equalTo("deleted", false).findAll()
                    .sort("created", Sort.DESCENDING).take(count).reversed().map { item ->
                        realm.copyFromRealm(item)
                    }
        } catch (e: Throwable) {
            Logger.logException(e)
            result = mutableListOf()
        } finally {
            closeRealm(realm)
        }
        return result
    }

    /**
     * Only messages created strictly after timeStamp are included, and unlike getMessages the
     * result stays newest first. Only IndexOutOfBoundsException is caught; any other error
     * propagates.
     */
    fun getMessagesSince(roomId: String, count: Int, timeStamp: Long): List<MessageRecord>? {
        try {
            return getRealm().use { realm ->
                realm.where(MessageRecord::class.java).equalTo("roomId", roomId).equalTo("deleted", false).greaterThan("created", timeStamp).findAll()
                        .sort("created", Sort.DESCENDING).take(count).map { item ->
                            realm.copyFromRealm(item)
                        }
            }
        } catch (e: IndexOutOfBoundsException) {
            // An index error while opening or reading yields an empty result
        }
        // Reached only after the caught index error.
        return mutableListOf()
    }

    fun deleteMessagesInRoom(roomId: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction {
                deleteMessagesInRoomInRealm(roomId, it)
            }

        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    private fun markMessagesSeenInRealm(messageSeen: List<Pair<String, List<String>>>, currentUserId: String, realm: Realm, db: Realm) {
        messageSeen.forEach { pair ->
            var room: MessageRecord? = db.where(MessageRecord::class.java).equalTo("messageId", pair.first).findFirst()
            room?.let {
                // timestamp is set to how many users saw the message, not to a time.
                it.timestamp = pair.second.size.toLong()
                // mediator is only ever set to true here, so a message already marked stays marked
                // when the current user is absent from the new list.
                if (pair.second.contains(currentUserId)) {
                    it.mediator = true
                }
                realm.copyToRealmOrUpdate(it)
            }
        }
    }

    private fun setFlagInRealm(idMessage: String, flag: Boolean, realm: Realm) {
        // Sets visible on the first message with this messageId; an unknown id is silently
        // ignored.
        val room: MessageRecord? = realm.where(MessageRecord::class.java).equalTo("messageId", idMessage).findFirst()
        room?.let {
            it.visible = flag
            realm.copyToRealmOrUpdate(it)
        }
    }

    private fun copyMessageInRealm(item: MessageRecord, db: Realm) {
        db.copyToRealmOrUpdate(item)
    }

    private fun copyMessagesInRealm(item: List<MessageRecord>, db: Realm) {
        db.copyToRealmOrUpdate(item)
    }


    private fun deleteMessageInRealm(messageId: String, db: Realm) {
        // Deletes only the first record with this messageId.
        val room: MessageRecord? = db.where(MessageRecord::class.java).equalTo("messageId", messageId).findFirst()
        room?.let {
            it.deleteFromRealm()
        }
    }

    private fun deleteMessagesInRoomInRealm(roomId: String, db: Realm) {
        // Removes every message of the room, including those flagged deleted, which the readers
        // otherwise skip.
        db.where(MessageRecord::class.java).equalTo("roomId", roomId).findAll().deleteAllFromRealm()
    }
}
