/*
 * Tracks the users invited to a meeting in three lists by reply state (no reply, joined and
 * rejected) and keeps the no-reply list in step with a fresh invite list.
 * getInvitedOfficeUserIdInfo reduces the lists to office user ids. updateInviteUsers uses those
 * ids to decide which no-reply entries to drop or append. isUpdateNoReplyWith compares two
 * instances by no-reply ids only. The three lists go to and from a Parcel in one fixed order, and
 * clone builds new lists filled with per-element clones.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.common.extension.isNull

class InvitedUserInfo() : Parcelable, Cloneable {
    var nonReplyUsers = arrayListOf<InvitedUser>()
    var joinedUsers = arrayListOf<InvitedUser>()
    var rejectedUsers = arrayListOf<InvitedUser>()

    /**
     * Sums the three list sizes, so a user present in more than one list is counted once per list.
     */
    fun countInviteUsers() = nonReplyUsers.size + joinedUsers.size + rejectedUsers.size

    override fun describeContents(): Int {
      return 0
    }

    /**
     * The order no-reply, joined, rejected must match the reads in the Parcel constructor, since
     * typed lists are read back by position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeTypedList(nonReplyUsers)
            writeTypedList(joinedUsers)
            writeTypedList(rejectedUsers)
        }
    }

    /**
     * Returns (all ids, joined plus rejected ids, no-reply ids). Entries with a null officeUserId
     * are skipped but empty strings are kept, and the first list holds joined, then rejected, then
     * no-reply ids.
     */
    fun getInvitedOfficeUserIdInfo(): Triple<ArrayList<String>, ArrayList<String>, ArrayList<String>> {
        val listAll = arrayListOf<String>()
        val listJoinAndRejected = arrayListOf<String>()
        val listNonReplyUser = arrayListOf<String>()

        joinedUsers.forEach { i ->
            i.officeUserId?.let { officeUserId ->
                listAll.add(officeUserId)
                listJoinAndRejected.add(officeUserId)
            }
        }

        rejectedUsers.forEach { i ->
            i.officeUserId?.let { officeUserId ->
                listAll.add(officeUserId)
                listJoinAndRejected.add(officeUserId)
            }
        }

        nonReplyUsers.forEach { i ->
            i.officeUserId?.let { officeUserId ->
                listAll.add(officeUserId)
                listNonReplyUser.add(officeUserId)
            }
        }

        return Triple(listAll, listJoinAndRejected, listNonReplyUser)
    }

    /**
     * Reports a change when the no-reply id sets differ, ignoring order, null or empty ids and
     * repeats. For example, old [a, b] and new [b, c] give added [c] and removed [a], so true; old
     * [a, a] and new [a] give false because minus drops every occurrence.
     */
    fun isUpdateNoReplyWith(newNoReplyUsers: InvitedUserInfo?): Boolean {
        if (isNull(newNoReplyUsers)) return true

        val oldNoReplyUserList = nonReplyUsers.filter { !it.officeUserId.isNullOrEmpty() }.map { it.officeUserId }
        val newNoReplyUserList = newNoReplyUsers?.let { user ->
            user.nonReplyUsers.filter { !it.officeUserId.isNullOrEmpty() }.map { it.officeUserId }
        } ?: arrayListOf<String>()

        val addUserList = newNoReplyUserList.minus(oldNoReplyUserList)
        val deleteUserList = oldNoReplyUserList.minus(newNoReplyUserList)

        return (deleteUserList.isNotEmpty() || addUserList.isNotEmpty())
    }

    fun updateInviteUsers(listUpdateInvites: ArrayList<InvitedUser>) {
        val invitedUserIdInfo = getInvitedOfficeUserIdInfo()
        val updateInviteMapKeyId = hashMapOf<String, InvitedUser>()

        listUpdateInvites.filter { !invitedUserIdInfo.second.contains(it.officeUserId) }
                .forEach {
                    it.officeUserId?.let { officeId ->
                        updateInviteMapKeyId[officeId] = it
                    }
                }

        // Ids of incoming invites that are non-empty and have not already joined or rejected. For
        // example, no-reply [a, b], joined [c] and incoming [b, c, d] give [b, d], so d is added,
        // a is removed and no-reply ends as [b, d]. Joined and rejected lists are not changed
        // here.
        val updateNoReplyIdList = listUpdateInvites
                .filter {
                    (!it.officeUserId.isNullOrEmpty()
                            && !invitedUserIdInfo.second.contains(it.officeUserId))
                }
                .map { it.officeUserId }

        /** 2. add new users */
        val listIdAdd = updateNoReplyIdList.minus(invitedUserIdInfo.third)

        /** 3. remove old users */
        val listIdRemove = invitedUserIdInfo.third.minus(updateNoReplyIdList)

        if (listIdRemove.isNotEmpty()) {
            // Walks backwards so removeAt does not shift the entries not yet checked.
            for (index in nonReplyUsers.size - 1 downTo 0) {
                if (listIdRemove.contains(nonReplyUsers[index].officeUserId)) {
                    nonReplyUsers.removeAt(index)
                }
            }
        }

        if (listIdAdd.isNotEmpty()) {
            // Appends the incoming objects themselves in incoming order, so an id that occurs
            // twice in listUpdateInvites is appended twice.
            listUpdateInvites.forEach {
                if (listIdAdd.contains(it.officeUserId)) {
                    nonReplyUsers.add(it)
                }
            }
        }
    }

    /**
     * Gives the copy fresh lists filled via InvitedUser.clone, so adding or removing entries on
     * the copy leaves this instance's lists unchanged.
     */
    public override fun clone(): InvitedUserInfo {
        val clone = InvitedUserInfo()

        clone.nonReplyUsers = ArrayList()
        nonReplyUsers.forEach {
            clone.nonReplyUsers.add(it.clone())
        }
        clone.joinedUsers = ArrayList()
        joinedUsers.forEach {
            clone.joinedUsers.add(it.clone())
        }
        clone.rejectedUsers = ArrayList()
        rejectedUsers.forEach {
            clone.rejectedUsers.add(it.clone())
        }

        return clone
    }

    companion object CREATOR : Parcelable.Creator<InvitedUserInfo> {
        override fun createFromParcel(parcel: Parcel): InvitedUserInfo {
            return InvitedUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<InvitedUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null list read from the Parcel becomes an empty list, keeping all three fields non-null.
     */
    constructor(parcel: Parcel) : this() {

        val listNonReply = parcel.createTypedArrayList(InvitedUser)
        nonReplyUsers = if (listNonReply != null) listNonReply else ArrayList()

        val listJoined = parcel.createTypedArrayList(InvitedUser)
        joinedUsers = if (listJoined != null) listJoined else ArrayList()

        val listRejected = parcel.createTypedArrayList(InvitedUser)
        rejectedUsers = if (listRejected != null) listRejected else ArrayList()
    }
}
