/*
 * Implements GroupInfoApi over three kinds of backend: Firebase Realtime Database nodes under the
 * root children article, comment, user, group and member; the REST clients contentApi and
 * groupCommentApi; and the local stores groupUserDao and loginDao. streamingApis is used only to
 * stream prompt output. REST results are mapped to EmptyResult, so response bodies are dropped.
 * Database reads usually switch to AppEnvironment's main scheduler. Writes that touch several
 * paths build one map from path to value and commit it through rootRef.rxUpdateChildren. In that
 * map a null value deletes its node.
 */
package app.group2

import api.group.ArticleApi
import api.group.CommentApi
import app.article.ArticleSummary
import app.article.ContentsRequest as ContentInfosResponse
import app.article.ContentItem
import app.article.EditScheduleRequest
import app.article.StaffRecipients as GroupUserDto
import app.article.PostArticleRequest
import app.article.PostCommentRequest
import app.article.PostJoinHandlingGroupRequest
import app.article.PostLeaveMemberRequest
import app.article.PromptRequest
import app.article.PutArticleRequest
import app.article.PutCommentRequest
import app.article.ScheduleGroupRequest
import app.article.StaffRecipients
import app.group.CommentRepository.SingleChoiceOptionPackage as ChoiceRequest
import app.group.CommentRepository.MultiChoiceOptionPackage as CommentItem
import app.common.repository.ConnectionObserver
import app.community.ChangePayload
import app.community.MedicalGroup
import app.community.MemberSettings
import app.meeting4.AttachmentList as ArticlePage
import app.group.EmptyResult
import app.message.ConfirmStatePackage
import app.message.FavoriteStatePackage
import app.remote.api.GroupInfoApi
import app.repository.AccountStore
import app.repository.GroupRepository
import api3.GeminiApi
import app.util.AppEnvironment
import app.util.DatabasePaths
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.mapList as mapChildren
import jp.syvemex.app.common.extension.mapValues as mapPredicate
import jp.syvemex.app.common.extension.filterMap as mapValue
import jp.syvemex.app.common.extension.observeChildrenList as observeChildren
import jp.syvemex.app.common.extension.listQueryChildren as observeQueryChildren
import jp.syvemex.app.common.extension.observeOnce as observeSingleValue
import jp.syvemex.app.common.extension.observeValue
import jp.syvemex.app.common.extension.orDefault
import jp.syvemex.app.common.extension.rxUpdateChildren
import jp.syvemex.app.common.extension.setChildValue
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.GroupUserInfo
import okhttp3.ResponseBody
import retrofit2.Response
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * All overrides return Rx types except deleteGroupInfos, and observeGroupInfo is the only one that
 * returns a Flowable. Method names often do not match the call made, so check the body before
 * reusing a method.
 */
class GroupRepository2 : ConnectionObserver(), GroupInfoApi {

    /**
     * This and the next four lateinit collaborators must be assigned before any method that uses
     * them runs. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var contentApi: ArticleApi

    lateinit var groupCommentApi: CommentApi

    lateinit var streamingApis: GeminiApi

    lateinit var groupUserDao: GroupRepository

    lateinit var loginDao: AccountStore

    /**
     * Paths built by DatabasePaths are written relative to this root, so multi-path updates always
     * go through rootRef rather than a child ref.
     */
    private val rootRef by lazy { FirebaseDatabase.getInstance().reference }

    companion object {}

    /**
     * The child refs are lazy, so FirebaseDatabase is not touched until a method first needs a
     * node.
     */
    private val articleRef by lazy { rootRef.child("article") }
    private val commentRef by lazy { rootRef.child("comment") }
    private val userRef by lazy { rootRef.child("user") }
    private val groupRef by lazy { rootRef.child("group") }
    private val memberRef by lazy { rootRef.child("member") }

    /**
     * Reads member/{groupId}/{officeUserId} once. The deserialised MemberSettings does not carry
     * its node key, so officeUserId is copied from snapshot.key. A missing node yields null, and
     * that null is handed to mapValue.
     */
    override fun getGroupInfo(groupId: String, officeUserId: String): Observable<MemberSettings> {
        return memberRef
            .child(groupId)
            .child(officeUserId)
            .observeSingleValue()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapValue { snapshot ->
                snapshot.getValue(MemberSettings::class.java)?.also { it.officeUserId = snapshot.key }
            }
    }

