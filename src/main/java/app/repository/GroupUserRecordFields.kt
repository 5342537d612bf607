/*
 * Each property below holds no state of its own: its getter and setter call straight through to
 * the record's matching accessor, so reads and writes land on the record itself; being internal,
 * they are visible only inside this module.
 */
package app.repository

import app.comment.GroupUserRecord
import app.comment.UnseenCache
import app.comment.UnseenToCache
import io.realm.RealmList

// GroupRepository reads and writes GroupUserRecord's fields as properties; the record keeps them
// private behind Java-style accessors, so these hand the property names on to those accessors.
internal var GroupUserRecord.sharedWith: RealmList<String>?
    get() = getSharedWith()
    set(value) = setSharedWith(value)
internal var GroupUserRecord.id: String?
    get() = getId()
    set(value) = setId(value)
internal var GroupUserRecord.authority: Int?
    get() = getAuthority()
    set(value) = setAuthority(value)
internal var GroupUserRecord.contributorId: String?
    get() = getContributorId()
    set(value) = setContributorId(value)
internal var GroupUserRecord.contributorName: String?
    get() = getContributorName()
    set(value) = setContributorName(value)
internal var GroupUserRecord.contributorStatus: Int?
    get() = getContributorStatus()
    set(value) = setContributorStatus(value)
/**
 * The record's Boolean getter is isDeptGroup, while the property drops the is, so callers read and
 * write deptGroup.
 */
internal var GroupUserRecord.deptGroup: Boolean
    get() = isDeptGroup()
    set(value) = setDeptGroup(value)
/**
 * Here the property keeps the is prefix, so Kotlin callers write record.isNew = true, which calls
 * setNew.
 */
internal var GroupUserRecord.isNew: Boolean
    get() = isNew()
    set(value) = setNew(value)
internal var GroupUserRecord.lastArticle: String?
    get() = getLastArticle()
    set(value) = setLastArticle(value)
internal var GroupUserRecord.lastArticlePosted: Long?
    get() = getLastArticlePosted()
    set(value) = setLastArticlePosted(value)
internal var GroupUserRecord.title: String?
    get() = getTitle()
    set(value) = setTitle(value)
internal var GroupUserRecord.type: Int?
    get() = getType()
    set(value) = setType(value)
internal var GroupUserRecord.timestamp: Long?
    get() = getTimestamp()
    set(value) = setTimestamp(value)
internal var GroupUserRecord.unseenTo: UnseenToCache?
    get() = getUnseenTo()
    set(value) = setUnseenTo(value)
internal var GroupUserRecord.unseen: UnseenCache?
    get() = getUnseen()
    set(value) = setUnseen(value)
/**
 * The two counts are declared non-null Int, unlike the nullable authority and type, so callers
 * read them without a null check.
 */
internal var GroupUserRecord.unseenToCount: Int
    get() = getUnseenToCount()
    set(value) = setUnseenToCount(value)
internal var GroupUserRecord.unseenCount: Int
    get() = getUnseenCount()
    set(value) = setUnseenCount(value)
