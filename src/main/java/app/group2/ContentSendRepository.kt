/*
 * Maps ScheduleApi calls onto failedContentDao. createSchedule and updateSchedule both save a
 * post: the first with an article id and non-null lists, the second without an article id and with
 * nullable lists. deleteSchedule removes one post by id, cancelSchedule removes every post of a
 * group, and getScheduleList reads a group's posts in descending order. Write helpers throw away
 * the DAO's return value and hand back a fresh EmptyResult.
 */
package app.group2

import app.comment.ChatMessage
import app.comment.RealmFile
import app.remote.api.ScheduleApi
import app.repository.PostDao
import io.realm.Sort
import result.EmptyResult
import io.reactivex.Observable

/**
 * Stores, lists and deletes failed sends through failedContentDao, which must be assigned before
 * any method runs; each operation is deferred until subscription by fromCallable.
 */
class ContentSendRepository : ScheduleApi{
	lateinit var failedContentDao: PostDao
    /**
     * Passes null as the article id; if savePost throws, the surrounding fromCallable emits that
     * error instead of EmptyResult.
     */
    private fun createContentAction(repository :ContentSendRepository,groupId :String, contentId: String, text :String, time :Long,toUserIds :List<String>?,attachedFiles :List<RealmFile>?) =
            repository.failedContentDao.savePost(groupId, contentId, null, text, time, toUserIds, attachedFiles).let {
                EmptyResult()
            }

    private fun createArticleContentAction(repository :ContentSendRepository,groupId :String, contentId: String, articleId :String,text :String, time :Long,toUserIds :List<String>,attachedFiles :List<RealmFile>) =
            repository.failedContentDao.savePost(groupId, contentId, articleId, text, time, toUserIds, attachedFiles).let {
                EmptyResult()
            }

	/**
	 * Deletes all stored posts for the group at once, not a single entry.
	 */
	private fun clearFailedContent(repository :ContentSendRepository,groupId :String) =
	            repository.failedContentDao.deleteGroup(groupId).let {
	            EmptyResult()
	        }
    private fun deleteFailedContent(repository :ContentSendRepository,id :String) = repository.failedContentDao.deletePost(id).let {
            EmptyResult()
        }
	/**
	 * The DAO's list is returned as is; in RxJava 2 a null return from the callable becomes an
	 * error.
	 */
	private fun listFailedContents(repository :ContentSendRepository,groupId :String) =
	        repository.failedContentDao.findByGroup(groupId,
	                null, Sort.DESCENDING)

    /**
     * The interface gives articleId before contentId, and the arguments are reordered here to
     * match the helper's (contentId, articleId) order.
     */
    override fun createSchedule(groupId :String, articleId: String, contentId :String,text :String, time :Long,toUserIds :List<String>,attachedFiles :List<RealmFile>): Observable<EmptyResult> =
            Observable.fromCallable {
                createArticleContentAction(this,groupId, contentId, articleId, text, time, toUserIds, attachedFiles)

            }
    override fun deleteSchedule(id :String): Observable<EmptyResult> =
            Observable.fromCallable {
                deleteFailedContent(this,id)
            }
    /**
     * Performs a save like createSchedule rather than modifying an existing entry, differing only
     * in the null article id and nullable lists.
     */
    override fun updateSchedule(groupId :String, contentId: String , text :String, time :Long,toUserIds :List<String>?,attachedFiles :List<RealmFile>?): Observable<EmptyResult> =
        Observable.fromCallable {
            createContentAction(this,groupId, contentId, text, time, toUserIds, attachedFiles)
    }
    override fun cancelSchedule(groupId: String): Observable<EmptyResult> =
            Observable.fromCallable {
	            clearFailedContent(this,groupId)
            }


    override fun getScheduleList(groupId :String): Observable<List<ChatMessage>> =
            Observable.fromCallable {

                listFailedContents(this,groupId)
            }

 }
