/*
 * Lists a group's approved-member keys from Firebase Realtime Database under
 * group/<groupId>/approvedMembers and fetches a member summary from the injected ArticleApi.
 * getTagNames and getTagIds both reduce child snapshots to their keys, but through different
 * stream extensions: observeChildrenList and listChildren. Firebase results are delivered on the
 * app's main scheduler.
 */
package app.group2

import api.group.ArticleApi
import app.common.repository.ConnectionObserver
import app.meeting4.GroupSummary
import app.remote.api.TagApi
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import javax.inject.Inject
import jp.syvemex.app.common.extension.listChildren
import jp.syvemex.app.common.extension.mapList
import jp.syvemex.app.common.extension.observeChildrenList
import retrofit2.Response
import io.reactivex.Observable

class GroupMemberRepository : ConnectionObserver(), TagApi {

    @Inject
    lateinit var groupApi: ArticleApi

    /**
     * Points at the group node and is created on first use, so FirebaseDatabase is not touched
     * until a query runs.
     */
    private val groupRootRef: DatabaseReference by lazy { createGroupRef() }

    private fun snapshotKey(dataSnapshot: DataSnapshot) = dataSnapshot.key

    /**
     * A null or differently typed body makes the cast throw, which surfaces as an error in
     * getTagInfo's stream.
     */
    private fun unwrapResult(it: Response<*>): GroupSummary = it.body() as GroupSummary

    private fun createGroupRef(): DatabaseReference = FirebaseDatabase.getInstance().getReference("group")

    override fun getTagNames(groupId: String): Observable<List<String>> =
        groupRootRef.child(groupId)
            .child("approvedMembers")
            .observeChildrenList()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .mapList { data -> data.key }

    override fun getTagInfo(groupId: String): Observable<GroupSummary> =
            groupApi.getMemberListTotal(groupId).map(::unwrapResult)

    override fun getTagIds(groupId: String): Observable<List<String>> =
            groupRootRef.child(groupId)
                    .child("approvedMembers")
                    .listChildren()
                    .observeOn(AppEnvironment.instance.mainScheduler)
                    .mapList(::snapshotKey)
}
