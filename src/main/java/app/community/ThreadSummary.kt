/*
 * Thread-list model built from a snapshot. The base converter fills the shared message fields,
 * then the thread counts, the latest comment and a timestamp are read. Every added field is
 * nullable and stays null when its child is missing.
 */
package app.community

import com.google.firebase.database.DataSnapshot

class ThreadSummary : Message2() {
    companion object {
        fun convertFromSnapshot(dataSnapshot: DataSnapshot, officeUserId: String): ThreadSummary {
            val threadSummary = ThreadSummary()
            // Fills id, contents, attachments, confirmed and seenCount, so the lines below set
            // only the fields this class adds.
            Message2.convertFromSnapshot(dataSnapshot, threadSummary, officeUserId)

            threadSummary.surveysFlag = dataSnapshot.child("surveysFlag").getValue(Boolean::class.java)
            threadSummary.firstCommentContributorId = dataSnapshot.child("firstCommentContributorId").getValue(String::class.java)
            threadSummary.contributorCommentCount = dataSnapshot.child("contributorCommentCount").getValue(Long::class.java)
            threadSummary.commentCount = dataSnapshot.child("commentCount").getValue(Int::class.java)

            // A missing latestComment node yields empty child snapshots, so all three fields
            // become null; this node uses the key content, not contents as the base message does.
            dataSnapshot.child("latestComment").apply {
                threadSummary.latestCommentContent = child("content").getValue(String::class.java)
                threadSummary.latestCommentContributorId = child("contributorId").getValue(String::class.java)
                threadSummary.latestCommentSendToMedicalStaff = child("sendToMedicalStaff").getValue(Boolean::class.java)
            }

            threadSummary.toUserTimestamp = dataSnapshot.child("toUserTimestamp").getValue(Long::class.java)

            return threadSummary
        }
    }

    var surveysFlag: Boolean? = null
    var firstCommentContributorId: String? = null
    var contributorCommentCount: Long? = null
    var commentCount: Int? = null
    var latestCommentContent: String? = null
    var latestCommentContributorId: String? = null
    var latestCommentSendToMedicalStaff: Boolean? = null
    var toUserTimestamp: Long? = null
}
