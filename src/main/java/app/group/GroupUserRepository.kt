/*
 * Builds users for office user ids from two sources: local entities read through repos and
 * converted with convertFromRealmEntity, and per-id remote profiles converted with
 * convertFromFirebaseEntity. An empty id collection gets an immediate empty list without touching
 * repos. Remote lists zip one observable per id, so they emit only after every per-id source has
 * emitted. The WithStatus methods concat a DataSource.DAO response with a later DataSource.API one
 * and save successful remote data locally. Both lateinit repos fields must be assigned before any
 * fetch is called.
 */
package app.group

import app.attachment.RealmUser
import app.remote.api.AuthCheckApi
import app.remote.api.UserDetailApi
import app.screenmenu.UserCache
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.toArrayList
import app.community.OfficeUserProfile as FirUserInfoEntity
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.User
import io.reactivex.Observable

class GroupUserRepository {

    companion object {
        private fun newContentMap(): MutableMap<String, Boolean> {
            return mutableMapOf()
        }
    }

    /**
     * Per-instance set of ids kept as map keys; the stored value is always true, so only presence
     * matters.
     */
    private val contentMap by lazy { newContentMap() }

    /**
     * Used only by getUsersFromGroupCache, for checkGroupAccess on each id.
     */
    lateinit var groupGetUserInfoRepos: AuthCheckApi

    lateinit var repos: UserDetailApi

    fun isContentCached(contentId: String): Boolean {
        return contentMap.containsKey(contentId)
    }

    fun markContentCached(contentId: String) {
        contentMap[contentId] = true
    }

    fun unmarkContentCached(contentId: String) {
        contentMap.remove(contentId)
    }

    /**
     * The fetch runs only when detectConnection emits. If it completes without emitting,
     * defaultIfEmpty supplies an empty list, so callers still get a list.
     */
    fun getUsersOrEmpty(listOfficeUserId: List<String>, sort: Boolean = false): Observable<List<User>> {
        val v: Observable<List<User>> = if (listOfficeUserId.isEmpty()) {
            Observable.just(emptyList())
        } else {
            repos.detectConnection().flatMap(
                { fetchUsersFromFirebase(sort, listOfficeUserId) }
            ).defaultIfEmpty(emptyList())
        }
        return v
    }

    private fun fetchUsersFromFirebase(sort: Boolean, listOfficeUserId: List<String>): Observable<List<User>> {
        val sources = listOfficeUserId.filterNotNull().map { officeUserId ->
            // An id without remote data still yields an entity carrying that id
            val fallback = FirUserInfoEntity()
            fallback.officeUserId = officeUserId
            repos.getUserProfile(officeUserId).defaultIfEmpty(fallback)
        }
        // zip pairs entities by position, so the list follows listOfficeUserId order. An error
        // from any one profile lookup fails the whole list.
        return Observable.zip(sources) { entities ->
            val users = entities.asSequence().map { entity ->
                val user = User()
                User.CREATOR.convertFromFirebaseEntity(entity as FirUserInfoEntity, user)
                user
            }
            // With sort false the input id order is kept; with sort true comparatorUser reorders
            // it.
            if (sort) users.sortedWith { user, user1 ->
                User.CREATOR.comparatorUser(user, user1)
            }.toList() else users.toList()
        }
    }

    /**
     * Reads local users on networkScheduler, then fetches remotely only the ids the local store
     * lacked. Example: ids [a, b, c] with local a and c fetches [b]. The result is b plus a and c,
     * sorted. When every id is local, the difference is empty and getUsersOrEmpty returns an empty
     * list at once.
     */
    fun getUsersByOfficeIds(
        tblFrom: String,
        listOfficeUserId: List<String>,
        queryFlag: Boolean = false
    ): Observable<List<User>> {
        val v3: Observable<List<User>> = if (listOfficeUserId.isEmpty()) {
            Observable.just(emptyList())
        } else {
            repos.getUsersByIds(
                tblFrom,
                listOfficeUserId.toTypedArray(),
                queryFlag
            ).subscribeOn(AppEnvironment.instance.networkScheduler)
                .flatMap({ listRlmUserEntity ->
                    val collection0 = listRlmUserEntity

                    // Collects the ids the local store actually returned. Kotlin's minus below
                    // removes every occurrence of these, so duplicates of a local id are not
                    // fetched either.
                    val v = mutableListOf<String>()
                    val mIterator = collection0.iterator()
                    while (mIterator.hasNext()) {
                        val element = mIterator.next()
                        val v1 = element.getOfficeUserId()
                        v.add(
                            v1 as String
                        )
                    }

                    // Only the ids missing locally are fetched remotely
                    getUsersOrEmpty(
                        listOfficeUserId - v,
                        false
                    ).map(
                        { listUser ->
                            val users = listUser.toArrayList()
                            // Local users are appended after the remote ones, so only the final
                            // sort decides their order.
                            for (entity in listRlmUserEntity) {
                                users.add(User.CREATOR.convertFromRealmEntity(entity)!!)
                            }
                            users.sortedWith { user, user1 ->
                                User.CREATOR.comparatorUser(user, user1)
                            }.toList()
                        }
                    )
                })
        }
        return v3
    }

