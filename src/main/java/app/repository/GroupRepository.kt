/*
 * Stores and reads group records in Realm. Most methods catch, log and drop any Throwable.
 * saveGroup and the two member readers use `use` with no catch, so their errors reach the caller.
 * Readers copy records out with copyFromRealm before the Realm closes, so returned objects stay
 * usable afterwards. A missing group gives null, while a failed read gives a blank record or an
 * empty list.
 */
package app.repository

import app.comment.GroupUserRecord
import app.logging.Logger
import io.realm.Realm
import io.realm.RealmList

class GroupRepository : BaseRealmDao<GroupUserRecord>() {
    companion object {
    }

    fun addMembers(groupId: String, listMember: RealmList<String>) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                addMembersInRealm(groupId, listMember, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun deleteGroup(groupId: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                deleteGroupInRealm(groupId, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun deleteAllGroups() {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                deleteAllGroupsInRealm(db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    /**
     * Gives null when no group has this id, but a new empty GroupUserRecord when the query throws.
     */
    fun getGroup(id: String): GroupUserRecord? {
        val realm = getRealm()
        var result: GroupUserRecord?
        try {
            var group: GroupUserRecord? = realm.where(GroupUserRecord::class.java).equalTo("id", id).findFirst()
            result = group?.let { realm.copyFromRealm(it) }
        } catch (e: Throwable) {
            Logger.logException(e)
            result = GroupUserRecord()
        } finally {
            closeRealm(realm)
        }
        return result
    }

    fun getAllGroups(): List<GroupUserRecord>? {
        val realm = getRealm()
        var result: List<GroupUserRecord>?
        try {
            result = realm.where(GroupUserRecord::class.java).findAll().map {
                realm.copyFromRealm(it)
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
     * Maps each group id to its sharedWith entries and leaves out groups whose list is null or
     * empty. Every included group must have a non-null id, since id!! throws otherwise.
     */
    fun getMembersByGroup(): Map<String, List<String>> {
        val hashMapMembers = mutableMapOf<String, List<String>>()
        getRealm().use { realm ->
            realm.where(GroupUserRecord::class.java).findAll().map { group ->
                if (group.sharedWith?.isNotEmpty() == true) {
                    val listMembers = group.sharedWith!!.map { user ->
                        user
                    }
                    hashMapMembers[group.id!!] = listMembers
                }
            }
        }
        return hashMapMembers
    }

    /**
     * Reads the tags of the group's unseen object, not sharedWith. It gives null when the group,
     * its unseen object or its tags are missing.
     */
    fun getMembers(id: String): List<String>? {
        return getRealm().use { realm ->
            var group: GroupUserRecord? = realm.where(GroupUserRecord::class.java).equalTo("id", id).findFirst()
            group?.let {
                return@let group.unseen?.tags?.map { user ->
                    user
                }
            }

        }
    }

    /**
     * Unlike saveGroups, this merges field by field into the stored record through
     * upsertGroupInRealm, and exceptions escape to the caller.
     */
    fun saveGroup(item: GroupUserRecord) {
        getRealm().use { realm ->
            realm.executeTransaction { db ->
                upsertGroupInRealm(item, db)
            }
        }
    }

    fun saveGroups(items: List<GroupUserRecord>) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                copyGroupsInRealm(items, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    private fun addMembersInRealm(groupId: String, listMember: RealmList<String>, db: Realm) {
        // An unknown groupId is ignored without error.
        val room = db.where(GroupUserRecord::class.java).equalTo("id", groupId).findFirst()
        room?.let {
            // A fresh list is assigned before adding, so existing members are dropped: with [a, b]
            // stored and [c] given, the result is [c].
            it.sharedWith = RealmList<String>()
            it.sharedWith!!.addAll(listMember)
        }
    }

    private fun deleteGroupInRealm(groupId: String, db: Realm) {
        // Only the first record with this id is deleted; an unknown id changes nothing.
        val room = db.where(GroupUserRecord::class.java).equalTo("id", groupId).findFirst()
        room?.let {
            it.deleteFromRealm()
        }
    }

    private fun deleteAllGroupsInRealm(db: Realm) {
        db.delete(GroupUserRecord::class.java)
    }

    private fun copyGroupsInRealm(item: List<GroupUserRecord>, db: Realm) {
        // Whole-object upsert by primary key, so every field of a stored group is overwritten by
        // the incoming one.
        db.copyToRealmOrUpdate(item)
    }

    /**
     * Looks the group up by id and creates it with that primary key when absent, then copies each
     * field across. The !! below cannot fail, because data was just found or created.
     */
    private fun upsertGroupInRealm(group: GroupUserRecord, realm: Realm) {
        var data: GroupUserRecord? = realm.where(GroupUserRecord::class.java).equalTo("id", group.id).findFirst()
        if (data == null) {
            data = realm.createObject(GroupUserRecord::class.java, group.id)
        }
        data!!.authority = group.authority
        data.contributorId = group.contributorId
        data.contributorName = group.contributorName
        data.contributorStatus = group.contributorStatus
        data.deptGroup = group.deptGroup
        data.isNew = group.isNew
        data.lastArticle = group.lastArticle
        data.lastArticlePosted = group.lastArticlePosted
        data.title = group.title
        data.type = group.type
        data.timestamp = group.timestamp
        // A non-null incoming unseenTo is upserted and linked. A null one deletes the currently
        // linked object from Realm, not only the link. The same rule applies to unseen below.
        if (group.unseenTo != null) {
            data.unseenTo = realm.copyToRealmOrUpdate(group.unseenTo!!)
        } else {
            data.unseenTo?.deleteFromRealm()
        }
        if (group.unseen != null) {
            data.unseen = realm.copyToRealmOrUpdate(group.unseen!!)
        } else {
            data.unseen?.deleteFromRealm()
        }
        data.unseenToCount = group.unseenToCount
        data.unseenCount = group.unseenCount
    }
}
