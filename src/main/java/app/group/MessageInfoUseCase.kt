package app.group

import android.content.Context
import app.remote.api.GroupMessageInfoApi
import app.remote.api.ListApi
import app.comment.IdStringListCache
import io.realm.RealmList
import result.EmptyResult
import app.util.AppEnvironment
import io.reactivex.Observable

/**
 * Collaborators are lateinit and must be assigned before any method runs, or the first access
 * throws UninitializedPropertyAccessException.
 */
class MessageInfoUseCase {
    lateinit var groupMessageInfoRepos: GroupMessageInfoApi
    lateinit var messageRepos: GroupMessageInfoApi
    lateinit var context: Context
    lateinit var repos: ListApi
    
    /**
     * Fetches the current user info, subscribed on the network scheduler.
     */
    fun getGroupsOnIo(): Observable<IdStringListCache> {
        return repos.getCurrentUserInfo()
                .subscribeOn(AppEnvironment.instance.networkScheduler)
    }
    
    /**
     * Checks approval states for a set of contents.
     * @param officeUserId ID of the user whose approval is checked.
     * @param listInfos IDs of the contents.
     */
    fun checkApprovalStates(officeUserId: String, listInfos: List<String>): Observable<List<Boolean>> {
        // The membership call runs only after retryOnNetwork emits, so the check is deferred until
        // the network step has completed.
        return repos.detectConnection()
                .flatMap { repos.checkMembership(officeUserId, listInfos) }
                .observeOn(AppEnvironment.instance.networkScheduler)
    }
    
    fun getGroupIdsForUser(officeUserId: String): Observable<List<String>> {
        return repos.detectConnection()
                .flatMap { repos.getGroupIds(officeUserId) }
                .observeOn(AppEnvironment.instance.networkScheduler)
    }
    
    fun getGroupMemberIds(officeUserId: String): Observable<List<String>> {
        return repos.detectConnection()
                .flatMap { repos.getUserIds(officeUserId) }
                .observeOn(AppEnvironment.instance.networkScheduler)
    }
    
    /**
     * Saves the current user info with id "1", the given [groups] and the size of [officeUsers].
     * @param groups Ids to store; an empty list clears the stored ones.
     * @param officeUsers Only its size is stored.
     */
    fun createGroup(groups: List<String>?, officeUsers: List<Boolean>?): Observable<EmptyResult> {
        // The save happens inside a deferred Observable created per user-info emission, so nothing is
        // written until the result is subscribed.
        return repos.getCurrentUserInfo()
                .flatMap { m ->
                    return@flatMap Observable.fromCallable {
                        val n = groupMessageInfoRepos
                        // The id is always overwritten with "1", so every save targets that one
                        // record whatever id the fetched info carried.
                        m.id = "1"
                        // An empty list replaces values with a fresh RealmList; a non-empty list
                        // is appended to the existing values, not replacing them; null leaves them
                        // untouched.
                        if (groups != null && groups.isEmpty()) m.tags = RealmList()
                        else groups?.forEach { m.tags.add(it) }
                        // A null officeUsers leaves the count unchanged; an empty list sets it to
                        // 0.
                        officeUsers?.let{ m.count = officeUsers.size }
                        
                        n.saveGroupMessageInfo(m)
                        return@fromCallable EmptyResult()
                    }
                }
    }
}