    /**
     * Listens to group/{groupId}. When initial is true the first emission is skipped, so only
     * later changes reach the caller. A node with no data emits change code 2 with a group holding
     * only the ID. Otherwise it emits code 4 with the full group.
     */
    override fun getGroupInfoList(
        groupId: String,
        initial: Boolean
    ): Observable<ChangePayload<MedicalGroup>> {
        return groupRef
            .child(groupId)
            .observeValue()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .skip(if (initial) 1L else 0L)
            .map { response: DataSnapshot ->
                val group = response.getValue(MedicalGroup::class.java)
                // データがない場合は ID のみのグループを返す
                if (group == null) {
                    val emptyGroup = MedicalGroup()
                    emptyGroup.id = response.key
                    ChangePayload(2, emptyGroup)
                } else {
                    // getValue does not fill id from the node key, so the key is assigned here.
                    group.id = response.key
                    ChangePayload(4, group)
                }
            }
    }

    /**
     * Emits the children of user/{officeUserId}/groups/{groupId}/listUnseen as pairs of key and
     * raw value. The value keeps whatever type Firebase decoded, for example Long or String.
     */
    override fun getGroupInfoItems(
        officeUserId: String,
        groupId: String
    ): Observable<List<Pair<String, Any>>> {
        return userRef
            .child(officeUserId)
            .child("groups")
            .child(groupId)
            .child("listUnseen")
            .observeChildren()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapChildren { snapshot -> Pair(snapshot.key!!, snapshot.value!!) }
    }

    /**
     * Deletes the handling article over REST and discards the body.
     */
    override fun clearGroupInfo(articleId: String): Observable<EmptyResult> {
        return contentApi
            .deleteHandlingArticle(articleId)
            .map { EmptyResult() }
    }

    /**
     * The REST DTO is turned into the domain model through GroupUserInfo.CREATOR.convertFromDto.
     */
    override fun getGroupUserInfo(officeUserId: String): Observable<GroupUserInfo> {

        return contentApi.getOfficeUserInfo(officeUserId)
            .map { dto: GroupUserDto -> GroupUserInfo.CREATOR.convertFromDto(dto) }
    }

    /**
     * Routes each request: article items go to Firebase, other items with confirmState true go to
     * confirmComment, and the rest go to confirmCommentAgain. flatMap merges the results, so their
     * order need not match the input. toList emits once, after every inner stream completes. An
     * empty input emits an empty list, and any inner error ends the whole stream.
     */
    override fun sendGroupInfos(dataRequests: ArrayList<ConfirmStatePackage>): Observable<List<EmptyResult>> {
        return Observable.fromIterable(dataRequests)
            .flatMap {
                if (it.isArticle) {
                    confirmArticle(it)
                } else if (it.confirmState) {
                    confirmContent(it)
                } else {
                    cancelContentConfirm(it)
                }
            }
            .toList()
            .toObservable()
    }

    // 記事の確認済みユーザーを "confirmed" 配下に追加、または削除する
    private fun confirmArticle(dataRequest: ConfirmStatePackage): Observable<EmptyResult> {
        // Under article/{parentId}/{contentId}/confirmed, each child has a push key and holds a
        // user ID as its value.
        val confirmedRef = articleRef
            .child(dataRequest.parentId)
            .child(dataRequest.contentId)
            .child("confirmed")
        // Finds every entry whose value equals this user and turns each one into a full root path.
        // defaultIfEmpty makes sure flatMap still runs with an empty list if the query emits
        // nothing.
        return confirmedRef
            .orderByValue()
            .equalTo(dataRequest.officeUserId)
            .observeQueryChildren()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapChildren { snapshot ->
                DatabasePaths.confirmedArticlePath(dataRequest.parentId, dataRequest.contentId, snapshot.key!!)
            }
            .defaultIfEmpty(emptyList<String>())
            .flatMap { listPath: List<String> ->
                val updatedData = mutableMapOf<String, Any?>()
                // Confirming first deletes all existing entries for the user and then adds one
                // entry, so the user ends up listed exactly once. Example: old keys k1 and k2 give
                // the map {k1: null, k2: null, newKey: userId}.
                if (dataRequest.confirmState) {
                    // push().key is generated on the client, so no round trip is needed before the
                    // path is built.
                    val key = confirmedRef.push().key!!
                    val path = DatabasePaths.confirmedArticlePath(dataRequest.parentId, dataRequest.contentId, key)
                    for (oldPath in listPath) {
                        updatedData[oldPath] = null
                    }
                    updatedData[path] = dataRequest.officeUserId
                } else {
                    // Cancelling only deletes. If the user had no entries, the map stays empty.
                    for (oldPath in listPath) {
                        updatedData[oldPath] = null
                    }
                }
                // All deletions and the addition go in one root update, so readers never see the
                // user both removed and re-added in two separate steps.
                rootRef.rxUpdateChildren(updatedData)
            }
    }

