/*
 * Holds a user and a list of Content items and moves them across Android Parcels. It is built
 * either from search hits or from a parcel, and writeToParcel and the parcel constructor must both
 * keep the same order: user first, then the typed content list.
 */
package jp.syvemex.app.domain.model.common

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.domain.model.User

class ArticleRes : Parcelable {
    var user: User? = null
    var contents: ArrayList<Content> = arrayListOf()

    constructor(parcel: Parcel) {
        user = parcel.readParcelable(User::class.java.classLoader)
        contents = parcel.createTypedArrayList(Content) ?: arrayListOf()
    }

    constructor(user: User?, contributorRes: List<SearchHit>) {
        this.user = user
        // Every hit must carry non-null content; a single null one makes this constructor throw
        // NullPointerException.
        contents = ArrayList(contributorRes.map { it.content!! })
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeTypedList(contents)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticleRes> {
        override fun createFromParcel(parcel: Parcel): ArticleRes {
            return ArticleRes(parcel)
        }

        override fun newArray(size: Int): Array<ArticleRes?> {
            return arrayOfNulls(size)
        }
    }
}
