/*
 * Pairs a user with a list of contents and can be passed as a Parcelable. Instances are built
 * either from a parcel or from search hits, taking each hit's content.
 */
package jp.syvemex.app.domain.model.chat

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Content
import jp.syvemex.app.domain.model.common.SearchHit

class MessageRes : Parcelable {
    var user: User? = null
    var contents: ArrayList<Content>? = null

    /**
     * Reads user and then contents, the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) {
        user = parcel.readParcelable(User::class.java.classLoader)
        contents = parcel.createTypedArrayList(Content.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeTypedList(contents)
    }

    companion object CREATOR : Parcelable.Creator<MessageRes> {

        override fun createFromParcel(parcel: Parcel): MessageRes {
            return MessageRes(parcel)
        }

        override fun newArray(size: Int): Array<MessageRes?> {
            return arrayOfNulls(size)
        }

    }

    constructor(user: User?, contributorRes: MutableList<SearchHit>) {
        this.user = user
        contents = arrayListOf<Content>().apply {
            // Each hit must have non-null content, since !! throws otherwise; three hits give
            // three contents in the same order.
            addAll(contributorRes.map { it.content!! })
        }
    }
}