    private fun confirmContent(dataRequest: ConfirmStatePackage): Observable<EmptyResult> {
        return groupCommentApi.confirmComment(dataRequest.contentId)
            .map { EmptyResult() }
    }

    private fun cancelContentConfirm(dataRequest: ConfirmStatePackage): Observable<EmptyResult> {
        return groupCommentApi.confirmCommentAgain(dataRequest.contentId)
            .map { EmptyResult() }
    }

    /**
     * Uses the same REST call as updateGroupInfoStatus: it updates a comment on the article
     * identified by groupInfoId.
     */
    override fun updateGroupInfo(
        groupInfoId: String,
        request: PutCommentRequest
    ): Observable<EmptyResult> {
        return contentApi
            .updateArticleComment(groupInfoId, request)
            .map {
                return@map EmptyResult()
            }
    }

    /**
     * Synchronous and not wrapped in Rx. It hands the list to loginDao.setFavoriteMessages, and
     * getAllGroupInfoIds reads the stored list back.
     */
    override fun deleteGroupInfos(listFavoriteMessage: List<String>) {
        loginDao.setFavoriteMessages(listFavoriteMessage)
    }

    /**
     * Sends the leave-member request and discards the body.
     */
    override fun addGroupInfo(
        requestEntity: PostLeaveMemberRequest
    ): Observable<EmptyResult> {
        return contentApi.leaveGroupMember(requestEntity)
            .map {
                return@map EmptyResult()
            }
    }

    /**
     * A null q is sent as an empty string, while a null favorite is passed through unchanged. If
     * body() is null, RxJava 2's map emits an error instead of an item.
     */
    override fun getGroupInfoPage(
        q: String?,
        favorite: Int?,
        page: Int,
        pageSize: Int
    ): Observable<List<ArticleSummary>> {
        return contentApi.getArticleSchedules(q.orEmpty(), favorite, page, pageSize)
            .map {
                return@map it.body()
            }
    }


    /**
     * Calls updateHandlingArticle with the request.
     */
    override fun removeGroupInfo(
        request: PutArticleRequest
    ): Observable<EmptyResult> {
        return contentApi
            .updateHandlingArticle(request)
            .map { return@map EmptyResult() }
    }

    /**
     * Emits only the child keys of user/{officeUserId}/favorite and ignores their values.
     */
    override fun getGroupInfoIds(officeUserId: String): Observable<List<String>> {
        return userRef
            .child(officeUserId)
            .child("favorite")
            .observeChildren()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapChildren { it.key }
    }

    /**
     * Writes isPinned under the user's group node. isGroupInfoMember observes the same child.
     */
    override fun setGroupInfoFlag(
        officeUserId: String,
        groupId: String,
        pinned: Boolean
    ): Observable<EmptyResult> {
        return userRef
            .child(officeUserId)
            .child("groups")
            .child(groupId)
            .setChildValue("isPinned", pinned)
    }

    /**
     * Deletes the comment commentId from article articleId over REST.
     */
    override fun addGroupInfoMember(
        articleId: String,
        commentId: String
    ): Observable<EmptyResult> {
        return contentApi
            .deleteArticleComment(articleId, commentId)
            .map { return@map EmptyResult() }
    }

    /**
     * The group ID comes from Article.getGroupIdByArticleId, and an empty string is sent when it
     * returns null. The body is cast to Article2. A null body or missing toUsers gives an empty
     * list, and a body of another type throws ClassCastException.
     */
    override fun getGroupInfoNames(articleId: String, commentId: String): Observable<List<String>> {
        val commentApi = groupCommentApi
        // 記事 ID から取得したグループ ID を使って "toUsers" を取得する
        return commentApi.getCommentDetailV2(
            Article.getGroupIdByArticleId(articleId) ?: "",
            articleId,
            commentId,
            "toUsers",
            true
        )
            .map { response: Response<*> -> (response.body() as app.article.Article2?)?.toUsers ?: ArrayList() }
    }

