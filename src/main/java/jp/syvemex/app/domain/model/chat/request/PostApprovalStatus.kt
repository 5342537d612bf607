package jp.syvemex.app.domain.model.chat.request

import com.google.firebase.database.DataSnapshot

class PostApprovalStatus {
    var rejectPost: Int? = null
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

        /**
         * Reads the "approvedUser" and "approver" branches only when each exists; any field from a
         * missing branch keeps its default, null or false for havePost.
         */
        fun convertFromDataSnapshot(data: DataSnapshot): PostApprovalStatus {
            var postApprovalStatus = PostApprovalStatus()
            if (data.b("approvedUser").c()) {
                // toInt() truncates the value to an Int.
                postApprovalStatus.rejectPost = data.b("approvedUser").b("rejectedPost").e().toInt()
                var b = data.b("approvedUser").b("havePost").i(Boolean::class.java)
                // A missing havePost comes back null and is stored as false, so a present branch
                // never leaves it null.
                postApprovalStatus.havePost = b ?: false
            }
            if(data.b("approver").c()){
                // Unlike havePost, these counts stay null when absent rather than taking a
                // default.
                var apt = data.b("approver").b("allPostTotal").i(Int::class.java)
                postApprovalStatus.allPostTotal = apt
                var npt = data.b("approver").b("newPostTotal").i(Int::class.java)
                postApprovalStatus.newPostTotal = npt
            }

            return postApprovalStatus
        }


    }
}
