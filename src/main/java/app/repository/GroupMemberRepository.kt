/*
 * Keeps GroupMember rows keyed by group id: reading a group returns detached copies, saving goes
 * through the base class, and deleting removes every member of one group in a single write
 * transaction.
 */
package app.repository

import app.comment.GroupMember
import logging.Logger

class GroupMemberRepository : BaseRealmDao<GroupMember>() {

    fun findAllByGroupId(groupId: String): List<GroupMember> {
        val realm = getRealm()
        return try {
            val results = realm.where(GroupMember::class.java)
                .equalTo("groupId", groupId)
                .findAll()
            // copyFromRealm detaches each row so the list stays readable after closeRealm runs in
            // the finally block.
            results.map {
                realm.copyFromRealm(it)
            }
        } catch (t: Throwable) {
            Logger.error(t)
            mutableListOf()
        } finally {
            closeRealm(realm)
        }
    }

    fun saveGroupMembers(items: List<GroupMember>) {
        saveAll(items)
    }

    fun deleteByGroupId(groupId: String) {
        val realm = getRealm()
        try {
            val members = realm.where(GroupMember::class.java)
                .equalTo("groupId", groupId)
                .findAll()
            // The transaction opens only when the group has members, so an unknown id does
            // nothing.
            if (members != null && members.size > 0) {
                realm.executeTransaction {
                    members.deleteAllFromRealm()
                }
            }
        } catch (t: Throwable) {
            Logger.error(t)
        } finally {
            closeRealm(realm)
        }
    }

    companion object
}