    /**
     * Creates a handling article and discards the response.
     */
    override fun createGroupInfo(
        requestEntity: PostArticleRequest
    ): Observable<EmptyResult> {
        return contentApi
            .createHandlingArticle(requestEntity)
            .map { return@map EmptyResult() }
    }

    /**
     * Posts a comment on the article and maps the response to EmptyResult.
     */
    override fun postComment(articleId: String, request: PostCommentRequest): Observable<EmptyResult> =
        contentApi.createArticleComment(articleId, request).map { EmptyResult() }

    /**
     * fromCallable defers the loginDao read until subscription, so each subscriber sees the
     * current stored list. A null list becomes an empty one.
     */
    override fun getAllGroupInfoIds(): Observable<List<String>> {
            return Observable.fromCallable { loginDao.getFavoriteMessages() ?: emptyList() }
        }

    /**
     * Wraps the text in a PromptRequest and returns the raw streamed body with no parsing and no
     * scheduler change.
     */
    override fun observeGroupInfo(promptText: String): Flowable<ResponseBody> =
        streamingApis.geminiContentGenerate(
            PromptRequest(
                promptText = promptText,
            )
        )

    /**
     * Sends the QR join request and discards the body.
     */
    override fun sendGroupInfo(
        requestEntity: PostJoinHandlingGroupRequest
    ): Observable<EmptyResult> {
        return contentApi
            .joinHandlingGroupByQr(requestEntity)
            .map { return@map EmptyResult() }
    }

    /**
     * Requests one page of attachments for the group. A null body errors the same way as in
     * getGroupInfoPage.
     */
    override fun getGroupInfoSummary(
        groupId: String,
        page: Int,
        pageSize: Int
    ): Observable<ArticlePage> {
        return contentApi
            .getAttachments(groupId, page, pageSize)
            .map { it.body() }
    }

    /**
     * Builds one update map for a batch of multi-choice answers. For each item the answer path
     * sits directly under the survey when questionId is "", otherwise under that question, with
     * choiceId (held in userId) as the choice segment. Because map keys are shared, a later item
     * writing the same path overwrites an earlier one.
     */
    override fun saveGroupInfoList(listChoiceRequest: ArrayList<CommentItem>): Observable<EmptyResult> {
        val updatedData = mutableMapOf<String, Any?>()
        // Read once so every timestamp written in this batch is identical.
        val now = System.currentTimeMillis()
        for (choiceRequest in listChoiceRequest) {
            val articleId = choiceRequest.articleId
            val chosenUserId = choiceRequest.officeUserId
            val choice = choiceRequest.questionId
            val userId = choiceRequest.choiceId
            val chosen = choiceRequest.isChecked
            val update = choiceRequest.selectedOptionCount
            val forced = choiceRequest.isEmergency
            val survey = choiceRequest.survey

            // 選択肢の回答パス (設問がない場合はアンケート直下)
            val choiceAnsweredPath = if (choice == "") {
                DatabasePaths.surveyChoiceAnsweredPath(articleId, userId, chosenUserId)
            } else  {
                DatabasePaths.surveyQuestionChoiceAnsweredPath(articleId, choice, userId, chosenUserId)
            }
            // A checked item writes now if it is an emergency and true otherwise. An unchecked
            // item writes null, which removes that answer.
            updatedData[choiceAnsweredPath] = when {
                chosen -> when {
                    forced -> now
                    else -> true
                }
                else -> null
            }

            // With selectedOptionCount 0, the unanswered flag (the emergency variant when
            // isEmergency) is set to true. With 1 it is removed. Any other count, such as 2,
            // leaves the flag untouched.
            when (update) {
                0 -> updatedData[when {
                    forced -> DatabasePaths.unansweredEmergencyPath(articleId, chosenUserId)
                    else -> DatabasePaths.unansweredPath(articleId, chosenUserId)
                }] = true
                1 -> updatedData[when {
                    forced -> DatabasePaths.unansweredEmergencyPath(articleId, chosenUserId)
                    else -> DatabasePaths.unansweredPath(articleId, chosenUserId)
                }] = null
            }

            // If the survey, or the question matching questionId, is null, the selection list is
            // empty and the re-write loop below does nothing.
            val question = survey?.questions?.firstOrNull { it.id == choice }
            val selectedUserIds = if (choice == "") {
                survey?.getSelectedChoicesByUser(chosenUserId) ?: ArrayList()
            } else {
                question?.getSelectedChoicesByUser(chosenUserId) ?: ArrayList()
            }
            for (selectedUserId in selectedUserIds) {
                // リクエストに含まれない選択済みの選択肢を書き直す
                if (listChoiceRequest.find { it.choiceId == selectedUserId } != null) {
                    continue
                }
                val path = if (choice == "") {
                    DatabasePaths.surveyChoiceAnsweredPath(articleId, selectedUserId, chosenUserId)
                } else {
                    DatabasePaths.surveyQuestionChoiceAnsweredPath(articleId, choice, selectedUserId, chosenUserId)
                }
                // Re-written choices take this item's isEmergency flag, so they switch between
                // true and the batch timestamp along with the current request.
                updatedData[path] = when {
                    forced -> now
                    else -> true
                }
            }
        }

        // The whole batch is committed in one root update.
        return rootRef.rxUpdateChildren(updatedData)
    }