    /**
     * With forceRemote, or when the RLM_GROUP table returns nothing, users come from
     * getUsersFromGroupCache. Otherwise the local list is converted and returned unsorted, even if
     * it covers only some ids; no remote call is made for the missing ones.
     */
    fun getUsersByGroup(
        groupId: String,
        listOfficeUserId: List<String>,
        forceRemote: Boolean
    ): Observable<List<User>> {
        val v: Observable<List<User>> = if (listOfficeUserId.isEmpty()) {
            Observable.just(emptyList())
        } else {
            if (forceRemote) {
                this.getUsersFromGroupCache(groupId, listOfficeUserId)
            } else {
                repos.getUsersByIds(
                    "RLM_GROUP",
                    listOfficeUserId.toTypedArray(),
                    false
                ).flatMap({ list ->
                    val n = list
                    if (list.isEmpty()) this.getUsersFromGroupCache(
                        groupId,
                        listOfficeUserId
                    ) else {
                        val collection1 = n
                        val collection0 = collection1

                        val v1 = mutableListOf<User>()
                        val mIterator = collection0.iterator()
                        while (mIterator.hasNext()) {
                            val element = mIterator.next()
                            v1.add(User.CREATOR.convertFromRealmEntity(element)!!)
                        }
                        Observable.just<List<User>>(v1)
                    }
                })
            }
        }
        return v
    }

    fun getUsersFromGroupCache(
        groupId: String,
        listOfficeUserId: List<String>
    ): Observable<List<User>> {
        // A denied id, or an allowed one with no profile, becomes a blank entity with no
        // officeUserId, so the filter below removes it.
        val sources = listOfficeUserId.map { officeUserId ->
            groupGetUserInfoRepos.checkGroupAccess(groupId, officeUserId).flatMap({ allowed ->
                if (!allowed) Observable.just(FirUserInfoEntity())
                else repos.getUserProfile(officeUserId).defaultIfEmpty(FirUserInfoEntity())
            })
        }
        // Example: ids [a, b, c] where b is denied and c is locked yields only a. Unlike
        // fetchUsersFromFirebase, an id with no profile is dropped rather than kept as an id-only
        // user.
        return Observable.zip(sources) { entities ->
            // Placeholders without an id and locked accounts are left out
            entities.asSequence()
                .filter { it is FirUserInfoEntity && !it.officeUserId.isNullOrEmpty() && !it.getAccountLock() }
                .map { entity ->
                    val user = User()
                    User.CREATOR.convertFromFirebaseEntity(entity as FirUserInfoEntity, user)
                    user
                }
                .toList()
        }
    }

    /**
     * Local-only read. Ids absent locally are simply missing, so the list can be shorter than
     * arrayOfficeUserId; getUsersWithStatus uses that as its flag.
     */
    fun getUsersByIds(
        tblFrom: String,
        arrayOfficeUserId: Array<String>,
        queryFlag: Boolean,
        sort: Boolean = false
    ): Observable<List<User>> {
        val v: Observable<List<User>> = if (arrayOfficeUserId.isEmpty()) {
            Observable.just(emptyList())
        } else {
            repos.getUsersByIds(
                tblFrom,
                arrayOfficeUserId,
                queryFlag
            ).map(
                { listRealm ->

                    val collection0 = listRealm

                    val v = mutableListOf<User>()
                    val mIterator = collection0.iterator()
                    while (mIterator.hasNext()) {
                        val element = mIterator.next()
                        val user = User.CREATOR.convertFromRealmEntity(element)!!
                        v.add(user)
                    }

                    if (sort) v.sortedWith { user, user1 ->
                        User.CREATOR.comparatorUser(user, user1)
                    } else v
                }
            ).subscribeOn(AppEnvironment.instance.networkScheduler)
        }
        return v
    }

