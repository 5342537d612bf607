/*
 * Maps each change record from getGroupUserPage to a GroupMemberEvent and mirrors it to local
 * storage. The map step picks the event from the change type. After observeOn, the local save or
 * delete runs on the network scheduler, and each event is still passed downstream once its side
 * effect has run.
 */
package app.group

import app.community.ArticleThread
import app.comment.GroupUserRecord
import app.content.change.GroupMemberEvent
import app.remote.api.GroupUserApi
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import io.reactivex.Observable

internal class GroupUserChangeUseCase {

    lateinit var repos: GroupUserApi

    fun observeGroupUserChanges(officeUserId: String, time: Int): Observable<GroupMemberEvent> {
        return repos.getGroupUserPage(officeUserId, time)
                .map { changes ->
                    when (changes.type) {
                        // Change types 4, 2 and 1 (ChildEventEmitter's added, removed, changed) become added, removed and updated events. Every
                        // other type, 3 included, becomes Cleared.
                        4 -> {
                            GroupMemberEvent.Added(GroupUser.convertFromFirebaseEntity(changes.model as ArticleThread))
                        }
                        2 -> {
                            // A removal carries only the id and the group type. It is built by
                            // hand instead of through the full conversion used for added and
                            // updated events.
                            val model = changes.model as ArticleThread
                            val removeItem = GroupUser()
                            removeItem.id = model.id
                            // Model types 0 to 3 map to Official, Inside, Outside and Handling.
                            // Any other value falls back to Inside, so type 7 gives Inside.
                            removeItem.type = when (model.type) {
                                0 -> GroupType.Official()
                                1 -> GroupType.Inside()
                                2 -> GroupType.Outside()
                                3 -> GroupType.Handling()
                                else -> GroupType.Inside()
                            }
                            GroupMemberEvent.Removed(removeItem)
                        }
                        1 -> {
                            GroupMemberEvent.Updated(GroupUser.convertFromFirebaseEntity(changes.model as ArticleThread))
                        }
                        else -> {
                            GroupMemberEvent.Cleared()
                        }
                    }
                }
                .observeOn(AppEnvironment.instance.networkScheduler)
                .doOnNext {
                    // Cleared events write nothing locally. Removed deletes by id alone, which is
                    // why the removal item only needs its id.
                    when (it) {
                        is GroupMemberEvent.Added -> repos.saveGroupUserLocal(GroupUserRecord.create(it.groupUser))
                        is GroupMemberEvent.Updated -> repos.saveGroupUserLocal(GroupUserRecord.create(it.groupUser))
                        is GroupMemberEvent.Removed -> repos.deleteGroupUserLocal(it.groupUser.id)
                        else -> {} // clear: do nothing
                    }
                }
    }
}