    /**
     * Sends the request to createArticleSchedule.
     */
    override fun deleteGroupInfo(
        requestEntity: ScheduleGroupRequest
    ): Observable<EmptyResult> {
        return contentApi
            .createArticleSchedule(requestEntity)
            .map { return@map EmptyResult() }
    }

    /**
     * Calls deleteArticleSchedule for the article.
     */
    override fun approveGroupInfo(articleId: String): Observable<EmptyResult> {
        return contentApi.deleteArticleSchedule(articleId)
            .map { EmptyResult() }
    }

    /**
     * Makes the same confirmComment call as confirmContent.
     */
    override fun rejectGroupInfo(
         contentId: String
    ): Observable<EmptyResult> {
        return groupCommentApi.confirmComment(contentId)
            .map { EmptyResult() }
    }

    /**
     * Updates single-choice answers in one root write: it sets the new choice, removes every
     * choice in listOtherChoice, and may clear the unanswered flag.
     */
    override fun reorderGroupInfo(listChoiceRequest: List<ChoiceRequest>): Observable<EmptyResult> {
        val updatedData = mutableMapOf<String, Any?>()
        val now = System.currentTimeMillis()
        for (choiceRequest in listChoiceRequest) {
            val articleId = choiceRequest.articleId
            val chosenUserId = choiceRequest.officeUserId
            val otherChoice = choiceRequest.firstChoiceIdInBurst
            val choice = choiceRequest.questionId
            val unansweredUserId = choiceRequest.newChoiceId
            val selectedUserIds = choiceRequest.listOtherChoice
            val favorite = choiceRequest.selectedOptionCount
            val forced = choiceRequest.isEmergency

            // isBlank treats "" and whitespace-only IDs alike, so no new choice is written for
            // either.
            val chosen = !unansweredUserId.isBlank()
            if (chosen) {
                val path = if (choice == "") {
                    DatabasePaths.surveyChoiceAnsweredPath(articleId, unansweredUserId,
                        chosenUserId
                    )
                } else {
                    DatabasePaths.surveyQuestionChoiceAnsweredPath(articleId, choice, unansweredUserId, chosenUserId
                    )
                }
                updatedData[path] = when {
                    forced -> now
                    else -> true
                }
            }

            // The removals are written after the new choice. If newChoiceId also appears in
            // listOtherChoice, its null replaces the value just set. Example: new "a" with others
            // ["a","b"] removes both.
            for (selectedUserId in selectedUserIds) {
                val path = if (choice == "") {
                    DatabasePaths.surveyChoiceAnsweredPath(articleId, selectedUserId, chosenUserId)
                } else {
                    DatabasePaths.surveyQuestionChoiceAnsweredPath(articleId, choice, selectedUserId, chosenUserId)
                }
                // 選択が外れた選択肢を削除.
                updatedData[path] = null
            }

            // Only selectedOptionCount 1 with no firstChoiceIdInBurst clears the unanswered flag.
            // Every other case leaves it as it is.
            when (favorite) {
                1 -> if (otherChoice == null) {
                    updatedData[when {
                        forced -> DatabasePaths.unansweredEmergencyPath(articleId, chosenUserId)
                        else -> DatabasePaths.unansweredPath(articleId, chosenUserId)
                    }] = null
                }
            }
        }

        return rootRef.rxUpdateChildren(updatedData)
    }

