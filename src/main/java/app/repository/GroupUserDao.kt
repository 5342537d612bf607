package app.repository

import app.comment.GroupUserRecord
import io.realm.RealmList

/**
 * The local copies of the user's groups (GroupRepository); a group's members are kept in its
 * sharedWith list. Missing from the first commit, written from its callers over the Realm helpers
 * of [BaseRealmDao].
 */
class GroupUserDao : BaseRealmDao<GroupUserRecord>() {

    fun saveGroup(group: GroupUserRecord) {
        saveObject(group)
    }

    fun saveGroups(groups: List<GroupUserRecord>) {
        saveAll(groups)
    }

    /** Stores [memberIds] as the members of the stored group; a group not stored yet is left alone. */
    fun addMembers(groupId: String, memberIds: RealmList<String>) {
        val realm = getRealm()
        try {
            realm.executeTransaction {
                it.where(GroupUserRecord::class.java).equalTo("id", groupId).findFirst()?.setSharedWith(memberIds)
            }
        } finally {
            closeRealm(realm)
        }
    }

    /** A detached copy of the stored group, or null when there is none. */
    fun getGroup(groupId: String): GroupUserRecord? {
        val realm = getRealm()
        try {
            return realm.where(GroupUserRecord::class.java).equalTo("id", groupId).findFirst()
                ?.let { realm.copyFromRealm(it) }
        } finally {
            closeRealm(realm)
        }
    }

    fun getAllGroups(): List<GroupUserRecord> {
        val realm = getRealm()
        try {
            return realm.copyFromRealm(realm.where(GroupUserRecord::class.java).findAll())
        } finally {
            closeRealm(realm)
        }
    }

    /** Each stored group's id with its members (an empty list when it has none). */
    fun getMembersByGroup(): Map<String, List<String>> =
        getAllGroups().filter { it.getId() != null }.associate { it.getId()!! to (it.getSharedWith()?.toList() ?: emptyList()) }

    fun deleteGroup(groupId: String) {
        val realm = getRealm()
        try {
            realm.executeTransaction { it.where(GroupUserRecord::class.java).equalTo("id", groupId).findAll().deleteAllFromRealm() }
        } finally {
            closeRealm(realm)
        }
    }

    fun deleteAllGroups() {
        clearTable(GroupUserRecord::class.java)
    }
}
