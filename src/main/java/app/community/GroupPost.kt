/*
 * Models a group post with three string fields, filled from a Firebase Realtime Database snapshot
 * by the companion factory.
 */
package app.community

import com.google.firebase.database.DataSnapshot

class GroupPost {

    var groupId: String? = null

    var id: String? = null

    var postTime: String? = null

    companion object {

        /**
         * Reads the id, groupId and postTime children as strings; a missing child leaves its field
         * null, so callers must handle partial posts.
         */
        fun convertFromSnapShot(dataSnapshot: DataSnapshot): GroupPost {
            val groupPost = GroupPost()
            groupPost.id= dataSnapshot.child("id").getValue(String::class.java)
            groupPost.groupId= dataSnapshot.child("groupId").getValue(String::class.java)
            groupPost.postTime= dataSnapshot.child("postTime").getValue(String::class.java)

            return groupPost
        }
    }
}
