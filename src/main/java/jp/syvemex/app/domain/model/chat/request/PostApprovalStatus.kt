/*
 * Collects approval counts read from a Firebase DataSnapshot. convertFromDataSnapshot fills the
 * fields from the approvedUser and approver children, and toString prints all four values.
 */
package jp.syvemex.app.domain.model.chat.request

import com.google.firebase.database.DataSnapshot

class PostApprovalStatus {
    var rejectPost: Int? = null
    /**
     * havePost starts as false, not null, so a snapshot without an approvedUser node still reports
     * false.
     */
    var havePost: Boolean? = false
    var allPostTotal: Int? = null
    var newPostTotal: Int? = null
    override fun toString(): String {
        var rp = rejectPost
        var hp = havePost
        var apt = allPostTotal
        var npt = newPostTotal
        return "rejectPost: $rp, havePost: $hp, allPostTotal: $apt, newPostTotal: $npt"
    }

    companion object {

        fun convertFromDataSnapshot(data: DataSnapshot): PostApprovalStatus {
            var postApprovalStatus = PostApprovalStatus()
            if (data.child("approvedUser").exists()) {
                // rejectPost is the count of children under rejectedPost, not a stored number:
                // three rejected entries give 3, and a missing rejectedPost node gives 0.
                postApprovalStatus.rejectPost = data.child("approvedUser").child("rejectedPost").getChildrenCount().toInt()
                var b = data.child("approvedUser").child("havePost").getValue(Boolean::class.java)
                postApprovalStatus.havePost = b ?: false
            }
            // Without an approver node, both totals stay null; if the node exists but a total is
            // missing, getValue also yields null.
            if(data.child("approver").exists()){
                var apt = data.child("approver").child("allPostTotal").getValue(Int::class.java)
                postApprovalStatus.allPostTotal = apt
                var npt = data.child("approver").child("newPostTotal").getValue(Int::class.java)
                postApprovalStatus.newPostTotal = npt
            }

            return postApprovalStatus
        }


    }
}
