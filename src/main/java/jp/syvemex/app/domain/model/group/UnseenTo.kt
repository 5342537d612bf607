/*
 * Holds a group's unseen items as article ids plus (article id, comment id) pairs, filled by one
 * of two companion converters from a cache entity or a read-status entity. It is passed between
 * Android components as a Parcelable, and equals and hashCode depend on the contents and order of
 * both lists.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.comment.UnseenToCache
import app.community.ArticleReadStatus
import app.constants.HashHelper as Constants

class UnseenTo() : Parcelable {
    var article: ArrayList<String> = ArrayList()
    var comment: ArrayList<Pair<String, String>> = ArrayList()

    /**
     * Reads in the same order that writeToParcel writes, the string list first and then the
     * serialized pairs, so changing the order on either side stops the object from restoring.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readStringList(article)
        comment = parcel.readSerializable() as ArrayList<Pair<String, String>>
    }

    /**
     * Counts every unseen article and comment, so 2 article ids and 3 pairs give 5.
     */
    fun getCount(): Int = article.size + comment.size

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(article)
        parcel.writeSerializable(comment)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnseenTo> {
        override fun createFromParcel(parcel: Parcel) = UnseenTo(parcel)
        override fun newArray(size: Int): Array<UnseenTo?> = arrayOfNulls(size)

        @JvmStatic
        fun convertFromRealmEntity(entity: UnseenToCache): UnseenTo {
            val data = UnseenTo()
            if (entity!!.tags != null) {
                for (value in entity!!.tags!!) {
                    data.article.add(value)
                }
            }
            if (entity!!.names != null) {
                for (value in entity!!.names!!) {
                    // each cached entry holds both parts of the pair joined by "***"
                    val list = value!!.split("***")
                    // For example, "a1***c9" becomes Pair("a1", "c9").
                    data.comment.add(Pair(list[0], list[1]))
                }
            }

            return data
        }

        @JvmStatic
        fun convertFromFirebaseEntity(entity: ArticleReadStatus): UnseenTo {
            val data = UnseenTo()

            if (entity?.article != null) {
                // Only the keys of the article map are kept, and the values are ignored.
                for (entry in entity.article!!.entries) {
                    val articleId = entry.key
                    data.article.add(articleId)
                }
            }
            if (entity?.comment != null) {
                // Each comment entry yields one pair, with the key as the article id and the value
                // as the comment id, in the map's iteration order.
                for (entry in entity.comment!!.entries) {
                    val articleId = entry.key
                    val commentId = entry.value
                    data.comment.add(Pair(articleId, commentId))
                }
            }

            return data
        }
    }

    override fun hashCode(): Int {
        val result = article.hashCode()
        // Combines the hashes of both lists, so two objects that equals treats as equal also share
        // a hash.
        return result * Constants.PREFIX_HOLDER + comment.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Any value that is not an UnseenTo, including null, falls back to the identity check in
        // Any.equals, which is always false here.
        when (other) {
            is UnseenTo -> {
                if (this.article != other!!.article) {
                    return false
                }
                if (this.comment != other!!.comment) {
                    return false
                }
                return true
            }
            else -> return super.equals(other)
        }
    }
}
