/*
 * Searches users, groups and contents through SearchApi and enriches the results with further API
 * calls. searchUsers gets a page of suggestions, then in parallel resolves each binder to a group
 * through GroupUserApi and each user's account status through UserDetailApi. It zips both into a
 * Quad of groups, users, an empty flag and a more-results flag. searchContents maps a content
 * search straight to a ContentSearchResult. All three injected APIs must be set before use.
 */
package app.group

import app.community.ArticleThread
import javax.inject.Inject
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.domain.model.common.ContentSearchResult
import jp.syvemex.app.domain.model.common.GroupRoom as GroupRes
import jp.syvemex.app.domain.model.common.RoomFilter
import jp.syvemex.app.domain.model.common.GroupRoom as SearchRes
import jp.syvemex.app.domain.model.common.UserAggregateRes
import app.remote.api.GroupUserApi
import app.remote.api.SearchApi
import app.remote.api.UserDetailApi
import app.search2.AggregateUser
import app.search2.Binders
import app.search2.ContentBinderAggregateEntity
import app.search2.ContentByUserEntity
import app.content.change.Quad
import app.util.AppEnvironment
import app.util.StoragePaths
import io.reactivex.Observable

/**
 * ユーザサーチ
 *
 */
class UserSearchService {

    @Inject
    lateinit var repos: SearchApi

    @Inject
    lateinit var groupUserRepos: GroupUserApi

    @Inject
    lateinit var userInfoRepos: UserDetailApi

    /**
     * ユーザーサーチ
     *
     * @param offset
     * @param limit
     */
    fun searchUsers(
        officeUserId: String,
        keyWord: String,
        target: RoomFilter,
        offset: Int,
        limit: Int
    ): Observable<Quad<ArrayList<GroupRes>, ArrayList<UserAggregateRes>, Boolean, Boolean>> {
        val filter = target.convertToEntity()
        // The search is subscribed on computationScheduler, and the follow-up lookups in flatMap
        // start from ioScheduler.
        return repos.searchSuggestions(filter, keyWord, offset, limit)
            .subscribeOn(AppEnvironment.computationScheduler)
            .observeOn(AppEnvironment.ioScheduler)
            .flatMap { combineBindersAndUsers(officeUserId, it) }
    }

    /**
     * コンテンツサーチ
     *
     * @param offset
     * @param limit
     */
    fun searchContents(
        searchText: String,
        officeUserId: String,
        target: RoomFilter,
        offset: Int,
        limit: Int
    ): Observable<ContentSearchResult> {
        val filter = target.convertToEntity()
        // The search text is passed into each conversion along with the result.
        return repos.searchItems(searchText, officeUserId, filter, offset, limit)
            .map { t -> toContentByUser(searchText, t) }
    }

    /**
     * バインダとユーザを合成する
     */
    private fun combineBindersAndUsers(
        userId: String,
        entity: ContentBinderAggregateEntity
    ) = Observable.zip(
        fetchGroupResults(userId, entity.binders),
        aggregateUsers(entity.users)
    ) { listGroupRes: ArrayList<SearchRes>, userAggregateRes: ArrayList<UserAggregateRes> ->
        buildGroupUserResult(
            entity,
            listGroupRes,
            userAggregateRes
        )
    }

    private fun buildGroupUserResult(
        entity: ContentBinderAggregateEntity,
        listGroupRes: ArrayList<SearchRes>,
        userAggregateRes: ArrayList<UserAggregateRes>
    ): Quad<ArrayList<GroupRes>, ArrayList<UserAggregateRes>, Boolean, Boolean> {
        // Both imported aliases name GroupRoom, so the cast only restates the type while the list
        // is copied.
        val listGroup = ArrayList<GroupRes>(listGroupRes.map { it as GroupRes })

        // 検索結果が0か？
        val emptyFlag = listGroupRes.isEmpty() && userAggregateRes.isEmpty()

        // まだ一覧がある場合
        val allIndicator = entity.resultsPerPage?.let {
            // This is true only when resultsPerPage is exactly 20; for example, 19 or a null value
            // give false.
            it == 20
        } ?: false
        // emptyFlag is true only when both lists are empty; a single user with no groups makes it
        // false.
        return Quad(listGroup, userAggregateRes, emptyFlag, allIndicator)
    }