    fun getUserByOfficeId(
        tblFrom: String,
        officeUserId: String
    ): Observable<User> {
        val v0 =
            repos.getUserEntity(tblFrom, officeUserId).map(
                { rlmUserEntity: RealmUser ->
                    if (rlmUserEntity.getOfficeUserId() == null) {
                        val directoryMember = User()
                        directoryMember.officeUserId = officeUserId
                        directoryMember
                    } else User.CREATOR.convertFromRealmEntity(rlmUserEntity)!!
                }
            ).subscribeOn(AppEnvironment.instance.networkScheduler)
        return v0
    }

    /**
     * defaultIfEmpty sits after flatMap, so both an empty connection check and an empty profile
     * lookup yield a user built from the id-only fallback.
     */
    fun getUserFromRemote(officeUserId: String): Observable<User> {
        val fallback = FirUserInfoEntity()
        fallback.officeUserId = officeUserId
        val v = repos.detectConnection().flatMap({ result ->
            repos.getUserProfile(
                officeUserId
            )
        }).defaultIfEmpty(fallback).map({ t:
            FirUserInfoEntity ->
            val directoryMember = User()
            User.CREATOR.convertFromFirebaseEntity(t, directoryMember)
            // Each converted user, fallback included, is also stored in UserCache.instance.
            UserCache.instance.cacheUser(directoryMember)
            directoryMember
        })
        return v
    }

    fun getUserWithStatus(
        tblFrom: String,
        officeUserId: String
    ): Observable<ApiResponse<User>> {
        // concat subscribes to the remote source only after the local one completes, so the DAO
        // response always comes first. The third ApiResponse argument is true when the local user
        // has no name.
        val v: Observable<ApiResponse<User>> = Observable.concat(
            getUserByOfficeId(tblFrom, officeUserId).map(
                { it: User ->
                    ApiResponse(
                        DataSource.DAO,
                        it,
                        it.name == null
                    )
                }
            ),
            getUserFromRemote(officeUserId)
                .map({ it1 ->
                    ApiResponse(DataSource.API, it1)
                }).onErrorReturn({ it2: Throwable ->
                    ApiResponse<User>(DataSource.API, isError = true)
                }).observeOn(AppEnvironment.instance.networkScheduler)
                .doOnNext({ n2 ->
                    val data = n2.data
                    // onErrorReturn turns a failed remote lookup into an isError response, so the
                    // stream still completes. Only a successful response whose user has an id is
                    // saved, and observeOn before doOnNext puts the save on networkScheduler.
                    if (data?.officeUserId != null && !n2.isError) {
                        val entity =
                            RealmUser.MAPPER.fromUser(tblFrom, data)
                        // fromUser may return null, and then nothing is saved.
                        entity?.let {
                            repos.saveUserEntity(
                                it
                            )
                        }
                    }
                })
        )
        return v
    }

    fun getUsersWithStatus(
        tblFrom: String,
        arrayOfficeUserId: Array<String>,
        queryFlag: Boolean
    ): Observable<ApiResponse<List<User>>> {
        // The local response is flagged when fewer users came back than ids were asked for, e.g. 3
        // ids with 2 local users gives true. The remote half then refetches all ids, not just the
        // missing ones.
        val v0: Observable<ApiResponse<List<User>>> = Observable.concat(
            getUsersByIds(tblFrom, arrayOfficeUserId, queryFlag).map(
                { listUser ->
                    ApiResponse(
                        DataSource.DAO,
                        listUser,
                        listUser.size < arrayOfficeUserId.size
                    )
                }
            ),
            getUsersOrEmpty(arrayOfficeUserId.toList(), false)
                .map({ it:
                      List<User> ->
                    ApiResponse(DataSource.API, it)
                }).onErrorReturn({ it1: Throwable ->
                    ApiResponse<List<User>>(DataSource.API, isError = true)
                }).observeOn(AppEnvironment.instance.networkScheduler).doOnNext(
                    { n1 ->
                        if (!n1.isError && !n1.data!!.isEmpty()) {
                            // An error response or an empty remote list leaves the local store
                            // untouched.
                            val collection1 = n1.data!!

                            val v = mutableListOf<RealmUser>()
                            val mIterator = collection1.iterator()
                            while (mIterator.hasNext()) {
                                val element = mIterator.next()
                                val entity =
                                    RealmUser.MAPPER.fromUser(
                                        tblFrom,
                                        element
                                    )
                                v.add(entity!!)
                            }

                            // Each user is mapped with tblFrom, then the whole list is written in
                            // a single saveUsersLocal call.
                            repos.saveUsersLocal(v)
                        }
                    }
                )
        )
        return v0
    }
}
