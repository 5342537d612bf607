/*
 * Carries unseen article ids and comment pairs, filled from either an ArticleCommentDraft or an
 * UnseenCache entity and passed between components as a Parcelable. Equality, hashing and getCount
 * use only the article list; comment is carried along but ignored by all three.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.comment.UnseenCache
import app.community.ArticleCommentDraft

class UnSeen : Parcelable {

    var article: ArrayList<String> = ArrayList()
    var comment: ArrayList<Pair<String, String>> = ArrayList()

    constructor()

    /**
     * For a non-UnSeen argument it falls back to super.equals, which for Any is reference
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is UnSeen) {
            if (article != other.article) {
                return false
            }
            return true
        }
        return super.equals(other)
    }

    fun getCount(): Int {
        val aids = article
        return aids.size
    }

    override fun hashCode(): Int {
        return article.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * article goes as a string list and comment as one serializable list; the Parcel constructor
     * reads them back in this order.
     */
    override fun writeToParcel(dest: Parcel, p1: Int) {
        dest.writeStringList(article)
        dest.writeSerializable(comment)
    }

    constructor(parcel: Parcel) {
        parcel.readStringList(article)
        comment = parcel.readSerializable() as java.util.ArrayList<Pair<String, String>>
    }

    companion object CREATOR : Parcelable.Creator<UnSeen> {
        override fun createFromParcel(parcel: Parcel): UnSeen {
            return UnSeen(parcel)
        }

        override fun newArray(size: Int): Array<UnSeen?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun convertFromFirebaseEntity(entity: ArticleCommentDraft): UnSeen {
            val result = UnSeen()
            result.article.addAll(entity.article)
            // Each map entry becomes one (key, value) pair, in the map's iteration order.
            for ((key, value) in entity.comment) {
                result.comment.add(Pair<String, String>(key, value))
            }
            return result
        }

        // stored comments have the form "first||second"
        @JvmStatic
        fun convertFromRealmEntity(entity: UnseenCache): UnSeen {
            val result = UnSeen()
            val newArticles = entity.tags
            newArticles?.forEach {
                result.article.add(it)
            }
            val comments = entity.names
            comments?.forEach {
                // Only the first two parts are kept, so "a||b||c" gives ("a", "b"); an entry
                // without the separator makes currentPart[1] throw, and a null entry fails at the
                // !!.
                val currentPart = it!!.split("||")
                result.comment.add(Pair<String, String>(currentPart[0], currentPart[1]))
            }
            return result
        }
    }

}