    // サーチ結果からグループを取得
    private fun fetchGroupResults(
        userId: String,
        binders: List<Binders>?
    ): Observable<ArrayList<SearchRes>> {
        // Each binder gets its own connection check and getGroupUser call, and zip waits for all
        // of them. One failing lookup or a null binder id therefore fails the whole group list.
        return if (binders != null && binders.isNotEmpty()) {
            // After zipping, entries are cast back, sorted with comparatorSearchGroup, and dropped
            // when their name is null or empty; for example, names "b", "" and "a" leave two
            // entries.
            val groupRes = binders.map { group ->
                groupUserRepos.detectConnection(1)
                    .flatMap { repo -> groupUserRepos.getGroupUser(userId, group.id!!) }
                    .map { t -> toGroupResFromEntity(t) }
            }
            // 並び替えて、名前のないものを除く
            Observable.zip(
                groupRes
            )
            { array -> array.asSequence().map { castToGroupRes(it) }.sortedWith(Comparator { first, second -> GroupRes.comparatorSearchGroup(first!!, second!!) }).map<GroupRes, SearchRes> { it }.filter { i -> i.name?.isNotEmpty() ?: false }.toArrayList() }
        } else {
            // With no binders, an empty list is emitted at once, so the outer zip in
            // combineBindersAndUsers can still fire.
            Observable.just(arrayListOf())
        }
    }

    /**
     * ユーザのアカウント状態の取得
     */
    private fun countUserGroups(userId: String): Observable<Int> {
        // The count request is sent only after the connection check emits.
        return userInfoRepos.detectConnection(1)
            .flatMap { repo -> userInfoRepos.getUserCount(userId) }
    }

    /**
     * ユーザ情報集計
     */
    private fun aggregateUsers(users: List<AggregateUser>?): Observable<ArrayList<UserAggregateRes>> {
        return if (users != null && users.isNotEmpty()) {
            val listUsers = users.mapTo(ArrayList<UserAggregateRes>()) {
                // The avatar URL is built from the office user id and office id before conversion.
                val avatarUrl = StoragePaths.staffFullPath(it.officeUserId, it.officeId)
                return@mapTo UserAggregateRes.convertFromEntity(it, avatarUrl)
            }
            // psAccounts stays index-aligned with listUsers and holds null for users without a
            // user object or officeUserId; for example, users A, B (no id) and C give [obs, null,
            // obs].
            val psAccounts = listUsers.map {
                var psAccount: Observable<Int>? = null
                it.user?.let { u ->
                    u.officeUserId?.let { id ->
                        psAccount = countUserGroups(id)
                    }
                }
                return@map psAccount
            }
            // countedIndices maps each zipped result back to its user: for [obs, null, obs] it is
            // [0, 2], so the second count goes to listUsers[2].
            val countedIndices = psAccounts.indices.filter { psAccounts[it] != null }
            // Zip over no sources would complete without emitting, so users without any id are
            // returned directly.
            if (countedIndices.isEmpty()) return Observable.just(listUsers)
            // Each status is written into the matching user's accountStatus in place, and the same
            // list is emitted.
            Observable.zip(
                psAccounts.filterNotNull(),
                { arrayAccountStatus: Array<Any> ->
                    arrayAccountStatus.forEachIndexed { index, i ->
                        listUsers[countedIndices[index]].user?.accountStatus = i as Int?
                    }
                    return@zip listUsers
                })
        } else {
            // An empty list is emitted so the outer zip still produces a result.
            Observable.just(arrayListOf())
        }
    }

    private fun toGroupResFromEntity(firGroupEntity: ArticleThread): GroupRes {
        return GroupRes.convertFromEntity(firGroupEntity)
    }

    private fun toContentByUser(
        keyWord: String,
        contentByUserEntity: ContentByUserEntity
    ): ContentSearchResult {
        return ContentSearchResult.convertFromEntity(contentByUserEntity, keyWord)
    }

    /**
     * This throws ClassCastException for any element that is not a GroupRes.
     */
    private fun castToGroupRes(entity: Any): GroupRes {
        return entity as GroupRes
    }

}