    /**
     * The members are read from groupUserDao at subscription time, and a null result becomes an
     * empty list.
     */
    override fun getGroupInfoTags(groupId: String): Observable<List<String>> = Observable.fromCallable {
        groupUserDao.getMembers(groupId) ?: emptyList()
    }

    /**
     * Calls updateArticleSchedule with the request.
     */
    override fun registerGroupInfo(
        requestEntity: EditScheduleRequest
    ): Observable<EmptyResult> {
        return contentApi.updateArticleSchedule(requestEntity)
            .map { return@map EmptyResult() }
    }

    /**
     * Emits true while the toUnseen count is above zero. For example, 3 gives true, and 0 or a
     * missing node gives false. It keeps emitting as the count changes.
     */
    override fun isGroupInfoValid(officeUserId: String, groupId: String): Observable<Boolean> {
       return userRef
            .child(officeUserId)
            .child("groups")
            .child(groupId)
            .child("toUnseen")
            .observeValue()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapPredicate {
                // データが存在しない場合は 0 として扱う
                it.getValue(Int::class.java).orDefault(0) > 0 }
    }

    /**
     * Uses the same call as updateGroupInfo.
     */
    override fun updateGroupInfoStatus(
        articleId: String,
        requestEntity: PutCommentRequest
    ): Observable<EmptyResult> {
        return contentApi
            .updateArticleComment(articleId, requestEntity)
            .map { EmptyResult() }
    }

    /**
     * onErrorReturn turns any failure into an empty list, so subscribers cannot tell a failed
     * request from a response with no content. A null body also gives an empty list.
     */
    override fun getGroupInfoHistory(contentIds: String): Observable<java.util.ArrayList<ContentItem>> {

        val indices = contentApi
            .getContentsHtml(contentIds)
            .map { (it.body() as ContentInfosResponse?)?.contentInfos ?: ArrayList() }
            .onErrorReturn {
                ArrayList<ContentItem>()
            }
        return indices
    }

    /**
     * Destructuring takes the first three components of FavoriteStatePackage in declaration order.
     * true sets the favourite path and false removes it. For duplicate entries the last one wins,
     * and an empty input commits an empty update.
     */
    override fun sendGroupInfoList(dataRequest: java.util.ArrayList<FavoriteStatePackage>): Observable<EmptyResult> {
        val updatedData = mutableMapOf<String, Any?>()
        for (favoriteStatePackage in dataRequest) {
            val (articleId, userId, favorite) = favoriteStatePackage
            if (favorite) {
                updatedData[DatabasePaths.favoritePath(articleId, userId)] = true
            } else {
                updatedData[DatabasePaths.favoritePath(articleId, userId)] = null
            }
        }
        return rootRef.rxUpdateChildren(updatedData)
    }

    /**
     * Reads group/{groupId}/approvedMembers/{officeUserId} once and reports only whether the node
     * exists. Unlike most reads here, it does not switch schedulers.
     */
    override fun hasGroupInfo(groupId: String, officeUserId: String): Observable<Boolean> {
        return groupRef
            .child(groupId)
            .child("approvedMembers")
            .child(officeUserId)
            .observeSingleValue()
            .map { snapshot: DataSnapshot -> snapshot.exists() }
    }

    /**
     * Calls updateSurveySchedule with the request.
     */
    override fun unregisterGroupInfo(requestEntity: EditScheduleRequest): Observable<EmptyResult> {
        return contentApi
            .updateSurveySchedule(requestEntity)
            .map { return@map EmptyResult() }
    }

    /**
     * Keeps observing the isPinned value written by setGroupInfoFlag, with no scheduler switch. A
     * missing node yields null, which is handed to mapValue.
     */
    override fun isGroupInfoMember(
        officeUserId: String,
        groupId: String
    ): Observable<Boolean> {
        return userRef
            .child(officeUserId)
            .child("groups")
            .child(groupId)
            .child("isPinned")
            .observeValue()
            .mapValue {
                it.getValue(Boolean::class.java)
            }
    }
}
