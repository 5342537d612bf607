/*
 * Keeps the local store of group messages in step with remote changes. After a connection check,
 * status changes and then latest changes are pulled. Each payload is turned into a typed message,
 * applied to local storage on the network scheduler, and then delivered on the main scheduler.
 */
package app.group

import app.community.ChangePayload
import app.community.Notification2
import app.message.NotificationMessage
import app.remote.api.GroupMessageInfoApi
import app.util.AppEnvironment
import io.reactivex.Observable
import javax.inject.Inject

class GroupMessageInteractor {
    @Inject
    lateinit var repos: GroupMessageInfoApi

    fun observeChanges(officeUserId: String, timestamp: Long)
        = repos.detectConnection(delayMs = timestamp)
        .flatMap<ChangePayload<Notification2>> {
            // concat subscribes to the latest stream only after the status stream completes, so
            // status changes are applied first.
            Observable.concat(repos.getGroupMessageInfoStatus(officeUserId),
                repos.getGroupMessageInfoLatest(officeUserId))
        }.flatMap<Pair<Int, NotificationMessage>>(this::resolveChangePayload)
        .observeOn(AppEnvironment.networkScheduler)
        .doOnNext(this::applyChange).observeOn(AppEnvironment.mainScheduler)

    private fun resolveChangePayload(changePayload: ChangePayload<Notification2>)
            : Observable<Pair<Int, NotificationMessage>> {
        // Types 1 and 4 reload the stored entity; type 2 only carries the id.
        return when (changePayload.type) {
            1, 4 ->
                repos.getGroupMessageInfo(changePayload.model.id!!)
                    .map{ mapChangeEntity(changePayload, it) }
            2 -> {
                val model = changePayload.model
                        .let { NotificationMessage().also { m -> m.id = it.id } }
                Observable.just(Pair(changePayload.type, model))
            }
            else -> Observable.just(Pair(-1, NotificationMessage()))
        }
    }

    private fun mapChangeEntity(changePayload: ChangePayload<Notification2>, entity: Notification2)
        = run {
            entity.read = changePayload.model.read
            val model = NotificationMessage.convertFromEntity(entity)
                // A deleted payload is retyped as 2 so applyChange removes it locally; for
                // example, a type 4 payload with deleted true yields Pair(2, model).
                if (changePayload.model.deleted == true) {
                    Pair(2, model)
                } else {
                    Pair(changePayload.type, model)
                }
        }

    private fun applyChange(typedChange: Pair<Int, NotificationMessage>): Unit {
        val (type, change) = typedChange
        return when(type) {
            1, 4 -> {
                val entity = change.convertToRlmEntity()
                repos.saveGroupMessageInfoLocal(entity)
            }
            2 ->
                repos.deleteGroupMessageInfoLocal(change.id)
            else -> Unit
        }
    }
}
