/*
 * Reads the user/<officeUserId>/schedule subtree of Firebase Realtime Database. getProfileDetail
 * follows the child named by `type` and maps every snapshot to a GroupPost on the main scheduler.
 * getProfileList follows child events of the whole schedule node and wraps each child in an
 * OutsideMessageEnvelope. Both root and user references are created lazily once per instance.
 */
package app.group2

import app.common.repository.ConnectionObserver
import app.community.ChangePayload
import app.community.GroupPost
import app.community.OutsideMessageEnvelope
import app.community.ScheduledMessage
import app.remote.api.ProfileDetailApi
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.mapWithIndex
import jp.syvemex.app.common.extension.observeChildEvents
import jp.syvemex.app.common.extension.observeValue
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ScheduleRepository : ProfileDetailApi,ConnectionObserver() {

    private val rootReference by lazy { createRootReference() }

    private fun createRootReference() : DatabaseReference = FirebaseDatabase.getInstance().reference

    private val userReference by lazy { createUserReference() }

    private fun createUserReference() : DatabaseReference = rootReference.child("user")

    /**
     * Each emitted snapshot is mapped independently, so a node that disappears yields an empty
     * GroupPost rather than ending the stream.
     */
    override fun getProfileDetail(officeUserId :String, type: String): Observable<GroupPost> =
            userReference.child(officeUserId).child("schedule").child(type).observeValue().observeOn(AppEnvironment.instance.mainScheduler)
                    .map {
                        it.toScheduleresult()

                    }

    /**
     * Child events are observed on Schedulers.single() instead of the main scheduler used elsewhere in this
     * repository.
     */
    override fun getProfileList(officeUserId: String): Observable<ChangePayload<OutsideMessageEnvelope>> =
            userReference.child(officeUserId).child("schedule").observeChildEvents()
                    .observeOn(Schedulers.single())
                    .mapWithIndex { _,snapShot ->
                        snapShot.toScheduleresult2()
                    }

    companion object {
    }

}

/**
 * A missing node gives a default GroupPost instead of attempting conversion.
 */
fun DataSnapshot.toScheduleresult() =
        if(exists()){
            GroupPost.convertFromSnapShot(this)
        }else{
            GroupPost()
        }

fun DataSnapshot.toScheduleresult2() =
        OutsideMessageEnvelope().let {
            // Only the child keyed "outsideMessage" is converted; any other child yields an
            // envelope with outsideMessage left at its default.
            if(key == "outsideMessage"){
                it.outsideMessage = ScheduledMessage.convertFromSnapShot(this)
            }
            it
        }
